/*
 * Shows an inflated layout in a PopupWindow sized to wrap its content. The builder inflates the
 * layout from a context and hands the resulting view to the window. The window keeps that view so
 * callers can find child views and attach click handlers.
 */
package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A wrap-content popup window over a layout (the call's user card's block/report menu). */
public class ReportPopup extends PopupWindow {
    private final View popupView;

    public ReportPopup(View contentView) {
        // The last argument makes the window focusable, so it takes key events such as back while
        // it is shown.
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popupView = contentView;
    }

    /** The window's content: the inflated layout. */
    public View getPopupView() {
        return popupView;
    }

    /**
     * Holds a context and a layout id; each build() call inflates a new view and returns a new
     * window.
     */
    public static class ReportPopupBuilder {
        private final Context context;
        private final int layoutId;

        public ReportPopupBuilder(Context context, int layoutId) {
            this.context = context;
            this.layoutId = layoutId;
        }

        public ReportPopup build() {
            // Inflating with no parent drops the root's layout_* attributes, so the window's size
            // comes only from the WRAP_CONTENT values above.
            return new ReportPopup(LayoutInflater.from(context).inflate(layoutId, null));
        }
    }
}
