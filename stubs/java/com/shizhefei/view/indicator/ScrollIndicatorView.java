// Stand-in for Shizhefei ViewPagerIndicator (com.shizhefei.view.indicator): the scrolling tab strip,
// here a horizontal scroll view (the app only lays it out).
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ScrollIndicatorView extends HorizontalScrollView {
    public ScrollIndicatorView(Context context) {
        super(context);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
