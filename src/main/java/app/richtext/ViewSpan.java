/*
 * A replacement span that shows a View inside a TextView line. getSize measures the view without
 * limits, lays it out at the origin and reserves its width. draw then paints the view centred on
 * the text's vertical centre. draw relies on the measured height set during getSize.
 */
package app.richtext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 允许在 {@link android.widget.TextView} 添加指定 View
 * 思路是，构造 View, 通过 measure 然后 layout, 获取其尺寸和位置信息
 * 然后在 TextView 中添加一个大小完全相同的 Span
 * 当 TextView 进行重绘的时候，回调到 draw 方法进行重绘.
 */
public class ViewSpan extends ReplacementSpan {

    public View view;
    public int measuredHeight;

    public ViewSpan(View view) {
        this.view = view;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The same centre as in ScaledDrawableSpan, halfway between ascent and descent from the
        // baseline. For example, y 100, ascent -30 and descent 8 give 89.
        int centerY = (metrics.descent + y + y + metrics.ascent) / 2;
        int transY = centerY - view.getMeasuredHeight() / 2;
        int count = canvas.save();
        canvas.translate(x, transY);
        view.draw(canvas);
        // Restoring to the saved count removes the translation even if the view saved its own
        // canvas states.
        canvas.restoreToCount(count);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        View v = this.view;
        // UNSPECIFIED in both directions lets the view take whatever size it wants.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        this.measuredHeight = v.getMeasuredHeight();
        v.layout(0, 0, v.getMeasuredWidth(), this.measuredHeight);
        // After layout at 0, the right edge equals the measured width, which becomes the space the
        // span takes in the line.
        return this.view.getRight();
    }
}
