package com.ixdeza.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;


import com.ixdeza.widget.drag.DragScaleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The drag container's touch handling. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void aPressOnAChildThatTakesNoTouchDragsIt() {
        Context context = RuntimeEnvironment.getApplication();
        DragScaleView container = new DragScaleView(context);
        View child = new View(context);
        container.addView(child, new FrameLayout.LayoutParams(100, 100));
        container.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 400, 400);
        List<View> moved = new ArrayList<>();
        container.registerOnMoveListener(new DragScaleView.OnMoveListener() {
            @Override
            public void onMove(View view, float x, float y, float deltaOffsetX, float deltaOffsetY) {
                moved.add(view);
            }
        });

        long t = SystemClock.uptimeMillis();
        // As the framework does: the rest of the gesture comes only when the press is taken.
        assertTrue(container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0)));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 150, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 150, 0));
        assertEquals(1, moved.size());
        assertSame(child, moved.get(0));
    }
}
