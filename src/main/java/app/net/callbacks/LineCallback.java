package app.net.callbacks;

public interface LineCallback {
    /**
     * Receives one line of a result as plain text.
     */
    void onLine(String line);

}
