package com.netease.yunxin.kit.conversationkit.ui

/**
 * Sort order of the conversation lists; mode is what is saved under "conversation_sort_mode_<uid>"
 * and, plus one, what the server's sortMode query takes.
 */
enum class ImSortMode(val mode: Int) {
    DEFAULT(0),
    ONLINE(1),
    HEART(2)
}

/** The sort mode saved as [mode]; an unknown value falls back to DEFAULT. */
fun getImSortMode(mode: Int): ImSortMode = ImSortMode.values().firstOrNull { it.mode == mode } ?: ImSortMode.DEFAULT

/** Told when the user picks another sort mode on the IM home. */
interface ConversationSortModeListener {
    fun onSortModeChanged(mode: ImSortMode)
}
