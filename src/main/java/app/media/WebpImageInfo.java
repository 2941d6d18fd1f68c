/*
 * A mutable holder with no logic; each field reads 0 until its setter is called, and nothing
 * checks the values set.
 */
package app.media;

/** Size, frame count and loop length (ms) of a loaded animated WebP. */
public class WebpImageInfo {
    private int width;
    private int height;
    private int frameCount;
    /**
     * Held as a long, unlike the int sizes and frame count.
     */
    private long duration;

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    public int getFrameCount() { return frameCount; }

    public void setFrameCount(int frameCount) { this.frameCount = frameCount; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }
}
