/*
 * Keeps a list of items behind a RecyclerView: each mutator changes the list, then sends the
 * matching notify call so the view stays in step. Subclasses only build item views in
 * createItemView, and each view implements ItemBinder. onBindViewHolder hands each view its item
 * to bind. Header and footer rows are not handled.
 */
package com.zebra.common.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 这里面 未实现 头布局和脚布局的相关功能</p>
 */
public abstract class RecyclerViewAdapterBase<T, V extends View & ViewWrapper.ItemBinder<T>> extends RecyclerView.Adapter<ViewWrapper<T, V>> {

    /**
     * Read by getItemCount and getItem. update swaps in the caller's own list, and getItems
     * returns this same live list, so edits made through it send no notify call.
     */
    public List<T> items = new ArrayList<>();


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    public void insertItem(int position, T item) {
        this.items.add(position, item);
        this.notifyItemInserted(position);
    }

    public void append(T item) {
        this.insertItem(this.items.size(), item);
    }

    public void insertItems(int position, List<T> items) {
        this.items.addAll(position, items);
        this.notifyItemRangeInserted(position, items.size());
    }

    public T getItem(int position) {
        return this.items.get(position);
    }

    public void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public List<T> getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<T, V> viewHolder, int position) {
        V itemView = viewHolder.getView();
        // Uses the holder's layout position, not the position argument, to pick the item passed to
        // bind.
        int layoutPosition = viewHolder.getLayoutPosition();
        T item = this.getItem(layoutPosition);
        itemView.bind(item);
    }

    @Override
    public final ViewWrapper<T, V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        V itemView = this.createItemView(parent, viewType);
        if (itemView == null) {
            throw new RuntimeException("Null Item View " + viewType);
        } else {
            return new ViewWrapper<>(itemView);
        }
    }

    public abstract V createItemView(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, which update(null) can leave.
        return this.items != null && !this.items.isEmpty() ? this.items.size() : 0;
    }

    public void removeItem(int position) {
        this.items.remove(position);
        this.notifyItemRemoved(position);
        this.notifyItemRangeChanged(position, this.items.size());
    }

    public void setItem(int position, T item) {
        this.items.set(position, item);
        this.notifyItemChanged(position);
    }

    public void update(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }


    public void append(List<T> items) {
        this.insertItems(this.items.size(), items);
    }
}
