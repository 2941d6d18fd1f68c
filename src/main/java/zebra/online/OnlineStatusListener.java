/*
 * Per-uid callback for status changes. The default body does nothing, so an implementer overrides
 * it to react.
 */
package zebra.online;

public interface OnlineStatusListener {
    default void onlineChanged(long uid, int status) {
    }
}
