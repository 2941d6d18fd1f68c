/*
 * Delivers a result as headers, an integer code, meta text and a body.
 */
package app.net.callbacks;

public interface ResultCallback {
    void onResult(String headers, int resultCode, String meta, String body);

}
