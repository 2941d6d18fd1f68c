/*
 * Full-screen prompt that sends the user to the reward center. A tap on the image opens
 * "/reward_center" and closes the dialog, while a tap on the container only closes it.
 */
package com.valvatec.social.dialog.dialog

import android.app.Activity
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.social.main.databinding.DialogGuideNewUserTaskBinding
import res.R
import com.sankuai.waimai.router.Router
import app.view.setOnSafeClickListener

class GuideNewUserTaskDialog(private val context: Activity) : FullScreenPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        DialogGuideNewUserTaskBinding.bind(popupImplView).apply {
            container.setOnSafeClickListener { dismiss() }

            // The route is started before dismiss, while the dialog still holds the activity
            // context.
            iv.setOnSafeClickListener { //去领取
                Router.startUri(context, "/reward_center")
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_guide_new_user_task
}
