/*
 * A LinkMovementMethod that tells a short press on a LinkSpan from a long one. Touch coordinates
 * are mapped to a text offset. For a LinkSpan, DOWN records the time, and UP within 500 ms calls
 * onClick while a later UP calls onLongClick. Other touches use the default handling, and a
 * default tap on a LinkClickSpan has its selection removed so no highlight remains.
 */
package app.richtext;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanLinkMovementMethod  extends LinkMovementMethod {
    /**
     * Created lazily on first call without locking. One instance, and so one lastClickTime, is
     * shared by every TextView that uses it.
     */
    public static SpanLinkMovementMethod instance;
    public static final long CLICK_INTERVAL_MS = 500;
    public long lastClickTime = 0;

    public static SpanLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new SpanLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // 覆写是为了区分 点击 还是 长按还是选中. 链接点击行为有部分在这里回调
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            try {
                int x = (int) (event.getX());
                int y = (int) (event.getY());

                // Subtracting padding and adding scroll turns view coordinates into layout
                // coordinates, so the offset matches the text under the finger.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // Only spans covering the exact touched offset are found, and only the first
                // LinkSpan there is notified.
                LinkSpan[] linkSpans = buffer.getSpans(off, off, LinkSpan.class);
                LinkClickSpan[] clickSpans = buffer.getSpans(off, off, LinkClickSpan.class);

                if (linkSpans.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
                            linkSpans[0].onClick(widget);
                        } else {
                            linkSpans[0].onLongClick(widget);
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        lastClickTime = System.currentTimeMillis();
                    }
                    // A LinkSpan touch is reported as not consumed, and the default link handling
                    // is skipped for it.
                    return false;
                } else {
                    boolean result = super.onTouchEvent(widget, buffer, event);
                    if (clickSpans != null && clickSpans.length != 0) {
                        // The default handling selects the link text, and removing the selection
                        // prevents it from staying highlighted.
                        Selection.removeSelection(buffer);
                    }
                    return result;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        try {
            // MOVE, CANCEL and any failure above fall through to the default handling. An
            // exception there is treated as consumed.
            return super.onTouchEvent(widget, buffer, event);
        } catch (Throwable e) {
            return true;
        }
    }
}
