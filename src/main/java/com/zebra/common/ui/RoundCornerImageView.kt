/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view. The corner
 * radius is 10dp unless the rci_radius attribute sets another value. onLayout stores the view's
 * size, and onDraw uses that size to build the clip before the image is drawn.
 */
package com.zebra.common.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.SizeUtils

import app.archive.Resource

/**
 * @Description:    四边圆角的view
 */
class RoundCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    //控件宽度
    var width = 0f

    //控件高度
    var height = 0f

    /**
     * Pixels, not dp; init may replace it with the attribute value.
     */
    var radius = SizeUtils.dp2px(10f)

    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, Resource.Styleable.RoundCornerImageView)
        // Falls back to the 10dp default when the attribute is absent.
        radius = typedArray.getDimensionPixelSize(
            Resource.Styleable.RoundCornerImageView_rci_radius, radius
        )
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Turns on anti-aliasing and bitmap filtering for this canvas.
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val path = Path()
        // Until onLayout has run, width and height are 0, so the clip is empty and nothing is
        // drawn.
        val rectF = RectF(0f, 0f, width, height)
        path.addRoundRect(rectF, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
        // The clip is set before super.onDraw; a 100x100 view with radius 30 shows the image with
        // 30px-round corners.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        width = getWidth().toFloat()
        height = getHeight().toFloat()
    }

    /**
     * Runs after radius gets its default, so the attribute lookup can fall back to it.
     */
    init {
        init(context, attrs)
    }
}
