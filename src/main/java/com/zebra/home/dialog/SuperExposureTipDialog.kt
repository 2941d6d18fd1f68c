/*
 * Shows a centered popup built from the dialog_super_exposure layout, where tapping tvAccost
 * closes it.
 */
package com.zebra.home.dialog

import android.app.Activity
import com.lxj.xpopup.core.CenterPopupView
import com.zebra.home.databinding.DialogSuperExposureBinding
import app.view.setOnSafeClickListener

class SuperExposureTipDialog(val context: Activity) : CenterPopupView(context) {
    override fun getImplLayoutId() = com.zebra.home.R.layout.dialog_super_exposure

    override fun onCreate() {
        super.onCreate()

        // bind() attaches to the already inflated popup content instead of inflating a new view.
        val binding = DialogSuperExposureBinding.bind(this.popupImplView)
        binding.tvAccost.setOnSafeClickListener {
            dismiss()
        }
    }
}
