// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): shows a bitmap with a
// CropOverlayView over it. The crop rectangle is kept in bitmap pixels: at first the largest centred
// one (of the fixed aspect ratio, if set); moving the overlay's window moves it. getCroppedImage cuts
// it out of the bitmap and sizes the result per RequestSizeOptions.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Unlike the library's view, the crop window here can only be dragged, not resized. onOverlayMoved
 * converts the window's new position back to bitmap pixels by dividing by the display scale, keeps
 * the old width and height, and clamps the position inside the bitmap. There is no rotation,
 * flipping, zoom or asynchronous loading. getCroppedImage handles SAMPLING like RESIZE_INSIDE,
 * scaling smoothly instead of sampling by powers of two. For example, with a 2000x1000 crop and a
 * request of 500x500, the scale is min(1, 0.25, 0.5) = 0.25, which gives a 500x250 image.
 * RESIZE_FIT also scales up, RESIZE_EXACT ignores the aspect ratio, and NONE or a size of 0 or
 * less returns the crop unscaled.
 */
public class CropImageView extends FrameLayout {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }

    public enum RequestSizeOptions { NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }

    /** The outcome of a crop: the cropped image (bitmap or saved uri) or the error. */
    public static class CropResult {
        private final Bitmap mOriginalBitmap;
        private final Uri mOriginalUri;
        private final Bitmap mBitmap;
        private final Uri mUri;
        private final Exception mError;
        private final Rect mCropRect;
        private final int mRotation;
        private final int mSampleSize;

        CropResult(Bitmap originalBitmap, Uri originalUri, Bitmap bitmap, Uri uri, Exception error,
                   Rect cropRect, int rotation, int sampleSize) {
            mOriginalBitmap = originalBitmap;
            mOriginalUri = originalUri;
            mBitmap = bitmap;
            mUri = uri;
            mError = error;
            mCropRect = cropRect;
            mRotation = rotation;
            mSampleSize = sampleSize;
        }

        public boolean isSuccessful() {
            return mError == null;
        }

        public Bitmap getOriginalBitmap() {
            return mOriginalBitmap;
        }

        public Uri getOriginalUri() {
            return mOriginalUri;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }

        public Rect getCropRect() {
            return mCropRect;
        }

        public int getRotation() {
            return mRotation;
        }

        public int getSampleSize() {
            return mSampleSize;
        }
    }

    private final ImageView mImageView;
    private final CropOverlayView mCropOverlayView;
    private Bitmap mBitmap;
    private final Rect mCropRect = new Rect();
    private ScaleType mScaleType = ScaleType.FIT_CENTER;
    private boolean mFixAspectRatio;
    private int mAspectRatioX = 1;
    private int mAspectRatioY = 1;
    private final RectF mImageRect = new RectF();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCropOverlayView = new CropOverlayView(context);
        addView(mCropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCropOverlayView.setCropWindowChangeListener(this::onOverlayMoved);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mImageView.setImageBitmap(bitmap);
        resetCropRect();
    }

    public void setGuidelines(Guidelines guidelines) {
        mCropOverlayView.setGuidelines(guidelines);
    }

    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
        requestLayout();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
        mFixAspectRatio = true;
        resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        mFixAspectRatio = fixAspectRatio;
        resetCropRect();
    }

    /** The crop rectangle in bitmap pixels. */
    public Rect getCropRect() {
        return new Rect(mCropRect);
    }

    public void setCropRect(Rect rect) {
        if (mBitmap == null) {
            return;
        }
        mCropRect.set(rect);
        mCropRect.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        updateOverlay();
    }

    private void resetCropRect() {
        if (mBitmap == null) {
            mCropRect.setEmpty();
            return;
        }
        int bw = mBitmap.getWidth();
        int bh = mBitmap.getHeight();
        int w = bw;
        int h = bh;
        if (mFixAspectRatio && mAspectRatioX > 0 && mAspectRatioY > 0) {
            if ((long) bw * mAspectRatioY > (long) bh * mAspectRatioX) {
                w = (int) ((long) bh * mAspectRatioX / mAspectRatioY);
            } else {
                h = (int) ((long) bw * mAspectRatioY / mAspectRatioX);
            }
        }
        int left = (bw - w) / 2;
        int top = (bh - h) / 2;
        mCropRect.set(left, top, left + w, top + h);
        updateOverlay();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateOverlay();
    }

    private void updateOverlay() {
        int vw = getWidth();
        int vh = getHeight();
        if (mBitmap == null || vw == 0 || vh == 0) {
            return;
        }
        float bw = mBitmap.getWidth();
        float bh = mBitmap.getHeight();
        float scale;
        switch (mScaleType) {
            case CENTER:
                scale = 1f;
                break;
            case CENTER_CROP:
                scale = Math.max(vw / bw, vh / bh);
                break;
            case CENTER_INSIDE:
                scale = Math.min(1f, Math.min(vw / bw, vh / bh));
                break;
            default:
                scale = Math.min(vw / bw, vh / bh);
                break;
        }
        float dx = (vw - bw * scale) / 2;
        float dy = (vh - bh * scale) / 2;
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        mImageView.setImageMatrix(matrix);
        mImageRect.set(dx, dy, dx + bw * scale, dy + bh * scale);
        float[] points = {mImageRect.left, mImageRect.top, mImageRect.right, mImageRect.top,
                mImageRect.right, mImageRect.bottom, mImageRect.left, mImageRect.bottom};
        mCropOverlayView.setBounds(points, vw, vh);
        mCropOverlayView.setCropWindowRect(new RectF(dx + mCropRect.left * scale, dy + mCropRect.top * scale,
                dx + mCropRect.right * scale, dy + mCropRect.bottom * scale));
        mCropOverlayView.invalidate();
    }

    private void onOverlayMoved() {
        if (mBitmap == null || mImageRect.isEmpty()) {
            return;
        }
        float scale = mImageRect.width() / mBitmap.getWidth();
        RectF window = mCropOverlayView.getCropWindowRect();
        int left = Math.round((window.left - mImageRect.left) / scale);
        int top = Math.round((window.top - mImageRect.top) / scale);
        int w = mCropRect.width();
        int h = mCropRect.height();
        left = Math.max(0, Math.min(left, mBitmap.getWidth() - w));
        top = Math.max(0, Math.min(top, mBitmap.getHeight() - h));
        mCropRect.set(left, top, left + w, top + h);
    }

    /** The crop rectangle cut out of the bitmap, sized per options (0 sizes mean no limit). */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight, RequestSizeOptions options) {
        if (mBitmap == null || mCropRect.isEmpty()) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(mBitmap, mCropRect.left, mCropRect.top, mCropRect.width(),
                mCropRect.height());
        if (options == null || reqWidth <= 0 || reqHeight <= 0) {
            return cropped;
        }
        int w = cropped.getWidth();
        int h = cropped.getHeight();
        float scale;
        switch (options) {
            case RESIZE_EXACT:
                return Bitmap.createScaledBitmap(cropped, reqWidth, reqHeight, true);
            case RESIZE_FIT:
                scale = Math.min(reqWidth / (float) w, reqHeight / (float) h);
                break;
            case RESIZE_INSIDE:
            case SAMPLING:
                scale = Math.min(1f, Math.min(reqWidth / (float) w, reqHeight / (float) h));
                break;
            default:
                return cropped;
        }
        if (scale == 1f) {
            return cropped;
        }
        return Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)),
                Math.max(1, Math.round(h * scale)), true);
    }
}
