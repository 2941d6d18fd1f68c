/*
 * Bottom sheet behavior that makes nested scrolling follow the scrollable view on a ViewPager's
 * current page. After every layout it uses reflection to replace the superclass's private
 * nestedScrollingChildRef with the result of findScrollingChild. That method is a depth-first
 * search that enters only the pager's current page. updateScrollingChild repeats this on demand,
 * reading the private viewRef to get the sheet view, for example after the page changes.
 * Reflection errors are printed and otherwise ignored.
 */
package com.ixdeza.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import androidx.core.view.ViewCompat;

public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateScrollingChild() {
        try {
            Field viewRefField = BottomSheetBehavior.class.getDeclaredField("viewRef");
            viewRefField.setAccessible(true);
            WeakReference<V> viewRef = (WeakReference<V>) viewRefField.get(this);
            // If the field holds null, this call throws and the exception is caught and printed
            // below.
            V child = viewRef.get();
            setNestedScrollingChild(child);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setNestedScrollingChild(V child) throws Exception {
        Field nestedScrollingChildRef = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
        nestedScrollingChildRef.setAccessible(true);
        nestedScrollingChildRef.set(this, new WeakReference<>(findScrollingChild(child)));
    }

    public View findScrollingChild(View view) {
        // The view itself is tested before any descendant, so an outer nested-scrolling view wins
        // over inner ones.
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        } else if (view instanceof ViewPager) {
            final ViewPager viewPager = (ViewPager) view;
            // Takes the pager child whose index equals the current item. Other pages are never
            // searched, and null results when that page has no scrolling view.
            View currentChild = viewPager.getChildAt(viewPager.getCurrentItem());
            if (currentChild == null) {
                return null;
            }
            View currentScrollingChild = findScrollingChild(currentChild);
            if (currentScrollingChild != null) {
                return currentScrollingChild;
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        super.onLayoutChild(parent, child, layoutDirection);
        try {
            // Runs after the superclass layout, so this reference is the one left in place; true
            // is returned whatever the superclass reported.
            setNestedScrollingChild(child);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
