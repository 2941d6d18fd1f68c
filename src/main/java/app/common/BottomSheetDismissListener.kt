package app.common

/**
 * Given to a fragment hosted in a bottom sheet so it can close the sheet or ask for its back
 * handling.
 */
interface BottomSheetDismissListener {
    fun dismiss()

    fun onBackPressed(): Boolean
}
