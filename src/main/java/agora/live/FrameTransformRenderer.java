/*
 * Turns camera frames into video frames for pushing. When not mirrored it builds a raw NV21 buffer
 * frame; when mirrored it builds a 2D texture frame carrying a transform matrix. The camera and
 * view callbacks store the mirror mode into rotation, and setMirror stores the mirror flag; both
 * then recompute scaleX and scaleY through updateTransform, which createTextureFrame reads.
 * setPaused stops frames from being built while the callbacks stay active, and pushFrame is where
 * each built frame is handed on.
 */
package agora.live;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.ViewGroup;

import io.agora.rtc.video.AgoraVideoFrame;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

import camera.CameraListener;
import camera.FrameListener;
import render.BaseVideoRenderer;

public class FrameTransformRenderer extends BaseVideoRenderer implements FrameListener, CameraListener {
    /**
     * Holds the mirror mode from the camera callbacks. In buffer frames 1 maps to 270 degrees and
     * 0 to 90; in updateTransform, 0 also selects the vertical flip.
     */
    public int rotation = 1;
    public boolean mirror;
    public float scaleX = DEFAULT_SCALE_X;
    public float scaleY = DEFAULT_SCALE_Y;
    public boolean paused;
    /**
     * Set by the first frame that arrives while paused; nothing in this class clears it again.
     */
    public boolean frameSkipped;

    public FrameTransformRenderer(Context context) {
        super(context);
    }

    @Override
    public int onFrameAvailable(byte[] data, int textureID, int width, int height, float[] mtx, float[] rotationMatrix, long timeStampNs) {
        if (!paused) {
            // Only createTextureFrame applies scaleX and scaleY, so mirroring needs the texture
            // path; buffer frames carry only a rotation.
            AgoraVideoFrame frame = !mirror ? createBufferFrame(data, width, height) : createTextureFrame(textureID, width, height);
            pushFrame(frame);
        } else {
            if (frameSkipped == false) {
                frameSkipped = true;
            }
        }
        return 0;
    }

    @Override
    public void setupLocalView(ViewGroup localView, int width, int height, int mirrorMode) {
        rotation = mirrorMode;
        updateTransform();
    }

    @Override
    public void onCameraChanged(int mirrorMode, int width, int height, int orientation) {
        rotation = mirrorMode;
        updateTransform();
    }

    @Override
    public void setMirror(boolean local) {
        // Calls the base first, then records the flag and recomputes the scales. Turning mirror
        // off leaves the previous scale values in place, because updateTransform writes them only
        // while mirror is true.
        super.setMirror(local);
        mirror = local;
        updateTransform();
    }

    @Override
    public void onSurfaceDestroy() {

    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void onSurfaceCreated(GLSurfaceView surfaceView) {

    }

    @Override
    public void onSurfaceChanged(int width, int height) {

    }

    public AgoraVideoFrame createBufferFrame(byte[] data, int width, int height) {
        AgoraVideoFrame frame = new AgoraVideoFrame();
        frame.format = AgoraVideoFrame.FORMAT_NV21;
        // Stamped with the wall-clock time in milliseconds at the moment the frame is built.
        frame.timeStamp = System.currentTimeMillis();
        // Assumes tightly packed NV21 rows, where each luma row is one byte per pixel, so the
        // stride equals the width.
        frame.stride = width;
        frame.height = height;
        frame.buf = data;
        // Any rotation value other than 0 or 1 leaves frame.rotation as the new AgoraVideoFrame
        // set it.
        if (rotation == 1) {
            frame.rotation = 270;
        } else if (rotation == 0) {
            frame.rotation = 90;
        }
        return frame;
    }

    public AgoraVideoFrame createTextureFrame(int textureID, int height, int stride) {
        AgoraVideoFrame frame = new AgoraVideoFrame();
        frame.format = AgoraVideoFrame.FORMAT_TEXTURE_2D;
        frame.timeStamp = System.currentTimeMillis();
        frame.stride = stride;
        frame.height = height;
        frame.textureID = textureID;
        frame.syncMode = true;
        // Takes the EGL context current on the calling thread, so this must run on the GL thread
        // that owns textureID; on any other thread the call yields no context.
        frame.eglContext11 = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
        float[] transform1 = new float[16];
        float[] transform2 = new float[16];
        float[] transform3 = new float[16];
        float[] transform4 = new float[16];
        float[] transform5 = new float[16];
        float[] transform6 = new float[16];
        Matrix.setIdentityM(transform1, 0);
        // transform1 moves the texture centre (0.5, 0.5) to the origin and transform2 moves it
        // back, so the scaling and rotation act about the centre.
        Matrix.translateM(transform1, 0, -0.5f, -0.5f, 0.0f);
        Matrix.setIdentityM(transform2, 0);
        Matrix.translateM(transform2, 0, 0.5f, 0.5f, 0.0f);
        Matrix.setIdentityM(transform3, 0);
        // A 180 degree turn about the axis (1, 1, 0) swaps x and y and negates z, which transposes
        // the image across its diagonal.
        Matrix.setRotateM(transform3, 0, FLIP_ANGLE, 1.0f, 1.0f, 0.0f);
        Matrix.multiplyMM(transform4, 0, transform2, 0, transform3, 0);
        // scaleM right-multiplies, so the final product is T2 * R * S * T1. With scale (-1, 1),
        // the coordinate (1, 0) becomes (0.5, -0.5), then (-0.5, -0.5), stays (-0.5, -0.5) after
        // the swap, then ends at (0, 0). The z scale of 0 flattens depth.
        Matrix.scaleM(transform4, 0, scaleX, scaleY, 0.0f);
        Matrix.multiplyMM(transform5, 0, transform4, 0, transform1, 0);
        // Multiplying by the identity leaves transform5's values unchanged in transform6.
        Matrix.multiplyMM(transform6, 0, transform5, 0, IDENTITY_MATRIX, 0);
        frame.transform = transform6;
        return frame;
    }

    public void pushFrame(AgoraVideoFrame frame) {
        // Empty by default; subclasses deliver the frame here.
    }

    public final void updateTransform() {
        // Scales are written only while mirrored: rotation 0 gives (-1, -1), and any other
        // rotation gives (-1, 1).
        if (mirror) {
            if (rotation != 0) {
                scaleX = -1.0f;
                scaleY = 1.0f;
            } else {
                scaleX = -1.0f;
                scaleY = -1.0f;
            }
        }
    }

    public static final float[] IDENTITY_MATRIX = new float[]{
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f};
    public static final float FLIP_ANGLE = 180.0f;
    public static final float DEFAULT_SCALE_X = 1.0f;
    public static final float DEFAULT_SCALE_Y = 1.0f;
}
