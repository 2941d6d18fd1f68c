/*
 * Lets the children of a FrameLayout be dragged by turning touch events into move-listener calls.
 * On a press, onInterceptTouchEvent finds the topmost child under the finger, stores it by pointer
 * id and sends onPreMove. Once the finger has travelled the minimum step from the press point, the
 * gesture is intercepted. onTouchEvent then sends onMove with offsets from the press point, and
 * onMoveFinish on release or cancel. Every event also goes raw to onOriginAction. The two touch
 * methods share the press point, the started flag and the pointer-to-child map.
 */
package com.ixdeza.widget.drag;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

public class DragScaleView extends FrameLayout {

    /**
     * Default drag threshold in pixels, applied to either axis separately.
     */
    private static final int SMALLEST_MOVE = 50; //滑动的距离阈值 默认为50px

    private int mMinMoveStep = SMALLEST_MOVE;

    /**
     * Press point, written only on ACTION_DOWN; the threshold and the offsets passed to onMove are
     * both measured from it, so the offsets are cumulative rather than per event.
     */
    private float mLastX;
    private float mLastY;

    /**
     * True once the current gesture has passed the threshold; cleared on each press, and it gates
     * onMove and onMoveFinish.
     */
    private boolean mStartMove;

    /**
     * Child under each press, keyed by pointer id (-1 if the id could not be read); later events
     * of the gesture look their view up here, and it is null for a press on empty space.
     */
    private final ArrayMap<Integer, View> mTouchViewHolder = new ArrayMap<>();
    //OnMoveListener列表
    private final CopyOnWriteArraySet<OnMoveListener> mOnMoveListeners = new CopyOnWriteArraySet<>();

    //拦截和分发事件监听
    private OnInterceptListener mOnInterceptListener;
    private OnDispatchEventListener mOnDispatchEventListener;

    public DragScaleView(@NonNull Context context) {
        this(context, null);
    }

    public DragScaleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragScaleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each callback helper notifies every listener in set order. CopyOnWriteArraySet iterates over
     * a snapshot, so a listener may unregister itself during a call.
     */
    private void callbackMoveFinish(View view, float x, float y) {
        if (mOnMoveListeners != null && mOnMoveListeners.size() > 0) {
            for (DragScaleView.OnMoveListener moveListener : mOnMoveListeners) {
                moveListener.onMoveFinish(view, x, y);
            }
        }
    }

    private void callbackOnMove(View view, float x, float y, float offsetX, float offsetY) {
        if (mOnMoveListeners != null && mOnMoveListeners.size() > 0) {
            for (DragScaleView.OnMoveListener moveListener : mOnMoveListeners) {
                moveListener.onMove(view, x, y, offsetX, offsetY);
            }
        }
    }

    private void callbackOriginAction(MotionEvent event, View view, float x, float y) {
        if (mOnMoveListeners != null && mOnMoveListeners.size() > 0) {
            for (DragScaleView.OnMoveListener moveListener : mOnMoveListeners) {
                moveListener.onOriginAction(event, view, x, y);
            }
        }
    }

    private void callbackPreMove(View view, float x, float y) {
        if (mOnMoveListeners != null && mOnMoveListeners.size() > 0) {
            for (DragScaleView.OnMoveListener moveListener : mOnMoveListeners) {
                moveListener.onPreMove(view, x, y);
            }
        }
    }

    /**
     * Scans from the last child, which is drawn on top, so overlapping children resolve to the
     * topmost. Coordinates are this layout's, matching child getX/getY, and edges are excluded;
     * returns null with no children or no hit.
     */
    private View getTouchedChild(float x, float y) {
        View touchedChild = null;
        int childCount = getChildCount();
        if (childCount <= 0)
            return null;
        for (int i = childCount; i > 0; i--) {
            View child = getChildAt(i - 1);
            if (child == null)
                continue;
            int childWidth = child.getWidth();
            int childHeight = child.getHeight();
            if (x > child.getX() && y > child.getY() && x < child.getX() + childWidth && y < child.getY() + childHeight) {
                touchedChild = child;
                break;
            }
        }
        return touchedChild;
    }

