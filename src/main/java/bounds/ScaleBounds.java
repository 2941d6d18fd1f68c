package bounds;

/**
 * Window position and size of a scalable view when a drag starts, with the least size and scale a
 * resize may reach (half the captured size).
 */
public class ScaleBounds {
    public static final float MIN_SCALE = 0.5f;

    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public float minScaleX = MIN_SCALE;
    public float minScaleY = MIN_SCALE;
    public float minWidth;
    public float minHeight;

    public ScaleBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.minWidth = width * minScaleX;
        this.minHeight = height * minScaleY;
    }
}
