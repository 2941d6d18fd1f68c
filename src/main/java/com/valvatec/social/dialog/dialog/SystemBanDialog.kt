/*
 * Shows a centered popup whose body is the given content rendered as HTML, with a close icon that
 * dismisses it and a contact link whose click goes to ContactClickHandler.
 */
package com.valvatec.social.dialog.dialog

import android.app.Activity
import android.text.Html
import app.config3.AppResources
import app.view.setOnSafeClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.zebra.social.main.databinding.DialogSystemBanBinding

class SystemBanDialog(activity: Activity, content: String? = "") : CenterPopupView(activity) {

    private val content: String? = content

    override fun getImplLayoutId() = AppResources.LayoutRes.dialog_system_ban

    override fun onCreate() {
        super.onCreate()
        val binding = DialogSystemBanBinding.bind(popupImplView)
        binding.closeIcon.setOnSafeClickListener {
            dismiss()
        }
        // A null content is turned into an empty string before rendering, so the text stays blank
        // rather than showing "null".
        binding.contentText.text = Html.fromHtml(content ?: "")
        binding.contactServiceText.setOnSafeClickListener(action = ContactClickHandler)
    }

}
