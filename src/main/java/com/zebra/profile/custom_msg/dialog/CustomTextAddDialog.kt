/*
 * Shows a centered popup for entering a text of up to 30 characters with no line breaks, prefilled
 * with content. Tapping add hands non-empty text to addCallback, then dismisses.
 */
package com.zebra.profile.custom_msg.dialog

import android.app.Activity
import android.text.InputFilter
import com.lxj.xpopup.core.CenterPopupView
import com.zebra.profile.R
import com.zebra.profile.databinding.DialogCustomTextAddBinding
import app.view.setOnSafeClickListener

class CustomTextAddDialog(
    val context: Activity,
    val content: String = ""
) : CenterPopupView(context) {
    /**
     * Until a caller replaces this, confirmed text is dropped.
     */
    var addCallback: (String) -> Unit = DefaultTextAddCallback

    override fun getImplLayoutId(): Int = R.layout.dialog_custom_text_add

    override fun onCreate() {
        super.onCreate()
        val binding = DialogCustomTextAddBinding.bind(this.popupImplView)
        binding.tvCancel.setOnSafeClickListener {
            dismiss()
        }
        // Filters are set before setText, so prefilled content is also capped at 30 and cleared
        // entirely if it contains a newline.
        binding.etContent.filters = arrayOf(
            NoNewlineTextFilter(),
            InputFilter.LengthFilter(30)
        )
        // Registered before setText so the counter reflects the prefilled length immediately.
        binding.etContent.addTextChangedListener(TextCounterWatcher(binding))
        binding.etContent.setText(content)
        binding.tvAdd.setOnSafeClickListener {
            val text = binding.etContent.text.toString()
            // Empty text keeps the dialog open and skips the callback.
            if (text.isNotEmpty()) {
                addCallback(text)
                dismiss()
            }
        }
    }
}
