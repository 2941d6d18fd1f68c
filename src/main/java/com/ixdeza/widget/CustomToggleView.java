/*
 * Builds a two-state toggle on a ConstraintLayout that inflates a background image, a thumb image
 * and a text label. Construction reads paired on and off styling from XML attributes into fields,
 * then inflates the children and applies the current state. A click, or setToggleOn, flips or sets
 * toggleOn, swaps the drawables, text, colour and size, and re-anchors the thumb and label with a
 * ConstraintSet. The thumb goes to the end side when on and the label goes to the opposite side.
 * Only clicks animate the move.
 */
package com.ixdeza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class CustomToggleView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Sentinel for the per-state text gaps meaning the shared mTextGap should be used instead.
     */
    public static final int UNSET = -1;

    private TextView mToggleTv;
    private ImageView mThumbIv;
    private ImageView mBgIv;

    private Drawable mOnBg;
    private Drawable mOffBg;
    private String mOnText;
    private String mOffText;
    private int mOnTextColor;
    private int mOffTextColor;
    private int mOnTextSize;
    private int mOffTextSize;
    /**
     * Per-state label margins; each one falls back to mTextGap while it equals UNSET.
     */
    private int mTextGapOn = UNSET;
    private int mTextGapOff = UNSET;
    private int mTextGap;
    private int mThumbGap;
    /**
     * The initializer value true only survives when no attributes are supplied, because initAttrs
     * otherwise sets it to false when toggleOn is absent.
     */
    private boolean toggleOn = true;
    private Drawable mOnThumbDrawable;
    private Drawable mOffThumbDrawable;
    private OnToggleChangedListener mOnToggleChangedListener;
    private int mBgPaddingX;
    private int mBgPaddingY;
    /**
     * Left at false when attrs is null, which makes both clicks and setToggleOn no-ops until
     * setToggleEnable(true) is called.
     */
    private boolean mToggleEnable;


    public CustomToggleView(Context context) {
        this(context, null);
    }

    public CustomToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before initView, because initView immediately pushes these
        // fields into the child views.
        initAttrs(attrs);
        initView();
        // The view registers itself as its click listener, so a tap anywhere on it goes to toggle.
        setOnClickListener(this);
    }

    private void initAttrs(AttributeSet attrs) {
        // With no attributes every field keeps its initializer: text sizes and colours stay 0,
        // drawables and texts stay null, and toggleOn stays true.
        if (getContext() == null || attrs == null) {
            return;
        }
        TypedArray typedArray = null;
        try {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomToggleView);
            if (typedArray.hasValue(R.styleable.CustomToggleView_onBackground)) {
                mOnBg = typedArray.getDrawable(R.styleable.CustomToggleView_onBackground);
            } else {
                mOnBg = null;
            }
            if (typedArray.hasValue(R.styleable.CustomToggleView_offBackground)) {
                mOffBg = typedArray.getDrawable(R.styleable.CustomToggleView_offBackground);
            } else {
                mOffBg = null;
            }

            if (typedArray.hasValue(R.styleable.CustomToggleView_onText)) {
                mOnText = typedArray.getString(R.styleable.CustomToggleView_onText);
            } else {
                mOnText = null;
            }

            if (typedArray.hasValue(R.styleable.CustomToggleView_offText)) {
                mOffText = typedArray.getString(R.styleable.CustomToggleView_offText);
            } else {
                mOffText = null;
            }

            // Default label size is 14sp converted to pixels; for example, with a scaled density
            // of 2.0 it becomes 28 px.
            int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
            if (typedArray.hasValue(R.styleable.CustomToggleView_onTextSize)) {
                mOnTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomToggleView_onTextSize, textSize);
            } else {
                mOnTextSize = textSize;
            }

            if (typedArray.hasValue(R.styleable.CustomToggleView_offTextSize)) {
                mOffTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomToggleView_offTextSize, textSize);
            } else {
                mOffTextSize = textSize;
            }

            if (typedArray.hasValue(R.styleable.CustomToggleView_onTextColor)) {
                mOnTextColor = typedArray.getColor(R.styleable.CustomToggleView_onTextColor, Color.BLACK);
            } else {
                mOnTextColor = Color.BLACK;
            }

            if (typedArray.hasValue(R.styleable.CustomToggleView_offTextColor)) {
                mOffTextColor = typedArray.getColor(R.styleable.CustomToggleView_offTextColor, Color.BLACK);
            } else {
                mOffTextColor = Color.BLACK;
            }

            if (typedArray.hasValue(R.styleable.CustomToggleView_textGap)) {
                mTextGap = typedArray.getDimensionPixelSize(R.styleable.CustomToggleView_textGap, 0);
            } else {
                mTextGap = 0;
            }

            if (typedArray.hasValue(R.styleable.CustomToggleView_textGapOn)) {
                mTextGapOn = typedArray.getDimensionPixelSize(R.styleable.CustomToggleView_textGapOn, 0);
            } else {
                mTextGapOn = UNSET;
            }

            if (typedArray.hasValue(R.styleable.CustomToggleView_textGapOff)) {
                mTextGapOff = typedArray.getDimensionPixelSize(R.styleable.CustomToggleView_textGapOff, 0);
            } else {
                mTextGapOff = UNSET;
            }

            if (typedArray.hasValue(R.styleable.CustomToggleView_onThumb)) {
                mOnThumbDrawable = typedArray.getDrawable(R.styleable.CustomToggleView_onThumb);
            } else {
                mOnThumbDrawable = null;
            }

            if (typedArray.hasValue(R.styleable.CustomToggleView_offThumb)) {
                mOffThumbDrawable = typedArray.getDrawable(R.styleable.CustomToggleView_offThumb);
            } else {
                mOffThumbDrawable = null;
            }

            if (typedArray.hasValue(R.styleable.CustomToggleView_thumbGap)) {
                mThumbGap = typedArray.getDimensionPixelSize(R.styleable.CustomToggleView_thumbGap, 0);
            } else {
                mThumbGap = 0;
            }


            // A missing toggleOn attribute means the toggle starts off.
            if (typedArray.hasValue(R.styleable.CustomToggleView_toggleOn)) {
                toggleOn = typedArray.getBoolean(R.styleable.CustomToggleView_toggleOn, false);
            } else {
                toggleOn = false;
            }


            if (typedArray.hasValue(R.styleable.CustomToggleView_backgroundPaddingX)) {
                mBgPaddingX = typedArray.getDimensionPixelSize(R.styleable.CustomToggleView_backgroundPaddingX, 0);
            } else {
                mBgPaddingX = 0;
            }

            if (typedArray.hasValue(R.styleable.CustomToggleView_backgroundPaddingY)) {
                mBgPaddingY = typedArray.getDimensionPixelSize(R.styleable.CustomToggleView_backgroundPaddingY, 0);
            } else {
                mBgPaddingY = 0;
            }

            if (typedArray.hasValue(R.styleable.CustomToggleView_toggleEnable)) {
                mToggleEnable = typedArray.getBoolean(R.styleable.CustomToggleView_toggleEnable, true);
            } else {
                mToggleEnable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally returns the TypedArray even when reading throws.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_toggle, this, true);
        mToggleTv = findViewById(R.id.custom_toggle_tv);
        mThumbIv = findViewById(R.id.custom_thumb_iv);
        mBgIv = findViewById(R.id.custom_toggle_bg);

        // Applies the initial state without animation, since the view is not yet laid out.
        changeResource();
        changeLayout(false);
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    /**
     * Ignored while disabled. Otherwise it flips the state, updates the views with an animated
     * move, and only then notifies the listener, so the listener sees the new appearance.
     */
    private void toggle() {
        if (!mToggleEnable) {
            return;
        }

        toggleOn = !toggleOn;

        changeResource();
        changeLayout(true);

        if (mOnToggleChangedListener != null) {
            mOnToggleChangedListener.onToggleChanged(toggleOn);
        }
    }

    private void changeResource() {
        // A null drawable for the current state clears the image. The padding is reapplied on
        // every state change, even though it is the same for both states.
        mBgIv.setImageDrawable(toggleOn ? mOnBg : mOffBg);
        mBgIv.setPadding(mBgPaddingX, mBgPaddingY, mBgPaddingX, mBgPaddingY);

        mThumbIv.setImageDrawable(toggleOn ? mOnThumbDrawable : mOffThumbDrawable);

        mToggleTv.setText(toggleOn ? mOnText : mOffText);
        mToggleTv.setTextColor(toggleOn ? mOnTextColor : mOffTextColor);
        // Sizes are stored in pixels, so the pixel unit keeps them from being scaled a second
        // time.
        mToggleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, toggleOn ? mOnTextSize : mOffTextSize);
    }

    private void changeLayout(boolean anim) {
        int thumbAnchor;
        int textAnchor;

        // Cloning copies the current constraints of the children, so only the horizontal anchors
        // changed below differ from the inflated layout.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);

        // Both sides are cleared because the previous state connected the opposite side; leaving
        // it would constrain the view on both sides instead of moving it.
        constraintSet.clear(R.id.custom_thumb_iv, ConstraintSet.START);
        constraintSet.clear(R.id.custom_thumb_iv, ConstraintSet.END);

        constraintSet.clear(R.id.custom_toggle_tv, ConstraintSet.START);
        constraintSet.clear(R.id.custom_toggle_tv, ConstraintSet.END);


        // When on, the thumb is pinned to the parent's end with margin mThumbGap and the label to
        // the start; when off, the thumb goes to the start and the label to the end.
        thumbAnchor = toggleOn ? ConstraintSet.END : ConstraintSet.START;
        constraintSet.connect(R.id.custom_thumb_iv, thumbAnchor, ConstraintSet.PARENT_ID, thumbAnchor, mThumbGap);

        textAnchor = toggleOn ? ConstraintSet.START : ConstraintSet.END;
        // Example: with textGap 4 px, textGapOn 8 px and textGapOff unset, the label gets an 8 px
        // margin when on and a 4 px margin when off.
        constraintSet.connect(R.id.custom_toggle_tv, textAnchor, ConstraintSet.PARENT_ID, textAnchor, toggleOn ? (mTextGapOn != UNSET ? mTextGapOn : mTextGap) : (mTextGapOff != UNSET ? mTextGapOff : mTextGap));

        if (anim) {
            // The transition must begin before applyTo so it captures the old positions and
            // animates to the new ones.
            TransitionManager.beginDelayedTransition(this);
        }
        constraintSet.applyTo(this);
    }

    /**
     * Ignored while disabled. It notifies the listener before the views change, even when the
     * value is unchanged, and the move is not animated.
     */
    public void setToggleOn(boolean toggleOn) {
        if (!mToggleEnable) {
            return;
        }

        this.toggleOn = toggleOn;

        if (mOnToggleChangedListener != null) {
            mOnToggleChangedListener.onToggleChanged(toggleOn);
        }

        changeResource();
        changeLayout(false);
    }

    /**
     * Only gates later clicks and setToggleOn calls; the current appearance is left unchanged.
     */
    public void setToggleEnable(boolean toggleEnable) {
        this.mToggleEnable = toggleEnable;
    }

    public void setOnToggleChanged(OnToggleChangedListener onToggleChangedListener) {
        mOnToggleChangedListener = onToggleChangedListener;
    }

    /**
     * Receives the new state after each accepted click or setToggleOn call.
     */
    public interface OnToggleChangedListener {
        void onToggleChanged(boolean on);
    }
}
