/*
 * Uploads local log and video files to a fixed OSS bucket and reports progress, success and
 * failure to an optional UploadListener. The OSSClient is created lazily. An upload that finds no
 * client asks OssAuthLoader for STS credentials, and AuthRefreshUploadCallback passes them to
 * updateCredentials and then repeats the same upload. Each running task is kept under the file's
 * absolute path so cancelUpload can find it. SDK callbacks reach the listener through small
 * SimpleObserver subclasses run by RxUtils.subscribeInBackground.
 */
package app.oss

import android.text.TextUtils
import app.archive.DateFormats
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import app.base.BaseApplication
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ClientConfiguration
import app.log.Logger
import observer.SimpleObserver
import app.oss.callback.OssResultCallback
import kotlin.random.Random
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import app.support.AesUtils
import app.support.RxUtils
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import java.io.File
import com.zebra.hear.ServerSetting
import okhttp3.OkHttpClient
import java.util.HashMap

/**
 * 阿里OSS 文件上传
 */
class OssUploader {
    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface UploadListener {
        fun onEvent(event: String, key: String, value: String) {}

        fun onLog(event: String) {}

        fun onUploadSuccess(remotePath: String, localPath: String) {}

        fun onUploadFailure(e: Exception?) {}

        fun onProgress(currentSize: Long, totalSize: Long) {}
    }

    /**
     * On success it installs the provider and reruns upload with the same type, file and listener.
     * On failure it stops, sending a get_auth_fail event and then onUploadFailure with the reason,
     * or "onGetAuthFail" when the reason is null.
     */
    class AuthRefreshUploadCallback(
        private val listener: UploadListener?,
        private val uploader: OssUploader, private val type: String?, private val
        sourceFile: File
    ) :
        OssAuthLoader.AuthCallback {
        override fun onAuthSucceeded(provider: OSSStsTokenCredentialProvider) {
            if (listener != null) {
                listener.onEvent("get_auth_success", "key", provider.accessKeyId)
            }
            // This must come before upload, because while ossClient is still null, upload would
            // request auth again instead of sending the file.
            uploader.updateCredentials(provider)
            uploader.upload(type, sourceFile, listener)
        }

        override fun onAuthFailed(reason: String?) {
            if (listener != null) {
                listener.onEvent("get_auth_fail", "reason", if (reason == null) "" else reason)
            }
            if (listener != null) {
                listener.onUploadFailure(java.lang.Exception(if (reason == null) "onGetAuthFail" else reason))
            }
        }
    }

    /**
     * These subscribers carry values captured in the SDK callback and ignore the emitted item.
     * RxUtils.subscribeInBackground, not the SDK thread, decides where the listener is called.
     */
    class UploadSuccessSubscriber(
        private val listener: UploadListener?,
        private val remotePath: String, private val localPath: String
    ) :
        SimpleObserver<Int?>() {
        override fun onNext(unused: Int?) {
            if (listener != null) {
                listener.onUploadSuccess(remotePath, localPath)
            }
        }
    }

    class UploadFailureSubscriber(
        private val listener: UploadListener?,
        private val clientException: ClientException?, private val serviceException: ServiceException?
    ) : SimpleObserver<Int?>() {
        public override fun onNext(unused: Int?) {
            if (listener != null) {
                // The client exception wins when both are set, and if both are null the listener
                // receives null.
                listener.onUploadFailure(if (clientException == null) serviceException else clientException)
            }
        }
    }

    class ProgressSubscriber(private val listener: UploadListener?, private val currentSize: Long, private val totalSize: Long) :
        SimpleObserver<Int?>() {
        override fun onNext(unused: Int?) {
            if (listener != null) {
                listener.onProgress(currentSize, totalSize)
            }
        }
    }

    private val scheduler: Random.Default = Random.Default
    private var ossClient: OSSClient? = null

    /**
     * Tasks are keyed by the local absolute path, so a second upload of the same file replaces the
     * first entry. After that, cancelUpload reaches only the newer task.
     */
    private val uploadTasks: HashMap<String, OSSAsyncTask<PutObjectResult>> =
        java.util.HashMap<String, OSSAsyncTask<PutObjectResult>>()


    /**
     * Exceptions thrown while starting the upload are dropped here, so the listener learns of
     * results only through its callbacks.
     */
    fun uploadLog(file: File, listener: UploadListener?) {
        try {
            upload(OssConstants.LOG_DIR, file, listener)
        } catch (e: Exception) {
        }
    }

