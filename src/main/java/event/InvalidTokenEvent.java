package event;

/**
 * Posted when the server answers 30001 (token invalid): a ReLoginEvent, so the login module logs
 * the user out.
 */
public class InvalidTokenEvent extends auth.ReLoginEvent {
}
