/*
 * Feeds a nine-grid view from a possibly null list, inflating separate layouts for a single-image
 * cell, ordinary grid cells and an extra "+N" cell. Each bind step attaches click handlers and
 * hands the image view to the caller's binder, which loads the picture. Ordinary cells also get
 * corner radii chosen from their grid position before the binder runs.
 */
package com.zebra.common.ngv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.archive.Resource
import app.util.DisplayUtil
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.math.min

/**
 * 宫格列表适配器
 */
open class ImageGridAdapter<T : Any>(
    private val items: List<T>?,
    private val binder: ((SimpleDraweeView, T, Int) -> Unit)?,
    ) : NineGridView.Adapter() {

    /**
     * Read when a click happens, not at bind time, so it can be set or replaced after cells are
     * bound.
     */
    var onItemClick: ((T, Int) -> Unit)? = null
    var onExtraClick: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun bindSingleView(singleView: View, viewType: Int, position: Int) {
        if (items.isNullOrEmpty()) {
            return
        }
        val item: T = items[position] ?: return
        // The item and position are captured here, so a rebind replaces the listener with fresh
        // values.
        singleView.setOnClickListener {
            onItemClick?.invoke(item, position)
        }
        // The cast throws ClassCastException unless the single-cell layout's root is a
        // SimpleDraweeView.
        binder?.invoke(singleView as SimpleDraweeView, item, position)
    }

    override fun bindItemView(itemView: View, viewType: Int, position: Int) {
        if (items.isNullOrEmpty()) {
            return
        }
        val item = items[position] ?: return
        itemView.setOnClickListener { onItemClick?.invoke(item, position) }
        val draweeView = itemView as SimpleDraweeView
        applyCornerRounding(draweeView, position)
        binder?.invoke(draweeView, item, position)
    }

    override fun bindExtraView(extraView: View, viewType: Int, position: Int) {
        if (items.isNullOrEmpty()) {
            return
        }
        val extra = extraView.findViewById<TextView>(Resource.Id.tvExtra)
        // Counts the items from this position to the end: 12 items with the extra cell at position
        // 8 give "+4".
        val text = "+" + (items.size - position).toString()
        extra.text = text
        extraView.setOnClickListener {
            onExtraClick?.invoke(position)
        }
    }

    override fun createSingleView(parent: ViewGroup, viewType: Int): View? {
        return LayoutInflater.from((parent.context))
            .inflate(Resource.Layout2.ngv_item_single, parent, false)
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from((parent.context))
            .inflate(Resource.Layout2.ngv_item_image, parent, false)
    }

    override fun createExtraView(parent: ViewGroup, viewType: Int): View? {
        return LayoutInflater.from((parent.context))
            .inflate(Resource.Layout2.ngv_item_extra, parent, false)
    }

    // 按宫格位置设置四个角的圆角
    private fun applyCornerRounding(draweeView: SimpleDraweeView, position: Int) {
        if (items == null) {
            return
        }
        // Row width is the item count up to 3, 2 for exactly 4 items, else 3. For 5 items this
        // gives maxItems 5 and rowSize 3, so cells form rows 0–2 and 3–4.
        val maxItems = min(9, items.size)
        val rowSize = if (items.size <= 3) items.size else if (items.size == 4) 2 else 3
        val size = DisplayUtil.dpToPxRounded(6F)
        // True when the final row is shorter than a full row, as with 5 items (5 % 3 = 2).
        val notLastRow = maxItems % rowSize != 0
        var topLeft = 0
        var topRight = 0
        var bottomLeft = 0
        var bottomRight = 0
        // 左上
        if (position == 0) {
            topLeft = size
        }
        // 右上
        if (position == rowSize - 1) {
            topRight = size
        }
        // 右下
        if (position == maxItems - 1 || (notLastRow && position == maxItems - maxItems % rowSize - 1)) {
            bottomRight = size
        }
        // 左下
        if ((notLastRow && position == maxItems - maxItems % rowSize) || (!notLastRow && position == maxItems - rowSize)) {
            bottomLeft = size
        }

        val roundingParams = RoundingParams()

        /**
         * 参数为顺时针，依次为左上，右上，右下，左下
         */
        roundingParams.setCornersRadii(
            topLeft.toFloat(),
            topRight.toFloat(),
            bottomRight.toFloat(),
            bottomLeft.toFloat()
        )
        draweeView.hierarchy.roundingParams = roundingParams
    }

}
