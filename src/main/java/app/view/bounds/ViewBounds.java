/*
 * Records a view's layout edges, relative to its parent, and its rotation at the moment capture is
 * called, so later changes to the view don't alter the stored values.
 */
package app.view.bounds;

import android.view.View;

public class ViewBounds {
    public int left, top, right, bottom;
    public float rotation;

    public void capture(View view) {
        this.left = view.getLeft();
        this.top = view.getTop();
        this.right = view.getRight();
        this.bottom = view.getBottom();
        this.rotation = view.getRotation();
    }

    /**
     * Computed from the stored edges, e.g. top 20 and bottom 80 give 60; rotation does not change
     * it.
     */
    public int getHeight() {
        return bottom - top;
    }

    public int getWidth() {
        return right - left;
    }
}
