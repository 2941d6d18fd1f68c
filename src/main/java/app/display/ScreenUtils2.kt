/*
 * Converts sp and dp values to pixels using the system display metrics. It also reports the
 * current window's width and height in pixels. On Android 11 and later it takes the window bounds
 * minus the system bar insets; on older releases it reads the default display's metrics.
 */
package app.display

import android.content.Context
import android.content.res.Resources
import android.graphics.Insets
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics

/**
 * @description: 屏幕工具类
 */
object ScreenUtils2 {
    /**
     * 获取屏幕宽度(px)，不含系统栏
     */
    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            //获取系统栏的尺寸
            val windowInsets = windowMetrics.windowInsets
            // Insets are read ignoring visibility, so the bar sizes are subtracted even while the
            // bars are hidden.
            val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            //获取真实窗口尺寸
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            // Before Android 11 the size comes from the default display's metrics, filled in
            // through the deprecated getMetrics call.
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }

    /**
     * 获取屏幕高度(px)，不含系统栏
     */
    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            //获取系统栏的尺寸
            val windowInsets = windowMetrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            //获取真实窗口尺寸
            windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

    /**
     * sp 为单位, 转换成px(像素), 字体用的用这个
     */
    fun spToPx(sp: Float): Int {
        // The float result is truncated, not rounded: 14sp at a scaled density of 2.75 gives 38.5,
        // which returns 38.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * dp为单位, 转换成px(像素)
     */
    fun dpToPx(dp: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10dp gives
        // 27.5 + 0.5 = 28 px.
        return (dp * scale + 0.5f).toInt()
    }
}
