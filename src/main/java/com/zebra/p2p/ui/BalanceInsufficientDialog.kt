/*
 * Bottom popup that warns of a low balance, counts down a set number of seconds and offers a
 * recharge sheet. Callers must set the countdown and the callback before the popup is created,
 * because onCreate reads mInitialCountdown once to build the timer. The timer updates the label
 * through onTick and closes the popup through onFinish, which reports onTimeout. The close button
 * reports onCancel instead. Dismissal detaches and cancels the timer.
 */
package com.zebra.p2p.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.p2p.R2
import com.lxj.xpopup.core.BottomPopupView
import com.zebra.common.resource.BottomSheet
import com.zebra.p2p.databinding.BalanceInsufficientBottomSheetBinding
import countdown.CountDownTask
import com.lxj.xpopup.XPopup

class BalanceInsufficientDialog : BottomPopupView, CountDownTask.CountDownCallback  {
    val fragmentActivity : FragmentActivity
    /**
     * In seconds. onCreate multiplies it by 1000 when it builds the timer.
     */
    private var mInitialCountdown :Long = 0
    private var mOnInsufficientCallback : InsufficientCallback? = null

    constructor(fragmentActivity:FragmentActivity):super(fragmentActivity){
        this.fragmentActivity = fragmentActivity
    }

    val mBinding:BalanceInsufficientBottomSheetBinding by lazy {
        BalanceInsufficientBottomSheetBinding.bind(popupImplView)
    }

    private var mTimer : CountDownTask? = null

    override fun getImplLayoutId(): Int {
        return R2.Layout2.balance_insufficient_bottom_sheet
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.insufficientClose.setOnClickListener {
            mOnInsufficientCallback?.onCancel()
            dismiss()
        }
        // Shows the starting value before the first tick, e.g. 30 gives "30s".
        mBinding.insufficientCountdown.text = String.format("%ds",mInitialCountdown)
        mBinding.insufficientRecharge.setOnClickListener {
            toRecharge()
        }
        mTimer = CountDownTask(mInitialCountdown * 1000, 300, "insufficient_balance");
        mTimer?.addCallback(this)
        mTimer?.start()
    }

    fun setInitialCountdownSecond(second: Long) {
        mInitialCountdown = second
    }

    fun setOnInsufficientCallback(callback: InsufficientCallback?) {
        mOnInsufficientCallback = callback
    }

    private fun toRecharge() {
        val bottomSheet = BottomSheet(fragmentActivity)
        val location = "half_recharge"
        // The recharge fragment is looked up by the route key "half_recharge" and hosted inside
        // the BottomSheet.
        bottomSheet.setBusinessFragment(com.sankuai.waimai.router.Router.getService(Fragment::class.java,location))
        XPopup
            .Builder(fragmentActivity)
            .isDestroyOnDismiss(false)
            .hasShadowBg(true)
            .asCustom(bottomSheet)
            .show()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Undoes the addCallback made in onCreate and cancels the timer started there.
        mTimer?.removeCallback(this)
        mTimer?.cancel()
    }

    override fun onFinish() {
        mOnInsufficientCallback?.onTimeout()
        dismiss()
    }

    override fun onTick(remaining: Long) {
        // Integer division truncates, e.g. a remaining value of 4700 shows "4s".
        mBinding.insufficientCountdown.text = String.format("%ds",remaining/1000)
    }

    interface InsufficientCallback {
        fun onCancel()
        fun onTimeout()
    }
}
