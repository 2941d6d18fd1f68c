// Stand-in server for the app's backend (not the real service): accounts, login, profiles, follows,
// blocks, visitors, online status, home lists, greetings, verification, reports, config.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.State.User;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.J;

import java.time.LocalDate;
import java.time.Period;
import java.util.*;

final class Users {
    private Users() { }

    static final int MAN = 1, WOMAN = 0;
    /** Price levels a woman can choose: {id, imPrice, voicePrice, videoPrice}. */
    static final int[][] PRICES = {{1, 10, 30, 60}, {2, 20, 50, 100}, {3, 30, 80, 150}, {4, 50, 120, 200}};

    static int[] price(User u) {
        for (int[] p : PRICES) if (p[0] == u.priceId) return p;
        return PRICES[0];
    }

    static String sendCode(StubServer s, String phone) {
        if (phone == null || !phone.matches("\\d{6,15}")) throw new ApiError(20003, "手机号格式错误");
        // The six-digit code is drawn at random, kept in memory per phone and written to the
        // server log only; this stub sends no SMS, whereas the real service delivers the code to
        // the phone.
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.st.smsCodes.put(phone, code);
        s.log("SMS code for " + phone + ": " + code);
        return code;
    }

    static Object login(StubServer s, JsonObject b, String ignored) {
        int type = b.has("loginType") ? b.get("loginType").getAsInt() : 2;
        // One-click login (any loginType other than 2) is always refused here, so only the
        // SMS-code path can sign in against this stub.
        if (type != 2) throw new ApiError(20005, "一键登录不可用，请使用验证码登录");
        String phone = b.has("phone") ? b.get("phone").getAsString() : null;
        String code = b.has("verifyCode") ? b.get("verifyCode").getAsString() : null;
        if (phone == null || code == null || !code.equals(s.st.smsCodes.get(phone))) throw new ApiError(20004, "验证码错误");
        s.st.smsCodes.remove(phone);
        User u = s.st.byPhone(phone);
        if (u == null) {
            u = new User();
            u.uid = s.st.nextId();
            u.phone = phone;
            u.status = 0;
            u.regTime = System.currentTimeMillis();
            u.inviteCode = Long.toString(u.uid * 7 + 13 + 60466176L, 36).toUpperCase(Locale.ROOT); // 36^5 on top: 6 characters, as the bind dialog takes
            s.st.users.put(u.uid, u);
            s.log("new account uid=" + u.uid + " phone=" + phone);
        }
        if (u.status == 2) throw new ApiError(10004, "账号已被封禁");
        if (u.token != null) s.st.tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.imToken = UUID.randomUUID().toString().replace("-", "");
        s.st.tokens.put(u.token, u.uid);
        if (!isOnline(u)) for (User f : fans(s, u)) s.link.push(f.uid, "action_user_online", J.o("uid", u.uid));
        u.online = true;
        u.lastSeen = System.currentTimeMillis();
        return J.o("authInfo", u.token, "imToken", u.imToken, "accid", String.valueOf(u.uid), "userInfo", info(s, u, u));
    }

    static int age(String birthday) {
        try { return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears(); } catch (Exception e) { return 0; }
    }

