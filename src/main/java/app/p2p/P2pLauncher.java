/*
 * Static helpers that start the P2P chat and call screens and render a user's online status. Each
 * launcher builds an Intent for P2PChatDispatchActivity or ZbP2pDispatchActivity and tags it with
 * an int dispatch_type or dispatch_to, so the receiving activity can pick its path from that
 * number. The chat launchers post an EventBus event before startActivity, and two of them check
 * the network first. The status helpers map 0, 1 and 2 to drawables, colors and strings.
 */
package app.p2p;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseApplication;
import app.net.connectivity.NetworkUtils2;
import app.log.Logger;
import app.support.AesUtils;
import app.toast.CustomToast;

import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.p2p.model.P2PUser;
import com.zebra.p2p.netty_receiver.NettyInviteData;
import com.zebra.p2p.ui.P2PChatDispatchActivity;
import com.zebra.p2p.ui.ZbP2pDispatchActivity;

public class P2pLauncher {

    /** 构建带免费分钟数的 P2PChatDispatchActivity 启动 Intent（新任务栈并清除其上页面） */
    public static Intent createFreeMinutesIntent(Context context, long originStreamId, boolean isCaller, int freeMinutes) {
        // Only builds the Intent; the caller must start it. dispatch_type 5 is the free-minutes
        // entry, and it carries the origin stream id, the caller flag and the minute count.
        Intent intent = new Intent(context, P2PChatDispatchActivity.class);
        intent.putExtra("dispatch_type", 5);
        intent.putExtra("origin_stream_id", originStreamId);
        intent.putExtra("is_caller", isCaller);
        intent.putExtra("free_minutes_key", freeMinutes);
        // NEW_TASK lets a non-Activity context start the Intent. CLEAR_TOP reuses an existing
        // instance in the task and removes the pages above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /** 打开 P2PChatDispatchActivity */
    public static void openChatDispatch(Context context) {
        // A null context makes this a no-op, with nothing logged.
        if (context == null) return;
        context.startActivity(new Intent(context, P2PChatDispatchActivity.class));
    }

    /** 默认在线状态：固定返回 0（在线） */
    public static int getDefaultStatus(int onlineStatus) {
        // The parameter is ignored, so every caller gets 0, which the status helpers below treat
        // as online.
        return 0;
    }

    /**
     * 根据在线状态设置状态指示图标与文字颜色
     * 在线：#3fe7a6  忙碌：#a0a0a0  离线：#ff2f44
     */
    public static void setStatusIndicator(int onlineStatus, ImageView view, TextView txtStatus) {
        // Any value outside 0–2 falls through without touching the icon or the text color, so the
        // view keeps whatever it showed before.
        switch (onlineStatus) {
            case 0:
                view.setImageResource(R.drawable.bg_oval_3fe7a6);
                txtStatus.setTextColor(Color.parseColor("#3fe7a6"));
                break;
            case 1:
                view.setImageResource(R.drawable.bg_oval_a0a0a0);
                txtStatus.setTextColor(Color.parseColor("#a0a0a0"));
                break;
            case 2:
                view.setImageResource(R.drawable.bg_oval_ff2f44);
                txtStatus.setTextColor(Color.parseColor("#ff2f44"));
                break;
        }
    }

    /**
     * 根据在线状态设置状态图标：0 在线、1 忙碌、2 离线。
     */
    public static void setStatusIcon(int onlineStatus, ImageView view) {
        // As in setStatusIndicator, values other than 0, 1 and 2 leave the icon unchanged.
        switch (onlineStatus) {
            case 0:
                view.setImageResource(R.drawable.private_prof_ic_online);
                break;
            case 1:
                view.setImageResource(R.drawable.private_prof_ic_busy);
                break;
            case 2:
                view.setImageResource(R.drawable.private_prof_ic_outline);
                break;
        }
    }

    /** 状态文案：在线 / 忙碌 / 离线 */
    public static String getStatusText(int onlineStatus) {
        // Unknown values return an empty string rather than null, so callers can set it as text
        // directly.
        switch (onlineStatus) {
            case 0: return BaseApplication.getAppContext().getString(R.string.chat_dynamic_online);
            case 1: return BaseApplication.getAppContext().getString(R.string.chat_dynamic_busy);
            case 2: return BaseApplication.getAppContext().getString(R.string.chat_dynamic_offline);
            default: return "";
        }
    }

    public static void logChat(String msg) {
        // Every message is logged at info level with a fixed prefix, which makes P2P chat lines
        // easy to filter.
        Logger.info("P2P-Chat: " + msg);
    }

    /** 启动 P2PChatDispatchActivity（新任务栈，不做网络检查） */
    public static void startDispatchChat(Context context, P2PUser p2PUser) {
        // ChatPrepareEvent is posted before the activity starts, so subscribers see it even if
        // startActivity throws.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ChatEvents.ChatPrepareEvent());
        Intent intent = new Intent(context, P2PChatDispatchActivity.class);
        intent.putExtra("dispatch_type", 3);
        intent.putExtra("opposite_user", p2PUser);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as startDispatchChat apart from dispatch_type 4; it also posts ChatPrepareEvent, adds
     * NEW_TASK and does no network check.
     */
    public static void startDispatchChatAlt(Context context, P2PUser p2PUser) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ChatEvents.ChatPrepareEvent());
        Intent intent = new Intent(context, P2PChatDispatchActivity.class);
        intent.putExtra("dispatch_type", 4);
        intent.putExtra("opposite_user", p2PUser);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 在线点击进入聊天：有网 → 直接启动 P2PChatDispatchActivity */
    public static void startChatIfOnline(Context context, P2PUser p2PUser) {
        // When there is no network, a toast is shown and nothing is posted or launched.
        if (!NetworkUtils2.isConnected()) {
            new CustomToast(BaseApplication.getInstance(), BaseApplication.getApp().getString(R.string.cast_network_state)).show();
            return;
        }
        // When the uid equals AesUtils.getCurrentUid(), nothing is posted or launched. A null
        // p2PUser throws here.
        if (p2PUser.getUid() == AesUtils.getCurrentUid()) {
            return;
        }
        // Here ChatConnectEvent is posted instead of ChatPrepareEvent. Unlike the dispatch_type 3
        // and 4 launchers, no NEW_TASK flag is added to this Intent.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ChatEvents.ChatConnectEvent());
        Intent intent = new Intent(context, P2PChatDispatchActivity.class);
        intent.putExtra("dispatch_type", 1);
        intent.putExtra("opposite_user", p2PUser);
        context.startActivity(intent);
    }

    /** 在线点击进入聊天：有网 → 直接启动 P2PChatDispatchActivity */
    public static void startOnlineChat(Context context, P2PUser p2PUser) {
        // The network check runs before p2PUser is read, so a null user with no network only shows
        // the toast.
        if (!NetworkUtils2.isConnected()) {
                new CustomToast(BaseApplication.getInstance(), BaseApplication.getApp().getString(R.string.cast_network_state)).show();
            return;
        }
        if (p2PUser.getUid() == AesUtils.getCurrentUid()) {
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new ChatEvents.ChatConnectEvent());
        Intent intent = new Intent(context, P2PChatDispatchActivity.class);
        intent.putExtra("dispatch_type", 2);
        intent.putExtra("opposite_user", p2PUser);
        context.startActivity(intent);
    }

    /**
     * 拉起通话页面: ZbP2pDispatchActivity
     */
    public static void startP2pCall(Context context, int callingType, long uid) {
        // A null context is logged and the call is dropped, so no screen opens.
        if (context == null) {
            Logger.error("startP2PCall failed");
            return;
        }
        Intent intent = new Intent(context, ZbP2pDispatchActivity.class);
        // dispatch_to 2 carries only uid and calling_type; startP2pChatting uses 3 and adds the
        // stream id, the token and the invite data.
        intent.putExtra("dispatch_to", 2);
        intent.putExtra("uid", uid);
        intent.putExtra("calling_type", callingType);
        context.startActivity(intent);
    }

    /**
     * 拉起通话页面: ZbP2pDispatchActivity
     */
    public static void startP2pChatting(Context context, int callingType, long streamId, String token, long uid, NettyInviteData data) {
        if (context == null) {
            Logger.error("startP2PChatting failed");
            return;
        }
        Intent intent = new Intent(context, ZbP2pDispatchActivity.class);
        intent.putExtra("dispatch_to", 3);
        intent.putExtra("uid", uid);
        intent.putExtra("calling_type", callingType);
        intent.putExtra("stream_id", streamId);
        intent.putExtra("token", token);
        // The invite data is attached through LargeTransactionCache.putInIntent, not as a plain
        // extra, so the receiver must read it back through the same cache.
        LargeTransactionCache.getInstance().putInIntent(data, intent);
        context.startActivity(intent);
    }
}
