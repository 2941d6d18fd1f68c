package app.chat;

import com.zebra.common.model.CustomMessage;
import com.zebra.common.model.CustomMsgData;
import com.zebra.common.model.HeartScoreDetailBean;
import com.zebra.common.model.UserProfile;

import java.util.List;

import rx.Subscription;

/**
 * The profile module's data for chat and greeting screens: profiles, the user's greeting
 * (custom) messages, heart scores, and blocking a peer. Each call answers once through its
 * callback; unsubscribing the returned Subscription drops the answer.
 */
public interface MessageApi {
    Subscription fetchData(long uid, Callback2<UserProfile> callback);

    Subscription getAllMessages(Callback2<List<CustomMessage>> callback);

    Subscription getSetCustomMessages(Callback2<List<CustomMessage>> callback);

    Subscription getMessages(Callback2<List<CustomMessage>> callback, long uid);

    Subscription getCustomData(Callback2<CustomMsgData> callback);

    Subscription getHeartScoreDetail(long rid, Callback2<HeartScoreDetailBean> callback);

    /** Blocks uid (the server's black list): his messages and calls are refused. */
    Subscription addBlack(long uid, Callback2<Void> callback);

    /** Takes uid off the black list. */
    Subscription cancelBlack(long uid, Callback2<Void> callback);
}
