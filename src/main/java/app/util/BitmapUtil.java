/*
 * Decodes images from paths, content URIs and file descriptors, shrinks them by an integer sample
 * factor, turns them upright from their EXIF orientation, re-encodes them as JPEG within a size
 * budget, composites pairs of bitmaps and writes results to disk. Sampled decodes read only the
 * bounds first, pass them to calculateInSampleSize, then decode for real and hand the result to
 * rotateBitmap. Overlays lay out a detached FrameLayout at the background's size and draw it into
 * a fresh ARGB_8888 bitmap. compressToBytes, compressToMaxKb and rotateBitmap may recycle the
 * bitmap passed in, so callers must continue with the returned value only.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;
import androidx.annotation.Size;
import androidx.annotation.NonNull;
import timber.log.Timber;
import util.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Only static helpers plus the nested ExifInfo holder; no fields are shared between calls.
 */
public class BitmapUtil {

    /**
     * 水平拼接两个bitmap
     *
     * @param top    左边bitmap
     * @param bottom 右边bitmap
     * @return Bitmap 新的bitmap
     */
    public static Bitmap concatHorizontal(Bitmap top, Bitmap bottom) {
        // The two images sit side by side, both aligned to the top edge, and neither input is
        // recycled.
        Bitmap cs = null;
        int width, height;

        width = top.getWidth() + bottom.getWidth();
        // Width is the sum and height the taller of the two, e.g. 100x50 and 80x70 give a 180x70
        // result.
        height = (top.getHeight() > bottom.getHeight()) ? top.getHeight()
                : bottom.getHeight();

        cs = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas comboImage = new Canvas(cs);
        comboImage.drawBitmap(top, 0f, 0f, null);
        // The second image starts at x equal to the first one's width, so the two never overlap.
        comboImage.drawBitmap(bottom, top.getWidth(), 0f, null);

        return cs;
    }