    fun uploadVideo(video: File, listener: UploadListener?) {
        try {
            upload(OssConstants.VIDEO_DIR, video, listener)
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing when no task is stored for that path.
     */
    fun cancelUpload(file: File) {
        try {
            val key = file.absolutePath
            val task = uploadTasks[key]
            if (task != null) {
                task.cancel()
            }
        } catch (e: Exception) {
        }
    }

    private fun upload(type: String?, sourceFile: File, listener: UploadListener?) {
        // Each call made while the client is null starts its own auth request and ends here. The
        // file is sent later from AuthRefreshUploadCallback.
        if (ossClient == null) {
            Logger.log(TAG, "oss not init")
            if (listener != null) {
                listener.onLog("oss_null")
            }
            OssAuthLoader().requestAuth("uploadOssNull", AuthRefreshUploadCallback(listener, this, type, sourceFile))
            return
        }

        if (listener != null) {
            listener.onLog("oss_ok_start_upload")
        }
        // 文件名（含文件后缀）
        val fileKey = buildObjectKey(type)
        // 本地文件地址
        val uploadFilePath = sourceFile.absolutePath
        // 本地文件对应的上传路径
        val uploadObject = type + "/" + fileKey

        // The object name is the type folder plus the key, for example
        // log/MMdd/log-android-<uid>-HHmm-12345.zip for a log file.
        val uploadRequest = PutObjectRequest(OssConstants.BUCKET_NAME, uploadObject, uploadFilePath)
        // Each progress report from the SDK creates a new ProgressSubscriber holding that pair of
        // sizes.
        uploadRequest.setProgressCallback { request, currentSize, totalSize ->
            RxUtils.subscribeInBackground(ProgressSubscriber(listener, currentSize, totalSize))
        }

        var task: OSSAsyncTask<PutObjectResult>? = null
        task = ossClient?.asyncPutObject(uploadRequest, object : OssResultCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                // The identity check stops a finished earlier upload of the same path from
                // removing a newer upload's entry.
                if (uploadTasks[uploadFilePath] === task) uploadTasks.remove(uploadFilePath)
                // The URL is built from the same type and key as uploadObject, so the reported URL
                // is BASE_URL followed by the stored object name.
                val filepath: String = buildObjectUrl(type, fileKey)
                Logger.log(TAG, "onSuccess, path:$filepath")
                if (listener != null) {
                    listener.onEvent("oss_success", "path", filepath)
                }
                RxUtils.subscribeInBackground(UploadSuccessSubscriber(listener, filepath, uploadFilePath))
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                if (uploadTasks[uploadFilePath] === task) uploadTasks.remove(uploadFilePath)
                Logger.log(TAG, "onFailure, " + if (clientException != null) clientException else serviceException)
                if (listener != null) {
                    // Uses the client exception's message first, then serviceException.rawMessage, then
                    // "".
                    var errorMsg: String? = if (clientException != null && clientException.message != null) clientException.message else (if (serviceException != null) serviceException.rawMessage else null)
                    if (errorMsg == null) {
                        errorMsg = ""
                    }
                    listener.onEvent("oss_fail", "reason", errorMsg)
                }
                RxUtils.subscribeInBackground(UploadFailureSubscriber(listener, clientException, serviceException))
            }
        })

        if (task != null) {
            uploadTasks[uploadFilePath] = task
        }
    }

    private fun buildObjectKey(type: String?): String {
        val prefix = AesUtils.getCurrentUid()
        val currentTimeMillis = System.currentTimeMillis()
        // Day and time come from one timestamp, so the MMdd folder and the HHmm part of the name
        // always match.
        val day = DateFormats.formatDate(currentTimeMillis, "MMdd")
        val time = DateFormats.formatDate(currentTimeMillis, "HHmm")
        // The upper bound is exclusive, so the code runs from 10000 to 99998 and always has five
        // digits.
        val randomCode: Int = scheduler.nextInt(10000, 99999)
        // TextUtils.equals accepts a null type. Any type other than the two folders gets a key
        // with no day folder and no extension, just the random code, uid and milliseconds run
        // together.
        if (TextUtils.equals(OssConstants.LOG_DIR, type)) {
            return "$day/log-android-$prefix-$time-$randomCode.zip"
        }
        if (TextUtils.equals(OssConstants.VIDEO_DIR, type)) {
            return day + "/video-" + prefix + "-" + time + "-" + randomCode + ".mp4"
        }
        return randomCode.toString() + prefix + currentTimeMillis
    }

    private fun buildObjectUrl(type: String?, fileName: String?): String {
        return OssConstants.BASE_URL + type + "/" + fileName
    }

    /**
     * A caller holding credentials can set them up front. An existing client only swaps its
     * provider. Otherwise a client is built with 30-second connect and socket timeouts, up to 5
     * retries and at most 2 concurrent requests.
     */
    fun updateCredentials(provider: OSSStsTokenCredentialProvider) {
        if (ossClient != null) {
            Logger.log(TAG, "init -- updateCredentialProvider, " + provider.accessKeyId)
            ossClient?.updateCredentialProvider(provider)
        } else {
            val ossConfig: ClientConfiguration = ClientConfiguration()
            ossConfig.setConnectionTimeout(30000)
            ossConfig.setSocketTimeout(30000)
            ossConfig.setMaxErrorRetry(5)
            ossConfig.setMaxConcurrentRequest(2)
            // The server setting, when given, takes the endpoint's place.
            ossConfig.setOkHttpClient(OkHttpClient.Builder().addInterceptor(ServerSetting.REDIRECT).build())
            Logger.log(TAG, "init -- new OSSClient, " + provider.accessKeyId)
            ossClient = OSSClient(BaseApplication.getAppContext(), OssConstants.OSS_ENDPOINT, provider, ossConfig)
        }
    }

    companion object {
        const val TAG: String = "OssManager"
    }
}
