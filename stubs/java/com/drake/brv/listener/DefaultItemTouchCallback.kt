// Stand-in for BRV (com.drake.brv): ItemTouchHelper callback for a BindingAdapter. Rows whose model
// is an ItemDrag can be dragged in the directions it gives; a drag moves the model in the adapter's
// list at once, and when the row is released onDrag gets the dragged row and the row it ended on.
package com.drake.brv.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemDrag

open class DefaultItemTouchCallback : ItemTouchHelper.Callback() {
    private var sourceViewHolder: BindingAdapter.BindingViewHolder? = null
    private var targetViewHolder: BindingAdapter.BindingViewHolder? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        var drag = 0
        if (viewHolder is BindingAdapter.BindingViewHolder) {
            val model = viewHolder.getModelOrNull<Any>()
            if (model is ItemDrag) drag = model.itemOrientationDrag
        }
        return makeMovementFlags(drag, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as? BindingAdapter ?: return false
        if (source !is BindingAdapter.BindingViewHolder || target !is BindingAdapter.BindingViewHolder) return false
        val from = source.modelPosition
        val to = target.modelPosition
        val list = adapter.mutable
        if (from !in list.indices || to !in list.indices) return false
        val moved = list.removeAt(from)
        list.add(to, moved)
        adapter.notifyItemMoved(from, to)
        if (sourceViewHolder == null) sourceViewHolder = source
        targetViewHolder = target
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val source = sourceViewHolder
        val target = targetViewHolder
        sourceViewHolder = null
        targetViewHolder = null
        if (source != null && target != null) onDrag(source, target)
    }

    /** Called once a drag has ended, with the dragged row and the row it was last moved over. */
    open fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
    }
}
