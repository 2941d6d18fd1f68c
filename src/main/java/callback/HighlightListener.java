package callback;

import android.graphics.RectF;

/**
 * Told the padded bounds of a highlighted target (view/geometry's updateHighlightBounds).
 */
public interface HighlightListener {
    void onHighlightRectChanged(RectF rect);
}
