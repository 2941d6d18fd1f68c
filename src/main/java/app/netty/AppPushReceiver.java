/*
 * Turns twelve app-level long-link actions into work on the main thread. register subscribes the
 * single shared instance to the dispatcher for each action and to EventBus. onReceiveNettyText has
 * handle parse the body on the receiving thread into a Runnable, and posts it to the main looper
 * only when there is something to do. Balance and heart-score pushes go through helpers that
 * update the cached user or build a partial one before posting events. The EventBus subscription
 * works the other way: a zero-balance event is forwarded to the GiftListener service.
 */
package app.netty;

import android.os.Handler;
import android.os.Looper;

import com.ac.netty.msg.NettyMsgBody;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.zebra.common.model.BalanceChangeMsg;
import com.zebra.common.model.GiftInfo;
import com.zebra.common.model.HeartScoreMsg;
import com.zebra.common.model.SystemNoticeMsg;
import com.zebra.common.model.TaskCompletedMsg;
import com.zebra.common.model.UserInfo;
import com.zebra.common.online.OnlineRep;
import com.zebra.login.UserSession;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import app.archive.ActionConstants;
import app.chat.GiftListener;
import app.netty.listener.NettyListener;
import app.support.EventBusHelper;
import app.util.GsonHelper;
import event.Events;
import zebra.online.OnlineStatusManager;

/**
 * Long-link handler for the app-wide actions (whichever screen is open): each push is handed on,
 * on the main thread, to the event, dialog service or cache the app has for it. A balance push
 * updates the cached user and posts BalanceEvent / BalanceUpdateEvent; a task, notice or log
 * request reaches the main screen's subscribers; granted gifts and the new-user task reach the
 * GiftListener dialogs; heart scores, free minutes and online states reach their screens.
 */
public class AppPushReceiver implements NettyListener<Object> {
    /**
     * One shared instance, so both the dispatcher and EventBus always hold the same object.
     */
    private static final AppPushReceiver instance = new AppPushReceiver();
    /**
     * Each of these twelve actions has a case in handle. An action added here without a case falls
     * to default and is dropped.
     */
    private static final String[] ACTIONS = {ActionConstants.CHANGE_BALANCE, ActionConstants.ACTION_TASK_COMPLETED,
            ActionConstants.GRANT_USER_GIFT, ActionConstants.ACTION_SYSTEM_NOTICE, ActionConstants.ACTION_UPLOAD_LOG,
            ActionConstants.HEART_SCORE, ActionConstants.ACTION_AWARD_FREE_TIMES, ActionConstants.ACTION_HOME_REFRESH,
            ActionConstants.ACTION_NEW_USER_TASK, ActionConstants.ACTION_USER_ONLINE, ActionConstants.ACTION_USER_OFFLINE,
            ActionConstants.ACTION_USER_STATE};

    public static void register() {
        for (String action : ACTIONS) MsgDispatcher.getInstance().register(1, action, instance);
        // registerIfAbsent keeps a repeated register call from subscribing the EventBus handler
        // twice.
        EventBusHelper.registerIfAbsent(instance);
    }

    /**
     * The caller's TypeToken carries the full generic type, for example
     * NettyMsgBody<List<GiftInfo>>, so Gson builds the inner T. A body that parses to null yields
     * null.
     */
    private static <T> T data(String body, Type type) {
        NettyMsgBody<T> msg = GsonHelper.parseStringType(body, type);
        return msg == null ? null : msg.getData();
    }

    @Override
    public void onReceiveNettyText(String body, String action, int type, long groupId) {
        // Parsing runs on the thread that delivered the push, and only the prepared action runs on
        // the main thread. A null result means an unhandled action or missing data, so nothing is
        // posted.
        Runnable r = handle(body, action);
        if (r != null) new Handler(Looper.getMainLooper()).post(r);
    }

