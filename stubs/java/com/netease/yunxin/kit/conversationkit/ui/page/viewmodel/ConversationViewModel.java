// Stand-in for the NetEase YunXin IM UIKit (conversationkit-ui): the conversation list's data, shared by the
// pages of one activity. It reads the NIM stand-in's recent contacts, refreshes on every change, and keeps the
// total unread count and the "waiting reply" subset (conversations whose last message came from the other side).
// The users it holds no info for are fetched and published on the user info data, which names the rows.
package com.netease.yunxin.kit.conversationkit.ui.page.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.conversationkit.ui.IConversationFactory;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ConversationViewModel extends ViewModel {
    private final MutableLiveData<List<ConversationBean>> queryLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<ConversationBean>> waitingReplyLiveData = new MutableLiveData<>();
    private final MutableLiveData<FetchResult<Integer>> unreadCountLiveData = new MutableLiveData<>();
    private final MutableLiveData<FetchResult<List<UserInfo>>> userInfoLiveData = new MutableLiveData<>();
    private Comparator<ConversationInfo> comparator;
    private IConversationFactory factory;

    private final Observer<List<RecentContact>> changeObserver = list -> fetchConversation();
    private final Observer<RecentContact> deleteObserver = contact -> fetchConversation();

    public ConversationViewModel() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changeObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(deleteObserver, true);
    }

    @Override
    protected void onCleared() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changeObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(deleteObserver, false);
    }

    public MutableLiveData<List<ConversationBean>> getQueryLiveData() { return queryLiveData; }
    public MutableLiveData<List<ConversationBean>> getWaitingReplyLiveData() { return waitingReplyLiveData; }
    public MutableLiveData<FetchResult<Integer>> getUnreadCountLiveData() { return unreadCountLiveData; }
    public MutableLiveData<FetchResult<List<UserInfo>>> getUserInfoLiveData() { return userInfoLiveData; }

    public void setComparator(Comparator<ConversationInfo> comparator) { this.comparator = comparator; }
    public void setConversationFactory(IConversationFactory factory) { this.factory = factory; }

    /**
     * Always false here because the whole list is read at once, so the view's load-more hook never
     * fires; the kit's own view model loads the list in pages.
     */
    public boolean hasMore() { return false; }

    /** Reads every recent contact, sorts it and publishes the list, the waiting-reply subset and the unread total. */
    public void fetchConversation() {
        List<ConversationInfo> infos = new ArrayList<>(ConversationRepo.queryConversationList());
        if (comparator != null) infos.sort(comparator);
        List<ConversationBean> all = new ArrayList<>(), waiting = new ArrayList<>();
        List<String> unknown = new ArrayList<>();
        String me = NIMClient.getCurrentAccount();
        for (ConversationInfo info : infos) {
            if (info.getUserInfo() == null) unknown.add(info.getContactId());
            ConversationBean bean = factory != null ? factory.CreateBean(info) : new ConversationBean(info);
            if (bean == null) continue;
            all.add(bean);
            if (info.getFromAccount() != null && !TextUtils.equals(info.getFromAccount(), me)) waiting.add(bean);
        }
        queryLiveData.setValue(all);
        waitingReplyLiveData.setValue(waiting);
        getUnreadCount();
        if (!unknown.isEmpty()) fetchUserInfo(unknown);
    }

    private void fetchUserInfo(List<String> accounts) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
            @Override
            public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                if (result == null) return;
                List<UserInfo> users = new ArrayList<>();
                for (NimUserInfo u : result) users.add(UserInfoProvider.convert(u));
                FetchResult<List<UserInfo>> r = new FetchResult<>(LoadStatus.Success);
                r.setData(users);
                userInfoLiveData.setValue(r);
            }
        });
    }

    public void getUnreadCount() {
        FetchResult<Integer> r = new FetchResult<>(LoadStatus.Success);
        r.setData(NIMClient.getService(MsgService.class).getTotalUnreadCount());
        unreadCountLiveData.setValue(r);
    }

    public void deleteConversation(ConversationBean bean) {
        if (bean != null && bean.infoData != null) ConversationRepo.deleteConversation(bean.infoData);
    }
}
