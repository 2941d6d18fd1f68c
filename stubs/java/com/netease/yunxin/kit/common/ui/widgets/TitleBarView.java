// Stand-in for the NetEase YunXin IM UIKit (common-ui): title bar with a head image, a title and two right images.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private final ImageView left, right, right2;
    private final TextView title;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        left = new ImageView(context);
        title = new TextView(context);
        right2 = new ImageView(context);
        right = new ImageView(context);
        addView(left);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(right2);
        addView(right);
    }

    public TitleBarView setTitle(String text) { title.setText(text); return this; }
    public TitleBarView setTitleColor(int color) { title.setTextColor(color); return this; }
    public TitleBarView setHeadImageVisible(int visibility) { left.setVisibility(visibility); return this; }
    public TitleBarView showRightImageView(boolean show) { right.setVisibility(show ? VISIBLE : GONE); return this; }
    public TitleBarView showRight2ImageView(boolean show) { right2.setVisibility(show ? VISIBLE : GONE); return this; }
    public TitleBarView setLeftImageRes(int res) { left.setImageResource(res); return this; }
    public TitleBarView setRightImageRes(int res) { right.setImageResource(res); return this; }
    public TitleBarView setRight2ImageRes(int res) { right2.setImageResource(res); return this; }
    public TitleBarView setLeftImageClick(OnClickListener l) { left.setOnClickListener(l); return this; }
    public TitleBarView setRightImageClick(OnClickListener l) { right.setOnClickListener(l); return this; }
    public TitleBarView setRight2ImageClick(OnClickListener l) { right2.setOnClickListener(l); return this; }
}
