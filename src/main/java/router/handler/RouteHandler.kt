/*
 * Turns server-sent route commands into navigation. routeByUri picks a branch by the uri key and
 * reads that branch's arguments from the JSON data. A branch may start a router page, post
 * event-bus events, open system settings or a web view, or show a toast. The generic "route" key
 * hands any other page name to routeWithParams, which copies the JSON params object into a Bundle
 * through putBundleValue before starting the request. Router services supply the user, session,
 * config and chat controller, and exceptions are caught and printed instead of reaching the
 * caller.
 */
package router.handler

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.util.Pair
import android.util.Size
import android.util.SizeF
import androidx.fragment.app.FragmentActivity
import app.archive.DeviceSecurityUtils
import app.archive.PermissionRequester
import app.archive.UrlUtils
import app.archive.VerifyChecker
import app.archive.WebUrls
import app.base.BaseApplication
import app.chat.ServiceController
import app.chat.UserRepository
import app.chat.UserSession
import app.contract2.VersionInfo
import app.log.Logger
import app.net.AppConfig
import app.support.EventBusHelper
import app.toast.CustomToast
import app.util.DeviceUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import event.Events
import org.jetbrains.annotations.NotNull
import com.sankuai.waimai.router.common.DefaultUriRequest
import org.json.JSONObject
import com.sankuai.waimai.router.Router
import java.io.Serializable

