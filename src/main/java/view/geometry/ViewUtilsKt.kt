/*
 * Converts sp and dp values to pixels from the system display metrics, reads a view's on-screen
 * bounds, and maps a highlight target into a root view's content coordinates.
 * updateHighlightBounds calls getScreenRect, shifts the result by the root's screen position and
 * padding, stores it with setViewRect, then widens the highlight rect and hands it to any
 * registered listener.
 */
package view.geometry

import android.content.res.Resources
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import config.SocketConfig
import callback.HighlightListener

fun Float.spToPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics
    )
}

/**
 * The scaled value is truncated toward zero by toInt, so 1.5 px becomes 1; the same holds for
 * Int.dpToPx.
 */
fun Int.spToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
}

fun Float.dpToPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
    )
}

fun Int.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
}

fun View.isViewAttached(): Boolean {
    return isAttachedToWindow
}

/**
 * Returns the view's bounds in screen pixels, from its top-left location plus width and height; a
 * null view yields an empty RectF with all sides 0.
 */
fun getScreenRect(view: View?): RectF {
    view?.let {
        var location = IntArray(2);
        view.getLocationOnScreen(location);

        var rect = RectF();
        rect.left = location.get(0).toFloat();
        rect.top = location.get(1).toFloat();

        rect.right = location.get(0) + view.width.toFloat();
        rect.bottom = location.get(1) + view.height.toFloat();
        return rect;

    }
    return RectF();
}

// Converts the target's screen bounds into rootView's content coordinates, then pads the highlight rect
fun SocketConfig.updateHighlightBounds(rootView: ViewGroup) {
    if (getTargetView() == null) {
        return
    }
    val bounds: RectF = getScreenRect(getTargetView())
    val parentLocation = IntArray(2)
    rootView.getLocationOnScreen(parentLocation)
    // Example: target at screen (100, 300) sized 50x40, root at (0, 80) with padding left 16 and
    // top 8 gives left 84, top 212, right 134, bottom 252.
    bounds.left -= parentLocation[0]
    bounds.right -= parentLocation[0]
    bounds.top -= parentLocation[1]
    bounds.bottom -= parentLocation[1]
    bounds.left -= rootView.getPaddingLeft()
    bounds.right -= rootView.getPaddingLeft()
    bounds.top -= rootView.getPaddingTop()
    bounds.bottom -= rootView.getPaddingTop()
    setViewRect(bounds)
    val padded = getHighlightRect()
    padded.left -= getHorizontalPadding()
    padded.top -= getVerticalPadding()
    padded.right += getHorizontalPadding()
    padded.bottom += getVerticalPadding()
    // Without a listener the rect from getHighlightRect is still widened in place, but nobody is
    // told.
    val listener: HighlightListener? = getHighlightListener()
    listener?.onHighlightRectChanged(padded)
}
