package com.solsarel.hteffect.util;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/** RGBA bytes of a bitmap and back, for the image renderer. */
public class BitmapUtils {

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    public static Bitmap toBitmap(int width, int height, byte[] data) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
        return bitmap;
    }
}
