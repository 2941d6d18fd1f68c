/*
 * Rejects any insertion that contains a newline, including pastes, while letting all other input
 * through unchanged.
 */
package com.zebra.profile.custom_msg.dialog

import android.text.InputFilter
import android.text.Spanned

// Drops any inserted text that contains a line break
class NoNewlineTextFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (i in start until end) {
            // Returning "" discards the whole inserted span, so pasting "a\nb" inserts nothing;
            // returning null accepts it.
            if (source[i] == '\n') return ""
        }
        return null
    }
}
