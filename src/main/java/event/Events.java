/*
 * Holds the app's event types as static nested classes. Each is a plain holder with public mutable
 * fields, so a subscriber gets whatever the poster set. Many have no fields and carry their
 * meaning by type alone. Where an event offers several names for one value, its constructor writes
 * all of them. Fields that no constructor sets keep the Java defaults (0, false, null) unless the
 * poster assigns them.
 */
package event;

import android.content.Intent;

import com.zebra.common.model.UserInfo;

import java.util.List;

/**
 * The app's EventBus events (posted with app.support.EventBusHelper / EventBus.getDefault()).
 */
public class Events {
    /** Number of users greeted today. */
    public static class AccostCountEvent {
        public int count;

        public AccostCountEvent(int count) {
            this.count = count;
        }
    }

    /** Users just greeted; uids and userIds are the same list. */
    public static class AccostListEvent {
        public List<Long> uids;
        public List<Long> userIds;

        /**
         * Both fields hold the same list reference, so a change made through one is seen through
         * the other. A null list leaves both null.
         */
        public AccostListEvent(List<Long> uids) {
            this.uids = uids;
            this.userIds = uids;
        }
    }

    /**
     * There is no constructor, so uid and message start as 0 and null and must be assigned after
     * creation.
     */
    public static class AccostReplyEvent {
        public long uid;
        public String message;
    }

    public static class AccostTimesEvent {
        public int times;
    }

    /** An activity result handed on to fragments. */
    public static class ActivityResultEvent {
        public int requestCode;
        public int resultCode;
        public Intent data;

        /**
         * data is stored as given and may be null, as onActivityResult can deliver a null Intent.
         */
        public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    public static class BagTabClickEvent {
    }

    public static class BalanceEvent {
        public long balance;

        /**
         * Leaves balance at 0, the same value a real zero balance has, so a subscriber cannot tell
         * the two apart from this field.
         */
        public BalanceEvent() {
        }

        public BalanceEvent(long balance) {
            this.balance = balance;
        }
    }

    public static class BalanceUpdateEvent {
        public long balance;
    }

    /** A call ended; rid is the room. */
    public static class CallEndEvent {
        public String rid;

        /**
         * rid is kept as a String, while the other events here carry ids as long.
         */
        public CallEndEvent(String rid) {
            this.rid = rid;
        }
    }

    public static class CallErrorEvent {
    }

    public static class CallInviteEvent {
        public UserInfo userInfo;
    }

    public static class ChatActionEvent {
        /**
         * An int whose values the poster chooses; nothing here limits them.
         */
        public int state;
    }

    public static class CommentCountEvent {
        public long momentId;
        public long commentNum;
        public long likeNum;
        /**
         * An int rather than a boolean, kept exactly as passed.
         */
        public int liked;

        public CommentCountEvent(long momentId, long commentNum, long likeNum, int liked) {
            this.momentId = momentId;
            this.commentNum = commentNum;
            this.likeNum = likeNum;
            this.liked = liked;
        }
    }

    public static class CountUpdateEvent {
        public long momentId;
    }

    public static class CustomerService {
    }

    public static class CustomerServiceEvent {
    }

    public static class DiscountDialogEvent {
    }

    public static class FeedbackEvent {
    }

    /**
     * Unlike FollowEvent, this class has no constructor, so uid and isFollowed are set by
     * assignment.
     */
    public static class FollowChangedEvent {
        public long uid;
        public boolean isFollowed;
    }

    /** Follow state of uid changed; followed, isFollow and followState say the same. */
    public static class FollowEvent {
        public boolean followed;
        public boolean isFollow;
        public boolean followState;
        public long uid;
        public int friendStatus;

        /**
         * friendStatus is not set here and stays 0 unless the poster assigns it.
         */
        public FollowEvent(boolean followed, long uid) {
            this.followed = followed;
            this.isFollow = followed;
            this.followState = followed;
            this.uid = uid;
        }
    }

    /**
     * All four counts start at 0 and are filled field by field by the poster.
     */
    public static class FreeMinutesEvent {
        public int freeVideoMinutes;
        public int videoFreeMinutes;
        public int voiceFreeMinutes;
        public int oneDiscountMinutes;
    }

    public static class GiftDotClearedEvent {
    }

    public static class HalfRechargeDismissEvent {
    }

    public static class HeartDialogEvent {
    }

    /**
     * This class names its user field user, while HeartScoreUpdateEvent names it data, so a
     * subscriber must read the field of the class it receives.
     */
    public static class HeartScoreEvent {
        public UserInfo user;
    }

    public static class HeartScoreUpdateEvent {
        public UserInfo data;
    }

    /** A heart was sent to uid. */
    public static class HeartSentEvent {
        public long uid;
        public int count;

        public HeartSentEvent(long uid, int count) {
            this.uid = uid;
            this.count = count;
        }
    }

    public static class HeartValueLimitEvent {
        public long uid;
    }

    public static class HideGiftPanelEvent {
    }

