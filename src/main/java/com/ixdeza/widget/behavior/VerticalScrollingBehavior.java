/*
 * Watches vertical nested scrolling of a CoordinatorLayout sibling and reduces it to up/down
 * directions for subclasses. Only nested scrolls with a vertical axis are accepted. Pre-scroll
 * uses raw dy and keeps preScrollOffset and preScrollDirection. Post-scroll uses unconsumed dy and
 * keeps scrollOffset and scrollDirection. Fling derives a direction from velocity and also stores
 * it in preScrollDirection. Each path updates its state first and then calls its abstract hook,
 * and nothing resets the offsets when a nested scroll stops, so they carry over between gestures.
 */
package com.ixdeza.widget.behavior;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.core.view.WindowInsetsCompat;

public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public int scrollOffset = 0;
    public int preScrollOffset = 0;
    @ScrollDirection
    public int scrollDirection = 0;
    @ScrollDirection
    public int preScrollDirection = 0;

    /**
     * Source-retained int constants whose signs match dy: -1 is up, 1 is down.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrollDirection {
        int SCROLL_UP = -1;
        int SCROLL_DOWN = 1;
        int SCROLL_NONE = 0;
    }

    public VerticalScrollingBehavior() {
    }

    public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getScrollDirection() {
        return scrollDirection;
    }

    @ScrollDirection
    public int getPreScrollDirection() {
        return preScrollDirection;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axis) {
        // Bitmask test; a scroll offering only the horizontal axis is declined, so no further
        // nested callbacks arrive for it.
        return (axis & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsCompat insets) {
        return super.onApplyWindowInsets(coordinatorLayout, child, insets);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        // A velocity of 0 counts as SCROLL_UP. The result overwrites the pre-scroll direction, and
        // onVerticalFling's return value becomes this fling's result.
        preScrollDirection = (velocityY > 0) ? ScrollDirection.SCROLL_DOWN : ScrollDirection.SCROLL_UP;
        return onVerticalFling(coordinatorLayout, child, target, velocityX, velocityY, preScrollDirection);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Downward movement always resets the run and sets SCROLL_DOWN, while upward movement
        // switches to SCROLL_UP only if the accumulated run was positive. Example: dy 10 gives
        // offset 10 and DOWN; dy -4 then resets and gives offset -4 and UP; another dy -4 gives -8
        // and keeps UP. A dy of 0 changes nothing.
        if (dy > 0) {
            preScrollOffset = 0;
            preScrollDirection = ScrollDirection.SCROLL_DOWN;
        } else if (dy < 0) {
            if (preScrollOffset > 0) {
                preScrollOffset = 0;
                preScrollDirection = ScrollDirection.SCROLL_UP;
            }
        }
        preScrollOffset += dy;
        onVerticalPreScroll(coordinatorLayout, child, target, dx, dy, consumed, preScrollDirection);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Direction changes only when the unconsumed delta reverses the sign of the run. From the
        // initial state, a first dyUnconsumed of 5 keeps SCROLL_NONE with offset 5, and a
        // following -3 sets SCROLL_UP with offset -3.
        if (dyUnconsumed > 0) {
            if (scrollOffset < 0) {
                scrollOffset = 0;
                scrollDirection = ScrollDirection.SCROLL_DOWN;
            }
        } else if (dyUnconsumed < 0) {
            if (scrollOffset > 0) {
                scrollOffset = 0;
                scrollDirection = ScrollDirection.SCROLL_UP;
            }
        }
        scrollOffset += dyUnconsumed;
        // The consumed delta is passed as currentOverScroll and the accumulated unconsumed run as
        // totalOverScroll.
        onVerticalScroll(coordinatorLayout, child, scrollDirection, dyConsumed, scrollOffset);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return super.onSaveInstanceState(parent, child);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    public abstract void onVerticalScroll(CoordinatorLayout coordinatorLayout, V child, @ScrollDirection int scrollDirection, int currentOverScroll, int totalOverScroll);

    public abstract void onVerticalPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, @ScrollDirection int scrollDirection);

    public abstract boolean onVerticalFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, @ScrollDirection int direction);

}
