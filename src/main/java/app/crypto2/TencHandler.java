/*
 * Passes the fixed type tag "tenc" to BaseBox and adds no behavior of its own.
 */
package app.crypto2;

import app.box.BaseBox;

public class TencHandler extends BaseBox {
    public static final String TYPE = "tenc";

    public TencHandler() {
        super(TYPE);
    }
}
