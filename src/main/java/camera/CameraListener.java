package camera;

import android.view.ViewGroup;

/** A renderer listener that also follows the local view, the camera and pausing. */
public interface CameraListener extends RenderListener {
    void setupLocalView(ViewGroup localView, int width, int height, int mirrorMode);

    void onCameraChanged(int mirrorMode, int width, int height, int orientation);

    void setPaused(boolean paused);
}
