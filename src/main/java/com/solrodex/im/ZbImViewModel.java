/*
 * Holds IM state for a screen in LiveData: three counters, the message list and custom data
 * results, heart score details and a block flag. The MessageApi is looked up from the router on
 * first use by any subscribing method and then kept. Its callbacks post values with postValue and
 * drop them once the model is cleared. The counter methods use setValue, so they belong on the
 * main thread.
 */
package com.solrodex.im;

import androidx.lifecycle.MutableLiveData;

import app.chat.Callback2;
import app.chat.MessageApi;
import app.chat.UserRepository;

import com.zebra.biz_common.vm.BaseViewModel;
import com.zebra.biz_common.vm.FetchResult2;
import com.zebra.common.model.CustomMessage;
import com.zebra.common.model.CustomMsgData;
import com.zebra.common.model.HeartScoreDetailBean;
import com.zebra.common.model.UserInfo;

import java.util.List;

import com.sankuai.waimai.router.Router;

import rx.Subscription;

/**
 * Exposes IM counts, message data and room flags as LiveData. Each chat subscription field holds
 * at most one live subscription: subscribing again cancels the previous one, and onCleared
 * releases all of them.
 */
public class ZbImViewModel extends BaseViewModel {
    public MutableLiveData<Integer> imCount = new MutableLiveData<>();
    public MutableLiveData<Integer> secondaryCount = new MutableLiveData<>();
    public MutableLiveData<Integer> extraCount = new MutableLiveData<>();
    /**
     * Returned by both getCustomMessageList and getMessageListLive, so observers of either getter
     * see the same results.
     */
    public MutableLiveData<FetchResult2<List<CustomMessage>>> messageList = new MutableLiveData<>();
    public MutableLiveData<FetchResult2<CustomMsgData>> customMsgData = new MutableLiveData<>();
    public MutableLiveData<HeartScoreDetailBean> heartScoreData = new MutableLiveData<>();
    public MutableLiveData<Boolean> blackFlag = new MutableLiveData<>();

    public Subscription heartScoreSubscription;
    public Subscription addBlackSubscription;
    public Subscription cancelBlackSubscription;
    public Subscription messageSubscription;
    private Subscription customMsgSubscription;
    /**
     * Resolved lazily by each subscribing method and null until the first of them runs.
     */
    public MessageApi chatService;
    /**
     * Looked up once when the view model is built. The count methods check it for null before use.
     */
    public final UserRepository userRepository = Router.getService(UserRepository.class);

    /**
     * setValue, so it must be called on the main thread.
     */
    public void setSecondaryCount(int count) {
        this.secondaryCount.setValue(count);
    }

    public void setExtraCount(int count) {
        this.extraCount.setValue(count);
    }

    public MutableLiveData<Integer> getSecondaryCount() {
        return secondaryCount;
    }


    public MutableLiveData<Integer> getExtraCount() {
        return extraCount;
    }

    public MutableLiveData<Integer> getImCount() {
        return imCount;
    }

    public MutableLiveData<FetchResult2<List<CustomMessage>>> getCustomMessageList() {
        return messageList;
    }

    /** The page's first load: the message-card count of the current user. */
    public void initData() {
        refreshImCount();
    }

    public MutableLiveData<FetchResult2<List<CustomMessage>>> getMessageListLive() {
        return messageList;
    }

    /**
     * Cancels the previous message subscription before starting one for uid, so only the newest
     * request stays subscribed. Each result is posted as SUCCESS.
     */
    public void loadMessageList(long uid) {
        if (chatService == null) {
            chatService = Router.getService(MessageApi.class);
        }
        unsubscribe(messageSubscription);
        messageSubscription = chatService.getMessages(new Callback2<List<CustomMessage>>() {
            @Override
            public void onCallback(List<CustomMessage> data) {
                // Callbacks can arrive after onCleared; they are ignored then, so a finished
                // screen's LiveData is not updated.
                if (ZbImViewModel.this.isCleared()) return;

                postSuccess(messageList, FetchResult2.ResultStatus.SUCCESS, data);
            }
        }, uid);
    }

    public void subscribeCustomMsg() {
        if (chatService == null) {
            chatService = Router.getService(MessageApi.class);
        }
        // This keeps its own subscription, so it runs alongside loadMessageList.
        unsubscribe(customMsgSubscription);
        customMsgSubscription = chatService.getCustomData(new Callback2<CustomMsgData>() {
            @Override
            public void onCallback(CustomMsgData data) {
                if (ZbImViewModel.this.isCleared()) return;

                postSuccess(customMsgData, FetchResult2.ResultStatus.SUCCESS, data);
            }
        });
    }

    public void subscribeHeartScore(long roomId) {
        if (chatService == null) {
            chatService = Router.getService(MessageApi.class);
        }
        unsubscribe(heartScoreSubscription);
        heartScoreSubscription = chatService.getHeartScoreDetail(roomId, this::publishHeartScore);
    }
    /**
     * Posted rather than set, so the callback may run off the main thread.
     */
    private void publishHeartScore(HeartScoreDetailBean bean) {
        if (isCleared()) return;
        heartScoreData.postValue(bean);
    }

    public void addBlack(long roomId) {
        if (chatService == null) {
            chatService = Router.getService(MessageApi.class);
        }
        unsubscribe(addBlackSubscription);
        // Both this and cancelBlack write blackFlag, true here and false there, so the value
        // reflects whichever callback fired last.
        addBlackSubscription = chatService.addBlack(roomId, this::publishBlackTrue);
    }
    private void publishBlackTrue(Void data) {
        if (isCleared()) return;
        blackFlag.postValue(true);
    }

    public void cancelBlack(long roomId) {
        if (chatService == null) {
            chatService = Router.getService(MessageApi.class);
        }
        unsubscribe(cancelBlackSubscription);
        cancelBlackSubscription = chatService.cancelBlack(roomId, this::publishBlackFalse);
    }
    private void publishBlackFalse(Void data) {
        if (isCleared()) return;
        blackFlag.postValue(false);
    }

    /**
     * Decrements the shared user object's count in place and clamps it at zero, so refreshImCount
     * later reads the same value. For example, 1 becomes 0, and 0 goes to -1 and back to 0. It
     * uses setValue, so call it on the main thread.
     */
    public void decrementImCount() {
        if (userRepository != null && userRepository.getCurrentUser() != null) {
            userRepository.getCurrentUser().imCount--;
            if (userRepository.getCurrentUser().imCount < 0) {
                userRepository.getCurrentUser().imCount = 0;
            }
            imCount.setValue(userRepository.getCurrentUser().imCount);
        }
    }

    /**
     * Publishes the current user's count unchanged. Nothing is published when the repository or
     * the user is missing.
     */
    public void refreshImCount() {
        if (userRepository != null) {
            UserInfo currentUser = userRepository.getCurrentUser();
            if (currentUser != null) {
                imCount.setValue(currentUser.imCount);
            }
        }
    }

    /**
     * Releases all five chat subscriptions. The isCleared checks in the callbacks cover any result
     * delivered in between.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        unsubscribe(messageSubscription, heartScoreSubscription, addBlackSubscription, cancelBlackSubscription);
        unsubscribe(customMsgSubscription);
    }
}
