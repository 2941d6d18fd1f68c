/*
 * Each report method writes one log line under the ImTracker tag, giving the target uid, the
 * outcome and the message uuid. Nothing is returned and nothing is sent anywhere else. A null
 * message logs its uuid as null, because the ?. call yields null inside the string template.
 */
package impay

import app.log.Logger
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.File

/** Logs the results of paid message sends (text, voice, image) that ended after the page closed. */
object ImTracker {
    private const val TAG = "ImTracker"

    fun reportTextSendSuccess(uid: Long, text: String?, message: IMMessage?, current: Int, tip: String?) {
        Logger.log(TAG, "text to $uid sent, current $current, tip $tip, uuid ${message?.uuid}")
    }

    fun reportAudioSendSuccess(uid: Long, message: IMMessage?, current: Int, tip: String?) {
        Logger.log(TAG, "audio to $uid sent, current $current, tip $tip, uuid ${message?.uuid}")
    }

    fun reportImageSendSuccess(uid: Long, message: IMMessage?, current: Int, tip: String?) {
        Logger.log(TAG, "image to $uid sent, current $current, tip $tip, uuid ${message?.uuid}")
    }

    fun reportTextSendFailed(uid: Long, text: String?, message: IMMessage?, code: Int) {
        Logger.log(TAG, "text to $uid failed, code $code, uuid ${message?.uuid}")
    }

    fun reportAudioSendFailed(uid: Long, file: File?, duration: Long?, message: IMMessage?, code: Int) {
        // duration is a nullable Long, so the line reads "nullms" when none is given.
        Logger.log(TAG, "audio to $uid failed, code $code, ${duration}ms, uuid ${message?.uuid}")
    }

    fun reportImageSendFailed(uid: Long, file: File?, message: IMMessage?, code: Int) {
        Logger.log(TAG, "image to $uid failed, code $code, uuid ${message?.uuid}")
    }

    /**
     * message here is a failure text, not an IM message, and is logged as is.
     */
    fun reportPayFailed(uid: Long, message: String?) {
        Logger.log(TAG, "pay for message to $uid failed: $message")
    }
}
