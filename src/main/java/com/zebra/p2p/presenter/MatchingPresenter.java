/*
 * Drives random matching for a view. requestMatching calls the matching API on an IO thread and
 * hands the result to the view on the main thread; stopMatching tells the server to stop. Only one
 * matching request is live at a time, held in matchingSubscription. Starting a new request or
 * destroying the presenter cancels the old one, and destruction also sets view to null so that
 * late results are dropped.
 */
package com.zebra.p2p.presenter;

import android.os.Handler;
import android.os.Looper;

import app.base.BaseApplication;
import app.support.EventBusHelper;
import app.response.ErrorMessages;
import event.Events;
import rx.android.schedulers.AndroidSchedulers;
import app.net.ServiceCache;
import com.sankuai.waimai.router.Router;
import app.toast.CustomToast;
import rx.schedulers.Schedulers;

import com.blankj.utilcode.util.ActivityUtils;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.p2p.P2PApi;
import com.zebra.p2p.netty_receiver.MatchCallResp;

import rx.Subscription;

public class MatchingPresenter extends BaseLifecyclePresenter {
    public MatchCallContract.MatchCallCallback view;
    public Subscription matchingSubscription;

    public MatchingPresenter(MatchCallContract.MatchCallCallback view) {
        super(view.getLifecycle());

        this.view = view;
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();

        unsubscribeAll(matchingSubscription);

        // After this, both response callbacks skip the view even if a response still arrives.
        view = null;
    }

    public void requestMatching(int matchType) {
        // Cancels any earlier request so that two responses cannot both reach the view.
        unsubscribeAll(matchingSubscription);

        matchingSubscription = ServiceCache.getInstance(P2PApi.class)
            .p2pMatching(matchType, "3.0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ModelResponseSubscriber<MatchCallResp>() {
                @Override
                public void onResponseSucceed(MatchCallResp objResp) {
                    super.onResponseSucceed(objResp);
                    if (view != null) {
                        view.onBusinessSuccess(objResp);
                    }
                }

                @Override
                public void onResponseFailed(int errorCode, String errorMessage) {
                    super.onResponseFailed(errorCode, errorMessage);

                    // Failures stop here while isInitializedOrDestroyed is true. The success path
                    // does not make this check and relies only on the null-view test.
                    if (isInitializedOrDestroyed()) {
                        return;
                    }
                    String current = ErrorMessages.ErrorCodes.getMessage(errorCode, errorMessage);
                    // For 20008 the message becomes a toast event posted one second later, and the
                    // view gets an empty string; e.g. code 20008 with text X gives
                    // onBusinessFailed("") now and a toast X after 1000 ms.
                    if (errorCode == 20008) {
                        String message = current;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> EventBusHelper.post(new Events.ToastEvent(message)), 1000);
                        current = "";
                    } else if (errorCode == 60003) {
                        CustomToast.showToastFromText(BaseApplication.getInstance(), current);
                        Router.startUri(ActivityUtils.getTopActivity(), "/recharge");
                        current = "";
                    }
                    // Any other code reaches the view with the text that ErrorMessages resolved.
                    if (view != null) {
                        view.onBusinessFailed(current);
                    }
                }
            });
    }

    /**
     * The subscription is not stored, so destroying the presenter does not cancel it, and the
     * default subscriber is the only handler of the reply.
     */
    public void stopMatching(long streamId, int type) {
        ServiceCache.getInstance(P2PApi.class)
            .stopP2pMatching(streamId, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ModelResponseSubscriber());
    }
}
