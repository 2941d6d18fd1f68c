package heart

import java.util.concurrent.ConcurrentHashMap

/**
 * The latest heart score known for each user, updated wherever a profile, chat or list brings a
 * fresh one, so other screens can read it without asking the server again.
 */
object HeartScoreStore {

    private val scores = ConcurrentHashMap<String, Double>()

    @JvmStatic
    fun update(uid: Any?, score: Number?) {
        if (uid == null || score == null) {
            return
        }
        scores[uid.toString()] = score.toDouble()
    }

    @JvmStatic
    fun saveHeartScore(uid: Any?, score: Number?) = update(uid, score)

    @JvmStatic
    fun put(uid: Any?, score: Number?) = update(uid, score)

    /** The stored score, or null when none was seen for this user. */
    @JvmStatic
    fun get(uid: Any?): Double? = if (uid == null) null else scores[uid.toString()]
}
