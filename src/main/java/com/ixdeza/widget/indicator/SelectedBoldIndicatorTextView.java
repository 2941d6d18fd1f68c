/*
 * Replaces the parent's selection handling: selecting or deselecting sets the final color and,
 * while isBold is true, switches between a bold and a regular typeface. Neither override calls
 * super, so the parent's reset handling in onSelected does not apply here. Because the inherited
 * mMinScale defaults to 0.75, the paint-level branch is the one taken unless the minimum scale is
 * set to 1.
 */
package com.ixdeza.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;

import com.ixdeza.widget.ResourceIds;

/**
 * 选中某个标签时会加粗
 */
public class SelectedBoldIndicatorTextView extends ScaleTransitionPagerTitleView {
    private boolean isBold = true;

    public SelectedBoldIndicatorTextView(Context context) {
        super(context);
         setTextAppearance(getContext(), ResourceIds.StyleRes.I18nTextMediumAppearance);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        if(isBold){
            // Changing the paint's typeface does not by itself redraw the view, so that branch
            // calls invalidate afterwards.
            if (mMinScale == 1.0f) {
                setTypeface(Typeface.DEFAULT);
            } else {
                if (getPaint() != null) {
                    getPaint().setTypeface(Typeface.DEFAULT);
                    invalidate();
                }
            }
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        if(isBold){
            if (mMinScale == 1.0f) {
                setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                if (getPaint() != null) {
                    getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    invalidate();
                }
            }
        }
    }

    /**
     * With false, only the colors change on selection; the current typeface is left as it is.
     */
    public void setBold(boolean isBold){
        this.isBold = isBold;
    }
}
