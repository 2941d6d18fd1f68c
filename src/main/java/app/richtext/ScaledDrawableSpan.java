/*
 * A replacement span that reserves a fixed width in the line and draws its drawable at width ×
 * height, centred on the vertical centre of the text. The size starts at the drawable's intrinsic
 * size, and scale multiplies it.
 */
package app.richtext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * 可缩放的 Drawable Span
 */
public class ScaledDrawableSpan extends ReplacementSpan {

    public final Drawable drawable;
    public int width;
    public int height;

    public ScaledDrawableSpan(Drawable drawable) {
        this.drawable = drawable;
        // A null drawable leaves width and height at 0. getSize then returns 0, and draw paints
        // nothing.
        if (drawable != null) {
            this.width = drawable.getIntrinsicWidth();
            this.height = drawable.getIntrinsicHeight();
        }
    }

    public int getWidth() {
        return width;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Factors of 0 or less are ignored. The results are truncated to int, for example 30 × 20
     * scaled by 1.5 becomes 45 × 30. Repeated calls compound on the truncated values.
     */
    public void scale(float factor) {
        if (factor <= 0) {
            return;
        }
        width = (int) (width * factor);
        height = (int) (height * factor);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable picDrawable = getDrawable();
        if (picDrawable == null) {
            return;
        }
        int transX = (int) x;
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The centre is halfway between ascent and descent measured from the baseline y. For
        // example, y 100, ascent -30 and descent 8 give (8 + 200 - 30) / 2 = 89, so a
        // 20-pixel-high drawable starts at 79.
        int centerY = (metrics.descent + y + y + metrics.ascent) / 2;
        int transY = centerY - height / 2;
        picDrawable.setBounds(transX, transY, transX + width, transY + height);
        picDrawable.draw(canvas);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable picDrawable = getDrawable();
        if (picDrawable == null) {
            return 0;
        }
        // The font metrics are left unchanged, so a drawable taller than the text does not enlarge
        // the line height.
        return width;
    }
}
