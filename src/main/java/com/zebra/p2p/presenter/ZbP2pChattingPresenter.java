/*
 * Drives the screen of a one-to-one call. It receives pushed socket messages, parses each one by
 * its action name into a typed body, and forwards the result to the ChattingView, through
 * runOnMainThread for most actions. It also sends the hangup and background-state requests, and
 * keeps a ping heartbeat alive by reposting itself on a main-looper Handler. onPresenterDestroyed
 * tears down the shared state: the dispatcher registration made in the constructor, the
 * pingDestroyed flag and the Handler queue. After that, pushes and pings stop reaching the view.
 * Risk-warning pushes also time an image hide or a microphone unmute with delayed Rx
 * subscriptions.
 */
package com.zebra.p2p.presenter;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.netty.MsgDispatcher;

import app.support.RxUtils;

import com.ac.netty.msg.NettyMsgBody;
import com.google.gson.reflect.TypeToken;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.BalanceChangeMsg;
import com.zebra.common.system.ConfigManager;
import com.zebra.p2p.P2PApi;
import com.zebra.p2p.model.HangupReq;
import com.zebra.p2p.model.P2pPingReq;
import com.zebra.p2p.model.P2pPingResp;
import com.zebra.p2p.netty_receiver.NettyEndData;
import com.zebra.p2p.netty_receiver.NettyEnterBackground;
import com.zebra.p2p.netty_receiver.NettyIncome;
import com.zebra.p2p.netty_receiver.RiskWarnData;

import agora.live.RtcEngineManager;

import app.base.BaseApplication;

import app.log.Logger;

import app.net.ServiceCache;

import app.response.ErrorMessages;

import app.toast.CustomToast;

import app.util.GsonHelper;

import chatting.ChattingView;

import app.netty.listener.NettyListener;

import rx.android.schedulers.AndroidSchedulers;

import rx.Subscription;

import rx.schedulers.Schedulers;

import observer.SimpleObserver;

/**
 * Routes pushed messages for a 1v1 call to the ChattingView view by action name, and runs the hangup
 * request and the ping heartbeat.
 */
public class ZbP2pChattingPresenter extends BaseLifecyclePresenter implements NettyListener<NettyMsgBody<NettyEndData>> {

    /**
     * Supplies the join state that startPing writes to its log; the same checker is carried into
     * every repeated ping round.
     */
    public interface JoinChecker {
        boolean hasJoined();
    }

    /**
     * Action names routed to this presenter by the dispatcher; each has a matching case in
     * onReceiveNettyText, and any action without a case is ignored there.
     */
    public static final String BACKSTAGE_1V1_ACTION = "backstage_1v1";
    public static final String RISK_WARN_ACTION = "risk_warn";
    public static final String END_1V1_ACTION = "end_1v1";
    public static final String END_MATCH_ACTION = "end_match";
    public static final String PUSH_INCOME_ACTION = "push_income";
    public static final String PUSH_GIFT_INCOME_ACTION = "push_gift_income";

    public final ChattingView view;
    public boolean started = false;
    public final String logTag = "ZbP2pChattingPresenter";
    /**
     * Pending hangup request; each hangupCall unsubscribes the previous one before storing the new
     * one.
     */
    public Subscription hangupSubscription;
    public Subscription otherSubscription;
    /**
     * Timer that hides the risk-warning image; it is restarted on every non-publisher warning
     * below type 2, so the image stays up for a full delay after the latest one.
     */
    public Subscription riskWarnHideSubscription;
    /**
     * Timer that calls muteLocalAudio with false after a publisher warning of type 2.
     */
    public Subscription riskWarnSubscription;
    /**
     * Stream of the most recent startPing call; overwritten on every ping round.
     */
    public long streamId;
    /**
     * Bound to the main looper, so ping tasks run on the main thread and can all be dropped at
     * once with removeCallbacksAndMessages(null).
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once on destroy; ping callbacks check it before scheduling another round, because a
     * request already in flight would otherwise repost itself after the queue was cleared.
     */
    private boolean pingDestroyed = false;

