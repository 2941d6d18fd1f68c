/*
 * Shows the remark field's current length against its limit of 10 in the dialog's counter label,
 * updating after every edit.
 */
package com.zebra.profile.custom_msg.dialog

import android.text.Editable
import android.text.TextWatcher
import com.zebra.profile.databinding.DialogCustomAudioAddRemarkBinding

class AudioCounterWatcher(
    private val binding: DialogCustomAudioAddRemarkBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The label is refreshed only after the edit is applied, so typing "abc" shows "3/10". The
        // 10 matches the dialog's length filter, so the count never passes it.
        binding.wordsText.text = "${s?.length}/10"
    }
}
