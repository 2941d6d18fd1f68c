// Stand-in server for the app's backend (not the real service): moments, comments, likes, moment
// messages and the short-video feed.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.State.Moment;
import stubserver.State.User;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.J;

import java.text.SimpleDateFormat;
import java.util.*;

/**
 * Registers HTTP handlers that read and change the moments, comments, likes and moment messages
 * held in s.st. Lookups go through find, which rejects a moment that is missing or deleted with
 * error 50001; deleting only sets the flag, so the moment stays in the map. A new like, or a
 * comment by someone other than the owner, puts a message at the head of the owner's list, raises
 * the unread count and pushes that count over the long link. Listing the messages resets the count
 * to zero. A video like first looks for a user's greeting video with that videoId and otherwise
 * treats the id as a moment id.
 */
final class Moments {
    private Moments() { }

    static String when(long t) {
        long mins = (System.currentTimeMillis() - t) / 60000;
        if (mins < 1) return "刚刚";
        if (mins < 60) return mins + "分钟前";
        if (mins < 24 * 60) return (mins / 60) + "小时前";
        return new SimpleDateFormat("MM-dd").format(new Date(t));
    }

    static JsonObject base(User u) {
        return J.o("uid", u.uid, "sex", u.sex, "nick", u.nick, "portrait", u.portrait, "portraitUrl", u.portrait, "age", u.age,
                "online", Users.isOnline(u) ? 1 : 0, "isRealPerson", u.isRealPerson, "isRealName", u.isRealName, "mySign", u.mySign);
    }

    static JsonObject info(StubServer s, Moment m, User viewer) {
        User owner = s.st.users.get(m.uid);
        return J.o("id", m.id, "content", m.content, "images", m.images, "imagesThum", m.images, "video", m.video,
                "videoImg", m.video, "videoId", m.video == null ? 0 : m.id, "userInfo", Users.info(s, owner, viewer),
                "postsLiked", m.likes.contains(viewer.uid) ? 1 : 0, "likeNum", m.likes.size(), "videoLiked", m.likes.contains(viewer.uid) ? 1 : 0,
                "videoLikeNum", m.likes.size(), "commentNum", m.comments.size(), "time", when(m.time), "viewNum", String.valueOf(m.views),
                "location", owner.profile.getOrDefault("city", ""), "sayHello", viewer.heartSent.contains(m.uid) ? 1 : 0);
    }

    static Moment find(StubServer s, long id) {
        Moment m = s.st.moments.get(id);
        if (m == null || m.deleted) throw new ApiError(50001, "动态已删除");
        return m;
    }

    static void addMsg(StubServer s, User owner, User from, Moment m, boolean like, String content) {
        if (owner == from) return;
        State.MomentMsg mm = new State.MomentMsg();
        mm.uid = from.uid; mm.postsId = m.id; mm.like = like; mm.content = content; mm.time = System.currentTimeMillis();
        owner.momentMsgs.add(0, mm);
        owner.momentMsgUnread++;
        s.link.push(owner.uid, "action_moment_msg_count", J.o("count", owner.momentMsgUnread));
    }

