package app.chat;

/**
 * Result callback of the app's router services (user, IM, match, call actions).
 */
public interface Callback2<T> {
    void onCallback(T t);
}
