package app.dimen

import android.content.res.Resources

/**
 * Dp to px on the system display metrics, rounded to the nearest pixel (ThemeValues' spacing).
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