    /**
     * Draws top over bg, scaled to a fraction of bg's width with its aspect ratio kept, and
     * returns a new bitmap of bg's size; null inputs or any failure give null, and neither input
     * is recycled.
     */
    public static Bitmap overlayScaled(Bitmap bg, Bitmap top, float ratio) {
        try {
            if (bg == null || top == null) {
                return null;
            }
            float widthRatio = ratio;
            // A ratio above 1 or at or below 0 falls back to 1, so 1.5 and 0 both make top span
            // the full background width.
            if (widthRatio > 1 || widthRatio <= 0) {
                widthRatio = 1;
            }
            // The views are only measured, laid out and drawn here, never attached to a window,
            // but they still need a Context to be created.
            Context ctx = AppContextProvider.getCurrentContext();
            FrameLayout root = new FrameLayout(ctx);
            root.setBackgroundDrawable(new BitmapDrawable(bg));
            int bottomWidth = bg.getWidth();
            int bottomHeight = bg.getHeight();

            int topWidth = top.getWidth();
            int topHeight = top.getHeight();
            ImageView iv = new ImageView(ctx);
            int displayWidth = (int) (bottomWidth * widthRatio);
            // Height follows top's aspect ratio: bg 1000 wide with ratio 0.5 gives displayWidth
            // 500, and a 200x100 top gives 100*500/200 = 250; a zero-width top throws
            // ArithmeticException, which the catch below turns into null.
            int desHeight = topHeight * displayWidth / topWidth;
            root.addView(iv, new FrameLayout.LayoutParams(displayWidth, desHeight,
                    Gravity.LEFT | Gravity.CENTER));
            iv.setImageBitmap(top);

            Bitmap cs = Bitmap.createBitmap(bottomWidth, bottomHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas comboImage = new Canvas(cs);

            // A detached view has no size until measured and laid out, so both steps must come
            // before draw; EXACTLY pins the frame to bg's size so its background is drawn
            // unscaled.
            root.measure(View.MeasureSpec.makeMeasureSpec(bottomWidth,
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                    bottomHeight, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, bottomWidth, bottomHeight);

            // Drawing paints the background bitmap first and then the child ImageView on top of
            // it.
            root.draw(comboImage);
            // Detaching the ImageView drops the frame's reference to it; bg and top stay owned by
            // the caller.
            root.removeAllViews();
            return cs;
        } catch (Throwable e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Same pipeline as overlayScaled, but top keeps its intrinsic size (WRAP_CONTENT, bounded by
     * the frame) and is placed by the given Gravity flags inside a result of bg's size.
     */
    public static Bitmap overlayWithGravity(Bitmap bg, Bitmap top, int gravity) {
        try {

            if (bg == null || top == null) {
                return null;
            }
            Context ctx = AppContextProvider.getCurrentContext();
            FrameLayout root = new FrameLayout(ctx);
            root.setBackgroundDrawable(new BitmapDrawable(bg));
            ImageView iv = new ImageView(ctx);
            root.addView(iv, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
            iv.setImageBitmap(top);
            int bottomWidth = bg.getWidth();
            int bottomHeight = bg.getHeight();

            Bitmap cs = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas comboImage = new Canvas(cs);

            // As in overlayScaled, the frame must be measured and laid out at bg's exact size
            // before draw, since a detached view has no size until then.
            root.measure(View.MeasureSpec.makeMeasureSpec(bottomWidth,
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                    bottomHeight, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, bottomWidth, bottomHeight);

            root.draw(comboImage);
            root.removeAllViews();
            return cs;
        } catch (Throwable e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Decodes both files at full size, composites them with overlayWithGravity and returns the new
     * bitmap; an empty path, an undecodable file or any failure gives null.
     */
    public static Bitmap overlayFiles(String baseFile, String topFile, int gravity) {
        if (TextUtils.isEmpty(baseFile) || TextUtils.isEmpty(topFile)) {
            return null;
        }
        Bitmap bg = null;
        Bitmap top = null;
        Bitmap result = null;
        try {
            bg = decodeFile(baseFile);
            if (bg == null) {
                return null;
            }
            top = decodeFile(topFile);
            if (top == null) {
                return null;
            }
            result = overlayWithGravity(bg, top, gravity);
        } catch (Throwable e) {
            Timber.e(e);
        } finally {
            // The decoded inputs are recycled on every exit, including the early return when only
            // top fails to decode; the result is a separate bitmap, so it stays usable.
            if (bg != null) {
                try {
                    bg.recycle();
                } catch (Throwable e) {
                }
            }
            if (top != null) {
                try {
                    top.recycle();
                } catch (Throwable e) {
                }
            }
        }
        return result;
    }


    /**
     * Expects options filled by a bounds-only decode; if that decode failed, outWidth and
     * outHeight are -1 and the result is 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The factor grows by one until both sides fit: 1000x800 against 300x300 tries 2 (500>300)
        // and 3 (333>300) and stops at 4, giving 250x200.
        if (height > reqHeight || width > reqWidth) {

            // Calculate the smallest inSampleSize value that keeps both
            // height and width within the requested height and width.
            while ((height / inSampleSize) > reqHeight
                    || (width / inSampleSize) > reqWidth) {
                inSampleSize++;
            }
        }

        return inSampleSize;
    }


    /*
     *无旋转且小于2M时直接返回原文件, 否则先按上限2560x2560缩放并按exif旋转, 再保存
     */
    public static File compressFileForUpload(File file, boolean saveFile) {
        // EXIF degrees are read first because a rotated file must be re-encoded even when it is
        // small.
        int fileRotateDegree = getRotationFromPath(file.getPath());
        int maxFileSize = 1024 * 1024 * 2;
        // E.g. an upright 1.5 MB file is returned untouched, while a rotated file or one of
        // 2,097,152 bytes or more is decoded and rewritten.
        if (fileRotateDegree == 0 && file.length() < maxFileSize) {
            return file;
        }

        int maxSide = 2560;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds the decode returns null and only fills outWidth and outHeight,
        // which calculateInSampleSize then reads.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);

        // 2560 caps each side: a 4000x3000 photo gets factor 2 and decodes to about 2000x1500.
        options.inSampleSize = calculateInSampleSize(options, maxSide, maxSide);

        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // Rotation comes after sampling, so only the smaller bitmap is rotated; a 90 degree turn
        // swaps width and height.
        bitmap = rotateBitmap(fileRotateDegree, bitmap);

        int size = 2048;
        // recompressToSize returns a bitmap decoded back from JPEG bytes that fit in 2048 KB, so
        // that quality loss carries into the file written below at quality 100.
        bitmap = recompressToSize(bitmap, size);

        if (saveFile) {
            // Saved copies go to a "meme" folder in the external cache under the source file's
            // name, so a later file with the same name overwrites the earlier copy.
            File outputDir = new File(AppContextProvider.getCurrentContext().getExternalCacheDir(), "meme");
            if (!outputDir.exists()) {
                outputDir.mkdir();
            }
            //将file保存到本地
            String fileSavePath = outputDir + "/" + file.getName();
            saveBitmap(bitmap, fileSavePath, 100);
            return new File(fileSavePath);
        } else {
            // With saveFile false, the input file itself is overwritten. In both branches the
            // content is written as JPEG whatever the file name's extension.
            saveBitmap(bitmap, file.getPath(), 100);
            return new File(file.getPath());
        }
    }

    /**
     * Returns JPEG bytes, lowering quality until they fit maxKB or the quality floor is reached;
     * the bitmap is recycled afterwards, and null gives an empty array.
     */
    public static byte[] compressToBytes(@NonNull Bitmap image, @Size(min = 1) int maxKB) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (image == null) {
            return baos.toByteArray();
        }
        // Quality starts at 90 and drops by 4 while the size exceeds maxKB: 90, 86, ... 14, 10, so
        // 10 is the last quality tried and the output can still exceed maxKB.
        int options = 90;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);//质量压缩方法，把压缩后的数据存放到baos中
        // The size is measured in fractional KB, so 100.5 KB counts as over a limit of 100.
        while (baos.toByteArray().length / 1024F > maxKB && options > 10) {  //循环判断如果压缩后图片是否大于maxKB,大于继续压缩
            options -= 4;//每次降低4
            baos.reset();//重置baos即清空baos
            if (options <= 0) {
                break;
            }
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        byte[] out = null;
        try {
            out = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            out = baos.toByteArray();
        } finally {
            recycleQuietly(image);
            try {
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    /**
     * Re-encodes as JPEG until the whole-KB size is at most maxKB, then decodes those bytes into a
     * new bitmap of the same pixel size; image is not recycled, so the caller owns both.
     */
    public static Bitmap recompressToSize(Bitmap image, int maxKB) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);//质量压缩方法，把压缩后的数据存放到baos中
        // Integer division drops the fraction, so 2048.9 KB passes a 2048 limit; each pass encodes
        // at the current quality before lowering it, so the tried sequence is 100, 100, 90, 80 and
        // so on.
        while (baos.toByteArray().length / 1024 > maxKB) {  //循环判断如果压缩后图片是否大于maxKB,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次降低10
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
    }

    /**
     * Like compressToBytes but starting at quality 100 and measuring in whole KB; image is
     * recycled on exit, and null or a failure before the bytes are taken gives an empty array.
     */
    public static byte[] compressToMaxKb(Bitmap image, int maxKB) {
        byte[] out = new byte[0];
        if (image == null) {
            return out;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            int options = 100;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//质量压缩方法，把压缩后的数据存放到baos中
            Timber.d("原始大小:%d maxkb: %d", baos.toByteArray().length, maxKB);
            while (baos.toByteArray().length / 1024 > maxKB) {  //循环判断如果压缩后图片是否大于maxKB,大于继续压缩
                // Quality steps down by 5 and the loop gives up once it would fall below 20, so 20
                // is the last quality tried and the result may still exceed maxKB.
                options -= 5;
                Timber.d("options!%d", options);
                if (options < 20) {
                    break;
                }
                baos.reset();//重置baos即清空baos
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            }
            Timber.d("压缩后大小:%d", baos.toByteArray().length);
            out = baos.toByteArray();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            recycleQuietly(image);
        }
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return out;
    }

    /**
     * Decode sampled bitmap from content uri as byte[]
     *
     * @param uri       content Uri
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @param maxKb     max length in KB
     * @return byte array
     */
    public static byte[] decodeUriToBytes(Uri uri, int reqWidth, int reqHeight, @Size(min = 1) int maxKb) {
        // A null options object makes decodeSampledUri create its own.
        return decodeUriToBytesWithOptions(uri, reqWidth, reqHeight, maxKb, null);
    }

    /**
     * Decode sampled bitmap from content uri as byte[]
     *
     * @param uri       content Uri
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @param maxKb     max length in KB
     * @param options   the reusable bitmap decode options
     * @return byte array
     */
    public static byte[] decodeUriToBytesWithOptions(Uri uri, int reqWidth, int reqHeight, @Size(min = 1) int maxKb, BitmapFactory.Options options) {
        // Starts as a one-byte array, so a URI that cannot be decoded yields a single zero byte
        // rather than an empty array.
        byte[] out = new byte[1];
        Context ctx = AppContextProvider.getCurrentContext();
        // The bitmap arrives sampled down and turned upright from EXIF before it is compressed.
        Bitmap bitmap = decodeSampledUri(ctx, uri, reqWidth, reqHeight, options);
        if (bitmap != null) {
            try {
                out = BitmapUtil.compressToBytes(bitmap, maxKb);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // compressToBytes normally recycles the bitmap itself; since recycleQuietly skips
                // recycled bitmaps, these calls only take effect when it threw before doing so.
                recycle(bitmap);
            }
        }
        recycle(bitmap);
        return out;
    }

    /**
     * Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for strings it cannot parse.
     */
    public static Drawable colorDrawable(String color) {
        ColorDrawable cd = new ColorDrawable();
        cd.setColor(Color.parseColor(color));
        return cd;
    }

    /**
     * A rounded rectangle filled with one solid color; only a single color is set, so the gradient
     * type has no visible effect.
     */
    public static GradientDrawable roundedColorDrawable(String color) {
        GradientDrawable cd = new GradientDrawable();
        cd.setShape(GradientDrawable.RECTANGLE);
        cd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        float radius = 20.0F;
        // The radius of 20 is converted by DisplayUtil.dpToPxWithContext before use.
        cd.setCornerRadius(DisplayUtil.dpToPxWithContext(AppContextProvider.getAppContext(), radius));
        cd.setColor(Color.parseColor(color));
        return cd;
    }

    /**
     * Full-size decode with no sampling or rotation; an empty path, a missing file or undecodable
     * data gives null, and the stream is closed in the finally block.
     */
    public static Bitmap decodeFile(String path) {
        if (TextUtils.isEmpty(path)){
            return null;
        }
        try {
            FileInputStream fis = new FileInputStream(path);
            try {
                return BitmapFactory.decodeStream(fis);
            } finally {
                IoUtils.closeQuietly(fis);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as decodeFile but reads the URI through the ContentResolver; a null context or URI
     * gives null.
     */
    public static Bitmap decodeUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            InputStream stream = resolver.openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(stream);
            } finally {
                IoUtils.closeQuietly(stream);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens the URI as a read-only descriptor and reads it three times: bounds, sampled pixels,
     * then the EXIF orientation, rotating when that is not 0; any exception gives null, and the
     * descriptor is closed in every case.
     */
    public static Bitmap decodeSampledUri(Context context, Uri uri, int reqWidth, int reqHeight, BitmapFactory.Options options) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        Bitmap image = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
            if (parcelFileDescriptor == null || parcelFileDescriptor.getFileDescriptor() == null) {
                return null;
            }
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options decodeOptions = options != null ? options : new BitmapFactory.Options();
            // A caller-supplied Options is modified in place and left with inJustDecodeBounds
            // false and the new inSampleSize; reuse across calls works because both are set again
            // each time.
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, decodeOptions);

            // Calculate inSampleSize
            decodeOptions.inSampleSize = calculateInSampleSize(decodeOptions, reqWidth, reqHeight);
            decodeOptions.inJustDecodeBounds = false;

            // Decode bitmap with inSampleSize set
            Bitmap decoded = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, decodeOptions);

            int rotateDegree = getRotationFromDescriptor(fileDescriptor);
            if (rotateDegree != 0) {
                decoded = rotateBitmap(rotateDegree, decoded);
            }
            image = decoded;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return image;
    }


    /**
     * Reads the rotation through a file descriptor and falls back to an input stream;
     * getRotationFromDescriptor catches its own errors, so the fallback runs only when opening the
     * descriptor throws or returns null, which then throws on dereference, and both failing leaves
     * 0.
     */
    public static int getRotationDegrees(ContentResolver resolver, Uri uri) {

        int rotateAngle = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");

            rotateAngle = BitmapUtil.getRotationFromDescriptor(parcelFileDescriptor.getFileDescriptor());
        } catch (Exception e) {
            e.printStackTrace();
            InputStream s = null;
            try {
                s = resolver.openInputStream(uri);
                ExifInterface exifReader = new ExifInterface(s);
                int exif_orientation = exifReader.getAttributeInt("Orientation",
                        /* Default orientation */ 1);
                rotateAngle = BitmapUtil.orientationToDegrees(exif_orientation);
            } catch (Exception e1) {
                Timber.e(e1, "getRotationForImage error");
            } finally {
                IoUtils.closeQuietly(s);
            }
        } finally {
            IoUtils.closeQuietly(parcelFileDescriptor);
        }

        return rotateAngle;
    }

    /**
     * Reads the EXIF Orientation tag, defaulting to 1 when absent, and maps it with
     * orientationToDegrees; a read error is logged and gives 0.
     */
    public static int getRotationFromDescriptor(FileDescriptor fileDescriptor) {
        int rotateAngle = 0;
        try {
            ExifInterface exifReader = new ExifInterface(fileDescriptor);
            int exif_orientation = exifReader.getAttributeInt("Orientation",
                    /* Default orientation */ 1);
            rotateAngle = BitmapUtil.orientationToDegrees(exif_orientation);
        } catch (Exception e) {
            Timber.e(e, "getRotationForImage error");
        }
        return rotateAngle;
    }

    /**
     * Same as getRotationFromDescriptor for a file path, logging failures at warning level, so
     * compressFileForUpload treats an unreadable file as upright.
     */
    public static int getRotationFromPath(String path) {
        int rotateDegree = 0;
        try {
            ExifInterface exifReader = new ExifInterface(path);
            int exif_orientation = exifReader.getAttributeInt("Orientation",
                    /* Default orientation */ 1);
            rotateDegree = BitmapUtil.orientationToDegrees(exif_orientation);
        } catch (Exception e) {
            Timber.w(e, "getRotationForImage error");
        }
        return rotateDegree;
    }

    /**
     * Only the three pure rotations map to degrees; any other value, including the default 1 and
     * the mirrored orientations, gives 0.
     */
    public static int orientationToDegrees(int orientation) {
        int degrees = 0;
        //ExifInterface.ORIENTATION_ROTATE_90 is 6
        if (orientation == 6) {
            degrees = 90;
        }
        //ExifInterface.ORIENTATION_ROTATE_180 is 3
        else if (orientation == 3) {
            degrees = 180;
        }
        //ExifInterface.ORIENTATION_ROTATE_270 is 8
        else if (orientation == 8) {
            degrees = 270;
        }


        return degrees;
    }

    /**
     * Null and already recycled bitmaps are skipped, so calling it twice on one bitmap is
     * harmless; errors are only logged.
     */
    public static void recycleQuietly(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        try {
            bitmap.recycle();
        } catch (Exception e) {
            Log.w("BitmapUtil", "recycle: ", e);
        }
    }

    /**
     * Plain alias for recycleQuietly.
     */
    public static void recycle(Bitmap bitmap) {
        recycleQuietly(bitmap);
    }

    /**
     * Returns a rotated bitmap and recycles the input when a new one was made, so callers must
     * keep only the return value; e.g. 90 degrees turns 400x300 into 300x400. The input must be
     * non-null, since only OutOfMemoryError is caught.
     */
    public static Bitmap rotateBitmap(int rotateDegree, Bitmap bitmap) {
        Bitmap rotated_bitmap = null;
        Matrix m = new Matrix();
        m.postRotate(rotateDegree);
        try {
            rotated_bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        } catch (OutOfMemoryError e) {
        }
        // On OutOfMemoryError the input comes back unrotated; when createBitmap hands back the
        // same instance, as it can for an identity matrix, that instance must not be recycled.
        if (rotated_bitmap == null) // in case OOM when creating rotated_bitmap
            rotated_bitmap = bitmap;
        else if (bitmap != rotated_bitmap) {
            bitmap.recycle();
        }
        return rotated_bitmap;
    }

    /**
     * Returns a new bitmap of the source's size in which only the top-left desiredWidth x
     * desiredHeight area, with rounded corners, keeps the source pixels; the rest is transparent,
     * and the input is not recycled.
     */
    public static Bitmap roundCorners(Bitmap bitmap,
                                      float roundPixels,
                                      int desiredWidth,
                                      int desiredHeight) {


        Bitmap roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, desiredWidth, desiredHeight);
        final RectF rectF = new RectF(rect);
        // Order matters: the canvas is cleared, the rounded rectangle is drawn as a mask, and only
        // then is SRC_IN set so the bitmap lands only where the mask is opaque; e.g. 200x200 with
        // desired 100x100 shows a rounded 100x100 corner.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Identical source and destination rects mean the pixels are copied without scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return roundedBitmap;
    }

    /**
     * Writes bt as JPEG to path, replacing any existing file; the parent folder must already
     * exist, and true means compress, flush and close all finished without an exception.
     */
    public static boolean saveBitmap(Bitmap bt, String path, int quality) {
        boolean result = false;
        if (!TextUtils.isEmpty(path) && bt != null && (quality >= 10 && quality <= 100)) {
            FileOutputStream out = null;
            try {
                File file = new File(path);
                out = new FileOutputStream(file);
                // quality is the JPEG quality: values outside 10..100 make this return false
                // without writing.
                bt.compress(Bitmap.CompressFormat.JPEG, quality, out);
                out.flush();
                out.close();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(out);
            }
        }
        return result;
    }

    /**
     * Plain holder of image dimensions, location and MIME type; fields are public and can be set
     * directly, and the getters return them unchanged.
     */
    public static class ExifInfo {
        public int width;
        public int height;
        public String path;
        public Uri uri;
        public String mimeType;

        public Uri getUri() {
            return uri;
        }

        public int getHeight() {
            return height;
        }

        public String getMimeType() {
            return mimeType;
        }

        public String getPath() {
            return path;
        }

        public int getWidth() {
            return width;
        }
    }
}
