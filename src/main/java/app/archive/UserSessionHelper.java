package app.archive;

import app.log.Logger;
import app.support.SpUtils;

/**
 * The uid whose session (IM and long link) the app keeps, saved across restarts. The login screens,
 * the config poll and the chat page hand the uid over; logout clears it.
 */
public class UserSessionHelper {
    public static final String TAG = "UserSession";
    public static final String KEY_SESSION_UID = "session_uid";
    public static volatile long sessionUid;

    /** (Re)starts the session of uid. */
    public static void login(long uid) {
        if (uid <= 0) return;
        Logger.log(TAG, "login uid=" + uid);
        sessionUid = uid;
        SpUtils.getDefault().putLong(KEY_SESSION_UID, uid);
    }

    public static void saveTimestamp(long uid) {
        login(uid);
    }

    public static void setCurrentUid(long uid) {
        login(uid);
    }

    public static void saveUid(long uid) {
        login(uid);
    }

    public static void saveUserId(long uid) {
        login(uid);
    }

    public static long getSessionUid() {
        if (sessionUid == 0) sessionUid = SpUtils.getDefault().getLong(KEY_SESSION_UID, 0);
        return sessionUid;
    }

    public static void clearSession() {
        Logger.log(TAG, "clearSession uid=" + sessionUid);
        sessionUid = 0;
        SpUtils.getDefault().remove(KEY_SESSION_UID);
    }
}
