package call;

import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.p2p.CallChainHelper;

public class SingleCallPresenter extends BaseCallPresenter {



    /********************************rx event********************************/
    public Subscription subscription;


    @Override
    public void exitRoom() {
        if (uiListener != null)
            uiListener.onRoomExit();
        closeActivity();
    }

    @Override
    public boolean isGroupCall() {
        return false;
    }

    /**
     * register comes before onCallStarted. Unlike ChainCallPresenter, neither onAttach nor onDetach here
     * guards against repeated calls.
     */
    @Override
    public void onAttach() {
        super.onAttach();
        EventBus.getDefault().register(this);
        onCallStarted();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void onCallStarted() {

    }

    /**
     * The call chain's quit ends this side's room as well (CallChainHelper posts only messages of
     * the current chain).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitCallChainEvent(CallChainHelper.CallEvent event) {
        exitRoom();
    }

}
