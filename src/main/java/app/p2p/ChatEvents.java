package app.p2p;

/**
 * EventBus events of the legacy chat launch (P2pLauncher posts them before it opens
 * P2PChatDispatchActivity).
 */
public class ChatEvents {
    /** A call page is about to open from an invite (dispatch types 3 and 4). */
    public static class ChatPrepareEvent {
    }

    /** The user starts a call to an online peer (dispatch types 1 and 2). */
    public static class ChatConnectEvent {
    }
}
