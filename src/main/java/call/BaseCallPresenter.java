/*
 * Holds one call screen's state (room id, activity, mode, listener, user, tag, channel id), filled
 * in through setters, and routes room-scoped events to the CallUiListener only when their room id
 * matches. Subclasses supply exitRoom and isGroupCall and extend the onAttach and onDetach hooks.
 * A null activity counts as finished, and closeActivity does nothing when no activity is set.
 */
package call;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.support.AesUtils;

import com.zebra.p2p.model.P2PUser;

import callui.CallUiListener;

public abstract class BaseCallPresenter {

    /**
     * Compared by onBalanceWarning and onIncomeUpdate; stays 0 until setRoomId is called.
     */
    public long roomId;
    public FragmentActivity activity;
    public int mode;
    public CallUiListener uiListener;
    public P2PUser user;
    public String tag;
    public String channelId;

    public BaseCallPresenter() {
    }

    public void onAttach() {

    }

    public void onDetach() {

    }

    public final void onPrepare() {

    }

    public void onEnd() {

    }

    public final void reset() {

    }


    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }


    public void closeActivity() {
        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    public abstract void exitRoom();


    public int getMode() {
        return mode;
    }

    /**
     * Subclasses use this to skip exit work when no activity was ever set or finish() has already
     * been called on it.
     */
    public boolean isActivityFinished() {
        return this.activity == null || this.activity.isFinishing();
    }

    /**
     * False whenever no listener is attached, and the same holds for isUserPipEntered.
     */
    public boolean isPipStarted() {
        return uiListener != null && uiListener.isFromPipMode();
    }

    public boolean isUserPipEntered() {
        return uiListener != null && uiListener.isUserEnterPipMode();
    }

    public void onBalanceWarning(long roomId) {
        // Warnings for other rooms are dropped: with this.roomId 7, a call with 42 does nothing.
        // This only ever shows the warning (true).
        if (roomId == this.roomId && uiListener != null) {
            uiListener.onBalanceWarningVisibleChange(true);
        }
    }

    /**
     * Both the room and the timestamp must match. An update whose timestamp is not
     * AesUtils.getCurrentUid() is dropped even for the current room.
     */
    public final void onIncomeUpdate(long roomId, long timestamp, long amount) {
        if (roomId == this.roomId && timestamp == AesUtils.getCurrentUid()) {
            if (uiListener != null) {
                uiListener.onIncomeUpdate(amount);
            }
        }
    }

    public abstract boolean isGroupCall();

    public void setUser(P2PUser user) {
        this.user = user;
    }

    public void setUiListener(CallUiListener uiListener) {
        this.uiListener = uiListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
