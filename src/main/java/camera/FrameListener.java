package camera;

/** Receives each camera frame as bytes plus the texture it was drawn into. */
public interface FrameListener {
    int onFrameAvailable(byte[] data, int textureID, int width, int height, float[] mtx, float[] rotationMatrix, long timeStampNs);
}