    /** A user as the app's UserInfo model reads it, seen by viewer. */
    static JsonObject info(StubServer s, User u, User viewer) {
        int[] p = price(u);
        JsonObject o = J.o("uid", u.uid, "sex", u.sex, "nick", u.nick, "portrait", u.portrait, "portraitUrl", u.portrait,
                "mySign", u.mySign, "age", u.age, "online", isOnline(u) ? 1 : 0, "isRealName", u.isRealName,
                "isRealPerson", u.isRealPerson, "officialVerify", 0, "birthday", u.birthday, "status", u.status,
                "portraitStatus", 0, "nickStatus", 0, "imPrice", p[1], "voicePrice", p[2], "videoPrice", p[3],
                "followCount", u.follows.size(), "fansCount", fans(s, u).size(), "newFansCount", u.newFans,
                "friendCount", friends(s, u), "level", 1 + (int) Math.min(9, u.bean / 1000), "heartScore", u.heartScore,
                "isAllowReal", u.sex == WOMAN ? 1 : 0, "isOpenWord", u.greetings.isEmpty() ? 0 : 1,
                "newUser", u.txs.isEmpty() ? 1 : 0,
                "visitNum", u.visitors.size(), "visitRead", u.unreadVisits > 0 ? 1 : 0, "showProfile", 1);
        for (Map.Entry<String, String> e : u.profile.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (k.equals("height") || k.equals("weight")) o.addProperty(k, (int) StubServer.parseLong(v));
            else o.addProperty(k, v);
        }
        o.addProperty("constellation", constellation(u.birthday));
        JsonArray photos = new JsonArray(), urls = new JsonArray();
        for (State.Photo ph : u.photos) {
            photos.add(J.o("id", ph.id, "photo", ph.url, "photoThum", ph.url, "photoStatus", ph.status, "type", 1));
            urls.add(ph.url);
        }
        o.add("photoList", photos);
        o.add("photos", urls);
        JsonArray mimgs = new JsonArray();
        for (State.Moment m : s.st.moments.values())
            if (m.uid == u.uid && !m.deleted) for (String img : m.images) if (mimgs.size() < 4) mimgs.add(J.o("photo", img, "photoThum", img));
        o.add("postsImgUrl", mimgs);
        if (u.voice != null) { o.addProperty("voice", u.voice); o.addProperty("voiceLength", u.voiceLength); o.addProperty("voiceId", u.voiceId); }
        if (u.video != null) {
            o.addProperty("video", u.video); o.addProperty("videoImg", u.videoImg); o.addProperty("videoId", u.videoId);
            o.addProperty("videoLength", String.valueOf(u.videoLength)); o.addProperty("videoLikeNum", u.videoLikes.size());
            o.addProperty("videoLiked", viewer != null && u.videoLikes.contains(viewer.uid) ? 1 : 0);
        }
        if (viewer == u) {
            o.addProperty("phone", u.phone);
            o.addProperty("coin", u.coin);
            o.addProperty("bean", u.bean);
            o.addProperty("videoTime", u.videoFreeMinutes);
            o.addProperty("voiceTime", u.voiceFreeMinutes);
            o.addProperty("oneDiscountTime", u.oneDiscountMinutes);
            o.addProperty("imCount", u.imCount);
        } else if (viewer != null) {
            boolean iFollow = viewer.follows.contains(u.uid), theyFollow = u.follows.contains(viewer.uid);
            o.addProperty("friendStatus", iFollow && theyFollow ? 2 : iFollow ? 1 : 0);
            o.addProperty("isBlack", viewer.blacks.contains(u.uid) ? 1 : 0);
            o.addProperty("isHeart", viewer.heartSent.contains(u.uid) ? 1 : 0);
            o.addProperty("sayHello", viewer.heartSent.contains(u.uid) ? 1 : 0);
        }
        return o;
    }

    static String constellation(String birthday) {
        try {
            LocalDate d = LocalDate.parse(birthday);
            int md = d.getMonthValue() * 100 + d.getDayOfMonth();
            String[] n = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
            int[] start = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
            int i = 0;
            while (i < 12 && md >= start[i]) i++;
            return n[i];
        } catch (Exception e) { return ""; }
    }

    static boolean isOnline(User u) { return u.online && System.currentTimeMillis() - u.lastSeen < 120_000; }

    static List<User> fans(StubServer s, User u) {
        List<User> out = new ArrayList<>();
        for (User o : s.st.users.values()) if (!o.deleted && o.follows.contains(u.uid)) out.add(o);
        return out;
    }

    static int friends(StubServer s, User u) {
        int n = 0;
        for (long f : u.follows) { User o = s.st.users.get(f); if (o != null && o.follows.contains(u.uid)) n++; }
        return n;
    }

    /** Active users other than me, not blocked either way, opposite sex first, online first. */
    static List<User> others(StubServer s, User me) {
        List<User> out = new ArrayList<>();
        for (User o : s.st.users.values())
            if (o != me && !o.deleted && o.status == 1 && !me.blacks.contains(o.uid) && !o.blacks.contains(me.uid)) out.add(o);
        out.sort(Comparator.comparing((User o) -> o.sex == me.sex).thenComparing(o -> !isOnline(o)).thenComparing(o -> -o.lastSeen));
        return out;
    }

    static void notice(StubServer s, User u, String content, String mroute) {
        State.Notice n = new State.Notice();
        n.content = content; n.mroute = mroute; n.ctime = System.currentTimeMillis();
        u.notices.add(0, n);
        s.link.push(u.uid, "action_system_notice", J.o("title", "系统通知", "content", content));
        // and as a message from the system IM account "3", whose conversation opens /system_notice
        s.imSend("3", String.valueOf(u.uid), 0, 0, content, null, null);
    }

