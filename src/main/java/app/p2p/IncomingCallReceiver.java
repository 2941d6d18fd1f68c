package app.p2p;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ac.netty.msg.NettyMsgBody;
import com.google.gson.reflect.TypeToken;
import com.zebra.common.model.UserInfo;
import com.zebra.p2p.netty_receiver.MatchCallResp;
import com.zebra.p2p.netty_receiver.NettyInviteData;
import com.zebra.p2p.ui.CallNotifyActivity;
import com.zebra.p2p.ui.ZbP2pMatchSucActivity;

import app.base.BaseApplication;
import app.log.Logger;
import app.netty.MsgDispatcher;
import app.netty.listener.NettyListener;
import app.util.GsonHelper;
import model.MatchAcceptData;

import java.util.Stack;

/**
 * Long-link handler for calls that come to this user: an invite from a caller ("invite_1v1") and a
 * random match found while waiting ("match_1v1"). An invite shows the incoming-call banner over
 * the started activity, or the full-screen call notice when no activity is started; a match shows
 * the match-success card.
 */
public class IncomingCallReceiver implements NettyListener<Object> {
    private static final String TAG = "IncomingCallReceiver";
    public static final String INVITE_ACTION = "invite_1v1";
    public static final String MATCH_ACTION = "match_1v1";

    private static final IncomingCallReceiver instance = new IncomingCallReceiver();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static void register() {
        MsgDispatcher.getInstance().register(1, INVITE_ACTION, instance);
        MsgDispatcher.getInstance().register(1, MATCH_ACTION, instance);
    }

    @Override
    public void onReceiveNettyText(String body, String action, int type, long groupId) {
        if (INVITE_ACTION.equals(action)) {
            NettyMsgBody<NettyInviteData> msg = GsonHelper.parseStringType(body, new TypeToken<NettyMsgBody<NettyInviteData>>() {}.getType());
            if (msg != null && msg.getData() != null) {
                main.post(() -> onInvite(msg.getData()));
            }
        } else if (MATCH_ACTION.equals(action)) {
            NettyMsgBody<MatchCallResp> msg = GsonHelper.parseStringType(body, new TypeToken<NettyMsgBody<MatchCallResp>>() {}.getType());
            if (msg != null && msg.getData() != null) {
                main.post(() -> onMatch(msg.getData()));
            }
        }
    }

    void onInvite(NettyInviteData data) {
        Logger.log(TAG, "invite stream " + data.streamId + " from " + data.uid);
        CallOverlayManager overlay = CallOverlayManager.getInstance();
        if (!overlay.activityStack.isEmpty()) {
            overlay.showIncomingCall(new CallChainConstructorMarker(data, data.callType));
        } else {
            CallNotifyActivity.launch(context(), data.callType, data);
        }
    }

    /**
     * The peer comes as a UserInfo with the call in acceptData. The card takes an invite without
     * uid, carrying the peer under rid/type/ridPortrait, and connects without an accept request.
     */
    void onMatch(MatchCallResp resp) {
        MatchAcceptData acceptData = resp.acceptData;
        if (acceptData == null || resp.matchingUsers == null || resp.matchingUsers.isEmpty()) {
            return;
        }
        UserInfo peer = resp.matchingUsers.get(0);
        NettyInviteData data = new NettyInviteData();
        data.rid = peer.uid;
        data.ridPortrait = peer.portrait;
        data.nickName = peer.nickName;
        data.age = peer.age;
        data.type = acceptData.callingType;
        data.streamId = acceptData.channelId;
        data.agoraToken = acceptData.token;
        data.price = acceptData.price;
        Logger.log(TAG, "match stream " + data.streamId + " with " + data.rid);
        ZbP2pMatchSucActivity.Companion.start(context(), acceptData.callingType, data, true);
    }

    private static Context context() {
        Stack<Activity> started = CallOverlayManager.getInstance().activityStack;
        return started.isEmpty() ? BaseApplication.getInstance() : started.peek();
    }
}
