/*
 * Adapts camera renderer callbacks to simpler hooks and keeps two pieces of state, the last drawn
 * texture and the live surface. onDrawTexture has to run before onPreviewFrame for a frame to
 * carry its texture.
 */
package ti;

import android.opengl.GLSurfaceView;

import camera.RenderListener;

/**
 * Base of the capture's camera listeners: turns the renderer's callbacks into the listener's
 * onError / onSurfaceViewAttached / onViewSizeChanged / onDrawFrame (with the texture last drawn).
 */
public abstract class DensityUtil implements RenderListener {
    /**
     * Zero until the first onDrawTexture; each preview frame uses the texture drawn last.
     */
    private int textureId;
    /**
     * Set when the surface is created and cleared when it is destroyed, so it is null outside that
     * span.
     */
    private GLSurfaceView surfaceView;

    public void onError(int error, String message) {}

    public void onSurfaceViewAttached(GLSurfaceView glSurfaceView) {
        this.surfaceView = glSurfaceView;
    }

    public void onViewSizeChanged(int width, int height) {}

    public void onCameraChanged(int cameraFacing, int cameraOrientation, int surfaceWidth, int surfaceHeight) {}

    @Override
    public void onSurfaceDestroy() {
        surfaceView = null;
    }

    @Override
    public void onCameraError(int errorCode, String msg) {
        onError(errorCode, msg);
    }

    @Override
    public void onSurfaceCreated(GLSurfaceView view) {
        onSurfaceViewAttached(view);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        onViewSizeChanged(width, height);
    }

    @Override
    public void onDrawTexture(int textureId, int textureWidth, int textureHeight, int texFormat) {
        this.textureId = textureId;
    }

    @Override
    public int onPreviewFrame(byte[] originData, int originFormat, int originWidth, int originHeight, float[] mvpMatrix, float[] stMatrix, long timeStamp) {
        // A subclass that does not implement NettySocket gets no frames. The texture that
        // onDrawFrame returns is discarded, and 0 goes back.
        if (this instanceof NettySocket) {
            ((NettySocket) this).onDrawFrame(originData, textureId, originWidth, originHeight, mvpMatrix, stMatrix, timeStamp);
        }
        return 0;
    }
}