    static void register(StubServer s) {
        s.get("/api/user/send/code", r -> { sendCode(s, r.s("phone")); return null; });
        s.get("/api/user/send/code2", r -> { sendCode(s, r.s("phone") != null ? r.s("phone") : r.me().phone); return null; });
        s.post("/api/user/verify/code2", r -> {
            User me = r.me();
            String phone = r.s("phone", me.phone), code = r.s("vCode");
            if (code == null || !code.equals(s.st.smsCodes.get(phone))) throw new ApiError(20004, "验证码错误");
            s.st.smsCodes.remove(phone);
            return null;
        });
        s.post("/api/user/login", r -> login(s, r.body, null));
        s.post("/api/user/register", r -> {
            User me = r.me();
            String nick = r.s("nick");
            if (nick == null || nick.trim().isEmpty()) throw new ApiError(20006, "请填写昵称");
            me.nick = nick.trim();
            me.sex = r.i("sex", MAN);
            me.birthday = r.s("birthday", "");
            me.age = age(me.birthday);
            if (r.s("portrait") != null) me.portrait = r.s("portrait");
            String code = r.s("inviteCode");
            if (code != null && !code.isEmpty()) bindInvite(s, me, code);
            me.status = 1;
            if (me.sex == MAN) {
                me.videoFreeMinutes = 1; me.oneDiscountMinutes = 1;
                me.bag.merge((Long) Wallet.GIFTS[0][0], 1, Integer::sum);
                s.link.push(me.uid, "grant_user_gift", Collections.singletonList(J.o("giftId", Wallet.GIFTS[0][0], "name", Wallet.GIFTS[0][1], "num", 1)));
            }
            s.log("registered uid=" + me.uid + " nick=" + me.nick + " sex=" + me.sex);
            return info(s, me, me);
        });
        s.get("/api/user/userinfo", r -> {
            User me = r.me();
            long rid = r.l("rid");
            if (rid == 0 || rid == me.uid) return info(s, me, me);
            User o = r.user(rid);
            if (r.s("source") != null && !o.blacks.contains(me.uid)) {
                long times = 1;
                for (long[] v : o.visitors) if (v[0] == me.uid) times = v[2] + 1;
                o.visitors.removeIf(v -> v[0] == me.uid);
                o.visitors.add(new long[]{me.uid, System.currentTimeMillis(), times});
                o.unreadVisits++;
            }
            return info(s, o, me);
        });
        s.post("/api/user/update/userinfo", r -> {
            User me = r.me();
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                String k = e.getKey(), v = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
                switch (k) {
                    case "nick": if (v.trim().isEmpty()) throw new ApiError(20006, "昵称不能为空"); me.nick = v.trim(); break;
                    case "birthday": me.birthday = v; me.age = age(v); break;
                    case "mySign": me.mySign = v; break;
                    case "portrait": me.portrait = v; break;
                    case "voice": me.voice = v.isEmpty() ? null : v; me.voiceId = s.st.nextId(); break;
                    case "voiceLength": me.voiceLength = StubServer.parseLong(v); break;
                    case "video": me.video = v.isEmpty() ? null : v; me.videoImg = v; me.videoId = s.st.nextId(); me.videoLikes.clear(); break;
                    case "videoLength": me.videoLength = StubServer.parseLong(v); break;
                    default: me.profile.put(k, v);
                }
            }
            return null;
        });
        s.get("/api/user/update/ipInfo", r -> {
            User me = r.me();
            me.profile.put("location", r.s("latitude") + "," + r.s("longitude"));
            return null;
        });
        s.post("/api/user/friend/follow", r -> {
            User me = r.me();
            long fid = r.l("fid");
            User o = r.user(fid);
            if (o == me) throw new ApiError(20007, "不能关注自己");
            if (me.follows.add(fid)) { o.newFans++; }
            return J.o("friendStatus", o.follows.contains(me.uid) ? 2 : 1);
        });
        // Contacts: type 1 friends (both follow), 2 people I follow, 3 my fans (reading them clears newFans).
        s.get("/api/user/friend/list", r -> {
            User me = r.me();
            int type = r.i("type", 1);
            List<User> out = new ArrayList<>();
            for (User o : s.st.users.values()) {
                if (o == me || o.deleted) continue;
                boolean mine = me.follows.contains(o.uid), theirs = o.follows.contains(me.uid);
                if ((type == 1 && mine && theirs) || (type == 2 && mine) || (type == 3 && theirs)) out.add(o);
            }
            if (type == 3) me.newFans = 0;
            return J.page(out, r.offset(), r.size(), o -> J.o("uid", o.uid, "nick", o.nick, "portrait", o.portrait, "sex", o.sex,
                    "age", o.age, "mySign", o.mySign, "online", isOnline(o) ? 1 : 0,
                    "friendStatus", me.follows.contains(o.uid) ? (o.follows.contains(me.uid) ? 2 : 1) : 0));
        });
        s.post("/api/user/friend/unfollow", r -> { r.me().follows.remove(r.l("fid")); return null; });
        s.get("/api/user/black/add", r -> {
            User me = r.me();
            long rid = r.l("rid");
            r.user(rid);
            me.blacks.add(rid);
            me.follows.remove(rid);
            return null;
        });
        s.get("/api/user/black/del", r -> { r.me().blacks.remove(r.l("rid")); return null; });
        s.get("/api/user/visit/list", r -> {
            User me = r.me();
            List<long[]> vs = new ArrayList<>(me.visitors);
            Collections.reverse(vs);
            boolean hidden = me.sex == MAN && me.coin <= 0;
            JsonArray list = J.page(vs, r.offset(), r.size(), v -> {
                JsonObject o = info(s, s.st.users.get(v[0]), me);
                long mins = (System.currentTimeMillis() - v[1]) / 60000;
                o.addProperty("visitDesc", "看过你");
                o.addProperty("visitTime", mins < 1 ? "刚刚" : mins < 60 ? mins + "分钟前" : (mins / 60) + "小时前");
                o.addProperty("visitDateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(v[1])));
                o.addProperty("dim", hidden ? 1 : 0);
                o.addProperty("visitNum", v[2]); // how often this visitor came, not the visitor's own visitors
                return o;
            });
            if (r.i("uread") == 1 || r.offset() == 0) me.unreadVisits = 0;
            return J.o("list", list);
        });
        s.post("/api/user/online/status", r -> {
            r.me();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.arr("uidList")) {
                User o = s.st.users.get(e.getAsLong());
                out.add(J.o("uid", e.getAsLong(), "status", o != null && isOnline(o) ? 1 : 0));
            }
            return out;
        });
        s.get("/api/service/home", r -> {
            User me = r.me();
            List<User> list = others(s, me);
            boolean nearby = "nearby".equals(r.s("source"));
            if (nearby) list.removeIf(o -> !Objects.equals(o.profile.get("city"), me.profile.get("city")) && me.profile.get("city") != null);
            JsonArray rec = J.page(list, r.offset(), r.size(), o -> info(s, o, me));
            JsonArray online = new JsonArray(), avatars = new JsonArray();
            int voice = 0, video = 0;
            for (User o : list) if (isOnline(o)) {
                if (online.size() < 10) online.add(J.o("name", o.nick, "avatar", o.portrait, "tip", "刚刚上线", "uid", o.uid, "sayHello", me.heartSent.contains(o.uid) ? 1 : 0));
                if (avatars.size() < 3) avatars.add(o.portrait);
                voice++; video++;
            }
            return J.o("recommend", rec, "bannerList", new JsonArray(), "newOnlineList", online, "isChatUp", 0,
                    "chatUpConf", J.o("ctime", 60, "count", 10), "boomTime", 0, "boomMoreSecond", 0,
                    "headerData", J.o("voiceNum", voice, "videoNum", video, "avatars", avatars));
        });
        s.get("/api/service/today/meet/list/v2", r -> {
            User me = r.me();
            JsonArray a = new JsonArray();
            for (User o : others(s, me)) if (o.sex != me.sex && a.size() < 9)
                a.add(J.o("uid", o.uid, "nick", o.nick, "sex", o.sex, "portrait", o.portrait));
            return a;
        });
        // Uploads: portrait, photo wall, IM image/voice, moment images.
        s.post("/api/user/upload/portrait", r -> {
            User me = r.me();
            me.portrait = s.storeUpload("portrait", r.fileName, r.requireFile());
            return J.o("url", me.portrait, "id", me.uid, "state", 0);
        });
        s.post("/api/user/upload/photo/wall", r -> {
            User me = r.me();
            State.Photo p = new State.Photo();
            p.id = s.st.nextId();
            p.url = s.storeUpload("photo", r.fileName, r.requireFile());
            me.photos.add(p);
            return J.o("id", p.id, "state", 0, "url", p.url);
        });
        s.post("/api/user/update/photo/wall", r -> {
            User me = r.me();
            long id = r.l("id");
            for (State.Photo p : me.photos) if (p.id == id) {
                p.url = s.storeUpload("photo", r.fileName, r.requireFile());
                return J.o("id", p.id, "state", 0, "url", p.url);
            }
            throw new ApiError(20008, "照片不存在");
        });
        s.post("/api/user/del/photo/wall", r -> {
            long id = r.l("id");
            if (!r.me().photos.removeIf(p -> p.id == id)) throw new ApiError(20008, "照片不存在");
            return null;
        });
        s.post("/api/user/upload/user/imImage", r -> {
            r.me(); byte[] f = r.requireFile(); String u = s.storeUpload("im", r.fileName, f);
            java.awt.image.BufferedImage img = null;
            try { img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(f)); } catch (java.io.IOException ignored) { }
            return J.o("url", u, "width", img == null ? 0 : img.getWidth(), "height", img == null ? 0 : img.getHeight());
        });
        s.post("/api/user/send/user/imVoice", r -> { r.me(); return J.o("url", s.storeUpload("voice", r.fileName, r.requireFile())); });
        s.post("/api/user/upload/user/imVoice", r -> { r.me(); return J.o("url", s.storeUpload("voice", r.fileName, r.requireFile())); });
        s.get("/api/user/del/video", r -> { User me = r.me(); if (me.videoId != r.l("videoId")) throw new ApiError(20008, "视频不存在"); me.video = null; me.videoImg = null; me.videoId = 0; return null; });
        s.get("/api/user/del/voice", r -> { User me = r.me(); if (me.voiceId != r.l("voiceId")) throw new ApiError(20008, "语音不存在"); me.voice = null; me.voiceId = 0; return null; });
        // Reports, feedback, invitation, account deletion.
        s.post("/api/user/report", r -> {
            User me = r.me();
            State.Report rep = new State.Report();
            rep.from = me.uid; rep.rid = r.l("rid"); rep.type = r.s("type"); rep.content = r.s("content"); rep.time = System.currentTimeMillis();
            rep.targetType = r.i("targetType"); rep.targetId = r.l("targetId");
            rep.images = new ArrayList<>();
            for (JsonElement e : r.arr("images")) rep.images.add(e.getAsString());
            s.st.reports.add(rep);
            s.log("report from " + me.uid + " about " + rep.rid + ": " + rep.content);
            State.Call c = Calls.busy(s, me.uid);
            if (c != null && "chatting".equals(c.state) && (c.caller == rep.rid || c.callee == rep.rid)) {
                s.link.push(rep.rid, "risk_warn", J.o("isPublisher", true, "videoType", c.callType, "warnType", 1, "streamId", c.streamId));
                s.link.push(me.uid, "risk_warn", J.o("isPublisher", false, "videoType", c.callType, "warnType", 1, "streamId", c.streamId));
            }
            return null;
        });
        s.post("/api/user/qa", r -> {
            User me = r.me();
            String issue = r.s("issue");
            if (issue == null || issue.trim().isEmpty()) throw new ApiError(20009, "请填写问题描述");
            s.st.feedback.add(new String[]{String.valueOf(me.uid), issue, r.s("contact", "")});
            s.log("feedback from " + me.uid + ": " + issue);
            return null;
        });
        s.get("/api/user/invite/code/info", r -> {
            User me = r.me();
            User inv = me.invitedBy == null ? null : s.st.users.get(Long.parseLong(me.invitedBy));
            return inv == null ? J.o("uid", 0, "nick", "", "portrait", "", "isBing", 0)
                    : J.o("uid", inv.uid, "nick", inv.nick, "portrait", inv.portrait, "isBing", 1);
        });
        s.post("/api/user/bing/invite/code", r -> {
            User me = r.me();
            if (System.currentTimeMillis() - me.regTime > 48 * 3600_000L) throw new ApiError(30017, "注册超过48小时不可绑定");
            User inv = bindInvite(s, me, r.s("inviteCode"));
            return J.o("uid", inv.uid, "nick", inv.nick, "portrait", inv.portrait, "isBing", 1);
        });
        s.post("/api/user/cancel", r -> {
            User me = r.me();
            me.deleted = true;
            s.st.tokens.remove(me.token);
            me.token = null; me.imToken = null;
            s.log("account deleted uid=" + me.uid);
            return null;
        });
        // Verification (liveness itself is done by the SDK stand-in; these keep the records).
        s.post("/api/user/megvii/token", r -> {
            User me = r.me();
            return J.o("biz_token", "biz-" + me.uid + "-" + s.st.nextId(), "request_id", String.valueOf(s.st.nextId()));
        });
        s.post("/api/user/megvii/verify", r -> {
            User me = r.me();
            byte[] data = r.requireFile();
            s.storeUpload("verify", r.fileName, data);
            // Any uploaded file is accepted and marks the caller as both real-person and real-name
            // verified, with no face comparison, whereas the real service checks the capture
            // before passing it.
            me.isRealPerson = 1;
            me.isRealName = 1;
            notice(s, me, "真人认证已通过", null);
            return J.o("resultCode", 1000, "content", "认证成功", "tips", "", "sex", me.sex);
        });
        // The real-person check of the uploaded portrait: without one the app is asked (30022) to take a new one.
        s.get("/api/user/megvii/check/realPeople", r -> {
            User me = r.me();
            // The only check here is that a portrait URL is set; the image itself is never
            // examined, so any non-empty portrait passes.
            if (me.portrait == null || me.portrait.isEmpty()) throw new ApiError(30022, "请上传本人清晰正脸照片作为头像");
            s.log("real-person check passed uid=" + me.uid);
            return null;
        });
        // The liveness SDK's licence host (https://api.megvii.com, which the app's server setting
        // points here): no licence is granted to this app, so every licence request is refused.
        s.post("/", r -> {
            s.log("liveness licence refused (no licence for this app)");
            return new StubServer.Raw(400, "application/json",
                    J.o("error", "BAD_ARGUMENTS: bundle_id").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        s.get("/api/user/verify/info", r -> {
            User me = r.me();
            return J.o("headImg", me.portrait, "rightImg", "", "rightDesc", "正脸清晰的本人照片", "wrongImg", new JsonArray(),
                    "headDesc", me.isRealPerson == 1 ? "已认证" : "未认证", "verified", me.isRealPerson == 1, "portraitRemind", "");
        });
        // Price settings (women).
        s.get("/api/user/woman/price/conf", r -> {
            User me = r.me();
            JsonArray list = new JsonArray();
            int level = 1 + (int) Math.min(PRICES.length - 1, me.bean / 1000);
            for (int[] p : PRICES)
                list.add(J.o("id", p[0], "imPrice", p[1], "voicePrice", p[2], "videoPrice", p[3], "describe", p[3] + "金币/分钟",
                        "stall", "档位" + p[0], "isUnlock", p[0] <= level ? 1 : 0));
            return J.o("myPriceId", me.priceId, "videoPriceId", me.priceId, "imPriceId", me.imPriceId, "confList", list,
                    "videoPriceList", list, "imPriceList", list, "videoLevel", level, "lastVideoLevel", level, "videoTimes", 0,
                    "videoLevelRuleExplain", "收入越高可解锁越高档位", "videoExplain", "");
        });
        s.post("/api/user/update/woman/price", r -> {
            User me = r.me();
            if (me.sex != WOMAN) throw new ApiError(20011, "仅女用户可设置价格");
            int id = r.i("priceId");
            int level = 1 + (int) Math.min(PRICES.length - 1, me.bean / 1000);
            if (id < 0 || id > PRICES.length) throw new ApiError(20012, "档位不存在");
            if (id > level) throw new ApiError(20013, "档位未解锁");
            if (r.i("type") == 1) me.priceId = id; else me.imPriceId = id; // type 1 is the call (video) price, 0 the message price
            return null;
        });
        // Greeting words (custom messages).
        s.get("/api/service/heart/word/list", r -> greetingList(r.me(), -1));
        s.get("/api/service/heart/word/v2/list", r -> greetingData(r.me(), -1));
        s.get("/api/service/hello/word/list", r -> greetingData(r.me(), r.i("type")));
        s.get("/api/service/hello/word/saveWord", r -> greetingList(r.me(), -1));
        s.get("/api/service/hello/word/lastWord", r -> {
            User me = r.me();
            JsonArray a = greetingList(me, -1);
            JsonArray out = new JsonArray();
            for (int i = 0; i < a.size() && i < 3; i++) out.add(a.get(i));
            return out;
        });
        s.post("/api/service/add/heart/word", r -> { // a template: word, voice and image (at least two of them)
            String w = r.s("word", ""), voice = r.s("voice", ""), image = r.s("image", "");
            State.Greeting g = addGreeting(s, r.me(), 1, w.trim().isEmpty() ? voice + image : w, null, r.l("voiceLength"));
            g.word = w.trim(); g.voice = voice; g.image = image;
            return greetingJson(g);
        });
        s.post("/api/service/add/hello/word", r -> greetingJson(addGreeting(s, r.me(), typeOf(r.s("type")), r.s("content"), r.s("remark"), r.l("voiceLength"))));
        s.post("/api/service/edit/heart/word", r -> {
            State.Greeting g = findGreeting(r.me(), r.l("id"));
            String w = r.s("word");
            if (w == null || w.trim().isEmpty()) throw new ApiError(20014, "招呼语不能为空");
            g.word = w.trim();
            if (r.s("voice") != null) { g.voice = r.s("voice"); g.voiceLength = r.l("voiceLength"); }
            if (r.s("image") != null) g.image = r.s("image");
            return greetingJson(g);
        });
        s.post("/api/service/del/heart/word", r -> { User me = r.me(); me.greetings.remove(findGreeting(me, r.l("id"))); return null; });
        // The greeting screens' write calls take a non-null result (DataResponse<Any>): an empty object.
        s.post("/api/service/del/hello/word", r -> { User me = r.me(); me.greetings.remove(findGreeting(me, r.l("id"))); return J.o(); });
        s.post("/api/service/hello/word/sort", r -> {
            User me = r.me();
            int type = r.i("type"), from = r.i("from"), to = r.i("to");
            List<State.Greeting> sub = new ArrayList<>();
            for (State.Greeting g : me.greetings) if (g.type == type) sub.add(g);
            if (from < 0 || to < 0 || from >= sub.size() || to >= sub.size()) throw new ApiError(20015, "位置无效");
            sub.add(to, sub.remove(from));
            for (int i = 0; i < sub.size(); i++) sub.get(i).sort = i;
            me.greetings.sort(Comparator.comparingInt((State.Greeting g) -> g.type).thenComparingInt(g -> g.sort));
            return J.o();
        });
        s.get("/api/service/boyStartMessage", r -> {
            User me = r.me();
            JsonArray a = new JsonArray();
            for (State.Greeting g : me.greetings) if (g.type == 1) a.add(g.word);
            if (a.size() == 0) { a.add("你好呀"); a.add("在吗？想认识一下"); }
            return a;
        });
        s.get("/api/service/heartScore/detail", r -> {
            User me = r.me();
            User o = r.user(r.l("rid"));
            double score = Math.min(me.heartScore, 100) + interactions(s, me, o);
            JsonArray levels = new JsonArray();
            String[] names = {"初识", "心动", "牵手", "热恋"};
            for (int i = 0; i < names.length; i++)
                levels.add(J.o("level", names[i], "explain", "心动值达到" + (i * 10), "unlock", score >= i * 10, "now", score >= i * 10 && score < (i + 1) * 10, "next", score >= (i - 1) * 10 && score < i * 10));
            return J.o("interactionDay", 1, "heartScore", score, "remind", "", "remark", "互动越多心动值越高",
                    "heartRemark", J.o("title", "心动值", "detail", "聊天、通话、送礼都会增加心动值", "remind", ""), "list", levels);
        });
        s.get("/api/user/imToken", r -> {
            User me = r.me();
            return J.o("accid", String.valueOf(me.uid), "imToken", me.imToken, "token", me.token, "host", "localhost",
                    "port", s.socketPort(), "userId", "localhost", "appId", s.socketPort(), "sessionType", 1, "clientType", 1,
                    "timestamp", me.uid);
        });
        s.post("/api/gateway/app/report", r -> {
            State.User me = r.me();
            s.st.events.add(new String[]{String.valueOf(me.uid), r.s("event"), r.s("params")});
            return null;
        });
        // Config, device report, OSS STS, discount.
        s.get("/api/service/config", r -> config(s));
        s.get("/api/service/device", r -> {
            String ip = r.headers.get("clientip"), dev = r.headers.get("deviceid");
            State.User me = r.token == null ? null : s.userByToken(r.token);
            s.log("device report uid=" + (me == null ? 0 : me.uid) + " deviceId=" + dev + " ip=" + ip);
            return null;
        });
        s.get("/api/service/oss/sts", r -> {
            User me = r.me();
            return J.o("accessKeyId", "STS." + me.uid, "accessKeySecret", UUID.randomUUID().toString(), "securityToken", me.token,
                    "expiration", System.currentTimeMillis() + 3600_000, "endpoint", s.baseUrl() + "/oss", "bucket", "sample-bucket");
        });
        s.get("/api/service/guide/banner", r -> {
            User me = r.me();
            JsonArray a = new JsonArray();
            // mroute: a key of the app's RouteHandler.routeByUri; extra: its data, a JSON object
            if (me.signDays.size() < 7) a.add(J.o("image", "", "mroute", "route", "extra", "{\"name\":\"/reward_center\"}", "isAccost", false));
            if (me.isRealPerson == 0 && me.sex == WOMAN) a.add(J.o("image", "", "mroute", "verify_center", "extra", "{}", "isAccost", false));
            return a;
        });
        s.get("/api/v1/banner", r -> { r.me(); return new JsonArray(); });
    }

    static User bindInvite(StubServer s, User me, String code) {
        if (me.invitedBy != null) throw new ApiError(20016, "已绑定邀请人");
        for (User o : s.st.users.values())
            if (code != null && code.equalsIgnoreCase(o.inviteCode) && o != me && !o.deleted) {
                me.invitedBy = String.valueOf(o.uid);
                notice(s, o, (me.nick.isEmpty() ? "新用户" : me.nick) + " 填写了你的邀请码", null);
                return o;
            }
        throw new ApiError(20017, "邀请码无效");
    }

    static double interactions(StubServer s, User a, User b) {
        double n = 0;
        for (State.Call c : s.st.calls.values())
            if ((c.caller == a.uid && c.callee == b.uid) || (c.caller == b.uid && c.callee == a.uid)) n += c.minutesBilled;
        for (State.ImMsg m : s.st.imMessages)
            if ((m.from.equals("" + a.uid) && m.to.equals("" + b.uid)) || (m.from.equals("" + b.uid) && m.to.equals("" + a.uid))) n += 0.1;
        return Math.round(n * 10) / 10.0;
    }

    static int typeOf(String t) {
        if (t == null) return 1;
        switch (t) { case "voice": case "2": return 2; case "image": case "3": return 3; default: return 1; }
    }

    static State.Greeting addGreeting(StubServer s, User me, int type, String word, String remark, long voiceLength) {
        if (word == null || word.trim().isEmpty()) throw new ApiError(20014, "招呼语不能为空");
        State.Greeting g = new State.Greeting();
        g.id = s.st.nextId(); g.type = type; g.word = word.trim(); g.remark = remark; g.voiceLength = voiceLength;
        g.ctime = System.currentTimeMillis();
        int n = 0;
        for (State.Greeting o : me.greetings) if (o.type == type) n++;
        if (n >= 10) throw new ApiError(20018, "最多设置10条");
        g.sort = n;
        me.greetings.add(g);
        return g;
    }

    static State.Greeting findGreeting(User me, long id) {
        for (State.Greeting g : me.greetings) if (g.id == id) return g;
        throw new ApiError(20019, "招呼语不存在");
    }

    static JsonObject greetingJson(State.Greeting g) {
        JsonObject o = J.o("id", g.id, "word", g.word, "content", g.word, "type", g.type, "status", 0, "ctime", g.ctime,
                "remark", g.remark, "sort", g.sort, "voiceLength", g.voiceLength);
        if (g.type == 2) o.addProperty("voice", g.word);
        if (g.type == 3) o.addProperty("image", g.word);
        if (g.voice != null) o.addProperty("voice", g.voice);
        if (g.image != null) o.addProperty("image", g.image);
        return o;
    }

    static JsonArray greetingList(User me, int type) {
        JsonArray a = new JsonArray();
        for (State.Greeting g : me.greetings) if (type <= 0 || g.type == type) a.add(greetingJson(g));
        return a;
    }

    static JsonObject greetingData(User me, int type) {
        JsonArray all = greetingList(me, -1);
        return J.o("helloList", all, "normalList", greetingList(me, 1), "textList", greetingList(me, 1),
                "imageList", greetingList(me, 3), "voiceList", greetingList(me, 2));
    }

    static JsonObject config(StubServer s) {
        String base = s.baseUrl();
        JsonObject domain = J.o("domain", base + "/", "port", s.socketPort(), "slavePort", s.socketPort());
        JsonArray online = new JsonArray();
        int n = 0;
        for (User u : s.st.users.values()) if (isOnline(u)) n++;
        online.add(n);
        return J.o("domain", domain, "linkDomain", J.o("domain", "localhost", "port", s.socketPort(), "slavePort", s.socketPort()),
                "h5Domain", base, "homeControl", 0, "version", s.st.upgrade, "nickLib", Arrays.asList("晴天", "小鹿", "星河", "远山"),
                "nickLibGirl", Arrays.asList("小雨", "桃子", "月亮", "花花"), "manMatchTimeout", 16, "womanMatchTimeout", 180,
                "callAutoCancelTimeout", 20, "invite1v1AutoCancelTimeout", 17, "inviteMatchAutoCancelTimeout", 13,
                "womanVoiceMatchPrice", PRICES[0][2], "womanVideoMatchPrice", PRICES[0][3], "riskWarnTime", 10,
                "riskWarnAlpha", 0.9, "riskWarnTip", "请文明聊天", "riskWarnOtherSideTip", "对方违规，请文明沟通！",
                "freeTimeTips", J.o("callReceiverFemaleTip", "对方使用免费时长", "callSenderFemaleTip", "首分钟免费",
                        "callSenderMaleTip", "首分钟免费", "callSenderMaleDiscountOneTip", "首分钟1元", "p2pMsgTip", "", "profileTip", ""),
                "femaleCloseTooShortTime", 10, "femaleCloseTooShortAlert", "通话时间过短", "needAutoUploadLog", false,
                "showUploadLog", true, "onlineNumbers", online, "chatUpInterval", 60, "chatUpTop", 10,
                "portraitFlag", "", "girlDefaultPortrait", base + "/oss/sample-bucket/default.png");
    }
}