object RouteHandler {
    /**
     * Stores the value with the first branch whose type matches, so a value that is both
     * Parcelable and Serializable goes in as Parcelable. Boxed JSON numbers and booleans such as
     * Int or Boolean fall to the Serializable branch. Values matching no branch, such as a nested
     * JSONObject or JSONArray, are left out.
     */
    fun putBundleValue(bundle: Bundle, key: String, value: Any?) {
        when (value) {
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Short -> bundle.putShort(key, value)
            is Float -> bundle.putFloat(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Size -> bundle.putSize(key, value)
            is SizeF -> bundle.putSizeF(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Binder -> bundle.putBinder(key, value)
        }
    }

    /**
     * Builds one request for the path, fills its extras from data.params and starts it; for
     * /p2p_dispatch the start waits for the callback of a call-permission request made on the top
     * activity.
     */
    fun routeWithParams(activity: Activity, path: String, data: JSONObject) {
        val urs = Router.getService(UserRepository::class.java)
        // A current user whose isWoman() is true asking for /p2p_dispatch is sent to
        // /p2p_prepare_matching instead; the permission check below still tests the original path,
        // so that redirected request is gated by it too.
        val defaultUriRequest = if (urs?.getCurrentUser()?.isWoman() == true && "/p2p_dispatch" == path) DefaultUriRequest(
            activity,
            "/p2p_prepare_matching"
        ) else DefaultUriRequest(activity, path)
        data.optJSONObject("params")?.let {
            var bundle = Bundle()
            it.keys().forEach { key ->
                putBundleValue(bundle, key, it.get(key))
            }
            defaultUriRequest.putExtras(bundle)
        }
        if ("/p2p_dispatch" == path) {
            PermissionRequester<Any>().requestCallPermissions(ActivityUtils.getTopActivity(), true) {
                Router.startUri(defaultUriRequest)
            }
        } else {
            Router.startUri(defaultUriRequest)
        }
    }

    /**
     * 根据uri跳转页面
     */
    fun routeByUri(@NotNull activity: Activity, @NotNull uri: String, @NotNull data: JSONObject, userId: Long = 0) {
        // Logs every call with all four arguments before dispatch; an unmatched uri falls through
        // the when and does nothing.
        Logger.log("AppRoute", "route[$activity, $uri, $data, $userId]")
        // Wraps every branch, so a failed cast, a missing service behind !! or a JSONException
        // from a strict getter ends the route with a printed stack trace.
        try {
            when (uri) {
                //通知设置
                "notification_setting" -> {
                    val intent = Intent()
                    // Both branches use the same action; only API 26 and up add
                    // Settings.EXTRA_APP_PACKAGE, while the app_package and app_uid extras below
                    // are added on every version.
                    if (Build.VERSION.SDK_INT >= 26) {
                        // android 8.0引导
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    } else {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    }
                    intent.putExtra("app_package", activity.packageName)
                        .putExtra("app_uid", activity.applicationInfo.uid)

                    activity.startActivity(intent)
                }
                //帖子详情
                "posts_detail" -> {
                    val postsId = data.optLong("posts_id", -1)
                    // optLong falls back to -1, so a missing or non-numeric posts_id opens
                    // nothing; only ids above zero reach the detail page.
                    if (postsId > 0) {
                        var routeBuilder = DefaultUriRequest(activity, "/moment_detail").apply {
                            putExtra("moment_id", postsId)
                        }
                        Router.startUri(routeBuilder)
                    }
                }
                "heart_dialog" -> {
                    // Selects the home tab and asks for the heart dialog before bringing the main
                    // activity forward, the same sequence as the /heart_dialog route below.
                    EventBusHelper.post(Events.MainTabEvent("home"))
                    EventBusHelper.post(Events.HeartDialogEvent())
                    Router.startUri(activity, "/main_activity")
                }
                "profile" -> {
                    // The check admits zero and userId defaults to 0, so a call without a user id
                    // still opens the profile with uid 0.
                    if (userId >= 0) {
                        var routeBuilder = DefaultUriRequest(activity, "/profile")
                        routeBuilder.apply {
                            putExtra("uid", userId)
                        }
                        Router.startUri(routeBuilder)
                    }
                }
                "verify_center" -> {
                    Router.startUri(activity, "/verify_center")
                }
                "publish_moment" -> {
                    // Unverified users stay where they are, with no page started.
                    if (VerifyChecker.isVerified())
                        Router.startUri(activity, "/moment_publish")
                }
                "main_tab" -> {
                    val tab = data.optString("tab_str")
                    // An empty or missing tab_str skips the tab event, but the main activity is
                    // started either way.
                    if (!TextUtils.isEmpty(tab)) {
                        EventBusHelper.post(
                            Events.MainTabEvent(
                                tab
                            )
                        )
                    }
                    Router.startUri(activity, "/main_activity")
                }

                "web" -> {
                    var link = data.optString("link")
                    if (!TextUtils.isEmpty(link)) {
                        // The cast throws if no AppConfig service is registered, which the outer
                        // catch absorbs before any web view opens.
                        var appConfig = Router.getService(AppConfig::class.java) as AppConfig
                        val urs = Router.getService(UserRepository::class.java)
                        val user = urs?.getCurrentUser()
                        // uid is an empty string when there is no user repository or no current
                        // user.
                        var uid = if (urs != null && user != null && user.uid.toString().length > 0) urs.getCurrentUser()?.uid?.toString() ?: "" else ""
                        // The account and device parameters go only to the app's own pages, on its H5 host
                        if (Uri.parse(WebUrls.getH5BaseUrl()).host?.equals(Uri.parse(link).host, true) == true) link = UrlUtils.appendParams(
                            link,
                            Pair.create("uid", uid),
                            Pair.create("platform", "android"),
                            Pair.create("authInfo", appConfig.getAuthInfo()),
                            Pair.create("sign", appConfig.getSign()),
                            Pair.create("version", (Router.getService(VersionInfo::class.java) as VersionInfo).getVersionName()),
                            Pair.create("appChannel", appConfig.getAppChannel()),
                            Pair.create("channel", appConfig.getChannel()),
                            Pair.create("clientIp", appConfig.getClientIp()),
                            Pair.create("deviceId", DeviceUtils.getDeviceId()) ,
                            Pair.create("androidid", DeviceSecurityUtils.getDeviceId()),
                            Pair.create("oaid", DeviceSecurityUtils.getCachedAccount()),
                            Pair.create("manufacturer", com.blankj.utilcode.util.DeviceUtils.getManufacturer()),
                            Pair.create("model", com.blankj.utilcode.util.DeviceUtils.getModel()),
                            Pair.create("systemversion", com.blankj.utilcode.util.DeviceUtils.getSDKVersionName()),
                            Pair.create("appversionname", AppUtils.getAppVersionName()),
                            Pair.create("appversioncode", "${com.blankj.utilcode.util.DeviceUtils.getSDKVersionCode()}"),
                            Pair.create("timemills", "${TimeUtils.getNowMills()}")
                        )
                        UrlUtils.openWebView(ActivityUtils.getTopActivity(), link)
                    }
                }
                "chat" -> {
                    // Needs a positive user id; for a FragmentActivity the verification check runs
                    // first, and if it fails the method returns without starting the chat.
                    if (userId > 0) {
                        if (activity is FragmentActivity && !VerifyChecker.checkVerified(activity.supportFragmentManager)) return
                        Router.getService(ServiceController::class.java)?.startChat(userId, activity)
                    }
                }
                "route" -> {
                    val routeName = data.optString("name")
                    // Four names are handled here and return early; any other non-empty name goes
                    // to routeWithParams, but only while the session reports a login.
                    when (routeName) {
                        "/main_activity" -> {
                            EventBusHelper.post(Events.MainTabEvent("home"))
                            Router.startUri(activity, "/main_activity")
                            return
                        }
                        "/heart_dialog" -> {
                            EventBusHelper.post(Events.MainTabEvent("home"))
                            EventBusHelper.post(Events.HeartDialogEvent())
                            Router.startUri(activity, "/main_activity")
                            return
                        }

                        "/customer_service" -> {
                            EventBusHelper.post(Events.CustomerServiceEvent())
                            return
                        }

                        "/chat" -> {
                            if (activity is FragmentActivity && !VerifyChecker.checkVerified(activity.supportFragmentManager)) return
                            val params = data.optJSONObject("params")
                            // getLong throws when params exists without a numeric uid, ending the
                            // route in the catch; a missing params object gives 0, which starts no
                            // chat.
                            val uid = params?.getLong("uid") ?: 0
                            if (uid > 0) Router.getService(ServiceController::class.java)?.startChat(
                                uid,
                                activity
                            )
                            return
                        }
                    }
                    var userSession = Router.getService(UserSession::class.java)
                    // The !! throws if no UserSession service is found, which the outer catch
                    // turns into a no-op.
                    if (!TextUtils.isEmpty(routeName) && userSession!!.isLoggedIn()) {
                        routeWithParams(activity, routeName, data)
                    }
                }
                "toast" -> {
                    var t = data.optString("toast")
                    if (!TextUtils.isEmpty(t)) {
                        // Uses the application instance as context, so the toast does not depend
                        // on the activity passed in.
                        CustomToast.showToastFromText(
                            BaseApplication.getInstance(), t
                        )
                    }
                }
                "edit_profile" -> {
                    Router.startUri(activity, "/edit_profile")
                }
                "chat_setting" -> {
                    Router.startUri(activity, "/custom_message")
                }
                "reward_center_activity" -> {
                    Router.startUri(activity, "/reward_center")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each TYPE_n constant holds n, giving seven values from 0 to 6.
     */
    const val TYPE_0: Int = 0

    const val TYPE_1: Int = 1

    const val TYPE_2: Int = 2

    const val TYPE_3: Int = 3

    const val TYPE_4: Int = 4

    const val TYPE_5: Int = 5

    const val TYPE_6: Int = 6
}
