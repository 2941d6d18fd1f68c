/*
 * Adds scaling to a color-transition title, so the text grows from mMinScale (default 0.75) to 1
 * on entry and shrinks back on leaving. reset(true) freezes the view: enter and leave callbacks
 * are ignored, and it is held at the minimum scale and normal color, even when selected.
 * reset(false) only lifts the freeze and leaves the current look until the next callback.
 * beSelected forces full size and the selected color directly.
 */
package com.ixdeza.widget.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public float mMinScale = 0.75f;
    private boolean isReset;


    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if(isReset){
            return;
        }
        super.onEnter(index, totalCount, enterPercent, leftToRight);      // 实现颜色渐变
        // With the default 0.75 and enterPercent 0.4, the scale is 0.75 + 0.25 × 0.4 = 0.85.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if(isReset){
            return;
        }
        super.onLeave(index, totalCount, leavePercent, leftToRight);      // 实现颜色渐变
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
    }

    @Override
    public void onSelected(int index, int totalCount) {       // 被选中
        super.onSelected(index, totalCount);
        if(isReset){
            // (mMinScale - 1) + 1 equals mMinScale, so while reset, a selected tab keeps the small
            // size and the normal color set after the superclass's selection handling.
            setScaleX((mMinScale - 1.0f) + 1.0f);
            setScaleY((mMinScale - 1.0f) + 1.0f);

            setTextColor(getNormalColor());
        }
    }

    public void reset(boolean isReset){
        this.isReset = isReset;
        if(!isReset){
            return;
        }
        setScaleX((mMinScale - 1.0f) + 1.0f);
        setScaleY((mMinScale - 1.0f) + 1.0f);

        setTextColor(getNormalColor());
    }

    public void beSelected(){
        // This evaluates to 1.0, which is full size.
        setScaleX(mMinScale + (1.0f - mMinScale));
        setScaleY(mMinScale + (1.0f - mMinScale));
        setTextColor(getSelectedColor());
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    public float getMinScale(){
        return mMinScale;
    }

    public void setPadding(int padding){
        setPadding(padding,0,padding,0);
    }
}
