/*
 * Names the call signalling events and holds handlers that turn incoming event payloads into
 * CallChainHelper calls or quit notifications.
 */
package app.p2p;

import android.text.TextUtils;

import org.json.JSONObject;

import app.support.AesUtils;
import app.util.GsonHelper;

public interface CallEvents {
    String EVENT_START_CALL = "startp2pCall";
    String EVENT_CANCEL_CALL = "cancelCall";
    String EVENT_QUIT_CALL = "quitCall";
    String EVENT_REFUSE_CALL = "refuseCall";
    String EVENT_ACCEPT_CALL = "acceptCall";
    String EVENT_TICKET_UPDATE = "ticketUpdate";
    String EVENT_BALANCE_WARNING = "balanceWarning";

    public static class StartCallHandler extends CallEventHandler {
        @Override
        public void onEvent(String event, String data, JSONObject json) {
            // Messages are ignored until AesUtils.getCurrentUid() is positive.
            if (AesUtils.getCurrentUid() <= 0) {
                return;
            }
            // The envelope's seqId is required and is the value passed on; callMessage.seqId only
            // has to be non-empty.
            final String seqId = json.optString("seqId");
            if (TextUtils.isEmpty(seqId)) { return; }
            final CallChainHelper.CallMessage callMessage = GsonHelper.parseString(data, CallChainHelper.CallMessage.class);
            if (callMessage != null && !TextUtils.isEmpty(callMessage.seqId)) {
                // A startp2pCall operate first tries to start the call on the receiver side. Every
                // valid message, start messages included, then goes to handleSeqMessage.
                if (EVENT_START_CALL.equals(callMessage.operate)) {
                    CallChainHelper.getInstance().startCallByReceiverIfAllowed(seqId, callMessage);
                }
                CallChainHelper.getInstance().handleSeqMessage(seqId, callMessage);
            }
        }
    }

    public static abstract class CallEventHandler {
        public abstract void onEvent(String event, String data, JSONObject json);
    }

    /**
     * Subclasses implement onQuit only; events other than quitCall are ignored.
     */
    public static abstract class QuitCallHandler extends CallEventHandler {
        public abstract void onQuit(long callUid);
        @Override
        public void onEvent(String event, String data, JSONObject json) {
            if (EVENT_QUIT_CALL.equals(event)) {
                // optLong returns 0 when callUid is absent, so onQuit can receive 0.
                onQuit(json.optLong("callUid"));
            }
        }
    }
}
