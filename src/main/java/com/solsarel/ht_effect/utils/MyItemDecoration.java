package com.solsarel.ht_effect.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Equal spacing (in dp) around panel items. */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private final int spaceDp;

    public MyItemDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int px = (int) (spaceDp * view.getResources().getDisplayMetrics().density);
        outRect.set(px, px, px, px);
    }
}
