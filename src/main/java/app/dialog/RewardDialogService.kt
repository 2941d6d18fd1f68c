/*
 * Shows reward and balance popups when GiftListener events arrive. Each event is posted with
 * ThreadUtils.runOnUiThread to a private method. That method looks up the top activity and, if
 * there is one, shows a single XPopup custom dialog with a scale-alpha animation from the center.
 * The four show methods differ only in the dialog class. Only the free-gift dialog receives data,
 * which is the granted gift list. The class holds no fields, so the one router instance carries no
 * state between events.
 */
package app.dialog

import android.os.Looper
import com.lxj.xpopup.enums.PopupAnimation
import app.chat.GiftListener
import com.lxj.xpopup.XPopup
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valvatec.social.dialog.dialog.GetFreeGiftToBagDialog
import com.valvatec.social.dialog.dialog.GuideNewUserTaskDialog
import com.valvatec.social.dialog.dialog.InsufficientBalanceDialog
import com.valvatec.social.dialog.dialog.InsufficientBalanceGuideTaskDialog
import com.sankuai.waimai.router.annotation.RouterService
import com.zebra.common.model.GiftInfo

/**
 * With singleton set, the router hands out one shared instance for every GiftListener lookup.
 */
@RouterService(interfaces = arrayOf(GiftListener::class), singleton = true)
class RewardDialogService : GiftListener {

    /**
     * Compares the main looper's thread with the calling thread by identity, so it is true only
     * when called on the main thread.
     */
    fun isMainThread(): Boolean {
        return Looper.getMainLooper().getThread() === Thread.currentThread()
    }

    /**
     * Each callback hands its dialog to ThreadUtils.runOnUiThread as a Runnable instead of building it inline, so
     * the listener returns before any popup is created.
     */
    override fun onZeroBalance() {
        ThreadUtils.runOnUiThread(Runnable({ this.showInsufficientBalanceGuideTaskDialog() }))
    }

    override fun onNewUserTask() {
        ThreadUtils.runOnUiThread(Runnable({ this.showGuideNewUserTaskDialog() }))
    }

    override fun onGiftsGranted(list: List<GiftInfo>?) {
        // A null list shows nothing, but an empty list still reaches showGetFreeGiftDialog and
        // opens the dialog.
        if (list == null) {
            return
        }
        ThreadUtils.runOnUiThread(Runnable({ this.showGetFreeGiftDialog(list) }))
    }

    override fun onInsufficientBalance() {
        ThreadUtils.runOnUiThread(Runnable({ this.showInsufficientBalanceDialog() }))
    }

    private fun showInsufficientBalanceGuideTaskDialog() {
        // The top activity is read when the posted Runnable runs, not when the event arrived. If
        // no activity is on top, the event is dropped with no dialog and no log.
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity == null) {
            return
        }
        // The builder and the dialog take the same activity, so the popup belongs to whichever
        // screen is on top at that moment.
        XPopup.Builder(currentActivity)
            .popupAnimation(
                PopupAnimation.ScaleAlphaFromCenter
            )
            .asCustom(
                InsufficientBalanceGuideTaskDialog(
                    currentActivity
                )
            ).show()
    }

    private fun showGuideNewUserTaskDialog() {
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity == null) {
            return
        }
        XPopup.Builder(currentActivity)
            .popupAnimation(
                PopupAnimation.ScaleAlphaFromCenter
            )
            .asCustom(
                GuideNewUserTaskDialog(
                    currentActivity
                )
            ).show()
    }


    private fun showInsufficientBalanceDialog() {
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity == null) {
            return
        }
        XPopup.Builder(currentActivity)
            .popupAnimation(
                PopupAnimation.ScaleAlphaFromCenter
            )
            .asCustom(
                InsufficientBalanceDialog(
                    currentActivity
                )
            ).show()
    }

    private fun showGetFreeGiftDialog(list: List<GiftInfo>) {
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity == null) {
            return
        }
        XPopup.Builder(currentActivity)
            .popupAnimation(
                PopupAnimation.ScaleAlphaFromCenter
            )
            .asCustom(
                GetFreeGiftToBagDialog(
                    currentActivity,
                    list
                )
            ).show()
    }
}
