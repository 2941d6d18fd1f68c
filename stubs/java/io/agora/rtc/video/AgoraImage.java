// Stand-in for the Agora RTC SDK's AgoraImage (v3 API): image placement holder for CDN mixing.
package io.agora.rtc.video;

public class AgoraImage {
    public String url;
    public int x;
    public int y;
    public int width;
    public int height;
    public int zOrder;
    public double alpha = 1.0;
}
