package quickreply

/** The quick replies the quick-reply card offers; the page (or config) sets them. */
object QuickReplyManager {
    private val replies = ArrayList<String>()

    fun getReplies(): List<String> = ArrayList(replies)

    fun setReplies(list: List<String>?) {
        replies.clear()
        if (list != null) replies.addAll(list)
    }
}