    private Runnable handle(String body, String action) {
        switch (action) {
            case ActionConstants.CHANGE_BALANCE: {
                BalanceChangeMsg m = data(body, new TypeToken<NettyMsgBody<BalanceChangeMsg>>() {}.getType());
                // A balance push whose isBalanceUpdate is false is dropped, as is a body with no
                // data.
                return m == null || !m.isBalanceUpdate() ? null : () -> onBalance(m.getBalance());
            }
            case ActionConstants.ACTION_TASK_COMPLETED: {
                TaskCompletedMsg m = data(body, new TypeToken<NettyMsgBody<TaskCompletedMsg>>() {}.getType());
                return m == null ? null : () -> EventBusHelper.post(new Events.TaskCompletedEvent(m));
            }
            case ActionConstants.GRANT_USER_GIFT: {
                List<GiftInfo> gifts = data(body, new TypeToken<NettyMsgBody<List<GiftInfo>>>() {}.getType());
                // The service is looked up now, at parse time. If no GiftListener is registered,
                // the gifts are discarded.
                GiftListener listener = Router.getService(GiftListener.class);
                return gifts == null || listener == null ? null : () -> listener.onGiftsGranted(gifts);
            }
            case ActionConstants.ACTION_NEW_USER_TASK: {
                GiftListener listener = Router.getService(GiftListener.class);
                // This push carries nothing the code reads, so the body is not parsed.
                return listener == null ? null : listener::onNewUserTask;
            }
            case ActionConstants.ACTION_SYSTEM_NOTICE: {
                Events.SystemNoticeEvent e = new Events.SystemNoticeEvent();
                e.msg = data(body, new TypeToken<NettyMsgBody<SystemNoticeMsg>>() {}.getType());
                // The event is built first and dropped when the notice data is missing.
                return e.msg == null ? null : () -> EventBusHelper.post(e);
            }
            case ActionConstants.ACTION_UPLOAD_LOG:
                // Signal-only pushes: the body is ignored, and the event is always posted.
                return () -> EventBusHelper.post(new Events.UploadLogEvent());
            case ActionConstants.ACTION_HOME_REFRESH:
                return () -> EventBusHelper.post(new Events.RefreshHomeEvent());
            case ActionConstants.HEART_SCORE: {
                HeartScoreMsg m = data(body, new TypeToken<NettyMsgBody<HeartScoreMsg>>() {}.getType());
                return m == null ? null : () -> onHeartScore(m);
            }
            case ActionConstants.ACTION_AWARD_FREE_TIMES: {
                Events.FreeMinutesEvent e = data(body, new TypeToken<NettyMsgBody<Events.FreeMinutesEvent>>() {}.getType());
                if (e == null) return null;
                // The parsed data is itself the event. Copying videoFreeMinutes into
                // freeVideoMinutes lets subscribers that read either field see the same value.
                e.freeVideoMinutes = e.videoFreeMinutes;
                return () -> EventBusHelper.post(e);
            }
            case ActionConstants.ACTION_USER_ONLINE:
            case ActionConstants.ACTION_USER_OFFLINE:
            case ActionConstants.ACTION_USER_STATE: {
                OnlineRep rep = data(body, new TypeToken<NettyMsgBody<OnlineRep>>() {}.getType());
                if (rep == null) return null;
                // For online and offline pushes, the action decides the status:
                // ACTION_USER_OFFLINE sets 0 and ACTION_USER_ONLINE sets 1, whatever the body
                // says. ACTION_USER_STATE keeps the status parsed from the body.
                if (!ActionConstants.ACTION_USER_STATE.equals(action)) {
                    rep.setStatus(ActionConstants.ACTION_USER_ONLINE.equals(action) ? 1 : 0);
                }
                // Wrapped in a one-item list to fit the manager's batch update.
                return () -> OnlineStatusManager.getInstance().updateStatuses(Collections.singletonList(rep));
            }
            default:
                return null;
        }
    }

    /** The cached user keeps the pushed balance, so screens opened later read it too. */
    private void onBalance(long balance) {
        // With no cached user, nothing is stored, but both balance events are still posted.
        UserInfo user = UserSession.getUserInfo();
        if (user != null) {
            // Narrowed to int, so a balance outside int range wraps in the cached user while both
            // events still carry the full long.
            user.balance = (int) balance;
            // Written back so the stored session copy holds the new balance as well as the object
            // in memory.
            UserSession.setUserInfo(user);
        }
        // Two events carry the same balance for different subscribers: BalanceEvent takes it in
        // its constructor, and BalanceUpdateEvent takes it as a field.
        EventBusHelper.post(new Events.BalanceEvent(balance));
        Events.BalanceUpdateEvent update = new Events.BalanceUpdateEvent();
        update.balance = balance;
        EventBusHelper.post(update);
    }

    private void onHeartScore(HeartScoreMsg m) {
        // A partial user: only uid, heart score and level URL are set, and every other field keeps
        // its default.
        UserInfo user = new UserInfo();
        user.uid = m.getUid();
        user.heartScore = m.getHeartScore();
        user.heartLevelUrl = m.getHeartScoreUrl();
        Events.HeartScoreUpdateEvent update = new Events.HeartScoreUpdateEvent();
        update.data = user;
        EventBusHelper.post(update);
        // Both heart events share the same UserInfo object, so a subscriber that changes it
        // affects the other event too.
        Events.HeartScoreEvent e = new Events.HeartScoreEvent();
        e.user = user;
        EventBusHelper.post(e);
    }

    /** A gift panel's recharge sheet that opens on a zero balance guides to the tasks too. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(Events.ZeroBalanceEvent event) {
        // Runs on the main thread per the subscription. With no GiftListener registered, the event
        // is ignored.
        GiftListener listener = Router.getService(GiftListener.class);
        if (listener != null) listener.onZeroBalance();
    }
}
