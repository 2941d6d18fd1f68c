/*
 * Shows the camera preview on a GLSurfaceView and hands every frame to one RenderListener. The GL
 * thread drives the renderer callbacks. startPreview, stopPreview and switchCamera post their open
 * and close work onto that thread through queueEvent, and previewing lets onSurfaceCreated reopen
 * the camera when the surface appears after the request. Preview bytes arrive on the camera
 * callback thread, are copied into lastFrame and read on the GL thread in onDrawFrame. Preview
 * size and facing are read only when the camera opens.
 */
package camera;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.util.Collections;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Camera (android.hardware.Camera) preview into an external texture of a GLSurfaceView: each frame
 * goes to the RenderListener as a texture (onDrawTexture) and as NV21 bytes (onPreviewFrame), then
 * onDrawFrame. Errors opening the camera go to onCameraError.
 */
public class Camera1Renderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback {
    private final Activity activity;
    private final GLSurfaceView surfaceView;
    private final RenderListener listener;
    /**
     * Identity, or a horizontal flip after setMirrored(true); passed to onPreviewFrame.
     */
    private final float[] mvpMatrix = new float[16];
    /**
     * Refilled every frame from the SurfaceTexture's transform.
     */
    private final float[] stMatrix = new float[16];
    private Camera camera;
    private SurfaceTexture surfaceTexture;
    private int textureId;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int previewWidth = 1280, previewHeight = 720;
    /**
     * Volatile because it is written on the caller's thread and read on the GL thread.
     */
    private volatile boolean previewing;
    /**
     * Newest NV21 copy from onPreviewFrame; null before the first frame and after closeCamera.
     */
    private volatile byte[] lastFrame;
    private boolean mirrored;

    public Camera1Renderer(Activity activity, GLSurfaceView surfaceView, RenderListener listener) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.listener = listener;
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.setIdentityM(stMatrix, 0);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        textureId = tex[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        listener.onSurfaceCreated(surfaceView);
        // A startPreview that came before the surface existed made openCamera return early; this
        // opens the camera now.
        if (previewing) openCamera();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        listener.onSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (surfaceTexture == null) return;
        // Latches the newest camera image into the texture; this must run on the GL thread that
        // owns it.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(stMatrix);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        listener.onDrawTexture(textureId, previewWidth, previewHeight, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        // Read once so the same array is used even if the camera thread replaces it meanwhile.
        byte[] frame = lastFrame;
        if (frame != null) {
            listener.onPreviewFrame(frame, ImageFormat.NV21, previewWidth, previewHeight, mvpMatrix, stMatrix, surfaceTexture.getTimestamp());
        }
        listener.onDrawFrame(gl);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        surfaceView.requestRender();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Copied because the buffer goes straight back to the camera below and is overwritten by
        // the next frame.
        lastFrame = data.clone();
        if (cam != null) cam.addCallbackBuffer(data);
    }

    private synchronized void openCamera() {
        // Does nothing when the camera is already open or before the surface exists.
        if (camera != null || surfaceTexture == null) return;
        try {
            camera = Camera.open(cameraId());
            Camera.Parameters p = camera.getParameters();
            p.setPreviewSize(previewWidth, previewHeight);
            p.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(p);
            camera.setPreviewTexture(surfaceTexture);
            // One NV21 buffer at 12 bits a pixel: 1280 x 720 gives 1,382,400 bytes.
            camera.addCallbackBuffer(new byte[previewWidth * previewHeight * 3 / 2]);
            camera.setPreviewCallbackWithBuffer(this);
            camera.startPreview();
        } catch (Exception | Error e) {
            // Any failure, Errors included, releases whatever was opened and reports code 1; a
            // null message arrives as the text null.
            closeCamera();
            listener.onCameraError(1, String.valueOf(e.getMessage()));
        }
    }

    private int cameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            // Picks the first camera with the wanted facing; with no match, camera 0 is used.
            if (info.facing == cameraFacing) return i;
        }
        return 0;
    }

    private synchronized void closeCamera() {
        if (camera == null) return;
        try {
            // Failures while stopping are ignored, and the fields below are cleared either way.
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            camera.release();
        } catch (Exception ignored) {
        }
        camera = null;
        lastFrame = null;
    }

    public void startPreview() {
        previewing = true;
        surfaceView.queueEvent(this::openCamera);
    }

    public void stopPreview() {
        previewing = false;
        surfaceView.queueEvent(this::closeCamera);
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void switchCamera() {
        setCameraFacing(cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        // When preview is stopped, the new facing is only stored and used by the next openCamera.
        if (previewing) {
            surfaceView.queueEvent(() -> {
                closeCamera();
                openCamera();
            });
        }
    }

    public void closeCameraAsync() {
        previewing = false;
        // Runs off the GL thread; because closeCamera is synchronized, it can't overlap
        // openCamera.
        new Thread(this::closeCamera, "camera-close").start();
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public void setCameraFacing(int facing) {
        this.cameraFacing = facing;
    }

    public void setPreviewSize(int width, int height) {
        this.previewWidth = width;
        this.previewHeight = height;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
        Matrix.setIdentityM(mvpMatrix, 0);
        if (mirrored) Matrix.scaleM(mvpMatrix, 0, -1f, 1f, 1f);
    }

    /** Focuses on the area around (x, y) of the view (width w) when shown; back to auto focus otherwise. */
    public void setFocusArea(boolean show, float x, float y, float w) {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            if (show && p.getMaxNumFocusAreas() > 0 && surfaceView.getWidth() > 0 && surfaceView.getHeight() > 0) {
                // View coordinates map to the camera's -1000..1000 area space: x 540 in a
                // 1080-wide view gives cx 0, the centre.
                int cx = (int) (x / surfaceView.getWidth() * 2000 - 1000), cy = (int) (y / surfaceView.getHeight() * 2000 - 1000);
                // Half the square's side, at least 50: w 108 in a 1080-wide view gives 100.
                int half = (int) Math.max(50, w / Math.max(1, surfaceView.getWidth()) * 1000);
                android.graphics.Rect r = new android.graphics.Rect(Math.max(-1000, cx - half), Math.max(-1000, cy - half),
                        Math.min(1000, cx + half), Math.min(1000, cy + half));
                // One focus area at the highest weight, 1000.
                p.setFocusAreas(Collections.singletonList(new Camera.Area(r, 1000)));
            } else {
                // null clears the focus areas, so the camera chooses its focus again.
                p.setFocusAreas(null);
            }
            camera.setParameters(p);
        } catch (Exception ignored) {
        }
    }
}
