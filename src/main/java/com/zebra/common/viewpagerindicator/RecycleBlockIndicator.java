package com.zebra.common.viewpagerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.archive.Resource;

/**
 * Page indicator of a ViewPager: one dot (page_color) for each page, the current page drawn as a
 * wider block (block_color, block_width) in its place. Dots have indicator_radius and sit
 * indicator_padding apart; the row is centred.
 */
public class RecycleBlockIndicator extends View implements PageIndicator {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float radius;
    private float padding;
    private float blockWidth;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public RecycleBlockIndicator(Context context) {
        this(context, null);
    }

    public RecycleBlockIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecycleBlockIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        int blockColor = 0xFF000000;
        int pageColor = 0x4C000000;
        radius = 2 * density;
        padding = 6 * density;
        blockWidth = 10 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Resource.Styleable.RecycleBlockIndicator, defStyle, 0);
            blockColor = a.getColor(Resource.Styleable.RecycleBlockIndicator_block_color, blockColor);
            pageColor = a.getColor(Resource.Styleable.RecycleBlockIndicator_page_color, pageColor);
            radius = a.getDimension(Resource.Styleable.RecycleBlockIndicator_indicator_radius, radius);
            padding = a.getDimension(Resource.Styleable.RecycleBlockIndicator_indicator_padding, padding);
            blockWidth = a.getDimension(Resource.Styleable.RecycleBlockIndicator_block_width, blockWidth);
            a.recycle();
        }
        blockPaint.setColor(blockColor);
        pagePaint.setColor(pageColor);
    }

    public void setBlockColor(int color) {
        blockPaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    private int pageCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int width = count == 0 ? 0 : (int) Math.ceil(blockWidth + (count - 1) * (2 * radius + padding)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count <= 1) {
            return;
        }
        float rowWidth = blockWidth + (count - 1) * (2 * radius + padding);
        float left = (getWidth() - rowWidth) / 2f;
        float top = (getHeight() - 2 * radius) / 2f;
        for (int i = 0; i < count; i++) {
            boolean current = i == currentPage;
            float w = current ? blockWidth : 2 * radius;
            rect.set(left, top, left + w, top + 2 * radius);
            canvas.drawRoundRect(rect, radius, radius, current ? blockPaint : pagePaint);
            left += w + padding;
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        if (view != null) {
            view.addOnPageChangeListener(this);
            currentPage = view.getCurrentItem();
        }
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
