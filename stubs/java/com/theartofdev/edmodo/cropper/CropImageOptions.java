// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): the options CropImage.activity's
// builder passes to CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Holds only ten of the library's options, and is Serializable rather than Parcelable as there.
 */
public class CropImageOptions implements Serializable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public CropImageView.ScaleType scaleType = CropImageView.ScaleType.FIT_CENTER;
    public boolean fixAspectRatio = false;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
    public int outputCompressQuality = 90;
    public int outputRequestWidth = 0;
    public int outputRequestHeight = 0;
    public CropImageView.RequestSizeOptions outputRequestSizeOptions = CropImageView.RequestSizeOptions.NONE;
}
