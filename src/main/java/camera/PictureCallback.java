/*
 * Gets the Bitmap that a CaptureInterface.takePicture request produced.
 */
package camera;

import android.graphics.Bitmap;

public interface PictureCallback {
    void onPictureTaken(Bitmap bitmap);
}
