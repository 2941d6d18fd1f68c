package app.p2p;

import android.text.TextUtils;

import app.support.EventBusHelper;

/**
 * The chain of one legacy call's signalling messages (CallEvents.StartCallHandler): keeps the
 * current sequence id and free minutes, and posts each message of that sequence as its event.
 */
public class CallChainHelper {
    private static final CallChainHelper INSTANCE = new CallChainHelper();

    private String seqId;
    private int freeMinute;

    public static CallChainHelper getInstance() {
        return INSTANCE;
    }

    public void reset() {
        seqId = null;
        freeMinute = 0;
    }

    public String getSeqId() {
        return seqId;
    }

    public int getFreeMinute() {
        return freeMinute;
    }

    /** A start from the other side begins a new sequence when no call is in progress. */
    public void startCallByReceiverIfAllowed(String seqId, CallMessage message) {
        if (this.seqId == null) {
            this.seqId = seqId;
            this.freeMinute = message.freeMinute;
        }
    }

    /** Posts a message of the current sequence as the event its operate names. */
    public void handleSeqMessage(String seqId, CallMessage message) {
        if (!TextUtils.equals(this.seqId, seqId)) {
            return;
        }
        if (CallEvents.EVENT_ACCEPT_CALL.equals(message.operate)) {
            EventBusHelper.post(new CallAcceptEvent(message));
        } else if (CallEvents.EVENT_CANCEL_CALL.equals(message.operate)) {
            EventBusHelper.post(new CallCancelEvent(message));
            reset();
        } else if (CallEvents.EVENT_REFUSE_CALL.equals(message.operate)) {
            EventBusHelper.post(new CallRefuseEvent(message));
            reset();
        } else if (CallEvents.EVENT_QUIT_CALL.equals(message.operate)) {
            EventBusHelper.post(new CallEvent(message));
            reset();
        }
    }

    public static class CallMessage {
        public String seqId;
        public String operate;
        public String channelId;
        public long streamId;
        public int reason;
        public int freeMinute;
    }

    public static class CallEvent {
        public final CallMessage message;

        public CallEvent(CallMessage message) {
            this.message = message;
        }
    }

    public static class CallAcceptEvent {
        public final CallMessage message;

        public CallAcceptEvent(CallMessage message) {
            this.message = message;
        }
    }

    public static class CallCancelEvent {
        public final CallMessage message;

        public CallCancelEvent(CallMessage message) {
            this.message = message;
        }
    }

    public static class CallRefuseEvent {
        public final CallMessage message;

        public CallRefuseEvent(CallMessage message) {
            this.message = message;
        }
    }
}
