/*
 * Asks the server for discount info for a source string and, on the main thread, turns the answer
 * into at most one popup: a free-time dialog when new free video time was granted, otherwise a
 * single-discount dialog. Each dialog kind is throttled through SPUtils timestamps to once per
 * five minutes, and the single-discount one also to two showings per date string. Callers use
 * checkRechargeDiscount for the top activity or requestDiscountCheck with their own activity and
 * listener, and registerLifecycleCallbacks installs RechargeReturnTracker to run the same check
 * after the recharge screen.
 */
package com.valvatec.social.discount

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.archive.DateFormats
import app.base.BaseApplication
import app.chat.ActionCallback
import app.chat.UserRepository
import app.log.Logger
import app.net.ServiceCache
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.zebra.biz_common.response.ModelResponseSubscriber
import com.zebra.common.model.DiscountInfo
import com.zebra.common.system.ConfigService
import com.zebra.p2p.ui.ZbP2pDispatchActivity
import com.sankuai.waimai.router.Router

/**
 * 优惠信息管理
 */
object DiscountManager {
    const val LOG_TAG: String = "DiscountManager"
    @JvmField val instance: DiscountManager = this

    /**
     * Guards registerLifecycleCallbacks so repeated calls add only one tracker.
     */
    private var lifecycleRegistered: Boolean = false

    fun checkRechargeDiscount() {
        val activity: Activity? = ActivityUtils.getTopActivity()
        // A null top activity also fails the FragmentActivity check, so no request is made.
        if (activity !is FragmentActivity || activity is ZbP2pDispatchActivity) {
            return
        }
        requestDiscountCheck("recharge", activity, null)
    }

