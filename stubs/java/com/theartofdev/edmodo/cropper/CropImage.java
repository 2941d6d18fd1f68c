// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): CropImage.activity(uri) builds
// the crop options and starts CropImageActivity for request code 203; getActivityResult reads the
// result (the cropped file's uri, or the error with result code 204) from the returned intent.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The options travel as a Serializable extra, and the result as a Bundle of separate keys under
 * CROP_IMAGE_EXTRA_RESULT, where Android-Image-Cropper uses Parcelable objects. An intent without
 * that bundle gives null. Because only uris, the error, the rectangle and two ints go through the
 * intent, a result read back always has null getOriginalBitmap and getBitmap. The builder offers
 * just five of the library's setters.
 */
public final class CropImage {
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Bundle bundle = data.getBundleExtra(CROP_IMAGE_EXTRA_RESULT);
        if (bundle == null) {
            return null;
        }
        return new ActivityResult(bundle.getParcelable("originalUri"), bundle.getParcelable("uri"),
                (Exception) bundle.getSerializable("error"), bundle.getParcelable("cropRect"),
                bundle.getInt("rotation"), bundle.getInt("sampleSize", 1));
    }

    static Intent resultIntent(ActivityResult result) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("originalUri", result.getOriginalUri());
        bundle.putParcelable("uri", result.getUri());
        bundle.putSerializable("error", result.getError());
        bundle.putParcelable("cropRect", result.getCropRect());
        bundle.putInt("rotation", result.getRotation());
        bundle.putInt("sampleSize", result.getSampleSize());
        Intent intent = new Intent();
        intent.putExtra(CROP_IMAGE_EXTRA_RESULT, bundle);
        return intent;
    }

    public static final class ActivityBuilder {
        private final Uri mSource;
        private final CropImageOptions mOptions = new CropImageOptions();

        private ActivityBuilder(Uri source) {
            mSource = source;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, mSource);
            intent.putExtra(CROP_IMAGE_EXTRA_OPTIONS, mOptions);
            return intent;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            mOptions.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setScaleType(CropImageView.ScaleType scaleType) {
            mOptions.scaleType = scaleType;
            return this;
        }

        /** Fixes the crop window to aspectRatioX : aspectRatioY. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            mOptions.aspectRatioX = aspectRatioX;
            mOptions.aspectRatioY = aspectRatioY;
            mOptions.fixAspectRatio = true;
            return this;
        }

        public ActivityBuilder setOutputCompressFormat(Bitmap.CompressFormat format) {
            mOptions.outputCompressFormat = format;
            return this;
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight, CropImageView.RequestSizeOptions options) {
            mOptions.outputRequestWidth = reqWidth;
            mOptions.outputRequestHeight = reqHeight;
            mOptions.outputRequestSizeOptions = options;
            return this;
        }
    }

    public static final class ActivityResult extends CropImageView.CropResult {
        public ActivityResult(Uri originalUri, Uri uri, Exception error, android.graphics.Rect cropRect,
                              int rotation, int sampleSize) {
            super(null, originalUri, null, uri, error, cropRect, rotation, sampleSize);
        }
    }
}
