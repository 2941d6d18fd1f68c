/*
 * Delivers one string of data to the receiver.
 */
package app.net.callbacks;

public interface TextCallback {
    void onText(String data);

}
