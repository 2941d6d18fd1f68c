// Stand-in for the NetEase YunXin IM UIKit (common-ui): a FrameLayout that reports long presses to its long-click listener.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LongClickableFrameLayout extends FrameLayout {
    public LongClickableFrameLayout(Context context) {
        super(context);
    }

    public LongClickableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(true);
    }
}
