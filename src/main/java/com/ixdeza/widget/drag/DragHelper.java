/*
 * Turns drag gestures reported by a DragScaleView into either a move or a resize of one target
 * child. The constructor registers the helper as a move listener. On each press, onPreMove checks
 * that the press lies inside the target, records where the view was grabbed, and looks for a
 * DragItem handle under the finger. onMove then either repositions the target, clamped to the
 * container and an optional DragLimit, or, when a handle was hit, turns the drag distance into
 * scale factors reported through DragCallback.onScale. onMove acts only after
 * captureOriginalBounds has stored the reference size.
 */
package com.ixdeza.widget.drag;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import bounds.ScaleBounds;

import java.util.ArrayList;

/**
 * 可缩放View的拖动帮助类
 */
public class DragHelper implements DragScaleView.OnMoveListener {

    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;

    /**
     * May be null; then no events arrive here, and detach and setMinMoveStep do nothing.
     */
    public final DragScaleView dragScaleView;
    public final View targetView;
    public final ArrayList<DragItem> items;

    /**
     * Scratch buffer reused by findHitItem for each handle's window position; its contents are
     * overwritten on every test.
     */
    public final int[] location = new int[2];
    /**
     * Written by onPreMove for the current press: the handle under it (null if none), whether one
     * was hit, and the target size at press time that a resize grows from.
     */
    public DragItem hitItem;
    public int initialWidth;
    public int initialHeight;
    public boolean hitTarget;

    /**
     * Distance from the target's left and top edges to the press point, so a move keeps the same
     * spot of the view under the finger.
     */
    public float touchOffsetX;
    public float touchOffsetY;

    public DragCallback callback;
    public DragLimit limits;
    /**
     * Reference size for scale factors; while it is null, onMove ignores every event.
     */
    public ScaleBounds originalBounds;

    public DragHelper(DragScaleView drawContainer, View targetView) {
        this.dragScaleView = drawContainer;
        this.targetView = targetView;
        if (dragScaleView != null) {
            dragScaleView.registerOnMoveListener(this);
        }
        this.items = new ArrayList<>();
    }

    public void addItem(DragItem item) {
        this.items.add(item);
    }

    /**
     * Stores the target's window position and current size as the base for later scale factors,
     * then reports them to the callback. Call it before a drag or onMove will not act.
     */
    public void captureOriginalBounds() {
        if (targetView == null)
            return;

        int[] location = new int[2];
        targetView.getLocationInWindow(location);

        int width = targetView.getWidth();
        int height = targetView.getHeight();

        originalBounds = new ScaleBounds(location[0], location[1], width, height);

        if (callback != null) {
            callback.onBoundsCaptured(originalBounds);
        }
    }

    public void clearOriginalBounds() {
        originalBounds = null;
    }


    @Override
    public void onMove(View view, float x, float y, float deltaOffsetX, float deltaOffsetY) {
        View targetView = getTargetView();
        if (view == null || targetView != view) {
            return;
        }

        if (originalBounds == null) {
            return;
        }

        // x is the finger position in container coordinates, so subtracting the grab offset gives
        // the new left edge, floored at 0 and at the limit's minimum. Example: x=300, offset 40,
        // container 1080 wide, target 900 wide gives 260, but 900-40+300=1160 exceeds 1080, so the
        // left edge becomes 180 and the right edge sits flush.
        float newX = x - touchOffsetX;
        newX = newX > 0 ? newX : 0;
        if (limits != null) {
            newX = Math.max(newX, limits.getMinLeft());
        }
        int screenWidth = dragScaleView.getWidth();
        int targetViewWidth = targetView.getWidth();
        if (targetViewWidth - touchOffsetX + x > screenWidth) {
            newX = screenWidth - targetViewWidth;
        }
        // Checked after the container clamp, so a DragLimit maximum overrides it. Unlike the
        // container test, this one also fires on equality.
        if (limits != null && targetViewWidth - touchOffsetX + x >= limits.getMaxRight()) {
            newX = limits.getMaxRight() - targetViewWidth;
        }

        float newY = y - touchOffsetY;
        newY = newY > 0 ? newY : 0;
        if (limits != null) {
            newY = Math.max(newY, limits.getMinTop());
        }
        int screenHeight = dragScaleView.getHeight();
        int targetViewHeight = targetView.getHeight();
        // This test uses >= where the width test uses >, so a bottom edge landing exactly on the
        // container edge also snaps.
        if (targetViewHeight - touchOffsetY + y >= screenHeight) {
            newY = screenHeight - targetViewHeight;
        }
        if (limits != null && targetViewHeight - touchOffsetY + y >= limits.getMaxBottom()) {
            newY = limits.getMaxBottom() - targetViewHeight;
        }

        // The deltas from DragScaleView run from the press point, so the size is the initial size
        // plus the whole drag times the handle's direction. Example: initial width 200, direction
        // -1, finger 50px left (delta -50) gives width 250; with original width 200 that is scale
        // 1.25. The view is not resized here; only the callback gets the factors.
        if (hitTarget) {
            float newWidth = initialWidth + hitItem.horizontalDirection * deltaOffsetX;
            newWidth = newWidth < originalBounds.minWidth ? originalBounds.minWidth
                    : newWidth > screenWidth ? screenWidth : newWidth;
            float newXScale = newWidth / originalBounds.width;
            newXScale = newXScale < originalBounds.minScaleX ? originalBounds.minScaleX : newXScale;

            float newHeight = initialHeight + hitItem.verticalDirection * deltaOffsetY;
            newHeight = newHeight < originalBounds.minHeight ? originalBounds.minHeight
                    : newHeight > screenHeight ? screenHeight : newHeight;
            float newYScale = newHeight / originalBounds.height;
            newYScale = newYScale < originalBounds.minScaleY ? originalBounds.minScaleY : newYScale;

            if (callback != null) {
                callback.onScale(hitItem, newXScale, newYScale, hitItem.horizontalDirection, hitItem.verticalDirection);
            }
        } else {
            targetView.setX(newX);
            targetView.setY(newY);

            if (callback != null) {
                callback.onMove(view, x, y, deltaOffsetX, deltaOffsetY);
            }
        }
    }

