package com.ixdeza.widget.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ui.bubble.ArrowBubbleDrawable;
import ui.bubble.ArrowDirection;

/**
 * Root of a bubble popup's layout: its children sit inside a rounded bubble drawn with an arrow on
 * one side (ArrowBubbleDrawable); the side with the arrow gets the arrow's height as extra padding.
 */
public class BubbleLayout extends LinearLayout {
    private ArrowDirection arrowDirection = ArrowDirection.BOTTOM;
    private float arrowWidth;
    private float arrowHeight;
    private float arrowPosition;
    private boolean arrowCenter;
    private float cornerRadius;
    private int bubbleColor = Color.WHITE;
    private int bubbleStartColor;
    private int bubbleEndColor;
    private ArrowBubbleDrawable bubbleDrawable;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arrowWidth = 8 * density;
        arrowHeight = 8 * density;
        arrowPosition = 12 * density;
        cornerRadius = 8 * density;
        setWillNotDraw(false);
        applyArrowPadding();
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        applyArrowPadding();
        rebuild();
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        rebuild();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        applyArrowPadding();
        rebuild();
    }

    public void setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        rebuild();
    }

    public void setArrowCenter(boolean arrowCenter) {
        this.arrowCenter = arrowCenter;
        rebuild();
    }

    /** A gradient from the start to the end color; the middle one is the plain fill. */
    public void setBubbleColor(int startColor, int midColor, int endColor) {
        this.bubbleStartColor = startColor;
        this.bubbleColor = midColor;
        this.bubbleEndColor = endColor;
        rebuild();
    }

    private void applyArrowPadding() {
        int h = (int) arrowHeight;
        setPadding(arrowDirection == ArrowDirection.LEFT ? h : 0, arrowDirection == ArrowDirection.TOP ? h : 0,
                arrowDirection == ArrowDirection.RIGHT ? h : 0, arrowDirection == ArrowDirection.BOTTOM ? h : 0);
    }

    private void rebuild() {
        bubbleDrawable = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuild();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bubbleDrawable == null && getWidth() > 0 && getHeight() > 0) {
            float position = arrowPosition;
            if (arrowCenter) {
                boolean vertical = arrowDirection == ArrowDirection.LEFT || arrowDirection == ArrowDirection.RIGHT;
                position = ((vertical ? getHeight() : getWidth()) - arrowWidth) / 2f;
            }
            bubbleDrawable = new ArrowBubbleDrawable(new RectF(0, 0, getWidth(), getHeight()), arrowWidth, cornerRadius,
                    arrowHeight, position, 0, 0, bubbleColor, arrowDirection, bubbleStartColor, bubbleEndColor);
            bubbleDrawable.setBounds(0, 0, getWidth(), getHeight());
        }
        if (bubbleDrawable != null) {
            bubbleDrawable.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
