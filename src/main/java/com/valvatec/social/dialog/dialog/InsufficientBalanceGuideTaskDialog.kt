/*
 * Centered popup giving the user two ways forward when their balance is too low. The recharge
 * button opens "/recharge", and the task button opens "/reward_center". Either button starts its
 * route through Router and then dismisses the dialog.
 */
package com.valvatec.social.dialog.dialog

import android.app.Activity
import com.lxj.xpopup.core.CenterPopupView
import com.zebra.social.main.databinding.DialogInsufficientBalanceGuideTaskBinding
import res.R
import com.sankuai.waimai.router.Router
import app.view.setOnSafeClickListener

class InsufficientBalanceGuideTaskDialog(private val context: Activity) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = DialogInsufficientBalanceGuideTaskBinding.bind(popupImplView)
        with(binding){
            rechargeButton.setOnSafeClickListener{//充值
                Router.startUri(context, "/recharge")
                dismiss()
            }
            taskButton.setOnSafeClickListener {//去做任务
                Router.startUri(context, "/reward_center")
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_insufficient_balance_guide_task
}
