/*
 * Adds the current user id and several device identifiers as HTTP headers to each request that
 * passes through an OkHttp chain. Device values come from the supplier objects at the bottom and
 * are read lazily, so each is looked up once per interceptor instance, on the first request. The
 * user id is looked up again on every call through the router's UserRepository service. The
 * rebuilt request goes to chain.proceed, so later interceptors and the network see the added
 * headers.
 */
package app.media

import app.archive.DeviceSecurityUtils
import app.chat.UserRepository
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import okhttp3.Interceptor
import okhttp3.Response
import com.sankuai.waimai.router.Router
import java.io.IOException

class DeviceInfoInterceptor : Interceptor {
    private val androidId by lazy { AndroidIdSupplier.invoke() }
    private val oaid by lazy { OaidSupplier.invoke() }
    private val manufacturer by lazy { ManufacturerSupplier.invoke() }
    private val model by lazy { ModelSupplier.invoke() }
    private val systemVersion by lazy { SystemVersionSupplier.invoke() }
    private val appVersion by lazy { AppVersionSupplier.invoke() }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var uid = ""

        // Uid stays empty when the service is not registered, there is no current user, or the uid
        // string is empty; the header is still sent, just with an empty value.
        val service = Router.getService(UserRepository::class.java)
        if (service != null && service.getCurrentUser()?.uid?.toString()?.isNotEmpty() == true) {
            uid = service.getCurrentUser()?.uid?.toString() ?: ""
        }

        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // OkHttp's header() replaces any earlier value with the same name instead of adding a
        // second one.
        requestBuilder.header("uid", uid)
        requestBuilder.header("androidid", androidId)
        requestBuilder.header("oaid", oaid)
        requestBuilder.header("manufacturer", manufacturer)
        requestBuilder.header("model", model)
        requestBuilder.header("systemversion", systemVersion)

        return chain.proceed(requestBuilder.build())
    }

    object AndroidIdSupplier : () -> String {
        override fun invoke(): String {
            return DeviceSecurityUtils.getDeviceId()
        }
    }

    object OaidSupplier : () -> String {
        override fun invoke(): String {
            return DeviceSecurityUtils.getCachedAccount()
        }
    }

    object ManufacturerSupplier : () -> String {
        override fun invoke(): String {
            return DeviceUtils.getManufacturer()
        }
    }

    object ModelSupplier : () -> String {
        override fun invoke(): String {
            return DeviceUtils.getModel()
        }
    }

    object SystemVersionSupplier : () -> String {
        override fun invoke(): String {
            return DeviceUtils.getSDKVersionName()
        }
    }

    object AppVersionSupplier: () -> String {
        override fun invoke(): String {
            return AppUtils.getAppVersionName()
        }
    }
}
