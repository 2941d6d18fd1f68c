/*
 * Full-screen popup that announces a finished task. onCreate binds the inflated layout, fills in
 * the task name and reward amount from TaskCompletedMsg, and dismisses the popup when the close
 * icon is tapped.
 */
package com.valvatec.social.task

import android.app.Activity
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.common.model.TaskCompletedMsg
import com.zebra.social.main.databinding.DialogTaskCompletedBinding
import app.config3.AppResources
import com.sankuai.waimai.router.Router
import app.chat.UserRepository
import app.view.setOnSafeClickListener

class TaskCompletedDialog(
    activity: Activity,
    private val taskCompletedMsg: TaskCompletedMsg,
) : FullScreenPopupView(activity) {
    override fun getImplLayoutId(): Int = AppResources.LayoutRes.dialog_task_completed

    override fun onCreate() {
        super.onCreate()
        val binding = DialogTaskCompletedBinding.bind(popupImplView)
        binding.taskNameText.text = taskCompletedMsg.taskName
        binding.coinText.text = taskCompletedMsg.coin
        // The reward unit depends on the current user: men see 金币 (coins) and everyone else sees
        // 钻石 (diamonds).
        val isMan = Router.getService(UserRepository::class.java).currentUser.isMan()
        binding.coinNameText.text = if (isMan) "金币" else "钻石"
        binding.closeIcon.setOnSafeClickListener {
            dismiss()
        }
    }
}
