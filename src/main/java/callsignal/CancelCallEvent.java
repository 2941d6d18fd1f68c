package callsignal;

import app.p2p.CallEvents;

/**
 * The caller withdraws its own call to uid before it was answered.
 */
public class CancelCallEvent {
    public final String operate = CallEvents.EVENT_CANCEL_CALL;
    public final long uid;

    public CancelCallEvent(long uid) {
        this.uid = uid;
    }
}
