/*
 * Connects camera render callbacks to a frame hook. onDrawTexture stores the current texture, and
 * onPreviewFrame sends the raw bytes with that texture to onFrame. Subclasses that also implement
 * FrameListener get every frame there, and createI420Frame wraps a byte buffer as an Agora frame
 * for pushing.
 */
package render;

import android.content.Context;

import camera.FrameListener;
import camera.RenderListener;
import io.agora.rtc.video.AgoraVideoFrame;

/**
 * Base of the renderers that send the camera's frames to the RTC engine: each preview frame goes to
 * onFrame with the texture last drawn; by default onFrame hands it on to onFrameAvailable.
 */
public abstract class BaseVideoRenderer implements RenderListener {
    protected final Context context;
    protected boolean mirrored;
    /**
     * Zero until the first onDrawTexture, so a preview frame that arrives before any draw carries
     * texture 0.
     */
    private int textureId;

    public BaseVideoRenderer(Context context) {
        this.context = context;
    }

    public void setMirror(boolean mirror) {
        this.mirrored = mirror;
    }

    @Override
    public void onDrawTexture(int textureId, int textureWidth, int textureHeight, int texFormat) {
        this.textureId = textureId;
    }

    @Override
    public int onPreviewFrame(byte[] originData, int originFormat, int originWidth, int originHeight, float[] mvpMatrix, float[] stMatrix, long timeStamp) {
        onFrame(originData, textureId, originWidth, originHeight, mvpMatrix, stMatrix, timeStamp);
        // Always returns 0; the texture that onFrame returns is not passed back to the caller.
        return 0;
    }

    public int onFrame(byte[] buffer, int textureId, int width, int height, float[] stMatrix, float[] mvpMatrix, long timestamp) {
        if (this instanceof FrameListener) {
            return ((FrameListener) this).onFrameAvailable(buffer, textureId, width, height, stMatrix, mvpMatrix, timestamp);
        }
        // A subclass that is not a FrameListener drops the frame, and the texture id comes back
        // unchanged.
        return textureId;
    }

    public AgoraVideoFrame createI420Frame(byte[] buffer, int width, int height) {
        AgoraVideoFrame frame = new AgoraVideoFrame();
        frame.format = AgoraVideoFrame.FORMAT_I420;
        frame.timeStamp = System.currentTimeMillis();
        // The stride equals the width, so the buffer must be tightly packed I420 of
        // width*height*3/2 bytes, for example 460800 for 640x480. The timestamp is the wall-clock
        // time when the frame is built.
        frame.stride = width;
        frame.height = height;
        frame.buf = buffer;
        return frame;
    }
}
