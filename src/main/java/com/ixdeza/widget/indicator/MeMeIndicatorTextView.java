/*
 * Serves as a tab title for a pager indicator, blending its text color between a normal and a
 * selected color as pages are swiped. When the minimum scale is below 1, the text also scales and
 * its horizontal padding grows or shrinks with the swipe fraction. onSelected and onDeselected set
 * the final color and, in a Chinese locale, a bold or regular typeface. The content-edge getters
 * report the box of the centered text, so an indicator can size itself to the text rather than the
 * whole view. Colors, minimum scale and padding are set through setters and read by these
 * callbacks.
 */
package com.ixdeza.widget.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.DrawableRes;

import app.util.DisplayUtil;
import app.util.LocaleUtils;
import com.ixdeza.widget.ResourceIds;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class MeMeIndicatorTextView extends AppCompatTextView implements IMeasurablePagerTitleView {
    /**
     * A value of 1.0 turns off the scale and padding animation in onEnter/onLeave, and it decides
     * whether the typeface is set through setTypeface or on the paint directly.
     */
    private float mMinScale = 1.0f;
    /**
     * Target horizontal padding used by the transitions; onEnter raises it to at least 8dp, and
     * onLeave uses that raised value afterwards.
     */
    private int padding;
    public MeMeIndicatorTextView(Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setTextAppearance(getContext(), ResourceIds.StyleRes.I18nTextMediumAppearance);
    }

    @Override
    public int getContentBottom() {
        // Half the view height plus half the font height (metrics bottom minus top); e.g. height
        // 100 and font height 40 give 50 + 20 = 70, while getContentTop gives 50 - 20 = 30.
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float fontHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + fontHeight / 2);
    }

    @Override
    public int getContentLeft() {
        // Centers the measured text width in the view and offsets it by getLeft to get parent
        // coordinates; e.g. left 200, width 120 and text width 60 give 200 + 60 - 30 = 230, and
        // getContentRight gives 290.
        Rect bounds = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bounds);
        int width = bounds.width();
        return getLeft() + (getWidth() / 2) - width / 2;
    }

    @Override
    public int getContentRight() {
        Rect bounds = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bounds);
        int width = bounds.width();
        return getLeft() + getWidth() / 2 + width / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float fontHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - fontHeight / 2);
    }

    public int getNormalColor() {
        return mNormalColor;
    }
    public int getSelectedColor() {
        return mSelectedColor;
    }
    /**
     * Both colors start at 0 (fully transparent in ARGB) until the setters or direct assignment
     * give them a value.
     */
    public int mNormalColor;
    public int mSelectedColor;

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);

        // The typeface is only switched in a Chinese locale; while scaling is active, it is
        // changed on the paint instead of through setTypeface.
        if (LocaleUtils.isChineseLocale()) {
            if (mMinScale == 1.0f) {
                setTypeface(Typeface.DEFAULT);
            } else {
                if (getPaint() != null)
                    getPaint().setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The color moves from normal at enterPercent 0 to selected at 1.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        if (mMinScale < 1) {
            // The scale runs from mMinScale at 0 to 1 at full entry; e.g. with a minimum of 0.8
            // and enterPercent 0.5 it is 0.9.
            setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
            setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
            if (padding < DisplayUtil.dpToPxRounded(8)) {
                padding = DisplayUtil.dpToPxRounded(8);
            }

            // the first tab gets extra left padding
            if (index == 0) {
                // The padding grows in proportion to enterPercent; e.g. with padding 20px, 4dp
                // equal to 8px and enterPercent 0.5, the left padding is 14 and the right padding
                // is 10.
                setPadding((int) ((padding + DisplayUtil.dpToPxRounded(4)) * enterPercent), 0, (int) (padding * enterPercent), 0);
            } else {
                setPadding((int) (padding * enterPercent), 0, (int) (padding * enterPercent), 0);
            }
        }

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // This is the reverse blend, from selected toward normal as leavePercent rises.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        if (mMinScale < 1) {
            // The scale runs from 1 at leavePercent 0 down to mMinScale at 1; e.g. with a minimum
            // of 0.8 and leavePercent 0.25 it is 0.95.
            setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
            setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
            if (index == 0) {
                // The padding shrinks from its full value to 0 as leavePercent goes to 1, with the
                // first tab again carrying the extra 4dp on the left; Math.abs keeps each value
                // non-negative.
                setPadding(Math.abs((int) (padding + DisplayUtil.dpToPxRounded(4) - (padding + DisplayUtil.dpToPxRounded(4)) * leavePercent)), 0, Math.abs((int) (padding - padding * leavePercent)), 0);
            } else {
                setPadding(Math.abs((int) (padding - padding * leavePercent)), 0, Math.abs((int) (padding - padding * leavePercent)), 0);
            }
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        if (LocaleUtils.isChineseLocale()) {
            if (mMinScale == 1.0f) {
                setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                if (getPaint() != null)
                    getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    /**
     * Stores the value for the transitions and applies it at once only when scaling is off,
     * because otherwise onEnter/onLeave drive the padding.
     */
    public void setPadding(int padding) {
        this.padding = padding;
        if (mMinScale == 1.0f) {
            setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Also overwrites the shared padding value, but when applied directly it pads only the right
     * edge.
     */
    public void setPaddingRight(int paddingRight) {
        padding = paddingRight;
        if (mMinScale == 1.0f) {
            setPadding(0, 0, paddingRight, 0);
        }
    }

    public void setDrawableLeft(@DrawableRes int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size first; the call also clears the other three compound drawables.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setCompoundDrawables(drawable, null, null, null);
    }

    public void setDrawableRight(@DrawableRes int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setCompoundDrawables(null, null, drawable, null);
    }
}
