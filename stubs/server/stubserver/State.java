// Stand-in server for the app's backend (not the real service): the in-memory model it works on.
package stubserver;

import java.util.*;
import java.util.concurrent.atomic.AtomicLong;

/** Everything the stand-in server knows. Handlers run under a lock on this object. */
public class State {
    public final AtomicLong ids = new AtomicLong(100000);
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new HashMap<>();      // authInfo token -> uid
    public final Map<String, String> smsCodes = new HashMap<>();  // phone -> last code sent
    public final Map<Long, Moment> moments = new LinkedHashMap<>();
    public final Map<Long, Call> calls = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<ImMsg> imMessages = new ArrayList<>();
    public final Map<String, byte[]> oss = new HashMap<>();       // "bucket/object" -> bytes
    public final List<Report> reports = new ArrayList<>();
    public final List<String[]> feedback = new ArrayList<>();    // uid, issue, contact
    public final List<String[]> events = new ArrayList<>();      // uid, event, params
    public final Map<Long, Long> matchQueue = new LinkedHashMap<>(); // uid -> matchType waiting
    public long imSeq = 0;
    public com.google.gson.JsonObject upgrade; // the config's "version": the newest release {title, lastVersion, content, limit, packageUrl}; null: none

    public long nextId() { return ids.incrementAndGet(); }

    public User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone) && !u.deleted) return u;
        return null;
    }

    public static class User {
        public long uid;
        public String phone, nick = "", portrait = "", birthday = "", mySign = "", inviteCode, invitedBy;
        public String token, imToken;
        public int sex, age, status; // status 0 new (complete info), 1 active, 2 banned
        public boolean deleted, online;
        public long lastSeen, regTime; // regTime: when the account was made
        public long coin;            // balance (coins)
        public double bean;          // income (beans)
        public int videoFreeMinutes, voiceFreeMinutes, oneDiscountMinutes, imCount;
        public int isRealName, isRealPerson, priceId = 1, imPriceId = 1;
        public String voice, video, videoImg;
        public long voiceLength, videoLength, voiceId, videoId;
        public final Set<Long> videoLikes = new HashSet<>();
        public final Set<Long> videoReads = new HashSet<>();   // uids who watched the greeting video
        public final Map<String, String> profile = new LinkedHashMap<>(); // height, weight, edu, job ...
        public final List<Photo> photos = new ArrayList<>();
        public final Set<Long> follows = new LinkedHashSet<>();
        public final Set<Long> blacks = new LinkedHashSet<>();
        public final List<long[]> visitors = new ArrayList<>(); // {uid, time, visits}, newest last
        public int unreadVisits, newFans, momentMsgUnread;
        public final List<Greeting> greetings = new ArrayList<>();
        public final List<MomentMsg> momentMsgs = new ArrayList<>();
        public final Map<Long, Integer> bag = new LinkedHashMap<>(); // giftId -> count
        public final List<Tx> txs = new ArrayList<>();
        public final List<Exchange> exchanges = new ArrayList<>();
        public final Map<Integer, String[]> withdrawAccounts = new HashMap<>(); // type -> {account, phone}
        public final List<Notice> notices = new ArrayList<>();
        public final Set<String> signDays = new LinkedHashSet<>(); // yyyy-MM-dd
        public final Set<String> tasksDone = new HashSet<>();   // taskCode completed
        public final Set<String> tasksAwarded = new HashSet<>(); // taskCode reward taken
        public final Set<Long> heartSent = new HashSet<>();     // uids this user sent a heart/greeting to
        public int discountUsed;
        public double heartScore;
    }

    public static class Photo { public long id; public String url; public int status; }
    public static class Greeting { public long id; public int type; public String word, remark, voice, image; public long voiceLength; public int sort; public long ctime; }

    public static class Moment {
        public long id, uid, time, videoLength, views;
        public String content, video;
        public List<String> images = new ArrayList<>();
        public final Set<Long> likes = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
        public boolean deleted;
    }
    public static class Comment { public long id, uid, time, replyTo; public String content; }
    public static class MomentMsg { public long uid, postsId, time; public boolean like; public String content; }

    public static class Call {
        public long streamId, caller, callee, start, lastPing, end;
        public int callType;      // 1 voice, 2 video
        public int matchType, source;
        public String state = "inviting"; // inviting, matching, matched, chatting, ended
        public int price;         // coins per minute paid by the paying side
        public long payer, earner;
        public int minutesBilled, freeMinutesUsed;
        public long coinsPaid;
        public double income, giftIncome;
        public int endType, appraise;
        public String reason;
        public boolean match;
        public final Set<Long> cards = new HashSet<>(); // uids shown the match card
    }

    public static class Order { public String orderId, productId, channel; public long uid, coin; public double amount; public boolean paid; public long time; }
    public static class Tx { public int consumeType; public String title, unit; public double value; public long ctime; public boolean income; }
    public static class Exchange { public int consumeType; public String title, unit, status; public double value; public long time, done; }
    public static class Notice { public String content, mroute, btnTitle; public long ctime; }
    public static class Report { public long from, rid, targetId; public int targetType; public String type, content; public List<String> images; public long time; }

    public static class ImMsg {
        public long seq, time;
        public String from, to, uuid, content, attachment;
        public int sessionType, msgType;
    }
}
