package view.geometry

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to whole pixels (truncated), for callers that pass the dp value: dpToPx(18f).
 */
fun dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
    ).toInt()
}
