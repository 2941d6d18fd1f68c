/*
 * Centered popup with a single recharge action. Pressing the button opens the "/recharge" route
 * and then dismisses the dialog. No handler is attached for closing it any other way.
 */
package com.valvatec.social.dialog.dialog

import android.app.Activity
import com.lxj.xpopup.core.CenterPopupView
import com.zebra.social.main.databinding.DialogInsufficientBalanceBinding
import res.R
import com.sankuai.waimai.router.Router
import app.view.setOnSafeClickListener

class InsufficientBalanceDialog(private val context: Activity) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = DialogInsufficientBalanceBinding.bind(popupImplView)
        with(binding){
            rechargeButton.setOnSafeClickListener{//充值
                Router.startUri(context, "/recharge")
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_insufficient_balance
}
