package auth;

/**
 * Posted when the server no longer accepts the session's token; LoginAppService logs out.
 */
public class ReLoginEvent {
}