    public ZbP2pChattingPresenter(ChattingView view) {
        // Hands the view's lifecycle to the base presenter, which drives onPresenterDestroyed.
        super(view.getLifecycle());
        this.view = view;
        // Registers this listener under code 1 for every action handled in onReceiveNettyText;
        // onPresenterDestroyed removes all of them with a single unregister(this).
        MsgDispatcher.getInstance().register(1, END_1V1_ACTION, this);
        MsgDispatcher.getInstance().register(1, END_MATCH_ACTION, this);
        MsgDispatcher.getInstance().register(1, PUSH_INCOME_ACTION, this);
        MsgDispatcher.getInstance().register(1, PUSH_GIFT_INCOME_ACTION, this);
        MsgDispatcher.getInstance().register(1, "change_balance", this);
        MsgDispatcher.getInstance().register(1, RISK_WARN_ACTION, this);
        MsgDispatcher.getInstance().register(1, BACKSTAGE_1V1_ACTION, this);

        MsgDispatcher.getInstance().register(1, "action_receive_gift", this);
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        // The flag is set before the queue is cleared, so a ping response delivered after this
        // point posts no new task and nothing already queued survives.
        pingDestroyed = true;
        // Cancels the hangup request and the image-hide timer so neither can call the view after
        // destroy.
        unsubscribeAll(hangupSubscription, riskWarnHideSubscription);
        mainHandler.removeCallbacksAndMessages(null);
        MsgDispatcher.getInstance().unregister(this);
    }

