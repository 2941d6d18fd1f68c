package app.net.callbacks;

public interface CompleteCallback {
    /**
     * Receives the token, result code, message, final data and a Record on completion.
     */
    void onComplete(String token, int code, String message, String data, Record record);

}
