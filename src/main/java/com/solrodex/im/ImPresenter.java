/*
 * Charges for chat messages through a server API and passes the outcome to the chat screen, the
 * host and a shared view model; it also listens for balance-change pushes. payMessage and
 * sendMessageByServer each run a request on the IO scheduler and handle the response on the main
 * thread. On success, sending is enabled through the soft-referenced callback, the host is told,
 * and the view model's discount and extra counts are updated; on failure, sending is disabled and
 * a message chosen by status code is shown. The presenter registers with the message dispatcher
 * when built and unregisters when destroyed.
 */
package com.solrodex.im;

import android.text.TextUtils;

import app.base.BaseApplication;
import app.response.ErrorMessages;
import event.Events;
import app.support.EventBusHelper;
import impay.ImTracker;
import app.im.PayHostCallback;
import rx.schedulers.Schedulers;
import app.util.GsonHelper;
import app.log.Logger;
import rx.android.schedulers.AndroidSchedulers;
import app.netty.MsgDispatcher;
import app.netty.listener.NettyListener;
import app.net.ServiceCache;
import payresult.PayResponse;
import app.toast.CustomToast;

import com.ac.netty.msg.NettyMsgBody;
import com.solrodex.im.api.ImApi;
import com.solrodex.im.model.ImPayReq;
import com.solrodex.im.model.SendImByServerReq;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.page.fragment.ChatBaseFragment;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.BalanceChangeMsg;

import java.io.File;
import java.lang.ref.SoftReference;

public class ImPresenter extends BaseLifecyclePresenter implements NettyListener<Object> {

    /**
     * Obtained from the host's view model provider, so it is shared with anything else that reads
     * ZbImViewModel from that provider.
     */
    public final ZbImViewModel viewModel;

    public final PayHostCallback host;

    /**
     * Scene key used both to register with the dispatcher and to pick out balance messages in
     * onReceiveNettyText.
     */
    public final static String CHANGE_BALANCE = "change_balance";

