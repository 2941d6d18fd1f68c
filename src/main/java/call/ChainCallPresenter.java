package call;

import android.text.TextUtils;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import sv.c_2;

import sv.l_2;

import app.p2p.CallChainHelper;

import app.p2p.CallEvents;

public class ChainCallPresenter extends BaseCallPresenter {


    public Subscription subscription;
    /**
     * Quits on any onQuit call, whatever roomId is passed in.
     */
    public CallEvents.QuitCallHandler callback = new CallEvents.QuitCallHandler() {
        @Override
        public void onQuit(long roomId) {
            exitRoom();
        }
    };

    @Override
    public void exitRoom() {
        // Returns early once finished, so repeated quit signals reach onRoomExit at most once per
        // activity.
        if (isActivityFinished()) {
            return;
        }
        if (uiListener != null) {
            uiListener.onRoomExit();
        }
        closeActivity();
    }

    @Override
    public boolean isGroupCall() {
        return false;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Checked with o first, so calling onAttach more than once does not repeat v.
        if (!c_2.f().o(this)) {
            c_2.f().v(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The subscription is not cleared after unsubscribing.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        if (c_2.f().o(this)) {
            c_2.f().A(this);
        }

    }


    @l_2(threadMode = ThreadMode.MAIN)
    public void onQuitCallChainEvent(CallChainHelper.CallEvent event) {
        // Only events for this channel count. TextUtils.equals also matches when both ids are
        // null.
        if (TextUtils.equals(channelId, event.message.channelId)) {
            exitRoom();
        }
    }
}