    /**
     * 对于可能出现的异常情况 默认返回-1
     *
     * @param event 触摸事件
     * @return 触摸事件的pointerId
     */
    public int getPointerId(MotionEvent event) {
        try {
            // For ACTION_DOWN and ACTION_MOVE the action index is 0, so those events are looked up
            // under the first pointer's id.
            return event.getPointerId(event.getActionIndex());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public boolean hasStartMove() {
        return mStartMove;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        switch (action) {
            // Every gesture starts here: state is reset, the child is stored, and listeners get
            // onPreMove. onIntercept(false) fires now and again below with the final result.
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                View touchedView = getTouchedChild(mLastX, mLastY);
                mTouchViewHolder.put(getPointerId(ev), touchedView);
                mStartMove = false;
                if (mOnMoveListeners != null) {
                    callbackPreMove(touchedView, mLastX, mLastY);
                }
                if (mOnInterceptListener != null) {
                    mOnInterceptListener.onIntercept(false, ev);
                }
                callbackOriginAction(ev, touchedView, mLastX, mLastY);
                break;
            case MotionEvent.ACTION_MOVE:
                // onOriginAction receives the press point here, not this event's position.
                callbackOriginAction(ev, mTouchViewHolder.get(getPointerId(ev)), mLastX, mLastY);
                // Returning true takes the gesture from the child, which receives ACTION_CANCEL;
                // later events go to onTouchEvent, which sends onMove. The parent's default result
                // and the second onIntercept call are skipped on this path.
                if (reachesMoveStep(ev)) {
                    mStartMove = true;
                    if (mOnInterceptListener != null) {
                        mOnInterceptListener.onIntercept(true, ev);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                View touchedView1 = mTouchViewHolder.get(getPointerId(ev));
                if (mStartMove) {
                    callbackMoveFinish(touchedView1, ev.getX(), ev.getY());
                }
                callbackOriginAction(ev, touchedView1, mLastX, mLastY);
                break;
            default:
                // Pointer-down, pointer-up, cancel and other actions are only forwarded raw.
                callbackOriginAction(ev, mTouchViewHolder.get(getPointerId(ev)), mLastX, mLastY);
                break;
        }
        boolean intercept = super.onInterceptTouchEvent(ev);
        if (mOnInterceptListener != null) {
            mOnInterceptListener.onIntercept(intercept, ev);
        }
        return intercept;
    }

    /**
     * Needs at least one listener. Example: step 50, press at (100,100), finger at (130,160): dy
     * is 60, which is at least 50, so the drag starts.
     */
    private boolean reachesMoveStep(MotionEvent ev) {
        return mOnMoveListeners != null && mOnMoveListeners.size() > 0
                && (Math.abs(ev.getY() - mLastY) >= mMinMoveStep
                || Math.abs(ev.getX() - mLastX) >= mMinMoveStep);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees every event before normal dispatch, including events that children consume.
        if (mOnDispatchEventListener != null)
            mOnDispatchEventListener.onDispatchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Looked up once before the switch, so every branch and the final return use the child
        // stored at the press.
        View touchedView = mTouchViewHolder.get(getPointerId(event));
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // A press that no child took comes here from its start, without the
                // onInterceptTouchEvent calls, so the drag starts here on the same rule.
                if (!mStartMove && reachesMoveStep(event)) {
                    mStartMove = true;
                }
                if (mStartMove) {
                    // Passes the current finger position, with offsets from the press point; for
                    // example, a press at (100,100) and a finger at (130,160) give offsets 30 and
                    // 60.
                    callbackOnMove(touchedView, event.getX(), event.getY()
                            , event.getX() - mLastX, event.getY() - mLastY);
                }
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is treated like a release, so listeners always get onMoveFinish for a started
            // drag that ends here.
            case MotionEvent.ACTION_CANCEL:
                if (mStartMove) {
                    callbackMoveFinish(touchedView, event.getX(), event.getY());
                }
            default:
                break;
        }
        callbackOriginAction(event, touchedView, mLastX, mLastY);
        // Taking a press on a child that did not take it keeps the rest of the gesture coming.
        return super.onTouchEvent(event) || (action == MotionEvent.ACTION_DOWN && touchedView != null);
    }

    public void registerOnMoveListener(OnMoveListener moveListener) {
        mOnMoveListeners.add(moveListener);
    }

    public void setMinMoveStep(int minMoveStep) {
        mMinMoveStep = minMoveStep;
    }

    public void setOnDispatchEventListener(OnDispatchEventListener onDispatchEventListener) {
        mOnDispatchEventListener = onDispatchEventListener;
    }

    public void setOnInterceptListener(OnInterceptListener onInterceptListener) {
        mOnInterceptListener = onInterceptListener;
    }

    /**
     * Adds rather than replaces, the same as registerOnMoveListener; adding a listener already in
     * the set has no effect.
     */
    public void setOnMoveListener(OnMoveListener onMoveListener) {
        mOnMoveListeners.add(onMoveListener);
    }

    /**
     * Lets outside code force the drag state. When it is set true, the next move reaching
     * onTouchEvent sends onMove without the threshold; the next press clears it.
     */
    public void setStartMove(boolean startMove) {
        mStartMove = startMove;
    }

    public void unregisterOnMoveListener(OnMoveListener moveListener) {
        mOnMoveListeners.remove(moveListener);
    }

    public interface OnDispatchEventListener {
        void onDispatchEvent(MotionEvent ev);
    }

    public interface OnInterceptListener {
        void onIntercept(boolean intercept, MotionEvent ev);
    }

    /**
     * Every method defaults to a no-op, so implementers override only what they need.
     */
    public interface OnMoveListener {
        /**
         * 移动View
         *
         * @param view         移动的View
         * @param x            移动到的位置的x轴坐标
         * @param y            移动到的位置的y轴坐标
         * @param deltaOffsetX 移动的x轴的偏移量
         * @param deltaOffsetY 移动的y轴的偏移量
         */
        default void onMove(View view, float x, float y, float deltaOffsetX, float deltaOffsetY) {

        }

        /**
         * 在移动之前调用
         *
         * @param view 即将移动的View
         * @param x    点击时触控点的x坐标
         * @param y    点击时触控点的y坐标
         */
        default void onPreMove(final View view, float x, float y) {

        }

        /**
         * 移动结束时调用
         *
         * @param view 移动的View
         * @param x    结束触控点的x坐标
         * @param y    结束触控点的y坐标
         */
        default void onMoveFinish(View view, float x, float y) {

        }

        /**
         * Receives every event seen by the intercept and touch methods, with the child under that
         * pointer's press (possibly null), and the press point rather than the event's position.
         */
        default void onOriginAction(MotionEvent event, View view, float x, float y) {

        }
    }
}