    /**
     * noMoney selects reasonType 1 when true, 0 when false. A new hangup cancels the previous pending
     * request, so only the latest result reaches the view.
     */
    public void hangupCall(final long streamId, boolean noMoney) {
        final HangupReq hangupReq = new HangupReq();
        hangupReq.streamId = streamId;
        hangupReq.reasonType = noMoney ? 1 : 0;
        unsubscribeAll(hangupSubscription);
        // The request runs on the io scheduler and its callbacks on the main thread.
        hangupSubscription = ServiceCache.getInstance(P2PApi.class).hangupCalling(hangupReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void data) {
                        super.onResponseSucceed(data);
                        Logger.log(logTag, "TimeCheck --- hangupCalling onSuccess, streamId:" + streamId);
                        // Exceptions thrown by the view are swallowed, so a view that is already
                        // torn down cannot crash the callback.
                        try { ZbP2pChattingPresenter.this.view.onBusinessSuccess(true); } catch (Exception ef){}
                    }

                    @Override
                    public void onResponseFailed(int code, String message) {
                        super.onResponseFailed(code, message);
                        Logger.log(logTag, "TimeCheck --- hangupCalling onFailed, streamId:" + streamId + ", code:" + code + ", msg:" + message);
                        // Failure reports the error code and then calls onBusinessSuccess(true)
                        // exactly as success does, so the view gets the same signal whichever way
                        // the server answers.
                        ErrorMessages.ErrorCodes.handle(code, message);

                        try { ZbP2pChattingPresenter.this.view.onBusinessSuccess(true); } catch (Exception ef){}
                    }
                });
    }

    /**
     * Fire-and-forget: the returned Subscription is not stored, and the response gets only the
     * default ModelResponseSubscriber handling; isBackground is passed through as given.
     */
    public void reportBackground(long streamId, int isBackground) {
        ServiceCache.getInstance(P2PApi.class).reportAppBackground(streamId, isBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>());
    }

    public final void runOnMainThread(Runnable runnable) {
        // The pushed messages update the call screen (toasts, texts, finish), so they run on the main thread.
        BaseApplication.getApp().getAppExecutors().mainThread().execute(runnable);
    }

    /**
     * Sends one ping and hands the result to a new PingSubscriber, which schedules the next call
     * to this method. delayTime is not used as a delay here; it travels unchanged in the
     * subscriber's mode field to every later round.
     */
    public final void startPing(long streamId, int delayTime, JoinChecker checker) {
        this.streamId = streamId;
        Logger.log(logTag, "ping start, streamId:" + streamId + ", hasJoined:" + checker.hasJoined());
        ServiceCache.getInstance(P2PApi.class).ping(P2pPingReq.create(streamId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PingSubscriber(this, streamId, delayTime, checker));
    }

    /**
     * Runs the same heartbeat with 0 as the value carried through every round.
     */
    public void startPingSimple(long streamId, JoinChecker checker) {
        startPing(streamId, 0, checker);
    }

    /**
     * Drops queued ping rounds and anything else posted to mainHandler; a ping already in flight
     * still schedules a new round on its response unless pingDestroyed is set.
     */
    public void cancelPendingTasks() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    // 心跳保活：每5秒重新ping一次，错误码40034时停止
    private static class PingSubscriber extends ModelResponseSubscriber<P2pPingResp> {
        final ZbP2pChattingPresenter presenter;
        final long streamId;
        /**
         * Holds startPing's delayTime, which is passed back unchanged on each repeat.
         */
        final int mode;
        final JoinChecker joinChecker;

        PingSubscriber(ZbP2pChattingPresenter presenter, long streamId, int mode, JoinChecker joinChecker) {
            this.presenter = presenter;
            this.streamId = streamId;
            this.mode = mode;
            this.joinChecker = joinChecker;
        }

        /**
         * Posted after a successful ping; it re-enters startPing with the same arguments, which
         * creates a fresh subscriber for the next round.
         */
        private static class PingRepeatTask implements Runnable {
            final PingSubscriber subscriber;
            PingRepeatTask(PingSubscriber subscriber) {
                this.subscriber = subscriber;
            }
            @Override
            public void run() {
                subscriber.presenter.startPing(subscriber.streamId, subscriber.mode, subscriber.joinChecker);
            }
        }

        /**
         * Posted after a failed ping; it does the same as PingRepeatTask, so success and failure
         * continue on the same 5000 ms cycle.
         */
        private static class PingRetryTask implements Runnable {
            final PingSubscriber subscriber;
            PingRetryTask(PingSubscriber subscriber) {
                this.subscriber = subscriber;
            }
            @Override
            public void run() {
                subscriber.presenter.startPing(subscriber.streamId, subscriber.mode, subscriber.joinChecker);
            }
        }

        @Override
        public void onResponseSucceed(P2pPingResp data) {
            super.onResponseSucceed(data);
            // A response that lands after destroy ends the chain here.
            if (presenter.pingDestroyed) {
                return;
            }
            // Example: a ping answered at t = 0 queues the next startPing at t = 5000 ms, so
            // rounds are 5 s apart plus the request time.
            presenter.mainHandler.postDelayed(new PingRepeatTask(this), 5000);
        }

        @Override
        public void onResponseFailed(int code, String message) {
            super.onResponseFailed(code, message);
            Logger.log(presenter.logTag, "ping failed, streamId:" + streamId +" code: "+ code + ", msg:" + message);
            ErrorMessages.ErrorCodes.handle(code, message);
            // Every other failure code is retried, so a network error only delays the next round
            // by 5000 ms.
            if (code == 40034 || presenter.pingDestroyed) {
                return;
            }

            presenter.mainHandler.postDelayed(new PingRetryTask(this), 5000);
        }
    }

    @Override
    public void onReceiveNettyText(final String msg, String action, int originCode, long groupId) {
        Logger.log(logTag, "onReceiveNettyText originAction:" + action + ", originCode: " + originCode + ", groupId: " + groupId + "msg:" + msg);

        // A switch on a null String throws NullPointerException, hence the early return.
        if (action == null) {
            return;
        }

        switch (action) {
            // This case needs the data, because its streamId and code go to the view.
            case END_1V1_ACTION: {
                TypeToken<NettyMsgBody<NettyEndData>> token = new TypeToken<NettyMsgBody<NettyEndData>>() {};
                final NettyMsgBody<NettyEndData> body = GsonHelper.parseStringType(msg, token.getType());
                if (body == null || body.getData() == null) {
                    return;
                }

                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ZbP2pChattingPresenter.this.view.onReceiveHangup(body.getData().streamId, body.getData().code);
                        } catch (Exception ef){}
                    }
                });

                break;
            }
            // Only the envelope is required here; the data is ignored and the view receives
            // onReceiveHangup(0, 0).
            case END_MATCH_ACTION: {
                TypeToken<NettyMsgBody<NettyEndData>> token = new TypeToken<NettyMsgBody<NettyEndData>>() {};
                final NettyMsgBody<NettyEndData> body = GsonHelper.parseStringType(msg, token.getType());
                if (body == null) {
                    return;
                }

                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ZbP2pChattingPresenter.this.view.onReceiveHangup(0, 0);
                        } catch (Exception ef){}
                    }
                });

                break;
            }
            case PUSH_INCOME_ACTION: {
                TypeToken<NettyMsgBody<NettyIncome>> incomeToken = new TypeToken<NettyMsgBody<NettyIncome>>() {};
                final NettyMsgBody<NettyIncome> body = GsonHelper.parseStringType(msg, incomeToken.getType());
                if (body == null || body.getData() == null) {
                    return;
                }

                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the Runnable runs rather than when the push arrives; a true
                        // result skips the view update.
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        ZbP2pChattingPresenter.this.view.onIncomeUpdate(body.getData().income);
                    }
                });
                break;
            }
            // Same shape as PUSH_INCOME_ACTION, but forwards giftIncome.
            case PUSH_GIFT_INCOME_ACTION: {
                TypeToken<NettyMsgBody<NettyIncome>> incomeToken = new TypeToken<NettyMsgBody<NettyIncome>>() {};
                final NettyMsgBody<NettyIncome> body = GsonHelper.parseStringType(msg, incomeToken.getType());
                if (body == null || body.getData() == null) {
                    return;
                }

                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        ZbP2pChattingPresenter.this.view.onGiftIncomeUpdate(body.getData().giftIncome);
                    }
                });
                break;
            }
            case "change_balance": {
                TypeToken<NettyMsgBody<BalanceChangeMsg>> balanceToken = new TypeToken<NettyMsgBody<BalanceChangeMsg>>() {};
                NettyMsgBody<BalanceChangeMsg> body = GsonHelper.parseStringType(msg, balanceToken.getType());
                if (body == null || body.getData() == null) {
                    return;
                }

                final BalanceChangeMsg balanceChange = body.getData();

                // Only balance messages flagged as updates reach the view; others are parsed and
                // dropped.
                if (balanceChange.isBalanceUpdate()) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isInitializedOrDestroyed()) {
                                return;
                            }
                            ZbP2pChattingPresenter.this.view.onBalanceChanged(balanceChange.getBalance());
                        }
                    });
                }

                break;
            }
            case RISK_WARN_ACTION: {
                TypeToken<NettyMsgBody<RiskWarnData>> token = new TypeToken<NettyMsgBody<RiskWarnData>>() {};
                NettyMsgBody<RiskWarnData> result = GsonHelper.parseStringType(msg, token.getType());
                if (result == null || result.getData() == null) {
                    return;
                }

                RiskWarnData data = result.getData();
                // Warning delay in seconds: 10 by default, replaced by the config value unless
                // that lookup throws. It is multiplied by 1000 below, so 10 becomes 10000 ms.
                int delay = DEFAULT_RISK_WARN_DELAY;
                try {
                    delay = ConfigManager.getInstance().getRiskWarnTime();
                } catch (Exception e) {
                    Logger.logException(e);
                }
                // Non-publishers get the image or a toast; publishers get the muteLocalAudio timer
                // for type 2 and always a toast.
                if (!data.isPublisher) {
                    // warnType below 2 shows the image. Cancelling the old hide timer first keeps
                    // the image up until delay seconds after the latest warning.
                    if (data.warnType < 2) {
                        unsubscribeAll(riskWarnHideSubscription);
                        // Captured by the anonymous observer below, which hides the image through
                        // this reference when the timer fires.
                        ChattingView view = this.view;
                        if(view != null){
                            view.onShowRiskWarnImg();
                        }
                        riskWarnHideSubscription = RxUtils.subscribeDelayed(
                                new SimpleObserver<Integer>() {
                                    @Override
                                    public void onNext(Integer o) {
                                        super.onNext(o);
                                        if (view != null) {
                                            view.onHideRiskWarnImg();
                                        }
                                    }
                                }, delay * 1000L);
                    } else if (data.warnType == 2) {
                        // A non-publisher warnType above 2 matches neither branch and does
                        // nothing.
                        runOnMainThread(() -> showOpponentViolationToast());
                    }
                } else {
                    // A new type 2 warning cancels the old timer, so muteLocalAudio(true, ...)
                    // lasts until delay seconds after the latest warning. The timer that calls
                    // muteLocalAudio(false, ...) is armed before the mute call.
                    if (data.warnType == 2) {
                        unsubscribeAll(riskWarnSubscription);
                        riskWarnSubscription = RxUtils.subscribeDelayed(
                                new SimpleObserver<Integer>() {
                                @Override
                                public void onNext(Integer o) {
                                    super.onNext(o);
                                    try {
                                        RtcEngineManager.getInstance().getEngine().muteLocalAudio(false, false);
                                    } catch (Exception e) {
                                        Logger.logException(e);
                                    }
                                }
                            }, delay * 1000L);
                        try {
                            // Engine failures are logged and ignored, so the toast below still
                            // shows.
                            RtcEngineManager.getInstance().getEngine().muteLocalAudio(true, false);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }

                    // Shown for every publisher warning, whatever its warnType.
                    runOnMainThread(() -> showCivilityToast());
                }
                break;
            }
            case BACKSTAGE_1V1_ACTION: {
                TypeToken<NettyMsgBody<NettyEnterBackground>> token = new TypeToken<NettyMsgBody<NettyEnterBackground>>() {
                };
                final NettyMsgBody<NettyEnterBackground> body = GsonHelper.parseStringType(msg, token.getType());
                if (body == null || body.getData() == null) {
                    return;
                }
                final NettyEnterBackground nettyEnterBackground = body.getData();
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // Passes true only when type equals TYPE_BACKGROUND; any other type passes
                        // false.
                        view.onOppositeEnterBackground(nettyEnterBackground.type == NettyEnterBackground.TYPE_BACKGROUND);
                    }
                });
                break;
            }

            // Not parsed here; the raw msg string is handed to the view as is.
            case "action_receive_gift": {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            view.onReceiveActionGift(msg);
                        } catch (Exception ef){}
                    }
                });
                break;
            }
        }
    }

    /**
     * Seconds the risk-warning image or mute lasts when the config lookup throws.
     */
    public static final int DEFAULT_RISK_WARN_DELAY = 10;

    /**
     * Tip text comes from config, with a built-in fallback if that lookup throws. The toast uses
     * the application instance, so this static method needs no presenter or view.
     */
    public static void showOpponentViolationToast() {
        String tip;
        try {
            tip = ConfigManager.getInstance().getRiskWarnOtherSideTip();
        } catch (Exception e) {
            Logger.logException(e);
            tip = "对方违规，请文明沟通！";
        }
        CustomToast.makeText(BaseApplication.getInstance(), tip, Toast.LENGTH_LONG).show();
    }

    /**
     * Same pattern as showOpponentViolationToast, using the general tip and its own fallback text.
     */
    public static void showCivilityToast() {
        String tip;

        try {
            tip = ConfigManager.getInstance().getRiskWarnTip();
        } catch (Exception e) {
            Logger.logException(e);
            tip = "请文明沟通！";
        }

        CustomToast.makeText(BaseApplication.getInstance(), tip, Toast.LENGTH_LONG).show();
    }
}
