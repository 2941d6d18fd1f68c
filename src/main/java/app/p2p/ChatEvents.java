package app.p2p;

/**
 * Events posted on EventBus as a legacy call screen is about to open (P2pLauncher).
 */
public class ChatEvents {

    /** An outgoing call (dispatch types 3 and 4) is being prepared. */
    public static class ChatPrepareEvent {
    }

    /** An online peer was tapped and the call screen is connecting (dispatch types 1 and 2). */
    public static class ChatConnectEvent {
    }
}
