package camera;

import android.view.ViewGroup;

/** Told where the preview was laid out: parent, preview size and camera facing. */
public interface LayoutListener {
    void onLayout(ViewGroup parent, int previewWidth, int previewHeight, int cameraFacing);
}
