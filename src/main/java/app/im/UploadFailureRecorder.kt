package app.im

import app.log.Logger
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.File

/** Logs image and voice uploads that failed after the chat page was closed. */
object UploadFailureRecorder {
    private const val TAG = "UploadFailure"

    fun recordImageFailure(uid: Long, file: File?, message: IMMessage?, code: Int) {
        Logger.log(TAG, "image to $uid failed, code $code, file ${file?.name}, uuid ${message?.uuid}")
    }

    fun recordAudioFailure(uid: Long, file: File?, duration: Long, message: IMMessage?, code: Int) {
        Logger.log(TAG, "audio to $uid failed, code $code, file ${file?.name}, ${duration}ms, uuid ${message?.uuid}")
    }
}
