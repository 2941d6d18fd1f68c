/*
 * Shows a full-screen daily sign-in popup in one of two modes: before signing, built from a
 * ProfileSignBean, or after signing, built from a ProfileSignResultBean given at construction or
 * later through setSignResult. onCreate binds the layout and starts asynchronous Fresco bitmap
 * loads for each image slot, and every callback drops null bitmaps and results that arrive after
 * dismissal. The main button either fires signCallback so the host can sign, or fires
 * noticeCallback and then follows the bean's route or, without one, opens notification settings
 * before dismissing. setSignResult needs the binding, so views change only after onCreate has run.
 */
package com.zebra.account.sign

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.Html
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.account.R
import com.zebra.account.ProfileSignBean
import com.zebra.account.ProfileSignResultBean
import com.zebra.account.databinding.DialogMainSignInNewBinding
import app.archive.FrescoImageLoader
import app.support.EventBusHelper
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show
import event.Events
import org.json.JSONObject
import router.handler.RouteHandler

class MainSignInDialogNew(
    activity: Activity,
    private val profileSignBean: ProfileSignBean,
    private val profileSignResultBean: ProfileSignResultBean? = null
) : FullScreenPopupView(activity) {

    /**
     * Hooks the host sets before showing: signCallback runs when the user taps the button while
     * not yet signed today, noticeCallback runs before the route or notification step, and
     * closeCallback runs before the close button dismisses.
     */
    var signCallback: () -> Unit = {}
    var noticeCallback: () -> Unit = {}
    var closeCallback: () -> Unit = {}
    lateinit var mBinding: DialogMainSignInNewBinding
    /**
     * Last bean passed to setSignResult, recorded even when the call comes before the binding
     * exists.
     */
    private var signResultBean: ProfileSignResultBean? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_main_sign_in_new
    }


    override fun onCreate() {
        super.onCreate()
        mBinding = DialogMainSignInNewBinding.bind(popupImplView)

        // A result given at construction means the user has already signed, so the result layout
        // is applied first and the images come from the result bean; only the no-result branch
        // sets the button text and the sign-or-notice click handler itself.
        if (profileSignResultBean != null) {
            setSignResult(profileSignResultBean)
            FrescoImageLoader.getInstance().loadUrlBitmap(
                profileSignResultBean.buttonImage,
                object : FrescoImageLoader.ImageCallback<Bitmap?> {
                    override fun onSuccess(result: Bitmap?) {
                        // Loads finish asynchronously; a null bitmap, or one arriving after the
                        // popup is dismissed, is ignored so no view is written after teardown.
                        result ?: return
                        if (isDismiss) {
                            return
                        }
                        mBinding.ivBtnBg.setImageBitmap(result)
                    }

                    override fun onFailure(e: Throwable?) {
                    }

                    override fun onCancel() {
                    }

                })
            FrescoImageLoader.getInstance().loadUrlBitmap(profileSignResultBean.topImage, object :
                FrescoImageLoader.ImageCallback<Bitmap?> {
                override fun onSuccess(result: Bitmap?) {
                    result ?: return
                    if (isDismiss) {
                        return
                    }
                    mBinding.ivTop.setImageBitmap(result)
                }

                override fun onFailure(e: Throwable?) {
                }

                override fun onCancel() {
                }

            })
            FrescoImageLoader.getInstance().loadUrlBitmap(profileSignResultBean.backGround, object :
                FrescoImageLoader.ImageCallback<Bitmap?> {
                override fun onSuccess(result: Bitmap?) {
                    result ?: return
                    if (isDismiss) {
                        return
                    }
                    // The background slot is set as a Drawable view background rather than as an
                    // image bitmap.
                    mBinding.ivBg.background = ImageUtils.bitmap2Drawable(result)
                }

                override fun onFailure(e: Throwable?) {

                }

                override fun onCancel() {

                }

            })
        } else {
            FrescoImageLoader.getInstance().loadUrlBitmap(profileSignBean.topImage, object :
                FrescoImageLoader.ImageCallback<Bitmap?> {
                override fun onSuccess(result: Bitmap?) {
                    result ?: return
                    if (isDismiss) {
                        return
                    }
                    mBinding.ivTop.setImageBitmap(result)
                }

                override fun onFailure(e: Throwable?) {

                }

                override fun onCancel() {

                }
            })
            FrescoImageLoader.getInstance().loadUrlBitmap(profileSignBean.signImage, object :
                FrescoImageLoader.ImageCallback<Bitmap?> {
                override fun onSuccess(result: Bitmap?) {
                    result ?: return
                    if (isDismiss) {
                        return
                    }
                    mBinding.ivCenter.setImageBitmap(result)
                }

                override fun onFailure(e: Throwable?) {

                }

                override fun onCancel() {

                }

            })
            FrescoImageLoader.getInstance().loadUrlBitmap(
                profileSignBean.buttonImage,
                object : FrescoImageLoader.ImageCallback<Bitmap?> {
                    override fun onSuccess(result: Bitmap?) {
                        result ?: return
                        if (isDismiss) {
                            return
                        }
                        mBinding.ivBtnBg.setImageBitmap(result)
                    }

                    override fun onFailure(e: Throwable?) {

                    }

                    override fun onCancel() {

                    }

                })
            mBinding.tvBtn.apply {
                // A null or empty buttonText falls back to a fixed reminder label, the same
                // fallback setSignResult uses.
                text = if (!profileSignBean.buttonText.isNullOrEmpty()) {
                    profileSignBean.buttonText
                } else {
                    "明天提醒我"
                }
            }
            FrescoImageLoader.getInstance().loadUrlBitmap(profileSignBean.backGround, object :
                FrescoImageLoader.ImageCallback<Bitmap?> {
                override fun onSuccess(result: Bitmap?) {
                    result ?: return
                    if (isDismiss) {
                        return
                    }
                    mBinding.ivBg.background = ImageUtils.bitmap2Drawable(result)
                }

                override fun onFailure(e: Throwable?) {

                }

                override fun onCancel() {

                }

            })
            mBinding.ivBtnBg.setOnSafeClickListener {
                // Only an explicit false counts as not signed; null or true takes the reminder
                // path, e.g. isTodaySign = null with mroute "" ends in handleNotification and then
                // dismisses.
                if (profileSignBean.isTodaySign == false) {
                    signCallback()
                } else {
                    noticeCallback()
                    // handleRoute returns Unit, which is non-null, so the elvis branch runs only
                    // when mroute is null or empty.
                    profileSignBean.mroute?.takeIf { it.isNotEmpty() }?.let {
                        handleRoute(profileSignBean.mroute, profileSignBean.extra)
                    } ?: this.handleNotification()
                    dismiss()
                }
            }
        }
        mBinding.ivClose.setOnSafeClickListener {
            closeCallback()
            dismiss()
        }
    }

    /**
     * Switches the popup to the result layout: hides the centre sign image, shows the result
     * group, loads the result icon and background, sets the tip and button text, and replaces the
     * button listener so tapping no longer fires signCallback.
     */
    fun setSignResult(resultBean: ProfileSignResultBean?) {
        val bean = resultBean ?: return
        this.signResultBean = bean
        // the binding only exists once the popup has been created
        if (!this::mBinding.isInitialized) return
        mBinding.ivCenter.hide()

        mBinding.groupResult.show()
        val iconUrl = bean.signImage
        FrescoImageLoader.getInstance().loadUrlBitmap(iconUrl, object :
            FrescoImageLoader.ImageCallback<Bitmap?> {
            override fun onSuccess(result: Bitmap?) {
                result ?: return
                if (isDismiss) {
                    return
                }
                mBinding.ivResultTip.setImageBitmap(result)
            }

            override fun onFailure(e: Throwable?) {

            }

            override fun onCancel() {

            }

        })
        mBinding.tvResultTip.apply {
            // A non-empty title is rendered as HTML; otherwise the tip is built from needDays,
            // e.g. needDays = 3 gives the fixed message with 3 inlined.
            text = bean.title?.takeIf { it.isNotEmpty() }?.let { Html.fromHtml(bean.title) }
                ?: "再连续签到 ${bean.needDays} 天参与抽大奖"
        }
        mBinding.tvBtn.apply {
            text = bean.buttonText?.takeIf { it.isNotEmpty() } ?: "明天提醒我"
        }
        FrescoImageLoader.getInstance().loadUrlBitmap(bean.backGround, object :
            FrescoImageLoader.ImageCallback<Bitmap?> {
            override fun onSuccess(result: Bitmap?) {
                result ?: return
                if (isDismiss) {
                    return
                }
                mBinding.ivBg.background = ImageUtils.bitmap2Drawable(result)
            }

            override fun onFailure(e: Throwable?) {

            }

            override fun onCancel() {

            }

        })

        // This listener always takes the notice path: noticeCallback, then the route or
        // notification settings, then dismiss.
        mBinding.ivBtnBg.setOnSafeClickListener {
            noticeCallback()
            bean.mroute?.takeIf { it.isNotEmpty() }?.let {
                handleRoute(bean.mroute, bean.extra)
            } ?: handleNotification()
            dismiss()
        }
    }

    /**
     * Opens the system per-app notification settings only when notifications are currently
     * disabled; otherwise it does nothing.
     */
    private fun handleNotification() {
        val notiManager = NotificationManagerCompat.from(activity)
        if (!notiManager.areNotificationsEnabled()) {
            val localIntent = Intent()
            // From Android 8.0 the settings screen reads the package from the platform extra; the
            // app_package and app_uid extras below are added on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8.0引导
                localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
            } else {
                localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            }
            localIntent.putExtra("app_package", activity.packageName)
            localIntent.putExtra("app_uid", activity.applicationInfo.uid)
            activity.startActivity(localIntent)
        }
    }

    private fun handleRoute(route: String?, extra: String?) {
        // An extra containing customer_service bypasses routing entirely and posts an event
        // instead, whatever the route is.
        if (extra?.contains("customer_service") == true) {
            EventBusHelper.post(Events.CustomerService())
            return
        }
        try {
            var params: JSONObject? = null
            var routeParam = ""
            // Parsed only when extra is non-null and non-empty; malformed JSON throws, is caught
            // below, and no navigation happens.
            if (extra?.isNullOrEmpty() == false) {
                params = JSONObject(extra)
            }
            if (route?.isNotEmpty() == true) {
                routeParam = route
            }
            // Navigation starts from the current top activity, with an empty string when route is
            // missing and an empty JSONObject when there are no params.
            RouteHandler.routeByUri(ActivityUtils.getTopActivity(), routeParam, params ?: JSONObject())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