    static void register(StubServer s) {
        s.get("/api/service/posts/list", r -> {
            User me = r.me();
            int type = r.i("type", 1);
            long rid = r.l("rid");
            List<Moment> list = new ArrayList<>();
            for (Moment m : s.st.moments.values()) {
                if (m.deleted) continue;
                User o = s.st.users.get(m.uid);
                if (o == null || o.deleted || me.blacks.contains(m.uid)) continue;
                boolean ok;
                switch (type) {
                    case 0: ok = m.uid == rid; break;
                    case 2: ok = me.follows.contains(m.uid); break;
                    case 3: ok = m.uid == me.uid; break;
                    default: ok = true;
                }
                if (ok) list.add(m);
            }
            list.sort((a, b) -> Long.compare(b.time, a.time));
            JsonArray posts = J.page(list, r.offset(), r.size(), m -> info(s, m, me));
            JsonArray rec = new JsonArray();
            if (type == 2 && list.isEmpty()) for (User o : Users.others(s, me)) if (rec.size() < 6 && !me.follows.contains(o.uid)) rec.add(Users.info(s, o, me));
            return J.o("postsList", posts, "userRecommendList", rec, "bannerList", new JsonArray());
        });
        s.post("/api/service/posts/add", r -> {
            User me = r.me();
            if (me.sex == Users.WOMAN && me.isRealPerson != 1) throw new ApiError(60004, "请先完成真人认证");
            String content = r.s("content", "").trim();
            JsonArray imgs = r.arr("images");
            String video = r.s("video");
            if (content.isEmpty() && imgs.size() == 0 && (video == null || video.isEmpty())) throw new ApiError(50002, "动态内容不能为空");
            Moment m = new Moment();
            m.id = s.st.nextId(); m.uid = me.uid; m.time = System.currentTimeMillis(); m.content = content;
            for (JsonElement e : imgs) m.images.add(e.getAsString());
            m.video = video == null || video.isEmpty() ? null : video;
            m.videoLength = r.l("videoLength");
            s.st.moments.put(m.id, m);
            Wallet.completeTask(s, me, "posts");
            s.log("moment " + m.id + " by " + me.uid + ": " + content);
            return null;
        });
        s.get("/api/service/posts/detail", r -> {
            User me = r.me();
            Moment m = find(s, r.l("postsId"));
            m.views++;
            return info(s, m, me);
        });
        s.get("/api/service/posts/del", r -> {
            User me = r.me();
            Moment m = find(s, r.l("postsId"));
            if (m.uid != me.uid) throw new ApiError(50003, "只能删除自己的动态");
            m.deleted = true;
            return null;
        });
        s.get("/api/service/posts/like", r -> {
            User me = r.me();
            Moment m = find(s, r.l("postsId"));
            boolean like = Boolean.parseBoolean(r.s("like", "true")) || "1".equals(r.s("like"));
            if (like ? m.likes.add(me.uid) : m.likes.remove(me.uid)) {
                if (like) addMsg(s, s.st.users.get(m.uid), me, m, true, null);
            }
            return J.o("postsLiked", m.likes.contains(me.uid) ? 1 : 0, "likeNum", m.likes.size());
        });
        s.get("/api/service/posts/comment/list", r -> {
            User me = r.me();
            Moment m = find(s, r.l("postsId"));
            return J.page(m.comments, r.offset(), r.size(), c -> comment(s, c));
        });
        s.post("/api/service/posts/comment/add", r -> {
            User me = r.me();
            Moment m = find(s, r.l("postsId"));
            String content = r.s("content", "").trim();
            if (content.isEmpty()) throw new ApiError(50004, "评论不能为空");
            State.Comment c = new State.Comment();
            c.id = s.st.nextId(); c.uid = me.uid; c.time = System.currentTimeMillis(); c.content = content; c.replyTo = r.l("commentId");
            m.comments.add(c);
            addMsg(s, s.st.users.get(m.uid), me, m, false, content);
            return comment(s, c);
        });
        s.get("/api/service/posts/comment/del", r -> {
            User me = r.me();
            Moment m = find(s, r.l("postsId"));
            long cid = r.l("commentId");
            if (!m.comments.removeIf(c -> c.id == cid && (c.uid == me.uid || m.uid == me.uid))) throw new ApiError(50005, "评论不存在");
            return null;
        });
        s.get("/api/service/posts/message/list", r -> {
            User me = r.me();
            JsonArray a = J.page(me.momentMsgs, r.offset(), r.size(), mm -> {
                Moment m = s.st.moments.get(mm.postsId);
                User from = s.st.users.get(mm.uid);
                return J.o("isLike", mm.like, "content", mm.content, "videoImg", m == null ? null : m.video,
                        "images", m == null ? new ArrayList<String>() : m.images, "postsId", mm.postsId, "userInfo", base(from));
            });
            me.momentMsgUnread = 0;
            return a;
        });
        // Short-video feed: greeting videos of users and video moments.
        s.get("/api/user/video/list", r -> {
            User me = r.me();
            List<JsonObject> all = new ArrayList<>();
            for (User o : Users.others(s, me))
                if (o.video != null) all.add(J.o("video", o.video, "videoId", o.videoId, "userInfo", Users.info(s, o, me),
                        "videoLiked", o.videoLikes.contains(me.uid) ? 1 : 0, "videoLikeNum", o.videoLikes.size()));
            return J.page(all, r.offset(), r.size(), o -> o);
        });
        s.get("/api/user/video/like", r -> {
            User me = r.me();
            long vid = r.l("videoId");
            boolean like = Boolean.parseBoolean(r.s("like", "true")) || "1".equals(r.s("like"));
            for (User o : s.st.users.values())
                if (o.video != null && o.videoId == vid) {
                    if (like) o.videoLikes.add(me.uid); else o.videoLikes.remove(me.uid);
                    return J.o("videoLikeNum", o.videoLikes.size(), "videoLiked", o.videoLikes.contains(me.uid) ? 1 : 0);
                }
            Moment m = find(s, vid);
            if (like) m.likes.add(me.uid); else m.likes.remove(me.uid);
            return J.o("videoLikeNum", m.likes.size(), "videoLiked", m.likes.contains(me.uid) ? 1 : 0);
        });
        s.get("/api/user/video/read", r -> {
            User me = r.me();
            long vid = r.l("videoId");
            for (User o : s.st.users.values()) if (o.video != null && o.videoId == vid && o.videoReads.add(me.uid)) s.log("video " + vid + " watched by " + me.uid);
            return null;
        });
    }

    static JsonObject comment(StubServer s, State.Comment c) {
        return J.o("id", c.id, "content", c.content, "userInfo", base(s.st.users.get(c.uid)), "time", when(c.time));
    }
}
