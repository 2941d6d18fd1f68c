package app.chat;

/**
 * Something running that a finished login cancels (cancel) or frees (release).
 */
public interface Cancelable {
    void cancel();

    void release();
}
