/*
 * Holds an item view whose type also implements ItemBinder, so the adapter can call bind on the
 * typed view without casting.
 */
package com.zebra.common.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 *      RecyclerView.ViewHolder 简单包装
 * 1.将itemView 提出来。那么绑定视图数据 就需要 ItemBinder
 */
public class ViewWrapper<T, V extends View & ViewWrapper.ItemBinder<T>> extends RecyclerView.ViewHolder {
    public final V view;

    public ViewWrapper(V view) {
        super(view);
        this.view = view;
    }

    public V getView() {
        return this.view;
    }

    /**
     * Implemented by item views; bind receives the row's item.
     */
    public interface ItemBinder<T> {
        void bind(T t);
    }
}
