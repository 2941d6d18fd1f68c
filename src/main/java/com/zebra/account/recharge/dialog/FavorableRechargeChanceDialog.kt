/*
 * Shows a full-screen recharge offer built from one Purchase and lets the user pay for it.
 * onCreate binds the layout, registers the dialog with PayManager as a PayCallback, fills the
 * coin, message and video fields, and wires the clicks. A tap on the get button goes through
 * handleRechargeClick to RechargePresenter.pay, with the channel chosen by aliPayMethod. Either
 * payment result dismisses the dialog, and onDismiss then unregisters it from PayManager.
 */
package com.zebra.account.recharge.dialog

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.base.BaseApplication
import app.archive.MoneyFormatter
import app.pay.PayCallback
import app.pay.PayManager
import app.toast.CustomToast
import app.view.hide
import app.view.setOnSafeClickListener
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.account.AppResources
import com.zebra.account.databinding.DialogFavorableRechargeChanceBinding
import com.zebra.account.recharge.RechargePresenter
import com.zebra.common.model.Purchase
import kotlin.time.Duration.Companion.seconds

class FavorableRechargeChanceDialog(
    val context: Activity,
    val mPurchase: Purchase,
    val aliPayMethod: Boolean = false
) : FullScreenPopupView(context), PayCallback {

  /**
   * Stays null until onCreate binds popupImplView, which is why every view access uses safe calls.
   */
  var mBinding: DialogFavorableRechargeChanceBinding? = null
  var getCallback: () -> Unit = {}
  /**
   * Runs before dismiss only when the user closes the dialog with the close icon or the backdrop,
   * not when a payment result arrives.
   */
  var closeCallback: () -> Unit = {}

  override fun getImplLayoutId(): Int {
    return AppResources.LayoutRes.dialog_favorable_recharge_chance
  }
  /**
   * Time of the last accepted tap; the payment callbacks reset it to 0 so the next tap is accepted
   * at once.
   */
  private var lastClickMills = 0L
  private val presenter by lazy { RechargePresenter(this) }
  fun handleRechargeClick(purchase: Purchase?) {
    // Drops taps within 1000 ms of the last accepted one, so a second tap 400 ms later returns
    // here. The stamp is set even when purchase is null.
    if (System.currentTimeMillis() - lastClickMills < 1.seconds.inWholeMilliseconds) {
      return
    }
    lastClickMills = System.currentTimeMillis()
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
    mBinding = DialogFavorableRechargeChanceBinding.bind(popupImplView)
    //初始化支付sdk监听
    PayManager.getInstance().addCallback(this)

    // The close icon and the full-screen root layout both close the dialog, so tapping anywhere
    // outside the content dismisses it.
    mBinding?.ivClose?.setOnSafeClickListener {
      closeCallback()
      dismiss()
    }
    mBinding?.rootLayout?.setOnSafeClickListener {
      closeCallback()
      dismiss()
    }
    // 拦截内容区域点击，避免触发外层关闭
    mBinding?.content?.setOnSafeClickListener {

    }
    mBinding?.tvExtraGift?.text = mPurchase.sendCoin.toString()
    mBinding?.tvRechargeCanGet?.text = "充值${MoneyFormatter.formatNumber(mPurchase.price)}元 可得"
    mBinding?.tvCoin?.text = mPurchase.totalCoin.toString()
    val imCount = mPurchase.imCount
    // A count of zero or less hides the whole message group instead of showing 0; the video group
    // below follows the same rule.
    if (imCount <= 0) {
      mBinding?.groupMsg?.hide()
    } else {
      mBinding?.tvMsgNumber?.text = imCount.toString()
    }
    val videoSeconds = mPurchase.videoSeconds
    if (videoSeconds <= 0) {
      mBinding?.groupVideo?.hide()
    } else {
      mBinding?.tvVideoNumber?.text = videoSeconds.toString()
    }

    mBinding?.tvGet?.setOnSafeClickListener {
      handleRechargeClick(mPurchase)
    }
  }


  override fun onDismiss() {
    super.onDismiss()
    PayManager.getInstance().removeCallback(this)
  }

  /**
   * Dismissing leads XPopup to call onDismiss, which removes this callback from PayManager.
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