    public static class HomeTabShownEvent {
    }

    public static class ImDoubleClickEvent {
    }

    public static class IncomeChanged {
        public long income;
    }

    public static class LogoutEvent {
    }

    /** Switch the main screen to a tab ("home", ...). */
    public static class MainTabEvent {
        public String tab;

        public MainTabEvent(String tab) {
            this.tab = tab;
        }
    }

    public static class MatchEvent {
        public boolean matching;
        public long streamId;

        /**
         * Gives matching false and streamId 0.
         */
        public MatchEvent() {
        }

        public MatchEvent(boolean matching, long streamId) {
            this.matching = matching;
            this.streamId = streamId;
        }
    }

    public static class MatchJoinFailedEvent {
        public String message;
    }

    /**
     * Same fields as MatchEvent but with no constructor, so it is filled by assignment.
     */
    public static class MatchStatusEvent {
        public boolean matching;
        public long streamId;
    }

    public static class MatchTipEvent {
        public String message;
    }

    public static class MessageEvent {
        /**
         * Typed Object, so a subscriber has to check the runtime type before using it.
         */
        public Object message;

        public MessageEvent(Object message) {
            this.message = message;
        }
    }

    public static class MomentCountsEvent {
        public long id;
        public long commentNum;
        public long likeNum;
        public int liked;
    }

    public static class MomentDeletedEvent {
        public long momentId;

        public MomentDeletedEvent(long momentId) {
            this.momentId = momentId;
        }
    }

    public static class MomentLikeEvent {
        public long momentId;
        public long commentNum;
        public long likeNum;
        public int liked;

        /**
         * Takes the same four values in the same order as CommentCountEvent.
         */
        public MomentLikeEvent(long momentId, long commentNum, long likeNum, int liked) {
            this.momentId = momentId;
            this.commentNum = commentNum;
            this.likeNum = likeNum;
            this.liked = liked;
        }
    }

    public static class MomentPublishedEvent {
    }

    /**
     * NettyConnect and NimConnect carry the same single flag for two connections and are told
     * apart only by their class.
     */
    public static class NettyConnect {
        public boolean connected;

        public NettyConnect(boolean connected) {
            this.connected = connected;
        }
    }

    public static class NetworkStateEvent {
        public int state;
    }

    public static class NextUnreadTipEvent {
        public boolean show;
    }

    public static class NimConnect {
        public boolean connected;

        public NimConnect(boolean connected) {
            this.connected = connected;
        }
    }

    public static class OpenAccostEvent {
    }

    public static class OpenHalfRechargeEvent {
    }

    public static class RechargeCloseEvent {
    }

    public static class RechargeDiscountEvent {
    }

    public static class RechargeDismissed {
    }

    public static class RechargeShownEvent {
    }

    public static class RefreshEvent {
    }

    public static class RefreshHomeEvent {
    }

    public static class ShowGiftPanelEvent {
    }

    public static class SwitchTabEvent {
        public String tab;
    }

    public static class SystemNoticeEvent {
        /**
         * Model types are written fully qualified here, since only UserInfo is imported.
         */
        public com.zebra.common.model.SystemNoticeMsg msg;
    }

    public static class TaskCompletedEvent {
        public com.zebra.common.model.TaskCompletedMsg msg;

        public TaskCompletedEvent(com.zebra.common.model.TaskCompletedMsg msg) {
            this.msg = msg;
        }
    }

    public static class TaskUpdated {
    }

    public static class ToastEvent {
        public String content;

        public ToastEvent(String content) {
            this.content = content;
        }
    }

    public static class UploadLogEvent {
    }

    /** The current user's info was (re)loaded. */
    public static class UserInfoEvent {
        public UserInfo userInfo;

        public UserInfoEvent(UserInfo userInfo) {
            // The reference is stored as is, so a subscriber that changes it changes the poster's
            // object too.
            this.userInfo = userInfo;
        }
    }

    public static class UserInfoUpdateEvent {
        public UserInfo user;
    }

    /** Result of the one-key login pre-check. */
    public static class VerifyInitEvent {
        public int code;
        public String content;

        /**
         * code and content are kept exactly as passed; no value is checked here.
         */
        public VerifyInitEvent(int code, String content) {
            this.code = code;
            this.content = content;
        }
    }

    public static class VideoCallEvent {
    }

    public static class VideoLikeEvent {
        public long videoId;
        public long momentId;
        public long videoLikeNum;
        public boolean videoLiked;

        public VideoLikeEvent(long videoId, long videoLikeNum, boolean videoLiked) {
            this.videoId = videoId;
            // momentId receives the video id, so both fields hold the same value after
            // construction.
            this.momentId = videoId;
            this.videoLikeNum = videoLikeNum;
            this.videoLiked = videoLiked;
        }
    }

    public static class VideoMatchEvent {
    }

    public static class VisibilityEvent {
        /**
         * Defaults to false, so an event posted without setting it reads as not visible.
         */
        public boolean visible;
    }

    public static class ZeroBalanceEvent {
    }
}
