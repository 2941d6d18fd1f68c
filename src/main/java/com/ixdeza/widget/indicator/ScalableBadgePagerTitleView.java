/*
 * Extends a badge pager title so that, besides the superclass's enter/leave handling, the badge
 * view scales between mMinScale and full size during swipes. Scaling happens only when mMinScale
 * is below 1 and a badge view is attached, so the default of 1.0 adds nothing.
 */
package com.ixdeza.widget.indicator;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class ScalableBadgePagerTitleView extends BadgePagerTitleView {
    private float mMinScale = 1.0f;

    public ScalableBadgePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        if (mMinScale < 1 && getBadgeView() != null) {
            View badgeView = getBadgeView();
            // For example, with mMinScale 0.6 and enterPercent 0.5, the badge scale is 0.6 + 0.4 ×
            // 0.5 = 0.8.
            badgeView.setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
            getBadgeView().setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        if (mMinScale < 1 && getBadgeView() != null) {
            // The badge shrinks from 1 at leavePercent 0 to mMinScale at 1.
            getBadgeView().setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
            getBadgeView().setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
        }
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
