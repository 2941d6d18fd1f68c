/*
 * Shows the text field's current length against its limit of 30 in the dialog's counter label,
 * updating after every edit.
 */
package com.zebra.profile.custom_msg.dialog

import android.text.Editable
import android.text.TextWatcher
import com.zebra.profile.databinding.DialogCustomTextAddBinding

class TextCounterWatcher(
    private val binding: DialogCustomTextAddBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The label is refreshed only after the edit is applied, so typing "hello" shows "5/30".
        // The 30 matches the dialog's length filter, so the count stays within it.
        binding.wordsText.text = "${s?.length}/30"
    }
}
