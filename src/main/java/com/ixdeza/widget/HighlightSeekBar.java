/*
 * Draws filled rectangular marks over a seek bar's track at progress values chosen by the caller.
 * init reads the optional highlightColor attribute into a fill paint once, at construction.
 * onSizeChanged then caches the track's vertical band, width and mark size from the progress
 * drawable's bounds. onDraw paints the normal bar and calls drawHighlight, which maps each stored
 * progress value to an x range. setHighlightProgress replaces the values and asks for a redraw;
 * until the first size change the cached geometry is zero.
 */
package com.ixdeza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * <pre>
 *      desc   : this is a example for seek bar , some highlight position can be set via API
 *      <attr name="highlightColor" format="color"/>
 *
 *      <declare-styleable name="HighlightSeekBar">
 *          <attr name="highlightColor" />
 *      </declare-styleable>
 * </pre>
 */

public class HighlightSeekBar extends AppCompatSeekBar {

    /**
     * Created in init with mHighlightColor; nothing here changes its color afterwards.
     */
    private Paint mPaint;

    private float mHighlightTop;
    private float mHighlightBottom;

    private int mPointSize;
    private int mProgressWidth;

    private int[] mHighlightProgress;
    private int mHighlightColor = Color.RED;

    /**
     * A single rectangle shared by every instance and reset before each mark is drawn, so drawing
     * allocates no new object per mark.
     */
    private static final RectF rectF = new RectF();

    public HighlightSeekBar(Context context) {
        super(context);
        init(null);
    }

    public HighlightSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HighlightSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void drawHighlight(Canvas canvas) {
        // Null or empty values draw nothing.
        if (canvas == null || mHighlightProgress == null || mHighlightProgress.length <= 0)
            return;

        for (int point : mHighlightProgress) {
            int layerId = canvas.save();

            // left position
            float left = point / (float) getMax() * mProgressWidth + (float) getPaddingLeft();

            // right position
            float right;
            // Marks at the ends stay inside the track: point 0 extends right from its x and point
            // max extends left. Other points are centred, so size 8 at x 120 covers 116 to 124.
            if (point == 0) {
                right = left + mPointSize;
            } else if (point == getMax()) {
                right = left;
                left = left - mPointSize;
            } else {
                right = left + mPointSize / 2f;
                left = left - mPointSize / 2f;
            }

            if (left < 0) {
                left = 0;
            }
            if (right > getRight()) {
                right = getRight() - getPaddingRight();
            }
            rectF.set((float) left, mHighlightTop, (float) right, mHighlightBottom);
            canvas.drawRect(rectF, mPaint);
            canvas.restoreToCount(layerId);
        }
    }

    private void init(AttributeSet attrs) {
        if (getContext() != null && attrs != null) {
            TypedArray a = null;
            try {
                a = getContext().obtainStyledAttributes(attrs, R.styleable.HighlightSeekBar);
                if (a.hasValue(R.styleable.HighlightSeekBar_highlightColor)) {
                    mHighlightColor = a.getColor(R.styleable.HighlightSeekBar_highlightColor, Color.RED);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (a != null) {
                    a.recycle();
                }
            }
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mHighlightColor);
    }

    /**
     * Runs after super.onSizeChanged, so it reads the drawable bounds set for the new size.
     */
    private void initSizeInfo() {
        Drawable d = getProgressDrawable();
        // The mark is as wide as the progress drawable's intrinsic height, and it is that tall
        // when the bounds are taller.
        mPointSize = d.getIntrinsicHeight();
        Rect bounds = d.getBounds();

        float offsetY = 0;
        // Centres the band: bounds height 20 and mark size 8 give offset 6 and a band 8 tall. When
        // the bounds are no taller, the band fills them.
        int oy = bounds.height() - mPointSize;
        if (oy > 0) {
            offsetY = oy / 2f;
        }
        mHighlightTop = getPaddingTop() + bounds.top + offsetY;
        mHighlightBottom = getPaddingTop() + bounds.bottom - offsetY;
        mProgressWidth = bounds.width();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Drawn after super so the marks show over the track.
        super.onDraw(canvas);
        drawHighlight(canvas);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initSizeInfo();
    }

    /**
     * Keeps the given array itself, so later edits by the caller show on the next redraw. Calling
     * with no arguments clears the marks.
     */
    public void setHighlightProgress(int... highlightProgress) {
        mHighlightProgress = highlightProgress;
        invalidate();
    }
}
