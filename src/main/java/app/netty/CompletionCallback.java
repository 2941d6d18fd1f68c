package app.netty;

/**
 * Told when the leave-group frame has been written.
 */
public interface CompletionCallback {
    void onComplete();
}
