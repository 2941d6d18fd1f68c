// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): the crop screen CropImage starts.
// It loads the source uri into a CropImageView with the builder's options and offers two buttons:
// "Crop" saves the cropped image (output format, quality 90) to a new file in the cache folder and
// returns its uri with RESULT_OK; "Cancel" (or back) returns RESULT_CANCELED. A source that cannot be
// read returns result code 204 with the error. Needs an <activity> entry in the app's manifest.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private CropImageView mCropImageView;
    private Uri mCropImageUri;
    private CropImageOptions mOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCropImageUri = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        mOptions = (CropImageOptions) getIntent().getSerializableExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (mOptions == null) {
            mOptions = new CropImageOptions();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mCropImageView = new CropImageView(this);
        root.addView(mCropImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> setResultCancel());
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> cropImage());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(crop, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        mCropImageView.setScaleType(mOptions.scaleType);
        mCropImageView.setGuidelines(mOptions.guidelines);
        if (mOptions.fixAspectRatio) {
            mCropImageView.setAspectRatio(mOptions.aspectRatioX, mOptions.aspectRatioY);
        }
        Bitmap bitmap = null;
        Exception error = null;
        // Decodes the whole image on the main thread with no sampling or EXIF rotation; the
        // library loads it in the background, sampled to the view and turned by its EXIF
        // orientation.
        try (InputStream in = mCropImageUri == null ? null : getContentResolver().openInputStream(mCropImageUri)) {
            if (in != null) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (IOException | SecurityException e) {
            error = e;
        }
        if (bitmap == null) {
            setResult(error == null ? new IOException("Failed to load image: " + mCropImageUri) : error);
            return;
        }
        mCropImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onBackPressed() {
        setResultCancel();
    }

    /** Crops, saves and returns the result. */
    protected void cropImage() {
        // Crops and saves synchronously on the main thread, unlike the library, which does both in
        // a background task.
        Bitmap cropped = mCropImageView.getCroppedImage(mOptions.outputRequestWidth, mOptions.outputRequestHeight,
                mOptions.outputRequestSizeOptions);
        if (cropped == null) {
            setResult(new IOException("Nothing to crop"));
            return;
        }
        Bitmap.CompressFormat format = mOptions.outputCompressFormat;
        String ext = format == Bitmap.CompressFormat.JPEG ? ".jpg" : format == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
        try {
            File out = File.createTempFile("cropped", ext, getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                cropped.compress(format, mOptions.outputCompressQuality, os);
            }
            // Rotation is always given as 0 and sample size as 1 here, unlike the library, which
            // reports the view's rotation and the sample size used.
            CropImage.ActivityResult result = new CropImage.ActivityResult(mCropImageUri, Uri.fromFile(out), null,
                    mCropImageView.getCropRect(), 0, 1);
            setResult(RESULT_OK, CropImage.resultIntent(result));
            finish();
        } catch (IOException e) {
            setResult(e);
        }
    }

    private void setResult(Exception error) {
        CropImage.ActivityResult result = new CropImage.ActivityResult(mCropImageUri, null, error, null, 0, 1);
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, CropImage.resultIntent(result));
        finish();
    }

    protected void setResultCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
