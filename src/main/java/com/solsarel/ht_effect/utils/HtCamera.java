package com.solsarel.ht_effect.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;

/** android.hardware.Camera opened with a preview size, feeding a SurfaceTexture. */
public class HtCamera {
    private final Context context;
    private Camera camera;

    public HtCamera(Context context) {
        this.context = context;
    }

    public void openCamera(int cameraId, int width, int height) {
        camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(width, height);
        camera.setParameters(parameters);
    }

    public void setPreviewTexture(SurfaceTexture texture) throws IOException {
        camera.setPreviewTexture(texture);
    }

    /** Does nothing until openCamera has run (the surface opens the camera). */
    public void startPreview() {
        if (camera != null) camera.startPreview();
    }

    public void stopPreview() {
        if (camera != null) camera.stopPreview();
    }

    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
