/*
 * A presenter that closes its call screen when the call chain quits. A quit arrives either as a
 * CallChainHelper.CallEvent on EventBus, delivered on the main thread and filtered by channel id,
 * or through the QuitCallHandler callback. Both paths end in exitRoom, which returns early once
 * the activity is finishing, so a second quit does not notify the listener again. onAttach
 * registers with EventBus; onDetach cancels the subscription and unregisters.
 */
package call;

import android.text.TextUtils;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import app.p2p.CallChainHelper;

import app.p2p.CallEvents;

public class ChainCallPresenter extends BaseCallPresenter {


    public Subscription subscription;
    /**
     * Exits for any roomId it is given; only the EventBus path below filters, and it filters by
     * channel id.
     */
    public CallEvents.QuitCallHandler callback = new CallEvents.QuitCallHandler() {
        @Override
        public void onQuit(long roomId) {
            exitRoom();
        }
    };

    @Override
    public void exitRoom() {
        // After closeActivity calls finish(), isFinishing() returns true, so any later exitRoom
        // returns here.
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
        // Checked with isRegistered first, so calling onAttach more than once does not repeat register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The subscription may never have been assigned, so it is checked for null first.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        // Registration is checked here as well, so onDetach without a matching onAttach does not
        // throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitCallChainEvent(CallChainHelper.CallEvent event) {
        // TextUtils.equals also treats two nulls as equal. With channelId "a", an event for "b" is
        // ignored, while an event for "a" exits.
        if (TextUtils.equals(channelId, event.message.channelId)) {
            exitRoom();
        }
    }
}
