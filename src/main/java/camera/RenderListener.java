package camera;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

/** Callbacks of the camera renderer (Camera1Renderer) to whoever draws on or sends its frames. */
public interface RenderListener {
    default void onCameraError(int errorCode, String msg) {}

    default void onSurfaceCreated(GLSurfaceView view) {}

    default void onSurfaceChanged(int width, int height) {}

    /** A camera frame (NV21 bytes) with its matrices; returns the format the listener made of it, 0 for none. */
    default int onPreviewFrame(byte[] originData, int originFormat, int originWidth, int originHeight, float[] mvpMatrix, float[] stMatrix, long timeStamp) {
        return 0;
    }

    default void onDrawTexture(int textureId, int textureWidth, int textureHeight, int texFormat) {}

    default void onDrawFrame(GL10 gl10) {}

    default void onSurfaceDestroy() {}
}
