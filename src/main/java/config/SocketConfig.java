package config;

import android.graphics.RectF;
import android.view.View;

import callback.HighlightListener;

/**
 * Marker of the long-link (netty) message models: headers, status, up-link and down-link messages.
 * It also carries what view/geometry's updateHighlightBounds reads of a highlighted target; a
 * model with no target view (every netty model) is left as it is.
 */
public interface SocketConfig {
    default View getTargetView() {
        return null;
    }

    default void setViewRect(RectF rect) {
    }

    default RectF getHighlightRect() {
        return new RectF();
    }

    default float getHorizontalPadding() {
        return 0f;
    }

    default float getVerticalPadding() {
        return 0f;
    }

    default HighlightListener getHighlightListener() {
        return null;
    }
}
