package event;

/**
 * Posted when a login finished; shouldFinish closes the login screens still open.
 */
public class LoginEvent {
    public final boolean shouldFinish;

    public LoginEvent(boolean shouldFinish) {
        this.shouldFinish = shouldFinish;
    }
}
