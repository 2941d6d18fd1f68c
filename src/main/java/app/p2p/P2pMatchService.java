/*
 * Sends the P2P match request and the request that cancels matching, both through the P2PApi
 * Retrofit-style service from ServiceCache. Each request runs on the RxJava io scheduler, and its
 * result is delivered on the Android main thread. On success, the match result is turned into a
 * MatchBean and passed to the caller's callback. On failure the error is mapped to text and shown
 * as a toast, except for code 20008, where the message goes out later as an EventBus ToastEvent.
 * The returned Subscription lets the caller cancel either request.
 */
package app.p2p;

import android.os.Handler;
import android.os.Looper;

import app.base.BaseApplication;
import app.chat.Callback2;
import app.chat.RequestService;
import app.net.ServiceCache;
import app.response.ErrorMessages;
import app.support.EventBusHelper;
import app.toast.CustomToast;

import model.MatchAcceptData;

import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.match.MatchBean;
import com.zebra.p2p.P2PApi;
import com.zebra.p2p.netty_receiver.MatchCallResp;

import event.Events;

import rx.Subscription;

/**
 * 匹配开始
 */
@RouterService(interfaces = {RequestService.class})
public class P2pMatchService implements RequestService {
    @Override
    public <T> Subscription sendRequest(int matchType, String voiceToken, Callback2<T> callback) {
        // The request is subscribed at once; unsubscribing the returned Subscription drops the
        // callback if the response has not arrived yet.
        return ServiceCache.getInstance(P2PApi.class).p2pMatching(matchType, voiceToken)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<MatchCallResp>() {
                    @Override
                    public void onResponseSucceed(MatchCallResp result) {
                        // super runs first so the base subscriber's own success handling happens
                        // before the callback.
                        super.onResponseSucceed(result);
                        // A null result or missing acceptData still calls back, with an empty
                        // MatchBean, so callback fires on every success.
                        if (result != null && result.acceptData != null) {
                            MatchAcceptData data = result.acceptData;
                            MatchBean match = new MatchBean(data.uid, data.streamId);
                            // The cast to T is unchecked, so callers must declare T as MatchBean
                            // or a supertype; otherwise the mismatch shows up as a
                            // ClassCastException where the callback uses the value.
                            callback.onCallback((T) match);
                        } else {
                            MatchBean match = new MatchBean();
                            callback.onCallback((T) match);
                        }
                    }

                    @Override
                    public void onResponseFailed(int code, String msg) {
                        super.onResponseFailed(code, msg);
                        // The code and server message are mapped to display text; the result may
                        // be null or empty.
                        String toastMsg = ErrorMessages.INSTANCE.getErrorMessage(code, msg);
                        // The message is copied into an effectively final variable for the lambda.
                        // It is posted on the main looper after 1000 ms. toastMsg is then cleared,
                        // so the immediate toast below is skipped for this code only.
                        if (code == 20008) {
                            // 错误码 20008：延迟 1 秒通过事件发出提示，不直接弹 Toast
                            String delayedMsg = toastMsg;
                            new Handler(Looper.getMainLooper()).postDelayed(() -> postChatLaunch(delayedMsg), 1000);
                            toastMsg = "";
                        }
                        // Null or empty text shows nothing, which covers both code 20008 and
                        // mappings that return no message.
                        if (toastMsg != null && !toastMsg.isEmpty()) CustomToast.showToastFromText(BaseApplication.getInstance(), toastMsg);

                    }

                    // The toast is sent as an event for another component to show instead of being
                    // shown here.
                    public void postChatLaunch(String toastMsg) {
                        EventBusHelper.post(new Events.ToastEvent(toastMsg));
                    }
                });
    }

    /**
     * 关闭一个正在匹配用户的匹配队列
     */
    @Override
    public Subscription stopP2pMatching(long uid, int type) {
        // The empty subscriber leaves the response and any error to the default handling in
        // ModelResponseSubscriber; nothing is reported back to the caller.
        return ServiceCache.getInstance(P2PApi.class).stopP2pMatching(uid, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<>());
    }
}