    fun requestDiscountCheck(
        sourceStr: String,
        source: FragmentActivity,
        listener: DiscountCheckListener?,
    ) {
        Logger.log(LOG_TAG, "check -- start source:$source")
        val configService: ConfigService = ServiceCache.getInstance(ConfigService::class.java)
        val observable = configService.checkDiscountInfo(sourceStr)
        // The request runs on the io scheduler and both callbacks run on the main thread, where
        // the dialogs are shown.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : ModelResponseSubscriber<DiscountInfo?>() {
                    override fun onResponseSucceed(discountInfo: DiscountInfo?) {
                        super.onResponseSucceed(discountInfo)
                        Logger.log(LOG_TAG, "check -- onResponse:$discountInfo")
                        // If the caller's activity is finishing or destroyed by the time the
                        // answer arrives, no dialog is shown and the listener is not called
                        // either.
                        if (source.isFinishing || source.isDestroyed) {
                            Logger.log(LOG_TAG, "check -- onResponse return for source is Destroyed")
                            return
                        }
                        // The listener still receives a null body; only the dialog step needs a
                        // non-null one.
                        if (discountInfo != null) {
                            handleDiscountInfo(source, discountInfo)
                        }
                        listener?.onCheckSucceeded(discountInfo)
                    }

                    override fun onResponseFailed(code: Int, msg: String) {
                        super.onResponseFailed(code, msg)
                        Logger.log(LOG_TAG, "check -- onFailure -- " + code + ", " + msg)
                        if (source.isFinishing || source.isDestroyed) {
                            return
                        }
                        listener?.onCheckFailed(code, msg)
                    }
                },
            )
    }

    private fun handleDiscountInfo(activity: FragmentActivity?, discountInfo: DiscountInfo) {
        try {
            // Free video time takes precedence over any oneDiscount in the same response, and the
            // stored user is refreshed even when the five-minute throttle suppresses the dialog.
            if (discountInfo.gotNewFreeVideoTime) {
                showFreeDiscountDialog(activity)
                Router.getService(UserRepository::class.java).refreshStoredUser()
            } else {
                val oneDiscount: DiscountInfo.OneDiscount? = discountInfo.oneDiscount
                if (oneDiscount != null) {
                    showOneDiscountDialog(activity, oneDiscount)
                }
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    fun showFreeDiscountDialog(activity: FragmentActivity?) {
        var activity: FragmentActivity? = activity
        try {
            val prefUtil: SPUtils = SPUtils.getInstance()
            val lastTime: Long = prefUtil.getLong("last_discount_free_timestamp", 0L)
            val currentTime: Long = System.currentTimeMillis()
            // 5 * 60 * 1000 is 300,000 ms: a dialog shown at time t suppresses calls until t +
            // 300,000, and the first call ever passes because lastTime defaults to 0.
            if ((currentTime - lastTime) >= (5 * 60 * 1000)) {
                // The timestamp is saved before an activity is resolved, so the window restarts
                // even if no FragmentActivity is found and nothing is shown.
                prefUtil.put("last_discount_free_timestamp", currentTime)
                Logger.log(LOG_TAG, "showFreeDialog")
                if (activity == null) {
                    activity = ActivityUtils.getTopActivity() as? FragmentActivity
                }
                if (activity != null) {
                    val dialog = DiscountFreeDialog()
                    dialog.setListener { openMelmeRa(activity) }
                    dialog.show(activity.supportFragmentManager, "discount_free")
                }
            } else {
                Logger.log(LOG_TAG, "showFreeDialog return for 5 min, lastTime:$lastTime")
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    @JvmStatic
    fun openMelmeRa(activity: Activity?) {
        Router.startUri(activity, "/card_bag")
    }

    private fun showOneDiscountDialog(
        activity: FragmentActivity?,
        discount: DiscountInfo.OneDiscount,
    ) {
        var activity: FragmentActivity? = activity
        try {
            val prefUtil: SPUtils = SPUtils.getInstance()
            val lastTime: Long = prefUtil.getLong("last_discount_one_timestamp", 0L)
            val currentTime: Long = System.currentTimeMillis()
            if ((currentTime - lastTime) >= (5 * 60 * 1000)) {
                val dateStr: String = DateFormats.currentDate()
                val todayCount: Int = prefUtil.getInt("discount_one_times_$dateStr", 0)
                // The count is keyed by the date string, so a new date starts again at zero; after
                // two showings on one date the count is 2 and every later call that date returns
                // here.
                if (todayCount == 2) {
                    Logger.log(LOG_TAG, "showOneDiscountDialog return for 2 times, lastTime:$lastTime")
                    return
                }
                // Both the timestamp and the count are written before the dialog is shown, so a
                // failed activity lookup still uses one of the date's two showings.
                prefUtil.put("last_discount_one_timestamp", currentTime)
                prefUtil.put("discount_one_times_$dateStr", todayCount + 1)
                Logger.log(LOG_TAG, "showOneDiscountDialog")
                if (activity == null) {
                    activity = ActivityUtils.getTopActivity() as? FragmentActivity
                }
                if (activity != null) {
                    val dialog = DiscountOneDialog()
                    dialog.setOneDiscount(discount)
                    dialog.setListener { onOneDiscountAction(activity) }
                    dialog.show(activity.supportFragmentManager, "discount_one")
                }
            } else {
                Logger.log(LOG_TAG, "showOneDiscountDialog return for 5 min, lastTime:$lastTime")
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    private fun onOneDiscountAction(activity: Activity?) {
        triggerDiscountAction(activity as FragmentActivity?)
    }

    private fun triggerDiscountAction(activity: FragmentActivity?) {
        // A tap that arrives after the activity began finishing or was destroyed is dropped.
        if (activity!!.isFinishing || activity.isDestroyed) {
            return
        }
        try {
            // A missing ActionCallback service is skipped, and exceptions from the callback are
            // logged and swallowed.
            val callback: ActionCallback? = Router.getService(ActionCallback::class.java)
            callback?.onStateChanged(2)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    fun registerLifecycleCallbacks() {
        if (lifecycleRegistered) {
            return
        }

        // Registered on the application, the tracker sees every activity's lifecycle from then on.
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(RechargeReturnTracker())
        lifecycleRegistered = true
    }

    /**
     * Callbacks fire on the main thread and only while the source activity is still alive.
     */
    interface DiscountCheckListener {
        fun onCheckSucceeded(discountInfo: DiscountInfo?)

        fun onCheckFailed(errorCode: Int, msg: String)
    }
}
