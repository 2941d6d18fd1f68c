package callsignal;

import app.p2p.CallEvents;

/**
 * The callee's reply to an incoming legacy call (accept, refuse or do-not-disturb), for the uid
 * of the caller; the call manager passes it on as the call chain's operate message.
 */
public class CallRequest {
    public static final String OPERATE_NOT_DISTURB = "notDisturb";

    public final String operate;
    public final long uid;

    public CallRequest(String operate, long uid) {
        this.operate = operate;
        this.uid = uid;
    }

    public static CallRequest accept(long uid) {
        return new CallRequest(CallEvents.EVENT_ACCEPT_CALL, uid);
    }

    public static CallRequest refuse(long uid) {
        return new CallRequest(CallEvents.EVENT_REFUSE_CALL, uid);
    }

    public static CallRequest notDisturb(long uid) {
        return new CallRequest(OPERATE_NOT_DISTURB, uid);
    }
}
