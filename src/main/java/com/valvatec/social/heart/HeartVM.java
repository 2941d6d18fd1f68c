/*
 * Supports sending hearts: it fetches candidate users and hands them out one page at a time, sends
 * hearts with greetings to chosen users, loads approved quick messages and keeps a local
 * free-heart count. Each network call runs on the io scheduler and delivers on the main thread.
 * Its Subscription is stored, then cancelled before the same call starts again and in onCleared.
 * Results reach LiveData as FetchResult2 values through postResult and postError, and each
 * callback returns early once the ViewModel is cleared.
 */
package com.valvatec.social.heart;

import androidx.lifecycle.MutableLiveData;

import com.valvatec.social.api.AppApi;
import com.zebra.biz_common.response.ListResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.biz_common.response.ResultSubscriber;
import com.zebra.biz_common.vm.BaseViewModel;
import com.zebra.biz_common.vm.FetchResult2;
import com.zebra.common.model.CustomMessage;
import com.zebra.common.model.CustomMsgData;
import com.zebra.profile.ProfileApi;

import app.response.ErrorMessages;

import event.Events;

import java.util.ArrayList;
import java.util.List;

import app.social.heart.UserInfo2;

import app.net.ServiceCache;

import rx.Subscription;

import app.support.AesUtils;
import app.support.EventBusHelper;
import app.support.SpUtils;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class HeartVM extends BaseViewModel {
    public final MutableLiveData<FetchResult2<List<UserInfo2>>> usersLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> heartCountLiveData = new MutableLiveData<>();
    public final MutableLiveData<FetchResult2<List<CustomMessage>>> quickMessagesLiveData = new MutableLiveData<>();
    public final MutableLiveData<FetchResult2<Void>> heartResultLiveData = new MutableLiveData<>();

    /**
     * Each subscription is unsubscribed before the next call of the same kind replaces it, so only
     * the latest request delivers a result.
     */
    public Subscription userSubscription;
    public Subscription heartSubscription;
    public Subscription quickMessageSubscription;
    /**
     * Index into cachedUsers of the first user not yet handed out; reset to 0 whenever a new list
     * is fetched.
     */
    public int position = 0;
    public List<UserInfo2> cachedUsers;
    public final MutableLiveData<Integer> freeHeartCountLiveData = new MutableLiveData<>();

    public void loadUsers(final int pageSize) {
        // A page is served from the cache only if users remain after it, because the check is
        // strict. With 20 cached users and pageSize 9, calls serve 0-8, then 9-17, and the third
        // call refetches because 18+9 is not below 20. With 18 users the second call already
        // refetches, since 9+9 is not below 18.
        if (cachedUsers != null && position < cachedUsers.size() && position + pageSize < cachedUsers.size()) {
            try {
                pageUsers(pageSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Resets the offset while cachedUsers still holds the old list until the response
            // replaces it, so a call made while waiting pages that old list from its start.
            position = 0;
            unsubscribe(userSubscription);
            userSubscription = ServiceCache.getInstance(AppApi.class).getHeartUsers()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultSubscriber<UserInfo2>() {
                        @Override
                        public void onResponseSucceed(final ListResponse<UserInfo2> value) {
                            super.onResponseSucceed(value);
                            if (HeartVM.this.isCleared() || value == null) {
                                return;
                            }
                            cachedUsers = value.getList();
                            position = 0;
                            // A list shorter than pageSize, or a null list, is posted whole as
                            // SUCCESS without advancing position.
                            if (cachedUsers != null && cachedUsers.size() >= pageSize) {
                                pageUsers(pageSize);
                            } else {
                                HeartVM.this.postResult(usersLiveData, FetchResult2.ResultStatus.SUCCESS, cachedUsers);
                            }
                        }

                        @Override
                        public void onResponseFailed(final int code, final String message) {
                            super.onResponseFailed(code, message);
                            // The tip is resolved before the cleared check, so ErrorMessages runs
                            // even when nothing will be posted.
                            String tip = ErrorMessages.INSTANCE.getMessage(code, message);
                            if (HeartVM.this.isCleared()) {
                                return;
                            }
                            // 该错误码的提示通过事件单独展示
                            if (code == 20008) {
                                EventBusHelper.post(new Events.ToastEvent(tip));
                                tip = "";
                            }
                            // For code 20008 the error is still posted with its code, but with an
                            // empty tip, since the toast has already carried the message.
                            HeartVM.this.postError(usersLiveData, FetchResult2.ResultStatus.FAILED, code, tip);
                        }
                    });
        }
    }

    /**
     * Posts a subList view of cachedUsers from position to position+range and advances position
     * first. Callers ensure position+range does not exceed the cache size; otherwise subList
     * throws.
     */
    public final void pageUsers(int range) {
        List<UserInfo2> cachedUser = cachedUsers.subList(position, position + range);
        position += range;
        postResult(usersLiveData, FetchResult2.ResultStatus.SUCCESS, cachedUser);
    }

    public void sendHeart(final int wordId, final List<Long> userIds) {
        // Only wordId and ridList are filled; meetType keeps its default of 2 and helloWordList
        // stays null.
        HeartReq req = new HeartReq();
        req.wordId = wordId;
        req.ridList = userIds;
        // sendHeart and sendHelloHeart share heartSubscription, so starting either cancels a
        // pending request from the other.
        unsubscribe(heartSubscription);
        heartSubscription = ServiceCache.getInstance(AppApi.class)
                .heartUser(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void value) {
                        super.onResponseSucceed(value);
                        if (HeartVM.this.isCleared()) {
                            return;
                        }

                        // Success is posted with null data because the response body type is Void.
                        HeartVM.this.postResult(heartResultLiveData, FetchResult2.ResultStatus.SUCCESS, null);
                    }

                    @Override
                    public void onResponseFailed(final int code, final String message) {
                        super.onResponseFailed(code, message);
                        String tip = ErrorMessages.INSTANCE.getMessage(code, message);
                        if (HeartVM.this.isCleared()) {
                            return;
                        }
                        if (code == 20008) {
                            EventBusHelper.post(new Events.ToastEvent(tip));
                            tip = "";
                        }
                        HeartVM.this.postError(heartResultLiveData, FetchResult2.ResultStatus.FAILED, code, tip);
                    }
                });
    }

    public void sendHelloHeart(final List<Integer> helloIds, final List<Long> userIds) {
        // Same flow as sendHeart but through heartUserNew, with the greeting ids in helloWordList
        // and wordId left at 0.
        HeartReq req = new HeartReq();
        req.helloWordList = helloIds;
        req.ridList = userIds;
        unsubscribe(heartSubscription);
        heartSubscription = ServiceCache.getInstance(AppApi.class)
                .heartUserNew(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void value) {
                        super.onResponseSucceed(value);
                        if (HeartVM.this.isCleared()) {
                            return;
                        }

                        HeartVM.this.postResult(heartResultLiveData, FetchResult2.ResultStatus.SUCCESS, null);
                    }

                    @Override
                    public void onResponseFailed(final int code, final String message) {
                        super.onResponseFailed(code, message);
                        String tip = ErrorMessages.INSTANCE.getMessage(code, message);
                        if (HeartVM.this.isCleared()) {
                            return;
                        }
                        if (code == 20008) {
                            EventBusHelper.post(new Events.ToastEvent(tip));
                            tip = "";
                        }
                        HeartVM.this.postError(heartResultLiveData, FetchResult2.ResultStatus.FAILED, code, tip);
                    }
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels all three requests so their callbacks stop once the ViewModel is gone.
        unsubscribe(userSubscription, heartSubscription, quickMessageSubscription);
    }

    /**
     * Does nothing until freeHeartCountLiveData holds a value; otherwise it stores one less, never
     * below zero, e.g. 3 becomes 2 and 0 stays 0. Both keys carry the current uid, so each account
     * keeps its own count and timestamp. The timestamp is rewritten even when the count was
     * already 0.
     */
    public void consumeFreeHeart() {
        Integer count = freeHeartCountLiveData.getValue();
        if (count == null) {
            return;
        }
        int left = count - 1;
        if (left < 0) {
            left = 0;
        }
        // 记录剩余数量及最近一次使用时间
        SpUtils.getDefault().putInt("free_heart_count_" + AesUtils.getCurrentUid(), left);
        SpUtils.getDefault().putLong("last_free_heart_count_" + AesUtils.getCurrentUid(), System.currentTimeMillis());
        // Uses setValue rather than postValue, so this must be called on the main thread.
        freeHeartCountLiveData.setValue(left);
    }

    public void loadQuickMessages() {
        unsubscribe(quickMessageSubscription);
        quickMessageSubscription = ServiceCache.getInstance(ProfileApi.class).getCustomMsgDataList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<CustomMsgData>() {
                    @Override
                    public void onResponseSucceed(CustomMsgData value) {
                        super.onResponseSucceed(value);
                        if (HeartVM.this.isCleared() || value == null) {
                            return;
                        }

                        // Keeps only approved messages, in server order; an empty result still
                        // posts SUCCESS with an empty list.
                        List<CustomMessage> messages = new ArrayList<>();
                        for (CustomMessage message : value.helloList) {
                            if (message.isApproved()) {
                                messages.add(message);
                            }
                        }
                        HeartVM.this.postResult(quickMessagesLiveData, FetchResult2.ResultStatus.SUCCESS, messages);
                    }

                    @Override
                    public void onResponseFailed(final int code, final String message) {
                        super.onResponseFailed(code, message);
                        String tip = ErrorMessages.INSTANCE.getMessage(code, message);
                        if (HeartVM.this.isCleared()) {
                            return;
                        }
                        HeartVM.this.postError(quickMessagesLiveData, FetchResult2.ResultStatus.FAILED, code, tip);
                    }
                });
    }
}
