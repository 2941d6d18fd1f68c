/*
 * Receives an error report: two codes, a message, a key and a Record.
 */
package app.net.callbacks;

public interface ErrorCallback {
    void onError(String code, int err, String msg, String key, Record extra);

}
