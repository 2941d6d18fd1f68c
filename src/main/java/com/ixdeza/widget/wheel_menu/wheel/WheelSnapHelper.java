/*
 * A PagerSnapHelper that snaps a wheel row into place with a slower, time-capped smooth scroll. It
 * keeps the RecyclerView it is attached to, and the scroller uses that view's context and layout
 * manager. Picking the fling target is left to PagerSnapHelper.
 */
package com.ixdeza.widget.wheel_menu.wheel;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class WheelSnapHelper extends PagerSnapHelper {
    /**
     * Set in attachToRecyclerView; createSnapScroller reads it, so the helper must be attached
     * first.
     */
    public RecyclerView recyclerView;

    /**
     * Divided by densityDpi to give milliseconds per pixel; at 480 dpi that is 0.0625 ms per
     * pixel.
     */
    public static final float MILLISECONDS_PER_INCH = 30.0f;

    public static final int MAX_SCROLL_TIME = 1500;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }


    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    }

    @Override
    public LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Layout managers that cannot give a scroll vector get no snap scroller.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }

        return new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return (MILLISECONDS_PER_INCH / displayMetrics.densityDpi);
            }

            @Override
            public int calculateTimeForScrolling(int dx) {
                // Long distances are capped at 1500 ms.
                return Math.min(MAX_SCROLL_TIME,
                        super.calculateTimeForScrolling(dx));
            }

            @Override
            public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                // Once the target view is laid out, the remaining snap distance is scrolled with
                // deceleration timed on the larger axis. A time of 0 leaves the action unchanged.
                int[] snapDistances = calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

        };
    }
}
