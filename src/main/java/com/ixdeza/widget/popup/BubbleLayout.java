/*
 * Keeps an ArrowBubbleDrawable in step with the view's size and arrow settings. A change that
 * alters the room the arrow and stroke take goes through applyPadding; a change that only moves or
 * recolors the arrow goes straight to rebuild. rebuild makes a fresh drawable for the current
 * width and height. Padding set by the user is kept, and the arrow's share is added on top of it.
 */
package com.ixdeza.widget.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixdeza.widget.ResourceIds;

import ui.bubble.ArrowBubbleDrawable;
import ui.bubble.ArrowDirection;

/**
 * A FrameLayout drawn as a bubble (ArrowBubbleDrawable) with an arrow on one side; its children sit
 * inside the body, padded clear of the arrow and the stroke.
 */
public class BubbleLayout extends FrameLayout {
    private ArrowDirection arrowDirection = ArrowDirection.LEFT;
    private float arrowWidth, arrowHeight, arrowPosition, cornersRadius, strokeWidth;
    private boolean arrowCenter, arrowReverseDistance;
    private int bubbleColor = Color.WHITE, strokeColor = Color.GRAY, startColor, endColor;
    private ArrowBubbleDrawable bubble;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Unset attributes fall back to an 8dp arrow, a 12dp position in pixels, a white body, and
        // a gray stroke of zero width.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableRes.BubbleLayout);
        arrowDirection = ArrowDirection.fromInt(a.getInt(ResourceIds.StyleableRes.BubbleLayout_bl_arrowDirection, 0));
        arrowWidth = a.getDimension(ResourceIds.StyleableRes.BubbleLayout_bl_arrowWidth, 8 * density);
        arrowHeight = a.getDimension(ResourceIds.StyleableRes.BubbleLayout_bl_arrowHeight, 8 * density);
        arrowPosition = a.getInt(ResourceIds.StyleableRes.BubbleLayout_bl_arrowPosition, (int) (12 * density));
        arrowReverseDistance = a.getBoolean(ResourceIds.StyleableRes.BubbleLayout_bl_arrowReverseDistance, false);
        cornersRadius = a.getDimension(ResourceIds.StyleableRes.BubbleLayout_bl_cornersRadius, 0);
        bubbleColor = a.getColor(ResourceIds.StyleableRes.BubbleLayout_bl_bubbleColor, Color.WHITE);
        startColor = a.getColor(ResourceIds.StyleableRes.BubbleLayout_bl_startColor, 0);
        endColor = a.getColor(ResourceIds.StyleableRes.BubbleLayout_bl_endColor, 0);
        strokeWidth = a.getDimension(ResourceIds.StyleableRes.BubbleLayout_bl_strokeWidth, 0);
        strokeColor = a.getColor(ResourceIds.StyleableRes.BubbleLayout_bl_strokeColor, Color.GRAY);
        a.recycle();
        // FrameLayout skips onDraw by default; without this call the bubble would never be
        // painted.
        setWillNotDraw(false);
        // Zeros are passed because no share has been added yet, so the arrow and stroke room lands
        // on top of whatever padding the XML set.
        applyPadding(0, 0, 0, 0);
    }

    public void setArrowDirection(ArrowDirection direction) {
        // The old share is read before the field changes, because arrowPadding reflects the
        // current fields and applyPadding must subtract exactly what it added before.
        int[] old = arrowPadding();
        this.arrowDirection = direction;
        applyPadding(old[0], old[1], old[2], old[3]);
    }

    public void setArrowWidth(float arrowWidth) {
        int[] old = arrowPadding();
        this.arrowWidth = arrowWidth;
        applyPadding(old[0], old[1], old[2], old[3]);
    }

    public void setArrowHeight(float arrowHeight) {
        int[] old = arrowPadding();
        this.arrowHeight = arrowHeight;
        applyPadding(old[0], old[1], old[2], old[3]);
    }

    public void setArrowPosition(float arrowPosition) {
        // The position does not change the padding, so only the drawable is rebuilt.
        this.arrowPosition = arrowPosition;
        rebuild();
    }

    /** Centers the arrow along its side, whatever the position. */
    public void setArrowCenter(boolean arrowCenter) {
        this.arrowCenter = arrowCenter;
        rebuild();
    }

    /** Fills the bubble with a start-to-end gradient over the mid color. */
    public void setBubbleColor(int startColor, int midColor, int endColor) {
        this.startColor = startColor;
        this.bubbleColor = midColor;
        this.endColor = endColor;
        rebuild();
    }

    // left, top, right, bottom padding that the arrow and the stroke take
    private int[] arrowPadding() {
        // Example: strokeWidth 2.5 and arrowWidth 8 with the arrow on the LEFT give {10, 2, 2, 2};
        // the int casts cut off the fractions.
        int s = (int) strokeWidth;
        int[] p = {s, s, s, s};
        switch (arrowDirection) {
            case LEFT: p[0] += (int) arrowWidth; break;
            case RIGHT: p[2] += (int) arrowWidth; break;
            case TOP: p[1] += (int) arrowHeight; break;
            case BOTTOM: p[3] += (int) arrowHeight; break;
        }
        return p;
    }

    private void applyPadding(int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int[] p = arrowPadding();
        // Example: a left padding of 14, made of the user's 4 plus an old share of 10, becomes 14
        // - 10 + 2 = 6 when the share drops to 2, so the user's 4 survives.
        setPadding(getPaddingLeft() - oldLeft + p[0], getPaddingTop() - oldTop + p[1],
                getPaddingRight() - oldRight + p[2], getPaddingBottom() - oldBottom + p[3]);
        rebuild();
    }

    private void rebuild() {
        int w = getWidth(), h = getHeight();
        // Before the first layout the size is zero, so no drawable is built; onSizeChanged calls
        // rebuild again once the size is known.
        if (w <= 0 || h <= 0) {
            bubble = null;
            return;
        }
        boolean vertical = arrowDirection == ArrowDirection.LEFT || arrowDirection == ArrowDirection.RIGHT;
        float side = vertical ? h : w;
        float extent = vertical ? arrowHeight : arrowWidth;
        // The position is measured along the arrow's side: the height for LEFT and RIGHT, the
        // width otherwise. Example: LEFT, height 100, arrowHeight 8 gives 46 when centered, 12 for
        // arrowPosition 12, and 100 - 12 - 8 = 80 when measured from the far end.
        float position = arrowCenter ? (side - extent) / 2 : arrowReverseDistance ? side - arrowPosition - extent : arrowPosition;
        bubble = new ArrowBubbleDrawable(new RectF(0, 0, w, h), arrowWidth, cornersRadius, arrowHeight, position,
                strokeWidth, strokeColor, bubbleColor, arrowDirection, startColor, endColor);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuild();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // View.draw paints the background before onDraw and the children after it, so the bubble
        // lies between the two.
        if (bubble != null) {
            bubble.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
