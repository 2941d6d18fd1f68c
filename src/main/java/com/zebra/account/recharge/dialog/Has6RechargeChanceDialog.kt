/*
 * Shows a full-screen offer for one recharge tier with a five-minute countdown, and starts payment
 * for sixPurchase when the user taps get. The displayed price and goldCount are passed in
 * separately from the Purchase that is actually paid. onCreate binds the view, registers the
 * dialog with PayManager, wires the clicks and schedules the first countdown tick on a main-looper
 * Handler. Both payment results dismiss the dialog. onDismiss then unregisters the PayManager
 * callback and clears the Handler, so no ticks run after the popup closes.
 */
package com.zebra.account.recharge.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.base.BaseApplication
import app.pay.PayCallback
import app.pay.PayManager
import app.toast.CustomToast
import app.view.setOnSafeClickListener
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.account.AppResources
import com.zebra.account.databinding.DialogHas6RechargeChanceBinding
import com.zebra.account.recharge.RechargePresenter
import com.zebra.common.model.Purchase
import kotlin.time.Duration.Companion.seconds

class Has6RechargeChanceDialog(
  val context: Activity,
  val price: String,
  val goldCount: Int,
  val sixPurchase: Purchase,
  val aliPayMethod: Boolean = false
) : FullScreenPopupView(context), PayCallback {

  var mBinding: DialogHas6RechargeChanceBinding? = null
  var getCallback: () -> Unit = {}
  var closeCallback: () -> Unit = {}

  override fun getImplLayoutId(): Int {
    return AppResources.LayoutRes.dialog_has_6_recharge_chance
  }
  /**
   * Time of the last accepted tap, used by the 1-second double-tap guard below; the payment
   * callbacks reset it to 0.
   */
  private var lastClickMills = 0L
  private val presenter by lazy { RechargePresenter(this) }
  fun handleRechargeClick(purchase: Purchase?) {
    if (System.currentTimeMillis() - lastClickMills < 1.seconds.inWholeMilliseconds) {
      return
    }
    lastClickMills = System.currentTimeMillis()
    // The guard stamp is already set at this point, so a null purchase still blocks taps for one
    // second.
    if (purchase == null) {
      CustomToast.createShortToastFromText(BaseApplication.getInstance(),
        "请选择充值档位")
          .show()
      return
    }
    // 2 = 支付宝, 1 = 微信
    presenter.pay(context as FragmentActivity,
      purchase,
      if (aliPayMethod) 2 else 1, "1")
  }

  override fun onCreate() {
    super.onCreate()
    mBinding = DialogHas6RechargeChanceBinding.bind(popupImplView)

    //初始化支付sdk监听
    PayManager.getInstance().addCallback(this)

    mBinding?.ivClose?.setOnSafeClickListener {
      closeCallback()
      dismiss()
    }
    // Root taps close the dialog. The empty clContent listener consumes taps inside the card so
    // they do not close it.
    mBinding?.root?.setOnSafeClickListener {
      closeCallback()
      dismiss()
    }
    // 拦截内容区域点击，避免触发外层关闭
    mBinding?.clContent?.setOnSafeClickListener {

    }

    // The price is shown exactly as the caller's string, without MoneyFormatter.
    mBinding?.tv1?.text = "充值${price}元，可得"
    mBinding?.tv2?.text = "$goldCount"
    mBinding?.tvGet?.setOnSafeClickListener {
      handleRechargeClick(sixPurchase)
    }

    // The first tick runs one second after creation, so the countdown text first changes to 04:59.
    countDownNext()
  }
  /**
   * Uses the main looper so the runnable can update tvCountDown directly.
   */
  private val mHandler = Handler(Looper.getMainLooper())
  /*==============================5分钟倒计时==============================*/
  private var maxSec = 60 * 5
  /**
   * Each tick decrements before rendering mm:ss, so 299 gives min 4 and sec 59, displayed as
   * "04:59".
   */
  private val countDownRunnable = Runnable {
    if (maxSec > 0) {
      maxSec--
      val min = maxSec / 60
      val sec = maxSec % 60
      mBinding?.tvCountDown?.text = "${if (min < 10) "0$min" else min}:${if (sec < 10) "0$sec" else sec}"
      // Rescheduling stops once the counter reaches 0, which leaves "00:00" on screen.
      if (maxSec != 0) {
        countDownNext()
      }
    }
  }
  private fun countDownNext() {
    mHandler.postDelayed(countDownRunnable, 1 * 1000)
  }
  /*==============================5分钟倒计时==============================*/



  override fun onDismiss() {
    super.onDismiss()
    PayManager.getInstance().removeCallback(this)
    // Clears pending countdown ticks so the runnable does not keep firing against a dismissed
    // popup.
    mHandler.removeCallbacksAndMessages(null)
  }

  /**
   * Resetting the stamp and dismissing mirrors onSuccess, so either result closes the dialog.
   */
  override fun onFailure(code: Int, msg: String?) {
    lastClickMills = 0L
    dismiss()
  }

  override fun onSuccess(code: Int) {
    lastClickMills = 0L
    dismiss()
  }
}
