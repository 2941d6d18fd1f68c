package com.zebra.common.listener

/**
 * A fragment in a bottom sheet that decides whether back may close the sheet.
 */
interface CanBackListener {
    fun canBack(): Boolean
}
