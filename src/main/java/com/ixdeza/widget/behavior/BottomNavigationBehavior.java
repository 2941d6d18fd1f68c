/*
 * Slides a bottom view out of sight by its own height when nested content scrolls down, and back
 * to zero when it scrolls up. An optional container view fades along with it. The parent class
 * turns nested-scroll events into directions, and both the pre-scroll and fling hooks pass them to
 * updateVisibility. That method flips the shared hidden flag only when the state changes, then
 * calls translateBottomNavigation. One animator is kept per behavior and cancelled before each new
 * target, so a reversal mid-animation restarts from the current position. The enabled flag gates
 * only scroll-driven changes; setHidden and setHiddenIfChanged act regardless of it.
 */
package com.ixdeza.widget.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class BottomNavigationBehavior<V extends View> extends VerticalScrollingBehavior<V> {

    /**
     * Static, so every instance shares it; this decelerating curve drives the 300 ms slide set up
     * in ensureAnimator.
     */
    public static final Interpolator interpolator = new LinearOutSlowInInterpolator();
    /**
     * Created by ensureAnimator for the first child it is given and reused on every later call.
     */
    public ViewPropertyAnimatorCompat animator;
    /**
     * Current requested state; updateVisibility and the setters compare against it to decide
     * whether a transition happens.
     */
    public boolean hidden = false;
    /**
     * Single attribute read by the inflation constructor, so index 0 of the resulting TypedArray
     * is android:id.
     */
    public int[] attrs = {android.R.attr.id};
    public ViewGroup container;
    public boolean enabled = true;
    public int containerId;

    public BottomNavigationBehavior() {
    }

    /**
     * Returns the behavior attached to a CoordinatorLayout child. Throws IllegalArgumentException
     * when the view's layout params are not CoordinatorLayout's, or when they carry another
     * behavior type. The cast to the caller's view type is unchecked.
     */
    public static <V extends View> BottomNavigationBehavior<V> findBehavior(@NonNull final V view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams coordinatorLP = (CoordinatorLayout.LayoutParams) lp;
            CoordinatorLayout.Behavior<?> behavior = coordinatorLP.getBehavior();
            if (behavior instanceof BottomNavigationBehavior) {
                return (BottomNavigationBehavior<V>) behavior;
            } else {
                throw new IllegalArgumentException("The view is not associated with BottomNavigationBehavior");
            }
        } else {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        boolean layoutChild = super.onLayoutChild(parent, child, layoutDirection);
        // The container is resolved at layout time, after the superclass lays the child out, and
        // the lookup is retried on every layout while it is still null.
        if (container == null && containerId != View.NO_ID) {
            container = findContainer(child);
        }
        return layoutChild;
    }

    @Override
    public void onVerticalScroll(CoordinatorLayout coordinatorLayout, V child, @ScrollDirection int scrollDirection, int currentOverScroll, int totalOverScroll) {

    }

    @Override
    public void onVerticalPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int scrollDirection) {
        logVelocity(dx, dy, scrollDirection);
        updateVisibility(child, scrollDirection);
    }

    @Override
    public boolean onVerticalFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, @ScrollDirection int direction) {
        logVelocity(velocityY, velocityY, direction);

        updateVisibility(child, direction);
        // Returning true reports the fling as consumed back through onNestedFling.
        return true;
    }

    public void setHiddenState(V child, boolean animated, boolean hidden) {
        setHidden(child, hidden);
        this.hidden = hidden;
    }

    @Nullable
    public ViewGroup findContainer(@NonNull View child) {
        // 0 means no container id was read from the attributes
        if (containerId == 0) {
            return null;
        }

        // findViewById searches the child itself and its descendants, so the container must sit
        // inside the bottom view; null comes back when nothing matches.
        return child.findViewById(containerId);
    }

    public void logVelocity(float velocityX, float velocityY, @ScrollDirection int direction) {
        Timber.e("BottomNavigationBehavior velocityY: " + velocityY);
    }

    public boolean updateVisibility(V child, @ScrollDirection int direction) {
        // When disabled, the current state is returned without moving the view.
        if (!enabled) return hidden;

        // Only a reversal animates: scrolling up while hidden shows the view, and scrolling down
        // while visible hides it. SCROLL_NONE or a repeated direction leaves everything as is. For
        // a 56 px tall view, a downward scroll sets hidden and targets translationY 56.
        if (direction == ScrollDirection.SCROLL_UP && hidden) {
            this.hidden = false;
            translateBottomNavigation(child, 0);
        } else if (direction == ScrollDirection.SCROLL_DOWN && !hidden) {
            this.hidden = true;
            translateBottomNavigation(child, child.getHeight());
        }

        return hidden;
    }


    public void setHidden(V child, boolean hidden) {
        if (!hidden && this.hidden) {
            // from hidden to visible
            translateBottomNavigation(child, 0);
        } else if (hidden && !this.hidden) {
            // from visible to hidden
            translateBottomNavigation(child, child.getHeight());
        } else {
            // Requested state equals the current one, yet the animation toward that state's
            // translation is issued again.
            translateBottomNavigation(child, hidden ? child.getHeight() : 0);
        }

        this.hidden = hidden;
    }

    /**
     * Same transitions as setHidden, but nothing is animated when the requested state equals the
     * current one.
     */
    public void setHiddenIfChanged(V child, boolean hidden) {
        if (!hidden && this.hidden) {
            // from hidden to visible
            translateBottomNavigation(child, 0);
        } else if (hidden && !this.hidden) {
            // from visible to hidden
            translateBottomNavigation(child, child.getHeight());
        }

        this.hidden = hidden;
    }


    public void translateBottomNavigation(V child, int translation) {
        ensureAnimator(child);

        animateTranslation(translation);
        // The container fade runs its own 200 ms animation, separate from the shared slide
        // animator.
        animateChildTranslation(container, translation);
    }

    public void animateTranslation(int translation) {
        animator.translationY(translation).start();
    }

    public void animateChildTranslation(View container, int translation) {
        if (container != null) {
            // Any positive translation (hiding) fades the container to 0; a translation of 0
            // (showing) fades it back to 1.
            int alpha = (translation > 0) ? 0 : 1;
            ViewCompat.animate(container).alpha(alpha).setDuration(200L).start();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void ensureAnimator(final V child) {

        if (animator == null) {
            animator = ViewCompat.animate(child);
            animator.setDuration(300L);
            animator.setInterpolator(interpolator);
        } else {
            // Cancelling the running animation before the new translationY lets the latest target
            // replace the old one.
            animator.cancel();
        }
    }


    /**
     * Inflation constructor used when the behavior is declared in layout XML. containerId becomes
     * the android:id resource from those attributes, or View.NO_ID when the attribute is absent.
     */
    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, this.attrs);
        containerId = typedArray.getResourceId(0, View.NO_ID); // default ID
        // The TypedArray is recycled once the id has been read.
        typedArray.recycle();
    }
}
