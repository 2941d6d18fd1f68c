/*
 * An ImageSpan that centres its drawable vertically between the line's top and bottom rather than
 * aligning it to a baseline. Every constructor only forwards to ImageSpan, so the vertical
 * alignment argument has no effect on where draw places the image.
 */
package app.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

/**
 * 在行内垂直居中绘制图片的 ImageSpan
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public CenteredImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public CenteredImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public CenteredImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    public CenteredImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public CenteredImageSpan(Drawable b, String source) {
        super(b, source);
    }

    public CenteredImageSpan(Drawable b, String source, int verticalAlignment) {
        super(b, source, verticalAlignment);
    }

    public CenteredImageSpan(Bitmap b) {
        super(b);
    }

    public CenteredImageSpan(Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        try {
            Drawable b = getDrawable();
            // Saving and restoring the canvas keeps the translation from shifting whatever is
            // drawn after this span.
            canvas.save();
            // The bounds' bottom is used as the image height, which assumes bounds that start at
            // 0, as set by SpannableBuilder.appendCenteredImage. For example, top 0, bottom 60 and
            // an image height of 40 give (60 - 0 - 40) / 2 + 0 = 10, so the image occupies 10 to
            // 50.
            int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            b.draw(canvas);
            // Any exception, such as a null drawable, is swallowed, and nothing is drawn for this
            // span.
            canvas.restore();
        } catch (Exception e) {
        }
    }
}
