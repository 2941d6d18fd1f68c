package app.box;

/**
 * A typed box: subclasses hand their four-letter type string to this constructor.
 */
public class BaseBox {
    protected final String type;

    public BaseBox(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
