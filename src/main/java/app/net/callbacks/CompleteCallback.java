package app.net.callbacks;

public interface CompleteCallback {
    /**
     * Receives the final data as a single string on completion.
     */
    void onComplete(String data);

}
