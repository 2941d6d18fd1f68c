/*
 * A FrameLayout that feeds its touches to a GestureDetector and reports two events, finger down
 * and single tap, to an optional SimpleGestureListener. Scroll, fling, show-press and long-press
 * are ignored, and each callback checks the listener for null, so a container without a listener
 * still consumes the gesture.
 */
package com.zebra.p2p.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class GestureContainer extends FrameLayout {

    private SimpleGestureListener onSimpleGestureListener;
    private GestureDetector gestureDetector;

    public GestureContainer(Context context) {
        this(context, null);
    }

    public GestureContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (onSimpleGestureListener != null) {
                    onSimpleGestureListener.onDown();
                }
                // Returning true here makes onTouchEvent claim ACTION_DOWN, so the rest of the
                // gesture keeps arriving and a tap can be detected. With false, onSingleTapUp
                // would never fire.
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onSimpleGestureListener != null) {
                    onSimpleGestureListener.onSingleTap();
                }
                // Returning false lets the up event also fall through to FrameLayout's own
                // handling.
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first. The superclass handles only the events the detector
        // does not consume.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Passing null stops both callbacks without stopping gesture consumption.
     */
    public void setOnSimpleGestureListener(SimpleGestureListener listener) {
        this.onSimpleGestureListener = listener;
    }

    public static interface SimpleGestureListener {
        void onSingleTap();
        void onDown();
    }

}
