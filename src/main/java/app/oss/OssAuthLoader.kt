/*
 * Fetches OSS STS credentials from the config service and hands them to a caller as an
 * OSSStsTokenCredentialProvider. requestAuth subscribes AuthResponseCallback to the fetch on the
 * io scheduler. A non-null response becomes a provider passed to onAuthSucceeded, while a null
 * body or a failed response becomes one onAuthFailed call. Nothing is cached here, so each caller
 * decides where to keep the provider.
 */
package app.oss

import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import app.log.Logger
import app.net.ServiceCache
import app.response.ErrorMessages
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import com.zebra.biz_common.response.ModelResponseSubscriber
import com.zebra.common.oss.OssAuchInfoBean
import com.zebra.common.system.ConfigService

class OssAuthLoader {
    interface AuthCallback {
        fun onAuthSucceeded(provider: OSSStsTokenCredentialProvider)

        fun onAuthFailed(reason: String?)
    }

    companion object {
        /**
         * OssUploader uses the same tag, so lines from both classes appear together in the log.
         */
        const val TAG: String = "OssManager"
    }

    /**
     * Every call starts a new config fetch. The source is only logged. Results are observed on
     * AndroidSchedulers.mainThread(), so both callback methods run there.
     */
    fun requestAuth(source: String, listener: AuthCallback) {
        Logger.log(TAG, "init -- start source:$source")
        ServiceCache.getInstance(ConfigService::class.java)
            .fetchOssConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AuthResponseCallback(listener))
    }

    class AuthResponseCallback(private val listener: AuthCallback) :
        ModelResponseSubscriber<OssAuchInfoBean>() {
        override fun onResponseSucceed(bean: OssAuchInfoBean?) {
            super.onResponseSucceed(bean)
            Logger.log(TAG, "init -- onResponse:$bean")
            // A success with no body is reported as a failure with a fixed reason string.
            if (bean == null) {
                listener.onAuthFailed("response?.data == null")
                return
            }

            val provider: OSSStsTokenCredentialProvider = OSSStsTokenCredentialProvider(
                bean.accessKeyId,
                bean.accessKeySecret, bean.securityToken
            )
            listener.onAuthSucceeded(provider)
        }

        override fun onResponseFailed(code: Int, msg: String) {
            super.onResponseFailed(code, msg)

            // A null resolved message becomes empty, so the reason always starts with the code.
            // For code 500 with nothing resolved, the reason is "500, ".
            var message: String? = ErrorMessages.ErrorCodes.resolve(code, msg)
            if (message == null) {
                message = ""
            }
            Logger.log(TAG, "init -- onFailure -- " + code + ", " + message)
            listener.onAuthFailed(code.toString() + ", " + message)
        }
    }
}
