/*
 * Turns a failed response's code and server message into user-facing text, or shows that text as a
 * toast. Every function on both objects forwards to ErrorCodes.getMessage or ErrorCodes.handle, so
 * they all return or do the same thing. A non-empty server message always wins. After that, codes
 * -1, 30001 and 100021 get fixed texts, and any other code gives null.
 */
package app.response

import app.base.BaseApplication
import app.toast.CustomToast

/**
 * Turns a failed response (code, server message) into the text shown to the user: the server's
 * message when it sent one, a fixed text for the codes the client knows, otherwise null.
 */
object ErrorMessages {
    const val CODE_NETWORK = -1
    const val CODE_INVALID_TOKEN = 30001
    const val CODE_USER_BANNED = 100021

    /**
     * These fields expose the nested object, and the object itself, to Java callers as static
     * fields.
     */
    @JvmField
    val errorCodes: ErrorCodes = ErrorCodes

    @JvmField
    val instance: ErrorMessages = this

    @JvmStatic
    fun getMessage(code: Int, msg: String?): String? = ErrorCodes.getMessage(code, msg)

    @JvmStatic
    fun getErrorMessage(code: Int, msg: String?): String? = ErrorCodes.getMessage(code, msg)

    @JvmStatic
    fun readableErrorMessage(code: Int, msg: String?): String? = ErrorCodes.getMessage(code, msg)

    @JvmStatic
    fun resolve(code: Int, msg: String?): String? = ErrorCodes.getMessage(code, msg)

    @JvmStatic
    fun format(code: Int, msg: String?): String? = ErrorCodes.getMessage(code, msg)

    @JvmStatic
    fun handle(code: Int, msg: String?) = ErrorCodes.handle(code, msg)

    @JvmStatic
    fun show(code: Int, msg: String?) = ErrorCodes.handle(code, msg)

    object ErrorCodes {
        @JvmStatic
        fun getMessage(code: Int, msg: String?): String? {
            // With code 30001, an empty message falls through to the fixed login text, while a
            // message such as "expired" is returned unchanged.
            if (!msg.isNullOrEmpty()) return msg
            // A code with no entry and no server message gives null, so callers must handle a
            // missing text.
            return when (code) {
                CODE_NETWORK -> "网络异常，请稍后重试"
                CODE_INVALID_TOKEN -> "登录已失效，请重新登录"
                CODE_USER_BANNED -> "账号已被封禁"
                else -> null
            }
        }

        @JvmStatic
        fun getErrorMessage(code: Int, msg: String?): String? = getMessage(code, msg)

        @JvmStatic
        fun getDisplayMessage(code: Int, msg: String?): String? = getMessage(code, msg)

        @JvmStatic
        fun resolve(code: Int, msg: String?): String? = getMessage(code, msg)

        @JvmStatic
        fun resolveMessage(code: Int, msg: String?): String? = getMessage(code, msg)

        @JvmStatic
        fun readableErrorMessage(code: Int, msg: String?): String? = getMessage(code, msg)

        @JvmStatic
        fun format(code: Int, msg: String?): String? = getMessage(code, msg)

        /** Shows the message as a toast; nothing when there is no text for the code. */
        @JvmStatic
        fun handle(code: Int, msg: String?) {
            // Null means there is no text, so no toast is shown.
            val text = getMessage(code, msg) ?: return
            // The application context lets the toast appear without an activity at hand.
            CustomToast.showToastFromText(BaseApplication.getAppContext(), text)
        }

        @JvmStatic
        fun handleError(code: Int, msg: String?) = handle(code, msg)

        @JvmStatic
        fun show(code: Int, msg: String?) = handle(code, msg)
    }
}
