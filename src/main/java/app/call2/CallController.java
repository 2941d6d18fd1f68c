/*
 * Abstract base that holds the state for one call screen: the host activity, the peer user, the
 * call type, the stream id and the fragment container id. Subclasses get these values through the
 * setters before startCall, which swaps fragments into containerId. release undoes whatever
 * startCall set up. showToast ends a call with a message: it shows a toast and then closes the
 * activity, and it does nothing if the activity is already finishing.
 */
package app.call2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.BaseApplication;
import app.toast.CustomToast;

import com.zebra.p2p.model.P2PUser;

public abstract class CallController {
    
    public P2PUser oppositeUser;
    public int callType;
    public long streamId;

    public FragmentActivity activity;

    public int containerId;

    public CallController(FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
    }

    public abstract void startCall();

    public abstract void release();


    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    public FragmentManager getFragmentManager() {
        // Unlike finishActivity and isActivityFinishing, this does not check activity for null.
        return activity.getSupportFragmentManager();
    }

    public boolean isAudioCall() {
        // A callType of 1 is the only audio value; any other value sends subclasses down their
        // video path.
        return callType == 1;
    }

    public boolean isActivityFinishing() {
        if (activity != null) {
            return activity.isFinishing();
        }
        return false;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public void setOppositeUser(P2PUser oppositeUser) {
        this.oppositeUser = oppositeUser;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public void showToast(int resid) {
        if (isActivityFinishing()) {
            return;
        }
        // The toast is built from the application instance, so it does not depend on the activity
        // that is finished on the next line.
        CustomToast.createShortToastFromResId(BaseApplication.getInstance() , resid).show();
        finishActivity();
    }
}
