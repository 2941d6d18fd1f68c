/*
 * Registers a singleton UserRepository with the router and reads and changes user data through the
 * remote service from UserServiceHolder.getService(). Each remote call runs on the RxJava io
 * scheduler and is handled on the Android main thread through a ModelResponseSubscriber. Only
 * successful responses are handled here. Stored user data is read from and written to UserSession.
 * The uid that guards those writes comes from AesUtils, which UserSession.setUserInfo sets and
 * logout resets to 0. Results reach other code through EventBus events as well as optional
 * callbacks.
 */
package com.zebra.login;

import login.UserServiceHolder;
import app.chat.Callback2;
import app.chat.UserRepository;
import event.Events;
import app.support.AesUtils;

import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.biz_common.model.BaseUser;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.UserInfo;
import com.zebra.login.model.FollowReq;
import com.zebra.login.model.FollowResp;

import rx.Subscription;

@RouterService(interfaces = UserRepository.class, singleton = true)
public class UserServiceImpl implements UserRepository {


    /**
     * The current uid comes from AesUtils.getCurrentUid(), which is 0 after logout, so this then requests
     * uid 0.
     */
    @Override
    public Subscription fetchCurrentUser(final Callback2<UserInfo> callback) {
        long uid = AesUtils.getCurrentUid();
        return fetchUserInfoById(uid, callback);
    }

    @Override
    public UserInfo getCurrentUser() {
        // Comes from memory if set; otherwise it is parsed from the "user_info" JSON in
        // preferences. It is null when nothing is stored.
        return UserSession.getUserInfo();
    }

    @Override
    public Subscription fetchUserInfo(long uid) {
        // Passes no callback, so the result is visible only through the stored user and the posted
        // UserInfoEvent.
        return fetchUserInfoById(uid, null);
    }

    @Override
    public void refreshStoredUser() {
        BaseUser baseUserInfo = UserSession.getUserInfo();
        // With no stored user, no request is made and nothing happens.
        if (baseUserInfo != null) {
            long uid = baseUserInfo.uid;
            fetchUserInfo(uid);
        }
    }

    @Override
    public Subscription fetchUserInfoById(final long uid, final Callback2<UserInfo> callback) {
        return UserServiceHolder.getService().getUserInfo(uid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<UserInfo>() {
                    @Override
                    public void onResponseSucceed(UserInfo res) {
                        super.onResponseSucceed(res);
                        // Stores the response only if it belongs to the current, non-zero uid.
                        // Example: a request for uid 42 is in flight, then logout sets the current
                        // uid to 0. The response is then not stored, so it cannot bring the
                        // logged-out user back.
                        if (uid == AesUtils.getCurrentUid() && AesUtils.getCurrentUid() != 0 && res != null) {
                            UserSession.setUserInfo(res);
                            UserSession.setLastLoginNum(res.phoneNumber);
                        }
                        // The callback and the event below run for every successful response, even
                        // one that was not stored or is null.
                        if (callback != null) {
                            callback.onCallback(res);
                        }
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Events.UserInfoEvent(res));
                    }
                });
    }

    @Override
    public long getCurrentUid() {
        return UserSession.getCurrentUid();
    }

    @Override
    public void follow(final long uid, final UserListener listener) {
        UserServiceHolder.getService().follow(new FollowReq(uid)).
                subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<FollowResp>() {
                    @Override
                    public void onResponseSucceed(FollowResp res) {
                        super.onResponseSucceed(res);
                        // The event marks a follow (true). friendStatus is copied only when the
                        // response body is non-null; otherwise the event keeps that field's
                        // default.
                        Events.FollowEvent e = new Events.FollowEvent(true, uid);
                        if (res != null) {
                            e.friendStatus = res.friendStatus;
                        }
                        org.greenrobot.eventbus.EventBus.getDefault().post(e);
                        // The listener is only ever called with true, and only on success.
                        if (listener != null) {
                            listener.onChanged(true);
                        }
                    }
                });
    }

    @Override
    public void unfollow(final long uid) {
        UserServiceHolder.getService().unfollow(new FollowReq(uid)).
                subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void res) {
                        super.onResponseSucceed(res);
                        // Unfollow takes no listener, so this FollowEvent with false is the only
                        // sign that it succeeded.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Events.FollowEvent(false, uid));
                    }
                });
    }

    @Override
    public boolean isBlocked(long uid) {
        // Returns false for every uid.
        return false;
    }
}
