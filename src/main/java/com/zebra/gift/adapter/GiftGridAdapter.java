/*
 * Binds GiftInfo items to GiftItemView cells in a RecyclerView, pushes a shared dark-mode flag
 * into each cell, and forwards taps on unselected gifts to a GiftCallback.
 */
package com.zebra.gift.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zebra.common.base.RecyclerViewAdapterBase;
import com.zebra.common.base.ViewWrapper;
import com.zebra.common.model.GiftInfo;
import com.zebra.gift.view.GiftItemView;

import androidx.annotation.NonNull;

import gift.GiftCallback;

public class GiftGridAdapter extends RecyclerViewAdapterBase<GiftInfo, GiftItemView> {
    public GiftCallback listener;

    @Override
    public GiftItemView createItemView(ViewGroup parent, int viewType) {
        GiftItemView itemView = new GiftItemView(parent.getContext());
        // The flag is applied at creation and again on every bind, so recycled cells also follow
        // its current value.
        itemView.setDarkMode(darkMode);
        return itemView;
    }

    public boolean darkMode = false;

    /**
     * Only stores the flag; cells already on screen change when they are next bound.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<GiftInfo, GiftItemView> holder, int position) {
        super.onBindViewHolder(holder, position);

        int layoutPosition = holder.getLayoutPosition();
        // The item is looked up once here and captured by the click listener below.
        GiftInfo giftInfo = getItem(layoutPosition);

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the gift that is already selected is ignored, so the callback fires
                // only for a new choice.
                if (giftInfo.giftSelected){
                    return;
                }
                if (GiftGridAdapter.this.listener != null) {
                    GiftGridAdapter.this.listener.onGift(giftInfo);
                }
            }
        });

        holder.getView().setDarkMode(darkMode);
    }

    public void setListener(GiftCallback listener) {
        this.listener = listener;
    }

    public static GiftCallback getListener(GiftGridAdapter adapter) {
        return adapter.listener;
    }
}
