/*
 * Full-screen popup that shows the title, remind and detail texts of a HeartScoreRuleBean and
 * closes when its close icon is tapped.
 */
package com.solrodex.im.ui.dialog

import android.app.Activity
import app.view.setOnSafeClickListener
import com.solrodex.im.AppResources
import com.solrodex.im.databinding.DialogImHeartHowAddBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.common.model.HeartScoreRuleBean

class HowAddHeartLevelDialog(
    activity: Activity,
    private val heartScoreRuleBean: HeartScoreRuleBean,
) : FullScreenPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return AppResources.Layout2.dialog_im_heart_how_add
    }

    override fun onCreate() {
        super.onCreate()
        with(DialogImHeartHowAddBinding.bind(popupImplView)) {
            closeIcon.setOnSafeClickListener {
                dismiss()
            }

            // The texts are assigned only here in onCreate, so later changes to the bean's fields
            // do not update what is shown.
            howAddTipText.text = heartScoreRuleBean.title
            warningTipText.text = heartScoreRuleBean.remind
            ruleText.text = heartScoreRuleBean.detail
        }
    }
}
