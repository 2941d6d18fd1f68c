package event;

/**
 * Posted when the server answers 30001 (token invalid); the login module logs the user out.
 */
public class InvalidTokenEvent {
}
