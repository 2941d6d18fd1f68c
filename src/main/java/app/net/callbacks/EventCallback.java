/*
 * Delivers a single text message describing an event.
 */
package app.net.callbacks;

public interface EventCallback {
    void onEvent(String msg);

}
