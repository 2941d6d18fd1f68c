/*
 * Gives the nine-grid view a fixed number of identical cells, each inflated from the edit-mode
 * item layout.
 */
package com.zebra.common.ngv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.archive.Resource

/**
 * 用于 编辑状态
 */
internal class EditModeAdapter(private val itemCount: Int) : NineGridView.Adapter() {

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from((parent.context))
            .inflate(Resource.Layout2.ngv_item_in_edit_mode, parent, false)
    }

    /**
     * Left empty, so every cell keeps its inflated layout unchanged.
     */
    override fun bindItemView(itemView: View, viewType: Int, position: Int) {
    }
}
