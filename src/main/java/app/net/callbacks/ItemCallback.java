/*
 * Delivers a type string together with an EventCallback instance.
 */
package app.net.callbacks;

/**
 * ItemCallback：回调时附带一个 EventCallback
 */
public interface ItemCallback {
    void onItem(String type, EventCallback callback);
}
