package callsignal;

import app.p2p.CallEvents;

/**
 * The caller's invite to uid at the given price per minute; source is the peer's call sdk/source.
 */
public class StartCallRequest {
    public final String operate = CallEvents.EVENT_START_CALL;
    public final long uid;
    public final int price;
    public final int source;

    public StartCallRequest(long uid, int price, int source) {
        this.uid = uid;
        this.price = price;
        this.source = source;
    }

    public static StartCallRequest create(long uid, int price, int source) {
        return new StartCallRequest(uid, price, source);
    }
}
