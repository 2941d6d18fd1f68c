// Stand-in for BRV (com.drake.brv): the divider / spacing decoration set by divider() and
// dividerSpace(). A drawable is drawn in the gap; a plain size only leaves space. HORIZONTAL puts the
// gap below each item but the last, VERTICAL to the right of each item but the last, GRID after every
// column but the last and below every row but the last.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var orientation: DividerOrientation = DividerOrientation.HORIZONTAL
    private var size = 1
    private var drawable: Drawable? = null

    fun setDivider(width: Int) {
        size = width
    }

    fun setDrawable(drawableRes: Int) {
        val d = ContextCompat.getDrawable(context, drawableRes)
            ?: throw IllegalArgumentException("Drawable cannot be found")
        drawable = d
        val intrinsic = if (orientation == DividerOrientation.VERTICAL) d.intrinsicWidth else d.intrinsicHeight
        size = if (intrinsic > 0) intrinsic else 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val lm = parent.layoutManager
        when (orientation) {
            DividerOrientation.HORIZONTAL -> if (position < count - 1) outRect.bottom = size
            DividerOrientation.VERTICAL -> if (position < count - 1) outRect.right = size
            DividerOrientation.GRID -> {
                val span = if (lm is GridLayoutManager) lm.spanCount else 1
                val column = position % span
                val row = position / span
                val lastRow = (count - 1) / span
                // Spread the column gaps evenly so every column keeps the same width.
                outRect.left = column * size / span
                outRect.right = size - (column + 1) * size / span
                if (row < lastRow) outRect.bottom = size
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val rect = Rect()
            parent.getDecoratedBoundsWithMargins(child, rect)
            if (orientation != DividerOrientation.VERTICAL) {
                d.setBounds(child.left, child.bottom, child.right, child.bottom + size)
                if (rect.bottom > child.bottom) d.draw(canvas)
            }
            if (orientation != DividerOrientation.HORIZONTAL) {
                d.setBounds(child.right, child.top, child.right + size, child.bottom)
                if (rect.right > child.right) d.draw(canvas)
            }
        }
    }
}
