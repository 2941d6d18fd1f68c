/*
 * Base fragment for BottomSheet content; its dismiss and back calls forward to the listener that
 * the popup installs in onCreate.
 */
package com.zebra.common.resource

import androidx.fragment.app.Fragment
import app.common.BottomSheetDismissListener

open class BottomSheetFragment() : Fragment() {
    var bottomSheetDismissListener: BottomSheetDismissListener? = null

    fun dismiss() {
        bottomSheetDismissListener?.dismiss()
    }

    fun onBackPressed(): Boolean {
        // With no listener installed yet, back reports true.
        return bottomSheetDismissListener?.onBackPressed() ?: true
    }
}
