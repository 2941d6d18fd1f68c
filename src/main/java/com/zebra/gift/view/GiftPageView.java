/*
 * Shows one page of gifts as a four-column grid backed by GiftGridAdapter. The constructor
 * inflates the grid layout into this frame, sets up the RecyclerView, and gives the adapter the
 * dark-mode flag once. setData and setGiftItemClickListener forward to that adapter.
 */
package com.zebra.gift.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.common.model.GiftInfo;
import com.zebra.gift.adapter.GiftGridAdapter;

import androidx.annotation.NonNull;

import gift.GiftCallback;
import gift.ResourceIds;

import java.util.List;

public class GiftPageView extends FrameLayout {

    private RecyclerView recyclerview;
    private GiftGridAdapter adapter;
    private static final int COLUMN = 4;
    private boolean darkMode;

    public GiftPageView(@NonNull Context context, boolean isDarkMode) {
        super(context);
        // Must be set before initViews, which passes it to the adapter only once.
        darkMode = isDarkMode;
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated with this view as the root, so the layout's views become children of this
        // frame.
        View inflate = View.inflate(context, ResourceIds.LayoutIds.view_gift_grid, this);
        recyclerview = inflate.findViewById(ResourceIds.ViewIds.recyclerview);
        GridLayoutManager layoutManager = new GridLayoutManager(context, COLUMN);
        recyclerview.setLayoutManager(layoutManager);
        // No item animator, so data updates redraw without change animations.
        recyclerview.setItemAnimator(null);
        // Tells RecyclerView that adapter changes do not alter its own size.
        recyclerview.setHasFixedSize(true);
        adapter = new GiftGridAdapter();
        adapter.setDarkMode(darkMode);
        recyclerview.setAdapter(adapter);
    }

    public void setData(List<GiftInfo> data) {
        adapter.update(data);
    }

    /**
     * 设置礼物列表点击事件
     */
    public void setGiftItemClickListener(GiftCallback listener) {
        adapter.setListener(listener);
    }
}