    public ImPresenter(PayHostCallback host) {
        super(host.getLifecycle());
        this.host = host;
        this.viewModel = host.getViewModelProvider().get(ZbImViewModel.class);
        // Each instance registers itself, and only onPresenterDestroyed removes it from the
        // dispatcher again.
        MsgDispatcher.getInstance().register(1, CHANGE_BALANCE, this);
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        // Errors from unregistering are printed and swallowed, so destruction does not throw.
        try {
            MsgDispatcher.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付消息
     *
     * @param customIMMessage 消息信息
     * @param destUserId      目标用户id
     * @param ChatMessageType 消息类型
     * @param message         消息内容
     * @param file            文件 获取长度
     * @param duration        txt类型，或者语音录制时长
     * @param callback        回调
     */
    public void payMessage(
            IMMessage customIMMessage,
            long destUserId,
            int ChatMessageType,
            String message,
            File file,
            Long duration,
            final SoftReference<ChatBaseFragment.SendMsgAsyncCallback> callback) {

        // The request carries only the target id, the text (left out for audio) and a type code.
        // The file and duration go only into failure tracking.
        ImPayReq imPayReq = new ImPayReq();

        imPayReq.uid = destUserId;

        boolean type_audio = com.netease.yunxin.kit.chatkit.ui.ChatMessageType.NORMAL_MESSAGE_VIEW_TYPE_AUDIO == ChatMessageType;
        boolean type_image = com.netease.yunxin.kit.chatkit.ui.ChatMessageType.NORMAL_MESSAGE_VIEW_TYPE_IMAGE == ChatMessageType;

        if (!type_audio) {
            imPayReq.message = message;
        }
        // Type codes are 0 for text and any other message type, 1 for audio and 2 for image; the
        // same code later selects the tracking call.
        imPayReq.type = 0;
        if (type_audio) {
            imPayReq.type = 1;
        } else if (type_image) {
            imPayReq.type = 2;

        }


        // The call runs on the IO scheduler and both callbacks arrive on the Android main thread,
        // so the toasts and view model updates below run there.
        ServiceCache.getInstance(ImApi.class).payIm(imPayReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<PayResponse>() {

                    // There are two paths. When isInitializedOrDestroyed is true, only a tracking
                    // event is sent and the callback, host and view model are left alone;
                    // otherwise the screen state is updated. A null body ends either path early.
                    @Override
                    public void onResponseSucceed(PayResponse data) {
                        super.onResponseSucceed(data);

                        if (ImPresenter.this.isInitializedOrDestroyed()) {

                            Logger.log("ImPresenter", "payMsg isDestroy() " + (data == null ? "true" : "false"));

                            if (data == null) return;


                            // current is 2 only when status is 1 and a discount applies, otherwise
                            // 0; for example, status 1 without a discount gives 0.
                            int current = 0;
                            if (data.status != null && data.status == 1 && data.hasDiscount()) {
                                current = 2;
                            }

                            if (imPayReq.type == 0) {
                                ImTracker.INSTANCE.reportTextSendSuccess(destUserId, message, customIMMessage, current, data.tip);
                            } else if (imPayReq.type == 1) {
                                ImTracker.INSTANCE.reportAudioSendSuccess(destUserId, customIMMessage, current, data.tip);
                            } else if (imPayReq.type == 2) {
                                ImTracker.INSTANCE.reportImageSendSuccess(destUserId, customIMMessage, current, data.tip);
                            }

                            return;
                        }

                        if (data == null) return;

                        // The callback is held softly and checked on use, so a collected callback
                        // is skipped while the host and view model are still updated.
                        if (callback != null && callback.get() != null) {
                            int current = 0;
                            if (data.status != null && data.status == 1 && data.hasDiscount()) {
                                current = 2;
                            }
                            callback.get().onEnableSendMsg(true, null, current, 0, "", data.tip);
                        }
                        if (host != null) {
                            host.onPaySuccess();
                        }

                        //改变支付数量
                        if (data.hasDiscount()) {
                            // The count is lowered only when it is known and positive, so this
                            // path never takes it below zero and leaves a null count unset.
                            Integer count = viewModel.getImCount().getValue();
                            if (null != count && count > 0) {
                                viewModel.decrementImCount();
                            }
                        }
                        // extraCount replaces the stored value rather than adding to it; a missing
                        // field leaves it as it was.
                        if (data.extraCount != null) {
                            viewModel.setExtraCount(data.extraCount);
                        }
                    }

                    // finalMsg combines the status code and the server text through ErrorMessages;
                    // the same string goes to the callback and to any toast.
                    @Override
                    public void onResponseFailed(int statusCode, String msg) {
                        super.onResponseFailed(statusCode, msg);
                        String finalMsg = ErrorMessages.INSTANCE.getMessage(statusCode, msg);


                        // In this branch failures are only tracked, with an extra payment-failure
                        // report for 40002, and no toast or callback follows.
                        if (ImPresenter.this.isInitializedOrDestroyed()) {

                            Logger.log("ImPresenter", "payMsg isDestroy() ");

                            if (imPayReq.type == 0) {
                                ImTracker.INSTANCE.reportTextSendFailed(destUserId, message, customIMMessage, statusCode);
                            } else if (imPayReq.type == 1) {
                                ImTracker.INSTANCE.reportAudioSendFailed(destUserId, file, duration, customIMMessage, statusCode);
                            } else if (imPayReq.type == 2) {
                                ImTracker.INSTANCE.reportImageSendFailed(destUserId, file, customIMMessage, statusCode);
                            }


                            if (statusCode == 40002) {
                                ImTracker.INSTANCE.reportPayFailed(destUserId, finalMsg);
                            }

                            return;
                        }

                        if (callback != null && callback.get() != null) {
                            callback.get().onEnableSendMsg(false, null, 0, statusCode, finalMsg, "");
                        }

                        // Code 40002 shows nothing here, and 40006 toasts only a non-empty
                        // message. 20008 hands the message to the event bus as a ToastEvent. Any
                        // other code toasts the message, or a fixed fallback text when it is
                        // empty.
                        switch (statusCode) {
                            case 40002:
                                break;
                            case 40006:
                                if (!TextUtils.isEmpty(finalMsg)) {
                                    CustomToast.showToastFromText(BaseApplication.getInstance(), finalMsg);
                                }
                                break;
                            case 20008:
                                EventBusHelper.post(new Events.ToastEvent(finalMsg));
                                break;
                            default:
                                if (!TextUtils.isEmpty(finalMsg)) {
                                    Logger.log("SendIm", "sendFailed: code " + statusCode + ", msg " + finalMsg + ", thread:" + Thread.currentThread());
                                    CustomToast.showToastFromText(BaseApplication.getInstance(), finalMsg);
                                } else {
                                    Logger.log("SendIm", "sendFailed: code " + statusCode + ", msg " + finalMsg);
                                    CustomToast.showToastFromText(BaseApplication.getInstance(), "发送失败，请稍后重试");
                                }
                                break;
                        }
                    }
                });

    }

    /**
     * Hands the runnable to the application's main-thread executor instead of running it on the
     * caller's thread.
     */
    public final void runOnMainThread(Runnable runnable) {
        BaseApplication.getApp().getAppExecutors().getMainThreadExecutor().execute(runnable);
    }

    /**
     * Asks the server to send the message for the user, with a success path that matches
     * payMessage. The failure path has no lifecycle check, so the callback (if still reachable)
     * and the toast logic run whatever the lifecycle state.
     */
    public void sendMessageByServer(long destUserId, int dataType, final SoftReference<ChatBaseFragment.SendMsgAsyncCallback> callback) {
        SendImByServerReq req = new SendImByServerReq(destUserId, dataType);
        ServiceCache.getInstance(ImApi.class).sendImByServer(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<PayResponse>() {

                    @Override
                    public void onResponseSucceed(PayResponse data) {
                        super.onResponseSucceed(data);
                        // Here the lifecycle check drops the result entirely, with no tracking.
                        if (ImPresenter.this.isInitializedOrDestroyed()) {
                            Logger.log("ImPresenter", "sendMsgByServer isDestroy()");
                            return;
                        }
                        if (callback != null && callback.get() != null) {
                            int current = 0;
                            if (data.status != null && data.status == 1 && data.hasDiscount()) {
                                current = 2;
                            }
                            callback.get().onEnableSendMsg(true, null, current, 0, "", data.tip);
                        }
                        if (host != null) {
                            host.onPaySuccess();
                        }
                        //改变支付数量
                        if (data.hasDiscount()) {
                            Integer count = viewModel.getImCount().getValue();
                            if (null != count && count > 0) {
                                viewModel.decrementImCount();
                            }
                        }
                        if (data.extraCount != null) {
                            viewModel.setExtraCount(data.extraCount);
                        }
                    }

                    @Override
                    public void onResponseFailed(int statusCode, String message) {
                        super.onResponseFailed(statusCode, message);
                        String finalMsg = ErrorMessages.INSTANCE.getMessage(statusCode, message);

                        if (callback != null && callback.get() != null) {
                            callback.get().onEnableSendMsg(false, null, 0, statusCode, finalMsg, "");
                        }

                        switch (statusCode) {
                            case 40002:
                                break;
                            case 40006:
                                if (!TextUtils.isEmpty(finalMsg)) {
                                    CustomToast.showToastFromText(BaseApplication.getInstance(), finalMsg);
                                }
                                break;
                            case 20008:
                                EventBusHelper.post(new Events.ToastEvent(finalMsg));
                                break;
                            default:
                                if (!TextUtils.isEmpty(finalMsg)) {
                                    Logger.log("SendIm", "sendFailed: code " + statusCode + ", msg " + finalMsg + ", thread:" + Thread.currentThread());
                                    CustomToast.showToastFromText(BaseApplication.getInstance(), finalMsg);
                                } else {
                                    Logger.log("SendIm", "sendFailed: code " + statusCode + ", msg " + finalMsg);
                                    CustomToast.showToastFromText(BaseApplication.getInstance(), "发送失败，请稍后重试");
                                }
                                break;
                        }
                    }
                });
    }


    /**
     * Only the balance-change scene is handled; other scenes and a null scene are ignored. The
     * TypeToken keeps the generic NettyMsgBody<BalanceChangeMsg> type so Gson builds the nested
     * data object.
     */
    @Override
    public void onReceiveNettyText(String data, String scene, int code, long timestamp) {
        if (scene == null) return;

        if (scene.equals(CHANGE_BALANCE)) {
            NettyMsgBody<BalanceChangeMsg> nettyMsgBody = GsonHelper.parse(data, new TypeToken<NettyMsgBody<BalanceChangeMsg>>() {
            }.getType());
            // A null body or null data is dropped, as is anything that arrives once
            // isInitializedOrDestroyed is true.
            if (nettyMsgBody != null && nettyMsgBody.getData() != null && !isInitializedOrDestroyed()) {
                final BalanceChangeMsg balanceMsg = nettyMsgBody.getData();
                long balance = balanceMsg.getBalance();
                // A balance of -1 is skipped and never written. Any other value replaces the
                // secondary count through the main-thread executor, reading the balance again
                // inside the runnable.
                if (balance != -1) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.getSecondaryCount().setValue(balanceMsg.getBalance());
                        }
                    });
                }
            }
        }
    }
}
