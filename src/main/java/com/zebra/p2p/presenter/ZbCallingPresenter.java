/*
 * Runs the caller side of a call. startCalling sends the invitation, cancelCalling withdraws it,
 * fetchOppositeUserInfo loads the peer's profile, and a reject_1v1 socket signal tells the view
 * the callee declined. Each kind of request keeps its own Subscription, which is replaced when
 * that request is issued again and cancelled, together with the MsgDispatcher registration, when
 * the presenter is destroyed. Every view callback is skipped while isInitializedOrDestroyed is
 * true.
 */
package com.zebra.p2p.presenter;

import android.os.Handler;
import android.os.Looper;

import app.base.BaseApplication;
import app.support.EventBusHelper;
import app.netty.MsgDispatcher;
import app.response.ErrorMessages;
import event.Events;
import app.util.GsonHelper;
import rx.android.schedulers.AndroidSchedulers;
import app.net.ServiceCache;
import com.sankuai.waimai.router.Router;
import app.toast.CustomToast;
import app.chat.Callback2;
import app.chat.UserRepository;
import rx.schedulers.Schedulers;

import com.ac.netty.msg.NettyMsgBody;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.UserInfo;
import com.zebra.p2p.P2PApi;
import com.zebra.p2p.netty_receiver.InviteCallResp;

import model.MatchAcceptData;

import calling.CallingView;

import app.netty.listener.NettyListener;

import rx.Subscription;

public class ZbCallingPresenter extends BaseLifecyclePresenter implements NettyListener<NettyMsgBody<MatchAcceptData>> {

    public static final String REJECT_SIGNAL = "reject_1v1";

    public final CallingView view;

    public Subscription startSubscription;
    public Subscription cancelSubscription;
    public Subscription infoSubscription;

    public ZbCallingPresenter(CallingView view) {
        super(view.getLifecycle());

        this.view = view;

        // Registering in the constructor means rejects can arrive as soon as the presenter exists;
        // onPresenterDestroyed removes the registration.
        MsgDispatcher.getInstance().register(1, REJECT_SIGNAL, this);
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();

        MsgDispatcher.getInstance().unregister(this);
        unsubscribeAll(startSubscription, cancelSubscription, infoSubscription);
    }

    /**
     * Replaces any pending cancel. The view learns the outcome only through onCancelSuccess or
     * onCancelFailure, with no message either way.
     */
    public void cancelCalling(long rid, long streamId, int endType) {
        unsubscribeAll(cancelSubscription);

        cancelSubscription = ServiceCache.getInstance(P2PApi.class)
                .cancelCalling(rid, streamId, endType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void objResp) {
                        super.onResponseSucceed(objResp);

                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        view.onCancelSuccess();
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String errorMessage) {
                        super.onResponseFailed(errorCode, errorMessage);

                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        ErrorMessages.ErrorCodes.getMessage(errorCode, errorMessage);
                        view.onCancelFailure();
                    }
                });
    }

    public void fetchOppositeUserInfo(long oppositeUID) {
        // If no UserRepository service is registered with the router, nothing is fetched and the
        // view gets no callback.
        UserRepository userRepository = Router.getService(UserRepository.class);
        if (userRepository == null) {
            return;
        }
        unsubscribeAll(infoSubscription);
        // The repository returns a Subscription, which is stored so that a newer fetch or
        // destruction cancels this one.
        infoSubscription = userRepository.fetchUserInfoById(oppositeUID, new Callback2<UserInfo>() {
            @Override
            public void onCallback(UserInfo userInfo) {
                if (isInitializedOrDestroyed()) {
                    return;
                }
                view.onOppositeUserInfo(userInfo);
            }
        });
    }

    /**
     * Runs on the app's main-thread executor.
     */
    public final void runOnMainThread(Runnable runnable) {
        // The reject closes the calling screen (toast, finish), which must happen on the main thread.
        BaseApplication.getApp().getAppExecutors()
                .mainThread()
                .execute(runnable);
    }

    /**
     * Sends the invitation with version 2.0 and the from tag; a new call cancels any pending start
     * request.
     */
    public void startCalling(int type, long rid, String from) {
        unsubscribeAll(startSubscription);

        startSubscription = ServiceCache.getInstance(P2PApi.class)
                .startCalling(type, rid, "2.0", from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<InviteCallResp>() {
                    @Override
                    public void onResponseSucceed(InviteCallResp objResp) {
                        super.onResponseSucceed(objResp);

                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        view.onBusinessSuccess(objResp);
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String errorMessage) {
                        super.onResponseFailed(errorCode, errorMessage);

                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        String current = ErrorMessages.ErrorCodes.getMessage(errorCode, errorMessage);
                        // 60003 shows a toast at once and opens /recharge; the message still goes
                        // to the view unless from is "chat".
                        if (errorCode == 60003) {
                            CustomToast.showToastFromText(BaseApplication.getInstance(), current);
                            Router.startUri(ActivityUtils.getTopActivity(), "/recharge");
                        } else if (errorCode == 20008) {
                            String message = current;
                            new Handler(Looper.getMainLooper()).postDelayed(() -> EventBusHelper.post(new Events.ToastEvent(message)), 1000);
                            current = "";
                        } else if (errorCode == 40010) {
                            EventBusHelper.post(new Events.CallEndEvent(String.valueOf(rid)));
                        } else if (errorCode == 40036) {
                            EventBusHelper.post(new Events.MessageEvent(current));
                            current = "";
                        }
                        // Calls started from "chat" always hand the view an empty string, whatever
                        // the code.
                        if ("chat".equals(from)) {
                            current = "";
                        }
                        view.onBusinessFailed(current);
                    }
                });
    }

    @Override
    public void onReceiveNettyText(String body, String signal, int code, long streamId) {
        // Null signals and any signal other than REJECT_SIGNAL are ignored.
        if (signal == null) {
            return;
        }
        if (REJECT_SIGNAL.equals(signal)) {
            // The parsed body is never read further; if parsing yields null, the signal is
            // dropped.
            NettyMsgBody<Void> netty = GsonHelper.parseStringType(body, new TypeToken<NettyMsgBody<Void>>() {}.getType());
            if (netty == null) {
                return;
            }
            // This is checked here and again inside the posted task, because the presenter can be
            // destroyed between receiving the message and the main thread running the task.
            if (isInitializedOrDestroyed()) {
                return;
            }
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (view == null) {
                        return;
                    }
                    if (isInitializedOrDestroyed()) {
                        return;
                    }
                    view.onReject();
                }
            });
        }
    }
}
