/*
 * Shows a bottom popup that lists the given price configurations and passes the one the user taps
 * to a callback. onCreate binds the inflated layout, builds the adapter with a row listener,
 * attaches it to the list and then hands it the constructor's list. A tap on a row with a video
 * price of zero opens a confirmation dialog first. Any other tap applies the price at once. On
 * both paths the callback runs before the popup is dismissed.
 */
package com.zebra.p2p.ui

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.zebra.common.ordermanager.OrderConfigAdapter
import com.zebra.common.ordermanager.model.OrderConfig
import com.zebra.common.resource.ZbConfirmDialog
import com.zebra.p2p.R
import com.zebra.p2p.databinding.DialogVideoPriceBinding

class VideoPriceDialog(
    val context: FragmentActivity,
    val list: List<OrderConfig.PriceConfig>
) : BottomPopupView(context) {

    private var mCallPriceAdapter: OrderConfigAdapter? = null

    /**
     * This defaults to a no-op, so a pick made before the caller assigns it still dismisses the
     * popup but reaches no one.
     */
    var changePaymentPriceCallback: (OrderConfig.PriceConfig) -> Unit = { _ -> }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_video_price
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogVideoPriceBinding.bind(popupImplView)
        mCallPriceAdapter = OrderConfigAdapter(true, true).apply {
            setListener { isVideo, config, position ->
                if (config == null) return@setListener
                // A free video price has to be confirmed before it is applied
                if (isVideo && config.videoPrice == 0) {
                    val dialog = ZbConfirmDialog()
                    dialog.setMessage("通话价格为 0金币/分钟，确认选择这个通话价格吗？")
                        .setTitleVisible(false)
                        .setMessageVisible(true)
                        .setMessageGravity(Gravity.CENTER)
                        .setConfirmButtonText("确认")
                        .setCancelButtonText("取消")
                        .setOnConfirmDialogListener(object : ZbConfirmDialog.ConfirmDialogListener {
                            override fun onConfirm() {
                                // On the zero-price path, only the confirm button closes the
                                // popup, so without confirmation it stays open for another choice.
                                changePaymentPriceCallback.invoke(config)
                                dismiss()
                            }
                        })
                    dialog.show(context.supportFragmentManager, "price_confirm")
                    return@setListener
                }
                changePaymentPriceCallback.invoke(config)
                dismiss()
            }
        }
        binding.rv.adapter = mCallPriceAdapter
        binding.rv.layoutManager = LinearLayoutManager(context)
        // The rows are supplied last, once the adapter and layout manager are both attached.
        mCallPriceAdapter?.setPriceConfigs(list)
    }
}
