package call;

import androidx.fragment.app.FragmentActivity;

import api.CompletionCallback;

import api.NettySocket;

import api.TokenProvider;

import ui.CallHandler;

import app.log.Logger;

public class CallManager {

    /**
     * Starts false. Volatile makes writes visible to every thread that reads it.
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

    public void requestStartCall(NettySocket socket) {
        Logger.logChat("startCall request");

    }

    public void showCall(TokenProvider provider, FragmentActivity activity, int status) {

    }

    public void onCallEvent(CompletionCallback calleeOnline) {

    }


    public final void endCall(TokenProvider provider, int status) {

    }
}
