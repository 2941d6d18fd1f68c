/*
 * A view that paints nothing and lets registered listeners claim touch events before normal View
 * handling. dispatchTouchEvent offers each event first to the single listener from
 * setOnDelegateTouchListener. If either listener set is non-empty, ACTION_MOVE events then go to
 * the continuous set and all other actions go to the discontinuous set. The first listener that
 * returns true consumes the event, and any event left unclaimed falls through to View's own
 * dispatch. Both sets are created on first registration.
 */
package com.ixdeza.widget.viewgroup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

public class TouchEventDelegateView extends View {

    private DelegateTouchListener mOnDelegateTouchListener;

    @Nullable
    private ArraySet<DelegateTouchListener> mDiscontinuousTouchListeners;

    @Nullable
    private ArraySet<DelegateTouchListener> mContinuousTouchListeners;

    public TouchEventDelegateView(Context context) {
        this(context, null);
    }

    public TouchEventDelegateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchEventDelegateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true once a listener claims the event, walking the set in ArraySet index order,
     * which follows hash order rather than registration order. A null or empty set, a null entry,
     * or an exception thrown by a listener all lead to false, so the caller falls back to View
     * dispatch.
     */
    private boolean dispatchEventToDelegate(ArraySet<DelegateTouchListener> delegateListeners, MotionEvent event) {
        try {
            if (delegateListeners == null || delegateListeners.isEmpty()) {
                return false;
            }
            int size = delegateListeners.size();
            for(int i = 0; i < size; ++i) {
                DelegateTouchListener listener = delegateListeners.valueAt(i);
                if (listener != null && listener.handleTouch(event)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * View.draw is skipped entirely, so neither background nor foreground is painted; the view
     * still takes part in layout and touch.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The single listener always gets first pick, ahead of both sets.
        if (mOnDelegateTouchListener != null) {
            if (mOnDelegateTouchListener.handleTouch(event))
                return true;
        }

        // When no set has any listener, dispatch is plain View behaviour.
        if ((mDiscontinuousTouchListeners == null || mDiscontinuousTouchListeners.isEmpty())
                && (mContinuousTouchListeners == null || mContinuousTouchListeners.isEmpty())) {
            return super.dispatchTouchEvent(event);
        }

        
        // Example: a down, up or cancel goes to the discontinuous set, while every move in between
        // goes to the continuous set.
        if (event.getAction() != MotionEvent.ACTION_MOVE) {
            if (dispatchEventToDelegate(mDiscontinuousTouchListeners, event)) {
                return true;
            }
        } else if (dispatchEventToDelegate(mContinuousTouchListeners, event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Deprecated
    public void setOnDelegateTouchListener(DelegateTouchListener onDelegateTouchListener) {
        mOnDelegateTouchListener = onDelegateTouchListener;
    }

    /**
     * The set is created lazily. ArraySet keeps one entry per listener, so registering the same
     * listener twice still needs only one unregister.
     */
    public void registerDiscontinuousTouchListener(DelegateTouchListener listener) {
        try {
            if (mDiscontinuousTouchListeners == null) {
                mDiscontinuousTouchListeners = new ArraySet<>();
            }
            mDiscontinuousTouchListeners.add(listener);
        } catch (Exception e) {
        }
    }

    /**
     * Removing from a set that was never created, or removing an unknown listener, does nothing.
     */
    public void unregisterDiscontinuousTouchListener(DelegateTouchListener listener) {
        try {
            if (mDiscontinuousTouchListeners != null) {
                mDiscontinuousTouchListeners.remove(listener);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same as discontinuous registration, but these listeners receive only ACTION_MOVE events.
     */
    public void registerContinuousTouchListener(DelegateTouchListener listener) {
        try {
            if (mContinuousTouchListeners == null) {
                mContinuousTouchListeners = new ArraySet<>();
            }
            mContinuousTouchListeners.add(listener);
        } catch (Exception e) {
        }
    }

    public void unregisterContinuousTouchListener(DelegateTouchListener listener) {
        try {
            if (mContinuousTouchListeners != null) {
                mContinuousTouchListeners.remove(listener);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returning true makes dispatchTouchEvent return true immediately, so View's own handling,
     * including onTouchEvent, is skipped for that event.
     */
    public interface DelegateTouchListener {
        boolean handleTouch(MotionEvent event);
    }
}
