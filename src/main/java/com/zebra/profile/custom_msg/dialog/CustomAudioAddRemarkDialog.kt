/*
 * Shows a centered popup for entering a remark of up to 10 characters with no line breaks,
 * optionally prefilled with content. Filters and the counter watcher are attached before the text
 * is set, so the prefilled content is filtered and counted too. Tapping add passes non-empty text
 * to addCallback and closes the popup.
 */
package com.zebra.profile.custom_msg.dialog

import android.app.Activity
import android.text.InputFilter
import com.lxj.xpopup.core.CenterPopupView
import com.zebra.profile.R
import com.zebra.profile.databinding.DialogCustomAudioAddRemarkBinding
import app.view.setOnSafeClickListener

class CustomAudioAddRemarkDialog(
    val context: Activity,
    val content: String = ""
) : CenterPopupView(context) {
    /**
     * Assign this before the add button is tapped; with the default, entered text is silently
     * discarded.
     */
    var addCallback: (String) -> Unit = DefaultAudioAddCallback

    override fun getImplLayoutId(): Int =
        R.layout.dialog_custom_audio_add_remark

    override fun onCreate() {
        super.onCreate()
        val binding = DialogCustomAudioAddRemarkBinding.bind(popupImplView)
        binding.tvCancel.setOnSafeClickListener {
            dismiss()
        }
        // setText also runs these filters, so prefilled content longer than 10 is cut and content
        // containing a newline becomes empty.
        binding.etContent.filters = arrayOf(
            NoNewlineAudioFilter(),
            InputFilter.LengthFilter(10)
        )
        // Attached before setText so a prefilled "hello" already shows "5/10".
        binding.etContent.addTextChangedListener(AudioCounterWatcher(binding))
        binding.etContent.setText(content)
        if (binding.etContent.length() > 0) {
            // Moves the cursor to the end of the prefilled text.
            binding.etContent.setSelection(binding.etContent.length())
        }
        binding.tvAdd.setOnSafeClickListener {
            val text = binding.etContent.text.toString()
            // With empty input, the tap does nothing and the dialog stays open.
            if (text.isNotEmpty()) {
                addCallback(text)
                dismiss()
            }
        }
    }
}
