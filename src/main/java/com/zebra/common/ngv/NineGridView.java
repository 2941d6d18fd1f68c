/*
 * setAdapter builds every child at once from the adapter and records the column count and whether
 * the single view is in use. onMeasure sizes each child as a square cell worked out from the
 * width, and onLayout places children row by row in that column count. Changing the adapter's data
 * has no effect until setAdapter is called again.
 */
package com.zebra.common.ngv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

/**
 * 宫格图片控件: lays the adapter's cells out in a grid. One item uses the adapter's single view
 * when it gives one; four items form a 2x2 grid; otherwise rows of spanCount. When there are more
 * items than maxCount, the last cell shown is the adapter's extra view (the "+n" cell).
 */
public class NineGridView extends ViewGroup {

    /**
     * Subclasses supply the cells; the single and extra views are optional, and their default null
     * makes the grid use an ordinary cell instead.
     */
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract View createItemView(@NonNull ViewGroup parent, int viewType);

        public abstract void bindItemView(@NonNull View itemView, int viewType, int position);

        @Nullable
        public View createSingleView(@NonNull ViewGroup parent, int viewType) {
            return null;
        }

        public void bindSingleView(@NonNull View singleView, int viewType, int position) {
        }

        @Nullable
        public View createExtraView(@NonNull ViewGroup parent, int viewType) {
            return null;
        }

        public void bindExtraView(@NonNull View extraView, int viewType, int position) {
        }

        public int getItemViewType(int position) {
            return 0;
        }
    }

    private int spanCount = 3;
    private int maxCount = 9;
    private int itemGap;
    private Adapter adapter;
    private int columns = 1;
    private boolean single;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Resource.Styleable.NineGridView);
            // Counts below 1 are raised to 1, so cell sizing never divides by zero.
            spanCount = Math.max(1, a.getInt(Resource.Styleable.NineGridView_ngv_spanCount, spanCount));
            maxCount = Math.max(1, a.getInt(Resource.Styleable.NineGridView_ngv_maxCount, maxCount));
            itemGap = a.getDimensionPixelSize(Resource.Styleable.NineGridView_ngv_itemGap, 0);
            a.recycle();
        }
        // A gap of 0, whether set in XML or left out, becomes 4dp, e.g. 12px at density 3.
        if (itemGap == 0) {
            itemGap = Math.round(4 * context.getResources().getDisplayMetrics().density);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Reset first, so a grid given a new adapter does not keep the single-view sizing.
        single = false;
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        if (count == 1) {
            View view = adapter.createSingleView(this, adapter.getItemViewType(0));
            if (view != null) {
                single = true;
                columns = 1;
                addView(view);
                adapter.bindSingleView(view, adapter.getItemViewType(0), 0);
                return;
            }
        }
        int shown = Math.min(count, maxCount);
        // With spanCount 3: 4 items give 2 columns (2x2), 2 items give 2, and 5 give 3; 12 items
        // with maxCount 9 show 9 cells in 3 columns.
        columns = count == 4 ? 2 : Math.min(spanCount, Math.max(1, shown));
        for (int i = 0; i < shown; i++) {
            int type = adapter.getItemViewType(i);
            View extra = null;
            // Only the last shown cell can become the extra view, and only when items were cut
            // off; if createExtraView gives null, an ordinary cell is used.
            if (i == shown - 1 && count > maxCount) {
                extra = adapter.createExtraView(this, type);
            }
            if (extra != null) {
                addView(extra);
                adapter.bindExtraView(extra, type, i);
            } else {
                View item = adapter.createItemView(this, type);
                addView(item);
                adapter.bindItemView(item, type, i);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width from the parent, the screen width is used.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int inner = width - getPaddingLeft() - getPaddingRight();
        // Cells always divide by spanCount, not columns, so two items take two thirds of the row
        // instead of stretching. For example, an inner width of 300px with a 12px gap and span 3
        // gives (300-24)/3 = 92px cells. A single view is two thirds of the inner width.
        int cell = single ? inner * 2 / 3 : (inner - itemGap * (spanCount - 1)) / spanCount;
        // Ceiling division: 5 children in 3 columns give 2 rows.
        int rows = (count + columns - 1) / columns;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows * cell + (rows - 1) * itemGap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are squares of their measured width, so each step between columns and rows
            // is one cell plus the gap.
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (size + itemGap);
            int top = getPaddingTop() + (i / columns) * (size + itemGap);
            child.layout(left, top, left + size, top + size);
        }
    }
}
