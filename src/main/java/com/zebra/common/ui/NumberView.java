package com.zebra.common.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a number (e.g. how many are online); play() rolls the shown value up or down to the number
 * last set.
 */
public class NumberView extends AppCompatTextView {
    private int number;
    private int shown;
    private ValueAnimator animator;

    public NumberView(Context context) {
        super(context);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNumberText(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public void play() {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(shown, number);
        animator.setDuration(800);
        animator.addUpdateListener(a -> {
            shown = (int) a.getAnimatedValue();
            setText(String.valueOf(shown));
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }
}
