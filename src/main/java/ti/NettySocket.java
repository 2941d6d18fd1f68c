package ti;

/** What a beauty renderer does with each camera frame: draws it (returns the texture to show) and follows the mirror. */
public interface NettySocket {
    int onDrawFrame(byte[] bytes, int textureId, int texWidth, int texHeight, float[] sensorRotationMatrix, float[] surfaceTextureMatrix, long timeStamp);

    default void onMirrorChanged(boolean mirror) {}
}
