package feature

/**
 * Whether the matching screen runs in lite mode (no floating portraits and no portrait
 * animations). Nothing in the app's config turns it on, so it stays off unless set.
 */
class MatchingConfig {
    companion object {
        @JvmStatic
        var liteMode: Boolean = false

        @JvmStatic
        fun isLiteMode(): Boolean = liteMode
    }
}
