/*
 * Stops a non-touch (fling) nested scroll as soon as the app bar reaches either end of its range.
 * After the superclass applies each pre-scroll step (full dy) and scroll step (unconsumed dy),
 * fixNestedScroll compares the bar's offset with 0, which means fully expanded, and with minus the
 * total scroll range, which means fully collapsed. At those limits it ends the target's non-touch
 * nested scroll, so the remaining fling no longer keeps driving the app bar.
 */
package com.ixdeza.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.ViewCompat;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  AppBarLayout child, View target, int dx, int dy, int[] consumed,
                                  int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        fixNestedScroll(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        fixNestedScroll(dyUnconsumed, child, target, type);
    }

    public final void fixNestedScroll(int dyUnconsumed, AppBarLayout child, View target, int type) {
        // only for non-touch (fling) scrolls
        if (type == 1) {
            // The offset is 0 when the bar is fully expanded and falls to minus the total scroll
            // range when fully collapsed, for example -200 for a 200 px range.
            int offset = getTopAndBottomOffset();
            if (dyUnconsumed < 0 && offset == 0) {//向下滑动到极限
                // Type 1 ends only the non-touch nested scroll of the target, leaving touch
                // scrolling untouched.
                ViewCompat.stopNestedScroll(target, 1);
            } else if (dyUnconsumed > 0 && offset == -child.getTotalScrollRange()) {//向上滑动到极限
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }
}
