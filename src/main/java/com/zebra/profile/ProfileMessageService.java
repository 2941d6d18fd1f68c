/*
 * Implements MessageApi by turning each call into a ProfileApi request and passing it through
 * answer, which subscribes on the io scheduler and delivers on the main thread. Each public method
 * returns the Subscription so the caller can unsubscribe before the answer arrives. On success,
 * ModelResponseSubscriber's own handling runs first and then the caller's callback.
 * getAllMessages, getSetCustomMessages and getMessages all issue the same custom-message-list
 * request. The block calls send the current user's uid, read from UserRepository, along with the
 * target uid.
 */
package com.zebra.profile;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.biz_common.response.DataResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.CustomMessage;
import com.zebra.common.model.CustomMsgData;
import com.zebra.common.model.HeartScoreDetailBean;
import com.zebra.common.model.UserProfile;

import java.util.List;

import app.chat.Callback2;
import app.chat.MessageApi;
import app.chat.UserRepository;
import app.net.ServiceCache;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * MessageApi over the profile endpoints (ProfileApi). Answers arrive on the main thread; a failed
 * request answers nothing.
 */
@RouterService(interfaces = MessageApi.class, singleton = true)
public class ProfileMessageService implements MessageApi {

    private static ProfileApi api() {
        return ServiceCache.getInstance(ProfileApi.class);
    }

    /**
     * The request starts when this method subscribes. A null callback still lets the request run
     * and the base subscriber see the response.
     */
    private static <T> Subscription answer(Observable<DataResponse<T>> request, Callback2<T> callback) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<T>() {
                    @Override
                    public void onResponseSucceed(T data) {
                        // The base success handling runs before the callback. A null callback is
                        // skipped rather than throwing.
                        super.onResponseSucceed(data);
                        if (callback != null) callback.onCallback(data);
                    }
                });
    }

    @Override
    public Subscription fetchData(long uid, Callback2<UserProfile> callback) {
        // The second argument is always passed as 0 from here.
        return answer(api().getProfile(uid, 0), callback);
    }

    @Override
    public Subscription getAllMessages(Callback2<List<CustomMessage>> callback) {
        return answer(api().getCustomMessageList(), callback);
    }

    @Override
    public Subscription getSetCustomMessages(Callback2<List<CustomMessage>> callback) {
        return answer(api().getCustomMessageList(), callback);
    }

    @Override
    public Subscription getMessages(Callback2<List<CustomMessage>> callback, long uid) {
        // uid is not sent, so the same list comes back as for getAllMessages.
        return answer(api().getCustomMessageList(), callback);
    }

    @Override
    public Subscription getCustomData(Callback2<CustomMsgData> callback) {
        return answer(api().getCustomMsgDataList(), callback);
    }

    @Override
    public Subscription getHeartScoreDetail(long rid, Callback2<HeartScoreDetailBean> callback) {
        return answer(api().getHeartScoreDetail(rid), callback);
    }

    @Override
    public Subscription addBlack(long uid, Callback2<Void> callback) {
        // me() runs on the calling thread, while the request is being built and before it is
        // subscribed. The current user's uid goes first and the target uid second.
        return answer(api().addBlack(me(), uid), callback);
    }

    @Override
    public Subscription cancelBlack(long uid, Callback2<Void> callback) {
        return answer(api().cancelBlack(me(), uid), callback);
    }

    /**
     * Reads the current user from the UserRepository service on every call; nothing is cached
     * here.
     */
    private static long me() {
        return Router.getService(UserRepository.class).getCurrentUser().uid;
    }
}