    @Override
    public void onPreMove(View view, float x, float y) {
        View targetView = getTargetView();
        if (view == null || targetView != view) {
            return;
        }

        // Coordinates are the container's, matching the target's getX/getY, and edges are
        // excluded; a press outside the target returns before any state is written.
        int targetViewWidth = targetView.getWidth();
        int targetViewHeight = targetView.getHeight();
        if (!(x > targetView.getX() && y > targetView.getY()
                && x < targetView.getX() + targetViewWidth && y < targetView.getY() + targetViewHeight)) {
            return;
        }

        touchOffsetX = x - targetView.getX();
        touchOffsetY = y - targetView.getY();

        // Handles are tested in window coordinates, so the container's window origin is added to
        // the container-relative press.
        int[] containerLocation = new int[2];
        dragScaleView.getLocationInWindow(containerLocation);
        hitItem = findHitItem(x + containerLocation[0], y + containerLocation[1]);
        hitTarget = hitItem != null;
        
        initialWidth = targetViewWidth;
        initialHeight = targetViewHeight;
        
        if (callback != null) {
            callback.onPreMove(view, x, y);
        }
    }

    @Override
    public void onMoveFinish(View view, float x, float y) {
        View targetView = getTargetView();
        if (view == null || targetView != view) {
            return;
        }

        // 恢复 pivot 点（API 28+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (targetView.isPivotSet()) {
                targetView.resetPivot();
            }
        } else {
            // API < 28：重置为中心点
            targetView.setPivotX(targetView.getWidth() / 2f);
            targetView.setPivotY(targetView.getHeight() / 2f);
        }

        if (callback != null) {
            callback.onMoveFinish(view, x, y);
        }
    }

    @Override
    public void onOriginAction(MotionEvent event, View view, float x, float y) {
        if (callback != null) {
            callback.onOriginAction(event, view, x, y);
        }
    }

    /**
     * Tests each handle in insertion order and returns the first whose window rectangle contains
     * the point, edges excluded; returns null when none match or there are no handles.
     */
    public final DragItem findHitItem(float x, float y) {
        for (DragItem item : items) {
            item.view.getLocationInWindow(location);

            if (x > location[0]
                    && y > location[1]
                    && x < location[0] + item.view.getWidth()
                    && y < location[1] + item.view.getHeight()) {
                return item;
            }
        }
        return null;
    }

    public DragLimit getLimits() {
        return limits;
    }

    public final View getTargetView() {
        return targetView;
    }

    public boolean isHitTarget() {
        return hitTarget;
    }

    /**
     * After this, no further container events reach this helper or its callback.
     */
    public void detach() {
        if (dragScaleView != null) {
            dragScaleView.unregisterOnMoveListener(this);
        }
    }

    /**
     * Sets the threshold on the shared container, so it applies to every listener registered
     * there.
     */
    public void setMinMoveStep(int step) {
        if (dragScaleView != null) {
            dragScaleView.setMinMoveStep(step);
        }
    }

    public void setCallback(DragCallback callback) {
        this.callback = callback;
    }

    public void setLimits(DragLimit limits) {
        this.limits = limits;
    }

    /**
     * A resize handle whose view is the touch area; onMove multiplies the drag by its direction
     * signs, so a left or top handle grows the target when pulled outward.
     */
    public static class DragItem {
        public static final int DIRECTION_POSITIVE = 1;
        public static final int DIRECTION_NEGATIVE = -1;

        public final View view;
        public final float left;
        public final float top;
        public final int horizontalDirection; // 1: 向右增长, -1: 向左增长
        public final int verticalDirection;   // 1: 向下增长, -1: 向上增长

        public final int mode;

        public DragItem(View view, float left, float top, int direction, int verticalDirection, int mode) {
            this.view = view;
            this.left = left;
            this.top = top;
            this.horizontalDirection = direction;
            this.verticalDirection = verticalDirection;
            this.mode = mode;
        }
    }

    /**
     * onMove reaches implementers only for plain moves, after the target has been repositioned;
     * during a resize onScale is sent instead.
     */
    public interface DragCallback extends DragScaleView.OnMoveListener {
        // 继承 DragScaleView.OnMoveListener 的所有方法
        // 用于基本的移动回调

        /**
         * 缩放事件回调
         *
         * @param item               命中的缩放标记
         * @param newXScale          新的X轴缩放比例
         * @param newYScale          新的Y轴缩放比例
         * @param horizontalDirection 水平方向 (1: 向右增长, -1: 向左增长)
         * @param verticalDirection  垂直方向 (1: 向下增长, -1: 向上增长)
         */
        default void onScale(DragItem item, float newXScale, float newYScale,
                             int horizontalDirection, int verticalDirection) {
            // 默认空实现
        }

        /**
         * 当原始 Bounds 被捕获后回调
         * @param bounds 包含原始 x, y, width, height
         */
        default void onBoundsCaptured(ScaleBounds bounds) {
        }
    }

    /**
     * Edge bounds in container coordinates used by onMove. Minimums apply after the floor at 0,
     * maximums after the container clamp, so both override those clamps.
     */
    public interface DragLimit {
        float getMinLeft();
        float getMaxRight();
        float getMinTop();
        float getMaxBottom();
    }
}
