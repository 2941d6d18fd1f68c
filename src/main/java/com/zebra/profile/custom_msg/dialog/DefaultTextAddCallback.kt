package com.zebra.profile.custom_msg.dialog

// No-op callback used until a caller sets one
object DefaultTextAddCallback : (String) -> Unit {
    /**
     * Ignores the text, so Add only closes the dialog.
     */
    override fun invoke(text: String) {}
}
