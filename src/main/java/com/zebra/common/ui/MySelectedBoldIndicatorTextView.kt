/*
 * Text title for a pager indicator that switches between the normal and selected colors, and
 * between regular and bold type once setBold(true) is called. When mMinScale is 1 the view's
 * typeface is set. Otherwise only the paint's typeface is changed, then the view is redrawn.
 */
package com.zebra.common.ui

import android.content.Context
import android.graphics.Typeface

import com.ixdeza.widget.indicator.ScaleTransitionPagerTitleView

class MySelectedBoldIndicatorTextView(context: Context?) :
    ScaleTransitionPagerTitleView(context) {
    /**
     * Stays false unless setBold(true) is called, so by default only the text color changes on
     * selection.
     */
    private var isBold = false
    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(mNormalColor)
        if (isBold) {
            // With mMinScale at 1 the typeface is set on the view itself; any other value sets it
            // on the paint alone and calls invalidate so the next draw shows it.
            if (mMinScale == 1f) {
                typeface = Typeface.DEFAULT
            } else {
                if (paint != null) {
                    paint.typeface = Typeface.DEFAULT
                    invalidate()
                }
            }
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(mSelectedColor)
        if (isBold) {
            if (mMinScale == 1f) {
                typeface = Typeface.DEFAULT_BOLD
            } else {
                if (paint != null) {
                    paint.typeface = Typeface.DEFAULT_BOLD
                    invalidate()
                }
            }
        }
    }

    fun setBold(bold: Boolean) {
        isBold = bold
    }

}
