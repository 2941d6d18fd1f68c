/*
 * Shows a full-screen daily sign-in popup built from a ProfileSignBean, then can switch in place
 * to a result view. onCreate binds the layout, wires the buttons and spreads the days over three
 * grids. The caller supplies three callbacks and later passes the sign-in outcome to
 * setSignResult. If setSignResult runs before onCreate has bound the views, it only stores the
 * result and leaves the views unchanged.
 */
package com.zebra.account.sign

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Html
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import app.support.EventBusHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.account.AppResources
import com.zebra.account.ProfileSignBean
import com.zebra.account.ProfileSignResultBean
import com.zebra.account.databinding.DialogMainSignInBinding
import event.Events
import app.archive.FrescoImageLoader
import com.drake.brv.annotaion.DividerOrientation
import model.HomeSignItem
import org.json.JSONObject
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import router.handler.RouteHandler
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show

class MainSignInDialog(
    activity: Activity, private val profileSignBean: ProfileSignBean
) : FullScreenPopupView(activity) {

    /**
     * Assigned in onCreate; setSignResult checks isInitialized before touching any view.
     */
    lateinit var mBinding: DialogMainSignInBinding

    /**
     * All three callbacks default to no-ops. The sign path invokes only this one and does not
     * dismiss, so the dialog stays open.
     */
    var signCallback:() -> Unit = {}

    var noticeCallback:() -> Unit = {}

    var closeCallback:() -> Unit = {}

    override fun getImplLayoutId() = AppResources.LayoutRes.dialog_main_sign_in

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogMainSignInBinding.bind(popupImplView)
        mBinding.tvGet.setOnSafeClickListener {
            // Chooses between signing and "remind me" using the same flag that sets the button
            // label further down.
            if (!profileSignBean.isTodaySign) {
                // 签到
                signCallback.invoke()
            } else {
                // 提醒我
                noticeCallback()
                // Opens the app's notification settings only when notifications are disabled. The
                // action is the same for every SDK level, but the standard package extra is added
                // only on 8.0 and later.
                val manager = NotificationManagerCompat.from(activity)
                if (!manager.areNotificationsEnabled()) {
                    val intent = Intent()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                    } else { //8.0以下
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    }

                    // These two extras are added on every SDK level, alongside the standard one.
                    intent.putExtra("app_package", activity.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                    activity.startActivity(intent)
                }
                // The remind path dismisses whether or not the settings screen was opened.
                dismiss()
            }
        }
        mBinding.ivClose.setOnSafeClickListener(action = {
            closeCallback()
            dismiss()
        })
        if (!profileSignBean.isTodaySign) {
            mBinding.tvGet.text = "立即领取"
        } else {
            mBinding.tvGet.text = "明天提醒我"
        }
        // Grids of 4, 2 and 1 columns with 8dp spacing all use the same item layout, so the
        // seventh day sits alone on the last row.
        mBinding.rvTop.grid(4, RecyclerView.VERTICAL).dividerSpace(ConvertUtils.dp2px(8f), DividerOrientation.VERTICAL).setup {
            addType<HomeSignItem>(AppResources.LayoutRes.item_home_sign_in)
        }
        mBinding.rvBottom.grid(2, RecyclerView.VERTICAL).dividerSpace(ConvertUtils.dp2px(8f), DividerOrientation.VERTICAL).setup {
            addType<HomeSignItem>(AppResources.LayoutRes.item_home_sign_in)
        }
        mBinding.rvLast.grid(1, RecyclerView.VERTICAL).dividerSpace(ConvertUtils.dp2px(8f), DividerOrientation.VERTICAL).setup {
            addType<HomeSignItem>(AppResources.LayoutRes.item_home_sign_in)
        }
        // Flags only the first incomplete day, and only if today is not yet signed. For example,
        // with days 1–2 complete, day 3 gets firstNoGet. Once signed, nothing is flagged.
        for (item in profileSignBean.homeSign) {
            if (!profileSignBean.isTodaySign && !item.isComplete()) {
                item.firstNoGet = true
                break
            }
        }
        // Fills the grids only for exactly seven days: indices 0–3 on top, 4–5 below, and 6 last.
        // Any other count leaves all three grids empty.
        if (profileSignBean.homeSign.size == 7) {
            val fourList = profileSignBean.homeSign.subList(0, 4)
            val twoList = profileSignBean.homeSign.subList(4, 6)
            val last = profileSignBean.homeSign[6]
            mBinding.rvTop.models = fourList.map { HomeSignItem(it) }
            mBinding.rvBottom.models = twoList.map { HomeSignItem(it) }
            mBinding.rvLast.models = listOf(HomeSignItem(last))
        }
    }

    private var signResultBean: ProfileSignResultBean? = null

    fun setSignResult(resultBean: ProfileSignResultBean?) {
        // A null result is ignored, and any earlier result is kept.
        resultBean?:return
        signResultBean = resultBean
        if (!::mBinding.isInitialized) return
        mBinding.groupSignIn.hide()
        mBinding.groupSignSuc.show()
        mBinding.tvNumber.text = resultBean.coin.toString()
        // A non-empty title is rendered as HTML. Otherwise the fallback text is used; for example,
        // a needDays of 3 gives "再连续签到 3 天参与抽大奖".
        mBinding.tvSignInTip.text = resultBean.title?.takeIf { it.isNotEmpty() }?.let {
            Html.fromHtml(it)
        } ?: "再连续签到 ${resultBean.needDays} 天参与抽大奖"
        mBinding.btnNoticeMe.text = resultBean.btnTitle?.takeIf { it.isNotEmpty() } ?: "明天提醒我"
        FrescoImageLoader.forViewWithScale(mBinding.ivCoin, ScalingUtils.ScaleType.FIT_CENTER).load(resultBean.icon)

        mBinding.btnNoticeMe.setOnSafeClickListener {
            noticeCallback()
            // With a route set, extra containing "customer_service" posts an event instead of
            // routing. Otherwise extra is parsed as JSON, and malformed JSON throws inside the try
            // and is only printed.
            if (!resultBean.mroute.isNullOrEmpty()) {
                if (resultBean.extra?.contains("customer_service") == true) {
                    EventBusHelper.post(Events.CustomerServiceEvent())
                } else {
                    try {
                        RouteHandler.routeByUri(ActivityUtils.getTopActivity(), uri = resultBean.mroute, data = if (!resultBean.extra.isNullOrEmpty()) JSONObject(resultBean.extra) else JSONObject())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Without a route, the button repeats the notification-settings flow from
                // onCreate.
                val manager = NotificationManagerCompat.from(activity)
                if (!manager.areNotificationsEnabled()) {
                    val intent = Intent()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //8.0以上
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                    } else { //8.0以下
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    }

                    intent.putExtra("app_package", activity.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                    activity.startActivity(intent)
                }
            }
            // Runs after every branch, so the result dialog always closes on this click.
            dismiss()
        }

    }

}
