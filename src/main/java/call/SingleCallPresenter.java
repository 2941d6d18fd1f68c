package call;

import rx.Subscription;

import org.greenrobot.eventbus.EventBus;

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
        return true;
    }

    /**
     * v comes before onCallStarted. Unlike ChainCallPresenter, neither onAttach nor onDetach here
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

}
