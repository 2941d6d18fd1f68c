/*
 * Handles the callee's answer to a call invitation. acceptCall turns the NettyInviteData into an
 * AcceptCallReq and posts it. On success it closes the prepare-matching screen, cancels matching
 * and starts the chatting screen; on failure it maps the error code to a toast, the recharge page
 * or a verification check. rejectCall reports a declined call to the server. The activity is held
 * through a SoftReference and checked again before use, and acceptSubscription is cancelled by
 * each new accept and on destroy.
 */
package com.zebra.p2p.presenter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.base.BaseApplication;
import app.support.EventBusHelper;
import app.response.ErrorMessages;
import event.Events;
import app.p2p.P2pLauncher;
import app.log.Logger;
import rx.android.schedulers.AndroidSchedulers;
import app.match.MatchManager;
import app.net.ServiceCache;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.Router;
import app.toast.CustomToast;
import app.archive.VerifyChecker;
import rx.schedulers.Schedulers;

import com.blankj.utilcode.util.ActivityUtils;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.p2p.P2PApi;
import com.zebra.p2p.model.AcceptCallReq;
import com.zebra.p2p.model.AcceptCallResp;
import com.zebra.p2p.netty_receiver.NettyInviteData;
import com.zebra.p2p.ui.ZbP2pPrepareMatchingActivity;

import rx.Subscription;

import java.lang.ref.SoftReference;

public class ZbAcceptPresenter extends BaseLifecyclePresenter {

    public Subscription acceptSubscription;

    public ZbAcceptPresenter(Lifecycle lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();

        unsubscribeAll(acceptSubscription);
    }

    public void acceptCall(final NettyInviteData data, final SoftReference<FragmentActivity> activity) {
        // Drops any pending accept so that only the latest one can start a chat.
        unsubscribeAll(acceptSubscription);

        // callSource, callType and streamId are copied from the invite; uid is the inherited
        // UserInfo id, which goes out under the JSON key rid.
        final AcceptCallReq callReq = new AcceptCallReq();
        callReq.callSource = data.callSource;
        callReq.type = data.callType;
        callReq.uid = data.uid;
        callReq.streamId = data.streamId;

        acceptSubscription = ServiceCache.getInstance(P2PApi.class)
                .acceptCalling(callReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<AcceptCallResp>() {
                    @Override
                    public void onResponseSucceed(AcceptCallResp objResp) {
                        super.onResponseSucceed(objResp);

                        // The chat only starts while the presenter is alive and the soft reference
                        // still holds the activity; otherwise an error is logged and no screen
                        // opens.
                        if (!isInitializedOrDestroyed() && activity != null && activity.get() != null) {
                            long streamId = data.streamId;
                            // An invite stream id of 0 or less is replaced by the one the server
                            // returned; e.g. invite 0 and reply 987 start the chat on stream 987.
                            if (streamId <= 0) {
                                streamId = objResp.streamId;
                            }
                            // The prepare-matching screen is finished and matching is cancelled
                            // before the chatting screen is launched.
                            ActivityUtils.finishActivity(ZbP2pPrepareMatchingActivity.class);
                            MatchManager.INSTANCE.cancelMatching();
                            // The call type and token come from the server reply; the peer id and
                            // the full invite come from the original invite data.
                            P2pLauncher.startP2pChatting(activity.get(), objResp.type, streamId, objResp.agoraToken, data.uid, data);
                        } else {
                            Logger.error("accept call failed");
                        }
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String errorMessage) {
                        super.onResponseFailed(errorCode, errorMessage);

                        // Failures are ignored once the presenter or the activity is gone, because
                        // the recharge branches build their request on activity.get().
                        if (isInitializedOrDestroyed() || activity == null || activity.get() == null) {
                            return;
                        }
                        String current = ErrorMessages.ErrorCodes.getMessage(errorCode, errorMessage);

                        switch (errorCode) {
                            case 20008: {
                                // 20008 posts the resolved message as a toast event at once, with
                                // no delay.
                                EventBusHelper.post(new Events.ToastEvent(current));
                            }
                            break;
                            // 60003 shows a short toast and opens /recharge, tagging "from" as
                            // video_call for type 2 and voice_call otherwise, with the caller's
                            // uid as sessionID.
                            case 60003: {
                                CustomToast.createShortToastFromText(BaseApplication.getInstance(), current)
                                        .show();
                                DefaultUriRequest builder = new DefaultUriRequest(activity.get(), "/recharge");
                                builder.putExtra("from", data.callType == 2 ? "video_call" : "voice_call");
                                builder.putExtra("sessionID", data.uid);
                                Router.startUri(builder);
                            }
                            break;
                            // 40006 starts the verification check; the top activity is cast to
                            // FragmentActivity to reach its fragment manager.
                            case 40006: {
                                VerifyChecker.checkVerified(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager());
                            }
                            break;
                            // 40003 opens the same recharge request as 60003, but without a toast.
                            case 40003: {
                                DefaultUriRequest builder = new DefaultUriRequest(activity.get(), "/recharge");
                                builder.putExtra("from", data.callType == 2 ? "video_call" : "voice_call");
                                builder.putExtra("sessionID", data.uid);
                                Router.startUri(builder);
                            }
                            break;
                            // Any other code shows a fixed toast text and ignores the resolved
                            // message.
                            default: {
                                CustomToast.createShortToastFromText(BaseApplication.getInstance(), "接通失败").show();
                            }
                            break;
                        }
                    }
                });
    }

    /**
     * A null invite is ignored. boyBusy is sent as 1 or 0, together with the caller uid, source,
     * version 3.0 and stream id; the request is neither stored nor cancelled.
     */
    public void rejectCall(NettyInviteData inviteData, boolean boyBusy) {
        if (inviteData == null) {
            return;
        }
        ServiceCache.getInstance(P2PApi.class)
                .rejectCalling(inviteData.uid, inviteData.callSource, "3.0", boyBusy ? 1 : 0, inviteData.streamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<>());
    }
}
