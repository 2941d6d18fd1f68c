package com.solrodex.im;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.sankuai.waimai.router.annotation.RouterService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.ServiceController;

/**
 * The IM service behind ServiceController: the chat page opens through XKitRouter
 * (imkit://chat/p2pChat.page, chat_account_id = uid); the unread count is the NIM total, pushed to the
 * listeners whenever the recent contacts change.
 */
@RouterService(interfaces = ServiceController.class, singleton = true)
public class ImServiceController implements ServiceController {
    private final CopyOnWriteArrayList<StatusListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Activity, List<StatusListener>> bound = new LinkedHashMap<>();
    private final Observer<List<RecentContact>> recentObserver = list -> notifyUnreadCount();
    private boolean observing;

    @Override
    public void startChat(long uid, Context context) {
        if (uid <= 0 || context == null) return;
        XKitRouter.withKey(ConversationBean.P2P_CHAT_PAGE)
                .withParam(ConversationBean.PARAM_KEY, String.valueOf(uid))
                .withContext(context)
                .navigate();
    }

    @Override
    public void bindActivity(Activity activity, StatusListener listener) {
        if (listener == null) return;
        addListener(listener);
        if (activity == null) return;
        List<StatusListener> list = bound.get(activity);
        if (list == null) {
            list = new ArrayList<>();
            bound.put(activity, list);
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) unbindActivity(activity);
                });
            }
        }
        list.add(listener);
    }

    @Override
    public void unbindActivity(Activity activity) {
        List<StatusListener> list = bound.remove(activity);
        if (list != null) listeners.removeAll(list);
    }

    @Override
    public int getUnreadCount(Context context) {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    @Override
    public void addListener(StatusListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        if (!observing) {
            observing = true;
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        }
    }

    @Override
    public void removeListener(StatusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void release() {
        listeners.clear();
        bound.clear();
    }

    private void notifyUnreadCount() {
        int count = getUnreadCount(null);
        for (StatusListener l : listeners) l.onUnreadCountChanged(count);
    }
}
