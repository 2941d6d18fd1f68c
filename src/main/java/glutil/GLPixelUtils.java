/*
 * Builds a Bitmap from a rectangle of the frame buffer. glReadPixels fills a direct RGBA buffer, a
 * bitmap copies those bytes, and a vertical flip returns the image upright. The GL context must be
 * current on the calling thread.
 */
package glutil;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;

public final class GLPixelUtils {
    private GLPixelUtils() {
    }

    /** Reads the given rectangle of the current frame buffer (GL rows run bottom-up) into a bitmap. */
    public static Bitmap readBitmap(int x, int y, int width, int height, GL10 gl) {
        // A zero or negative size returns null instead of a bitmap, so callers must check the
        // result.
        if (width <= 0 || height <= 0) return null;
        // 4 bytes per pixel: a 100x50 rectangle needs 20000 bytes. RGBA byte order matches what
        // ARGB_8888 copies from a buffer.
        ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        gl.glReadPixels(x, y, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buf);
        buf.rewind();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buf);
        Matrix flip = new Matrix();
        flip.preScale(1f, -1f);
        // preScale(1, -1) mirrors the rows. The result is a new bitmap, separate from the
        // unflipped one.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, flip, false);
    }
}
