/*
 * Holds call-level state: a handler, a state code, and an active flag that starts false. Each is
 * set directly, and requestStartCall logs every start request to the chat log.
 */
package call;

import androidx.fragment.app.FragmentActivity;

import callsignal.CancelCallEvent;

import callsignal.StartCallRequest;

import callsignal.CallRequest;

import callview.CallHandler;

import app.log.Logger;

public class CallManager {

    /**
     * Volatile, so a write on one thread is visible to reads on other threads without locking.
     */
    public     volatile boolean active;
    public CallHandler handler;
    public int state;

    public CallManager() {
        this.active = false;
    }

    public void setHandler(CallHandler handler) {
        this.handler = handler;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void requestStartCall(StartCallRequest request) {
        Logger.logChat("startCall request");

    }

    public void showCall(CallRequest request, FragmentActivity activity, int status) {

    }

    public void onCallEvent(CancelCallEvent event) {

    }


    public final void endCall(CallRequest request, int status) {

    }
}
