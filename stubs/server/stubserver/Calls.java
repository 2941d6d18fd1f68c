// Stand-in server for the app's backend (not the real service): 1v1 calls (match, invite, accept,
// reject, per-minute billing on ping, end, settlement, appraise, history), greetings/accost and
// paid IM.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.State.Call;
import stubserver.State.User;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.J;

import java.time.LocalDate;
import java.util.*;

final class Calls {
    private Calls() { }

    static final int VOICE = 1, VIDEO = 2;
    static final int GREETINGS_PER_DAY = 30;
    static final Map<String, Integer> greetCount = new HashMap<>(); // uid:day -> greetings sent

    static String token(Call c, long uid) { return "agora-" + c.streamId + "-" + uid; }

    /** Call that uid is in right now (inviting, matching or chatting), if any. */
    static Call busy(StubServer s, long uid) {
        for (Call c : s.st.calls.values())
            if (!"ended".equals(c.state) && (c.caller == uid || c.callee == uid)) return c;
        return null;
    }

    static User other(StubServer s, Call c, long uid) { return s.st.users.get(c.caller == uid ? c.callee : c.caller); }

    static int pricePerMinute(User a, User b, int callType) {
        User woman = a.sex == Users.WOMAN ? a : b.sex == Users.WOMAN ? b : b;
        int[] p = Users.price(woman);
        return callType == VIDEO ? p[3] : p[2];
    }

    /** Sets who pays and who earns: the man pays, otherwise the caller. */
    static void setParties(Call c, User caller, User callee) {
        boolean calleePays = callee.sex == Users.MAN && caller.sex == Users.WOMAN;
        c.payer = calleePays ? callee.uid : caller.uid;
        c.earner = calleePays ? caller.uid : callee.uid;
        c.price = pricePerMinute(caller, callee, c.callType);
    }

    static int freeMinutes(User u, int callType) { return callType == VIDEO ? u.videoFreeMinutes + u.oneDiscountMinutes : u.voiceFreeMinutes; }

    static void checkCanPay(StubServer s, User payer, Call c) {
        if (freeMinutes(payer, c.callType) == 0 && payer.coin < c.price) throw new ApiError(40002, "余额不足，请充值");
    }

    static JsonObject acceptData(StubServer s, Call c, User me, User peer) {
        User payer = s.st.users.get(c.payer);
        return J.o("id", c.streamId, "acceptId", c.streamId, "streamId", c.streamId, "channelId", c.streamId, "roomId", c.streamId,
                "uid", peer == null ? 0 : peer.uid, "token", token(c, me.uid), "callingType", c.callType, "price", c.price,
                "videoFreeMinutes", payer == null ? 0 : payer.videoFreeMinutes, "audioFreeMinutes", payer == null ? 0 : payer.voiceFreeMinutes,
                "videoOneDiscountMinutes", payer == null ? 0 : payer.oneDiscountMinutes,
                "isNewDepositBoy", payer != null && payer.sex == Users.MAN && payer.txs.stream().noneMatch(t -> t.consumeType == 1) ? 1 : 0);
    }

    /** Bills every started minute of a chatting call up to now; ends it if the payer can't pay. */
    static boolean bill(StubServer s, Call c) {
        if (!"chatting".equals(c.state)) return false;
        long now = System.currentTimeMillis();
        int due = (int) ((now - c.start) / 60000) + 1;
        User payer = s.st.users.get(c.payer), earner = s.st.users.get(c.earner);
        while (c.minutesBilled < due) {
            if (c.callType == VIDEO && payer.videoFreeMinutes > 0) { payer.videoFreeMinutes--; c.freeMinutesUsed++; }
            else if (c.callType == VIDEO && payer.oneDiscountMinutes > 0) { payer.oneDiscountMinutes--; c.freeMinutesUsed++; }
            else if (c.callType == VOICE && payer.voiceFreeMinutes > 0) { payer.voiceFreeMinutes--; c.freeMinutesUsed++; }
            else if (payer.coin >= c.price) {
                payer.coin -= c.price;
                c.coinsPaid += c.price;
                Wallet.tx(payer, false, 3, (c.callType == VIDEO ? "视频" : "语音") + "通话 1分钟", -c.price, "金币");
                double beans = c.price * Wallet.INCOME_SHARE;
                c.income += beans;
                Wallet.earn(s, earner, beans, (c.callType == VIDEO ? "视频" : "语音") + "通话收益", false);
            } else {
                end(s, c, 0, 1); // the app reads end code 1 as want of balance
                return false;
            }
            c.minutesBilled++;
            Wallet.pushBalance(s, payer);
            s.link.push(earner.uid, "push_income", J.o("income", c.income, "giftIncome", c.giftIncome));
        }
        return true;
    }

    /**
     * Ends a call; the other side (both, when the server ends it: byUid 0) gets end_1v1, which the call screen
     * reads by streamId, or end_match while a match card is still up.
     */
    static void end(StubServer s, Call c, long byUid, int endType) {
        if ("ended".equals(c.state)) return;
        boolean wasChatting = "chatting".equals(c.state);
        c.state = "ended";
        c.end = System.currentTimeMillis();
        c.endType = endType;
        s.st.matchQueue.remove(c.caller);
        String action = c.match && !wasChatting ? "end_match" : "end_1v1";
        JsonObject data = J.o("code", endType, "streamId", c.streamId);
        for (long uid : new long[]{c.caller, c.callee})
            if (uid != 0 && uid != byUid) s.link.push(uid, action, data);
        if (wasChatting) {
            Wallet.completeTask(s, s.st.users.get(c.caller), "call");
            if (c.callee != 0) Wallet.completeTask(s, s.st.users.get(c.callee), "call");
        }
        s.log("call " + c.streamId + " ended by " + byUid + " endType=" + endType + " minutes=" + c.minutesBilled + " coins=" + c.coinsPaid);
    }

    static Call find(StubServer s, long streamId, User me) {
        Call c = s.st.calls.get(streamId);
        if (c == null || (c.caller != me.uid && c.callee != me.uid)) throw new ApiError(40034, "通话不存在或已结束");
        return c;
    }

    static JsonObject inviteData(StubServer s, Call c, User caller, User callee) {
        JsonObject o = Users.info(s, caller, callee);
        o.addProperty("streamId", c.streamId);
        o.addProperty("callType", c.callType);
        o.addProperty("type", c.callType);
        o.addProperty("rid", caller.uid);
        o.addProperty("ridPortrait", caller.portrait);
        o.addProperty("agoraToken", token(c, callee.uid));
        o.addProperty("price", c.price);
        o.addProperty("callSource", c.source);
        o.addProperty("taskId", 0);
        JsonObject ad = acceptData(s, c, callee, caller);
        o.addProperty("isNewDepositBoy", ad.get("isNewDepositBoy").getAsInt());
        o.add("acceptData", ad);
        return o;
    }

    static int greetingsToday(User me, int add) {
        String k = me.uid + ":" + LocalDate.now();
        int n = greetCount.getOrDefault(k, 0) + add;
        greetCount.put(k, n);
        return n;
    }

    /** Sends my greeting (chosen word or my first one) to rid as an IM message from me. */
    static void greet(StubServer s, User me, User to, long wordId, boolean needOwnWord) {
        if (to == me || to.blacks.contains(me.uid)) return;
        String word = null;
        int type = 1;
        for (State.Greeting g : me.greetings) if (g.id == wordId || (wordId == 0 && word == null)) { word = g.word; type = g.type; }
        if (word == null) {
            if (needOwnWord) throw new ApiError(40005, "未设置打招呼用语");
            word = "你好，很高兴认识你";
        }
        if (greetingsToday(me, 0) >= GREETINGS_PER_DAY) throw new ApiError(20008, "今日打招呼次数已用完");
        greetingsToday(me, 1);
        me.heartSent.add(to.uid);
        s.imSend(String.valueOf(me.uid), String.valueOf(to.uid), 0, type == 3 ? 1 : type == 2 ? 2 : 0, word, null, null);
    }

    static void register(StubServer s) {
        s.get("/api/service/1v1/check", r -> {
            User me = r.me();
            User to = r.user(r.l("rid"));
            int type = r.i("callType", r.i("matchType", VIDEO));
            if (to == me) throw new ApiError(20008, "不能呼叫自己");
            if (to.blacks.contains(me.uid) || me.blacks.contains(to.uid)) throw new ApiError(20008, "无法呼叫该用户");
            if (busy(s, to.uid) != null) throw new ApiError(20008, "对方正在通话中，请稍后再试");
            if (!Users.isOnline(to)) throw new ApiError(20008, "对方不在线");
            Call c = new Call();
            c.callType = type;
            setParties(c, me, to);
            checkCanPay(s, s.st.users.get(c.payer), c);
            return J.o("price", c.price);
        });
        s.get("/api/service/1v1/invite/start", r -> {
            User me = r.me();
            User to = r.user(r.l("rid"));
            if (to == me) throw new ApiError(20008, "不能呼叫自己");
            if (to.blacks.contains(me.uid)) throw new ApiError(20008, "无法呼叫该用户");
            if (me.sex == Users.WOMAN && me.isRealPerson != 1) throw new ApiError(40006, "请先完成真人认证");
            Call old = busy(s, me.uid);
            if (old != null) end(s, old, me.uid, 1);
            if (busy(s, to.uid) != null) throw new ApiError(20008, "对方正在通话中，请稍后再试");
            Call c = new Call();
            c.streamId = s.st.nextId(); c.caller = me.uid; c.callee = to.uid; c.callType = r.i("matchType", VIDEO);
            c.source = r.s("source", "").matches("\\d+") ? r.i("source") : 0; c.start = System.currentTimeMillis(); // the app sends a word ("chat", "profile")
            setParties(c, me, to);
            checkCanPay(s, s.st.users.get(c.payer), c);
            s.st.calls.put(c.streamId, c);
            s.link.push(to.uid, "invite_1v1", inviteData(s, c, me, to));
            s.log("call " + c.streamId + " invite " + me.uid + " -> " + to.uid + " type=" + c.callType);
            return J.o("oppositeUserInfo", Users.info(s, to, me), "acceptData", acceptData(s, c, me, to));
        });
        s.get("/api/service/1v1/invite/end", r -> {
            User me = r.me();
            Call c = find(s, r.l("streamId"), me);
            end(s, c, me.uid, r.i("endType", 1));
            return null;
        });
        s.get("/api/service/1v1/reject", r -> {
            User me = r.me();
            Call c = find(s, r.l("streamId"), me);
            if (!"inviting".equals(c.state) && !"matched".equals(c.state)) throw new ApiError(40034, "通话已结束");
            c.state = "ended"; c.end = System.currentTimeMillis(); c.endType = r.i("endType", 3);
            s.link.push(other(s, c, me.uid).uid, "reject_1v1", J.o("streamId", c.streamId, "rid", me.uid, "code", c.endType));
            return null;
        });
        s.post("/api/service/1v1/start", r -> {
            User me = r.me();
            Call c = find(s, r.l("streamId"), me);
            if (!"inviting".equals(c.state) || c.callee != me.uid) throw new ApiError(40034, "通话已取消");
            User caller = s.st.users.get(c.caller);
            c.state = "chatting";
            c.start = c.lastPing = System.currentTimeMillis();
            s.link.push(caller.uid, "accept_1v1", J.o("data", Collections.singletonList(Users.info(s, me, caller)),
                    "acceptData", acceptData(s, c, caller, me)));
            if (!bill(s, c)) throw new ApiError(40002, "对方余额不足");
            return J.o("streamId", c.streamId, "type", c.callType, "agoraToken", token(c, me.uid));
        });
        s.get("/api/service/1v1/match/start", r -> {
            User me = r.me();
            int type = r.i("matchType", VIDEO);
            Call old = busy(s, me.uid);
            if (old != null) end(s, old, me.uid, 1);
            for (Map.Entry<Long, Long> e : new ArrayList<>(s.st.matchQueue.entrySet())) {
                User peer = s.st.users.get(e.getKey());
                Call c = busy(s, e.getKey());
                if (peer == null || c == null || !"matching".equals(c.state) || e.getValue() != type || peer.sex == me.sex
                        || peer.blacks.contains(me.uid) || me.blacks.contains(peer.uid)) continue;
                s.st.matchQueue.remove(e.getKey());
                c.callee = me.uid;
                setParties(c, peer, me);
                try { checkCanPay(s, s.st.users.get(c.payer), c); } catch (ApiError ae) { c.callee = 0; s.st.matchQueue.put(peer.uid, (long) type); throw ae; }
                // Matched: the waiting side gets the match card; a woman's prepare-matching screen reads a match only from
                // the card too. Billing starts with the call screens' first ping.
                c.state = "matched";
                c.start = c.lastPing = System.currentTimeMillis();
                s.link.push(peer.uid, "match_1v1", J.o("data", Collections.singletonList(Users.info(s, me, peer)), "acceptData", acceptData(s, c, peer, me)));
                c.cards.add(peer.uid);
                if (me.sex == Users.WOMAN) {
                    s.link.push(me.uid, "match_1v1", J.o("data", Collections.singletonList(Users.info(s, peer, me)), "acceptData", acceptData(s, c, me, peer)));
                    c.cards.add(me.uid);
                }
                s.log("match " + c.streamId + ": " + peer.uid + " <-> " + me.uid);
                return J.o("data", Collections.singletonList(Users.info(s, peer, me)), "acceptData", acceptData(s, c, me, peer));
            }
            if (me.sex == Users.MAN && freeMinutes(me, type) == 0 && me.coin < (type == VIDEO ? Users.PRICES[0][3] : Users.PRICES[0][2]))
                throw new ApiError(40002, "余额不足，请充值");
            Call c = new Call();
            c.streamId = s.st.nextId(); c.caller = me.uid; c.callType = type; c.match = true; c.state = "matching";
            c.start = System.currentTimeMillis(); c.price = type == VIDEO ? Users.PRICES[0][3] : Users.PRICES[0][2];
            c.payer = me.uid;
            s.st.calls.put(c.streamId, c);
            s.st.matchQueue.put(me.uid, (long) type);
            return J.o("data", new JsonArray(), "acceptData", acceptData(s, c, me, null));
        });
        s.get("/api/service/1v1/match/end", r -> {
            User me = r.me();
            s.st.matchQueue.remove(me.uid);
            long sid = r.l("streamId");
            Call c = sid > 0 ? s.st.calls.get(sid) : busy(s, me.uid);
            // Stops a match still waiting, or one whose card this user doesn't hold (he waits for the other to join);
            // a card holder's waiting screen closes as the card comes up, and the card answers with /1v1/reject.
            boolean waiting = c != null && ("matching".equals(c.state) || "matched".equals(c.state) && !c.cards.contains(me.uid));
            if (waiting && (c.caller == me.uid || c.callee == me.uid)) end(s, c, me.uid, r.i("endType", 1));
            return null;
        });
        s.get("/api/service/1v1/backstage", r -> {
            User me = r.me();
            Call c = find(s, r.l("streamId"), me);
            User o = other(s, c, me.uid);
            if (o != null) s.link.push(o.uid, "backstage_1v1", J.o("type", r.i("type"), "streamId", c.streamId));
            return null;
        });
        s.post("/api/service/1v1/ping", r -> {
            User me = r.me();
            long sid = r.l("streamId");
            if (sid == 0 && r.body.has("req")) sid = r.body.getAsJsonObject("req").get("streamId").getAsLong();
            Call c = find(s, sid, me);
            if ("matched".equals(c.state)) { c.state = "chatting"; c.start = System.currentTimeMillis(); }
            boolean chatting = "chatting".equals(c.state); // a ping whose billing ends the call is answered; end_1v1 tells why
            if (!bill(s, c) && !chatting) throw new ApiError(40034, "通话已结束");
            c.lastPing = System.currentTimeMillis();
            return J.o("time", (c.lastPing - c.start) / 1000);
        });
        s.post("/api/service/1v1/end", r -> {
            User me = r.me();
            Call c = find(s, r.l("streamId"), me);
            bill(s, c);
            end(s, c, me.uid, r.i("endType", 1));
            return null;
        });
        s.post("/api/service/1v1/report", r -> {
            User me = r.me();
            Call c = find(s, r.l("streamId"), me);
            c.reason = r.s("reason");
            State.Report rep = new State.Report();
            rep.from = me.uid; rep.rid = other(s, c, me.uid).uid; rep.type = "1v1"; rep.content = c.reason; rep.time = System.currentTimeMillis();
            s.st.reports.add(rep);
            return null;
        });
        s.get("/api/service/1v1/appraise", r -> {
            User me = r.me();
            Call c = find(s, r.l("streamId"), me);
            c.appraise = r.i("appraise");
            User o = other(s, c, me.uid);
            if (o != null) o.heartScore += c.appraise == 3 ? 1 : c.appraise == 1 ? -1 : 0; // the app rates 3 good, 2 neutral, 1 bad
            return null;
        });
        s.get("/api/service/1v1/appraise/get", r -> {
            User me = r.me();
            Call c = find(s, r.l("streamId"), me);
            User o = other(s, c, me.uid);
            long secs = ((c.end == 0 ? System.currentTimeMillis() : c.end) - c.start) / 1000;
            boolean earner = c.earner == me.uid;
            JsonArray rec = new JsonArray();
            for (User u : Users.others(s, me)) if (rec.size() < 4 && u != o && u.sex != me.sex && Users.isOnline(u)) rec.add(Users.info(s, u, me));
            return J.o("videoIncome", earner ? String.valueOf(c.income) : "0", "giftIncome", earner ? String.valueOf(c.giftIncome) : "0",
                    "avatar", o == null ? "" : o.portrait, "name", o == null ? "" : o.nick, "discountTip", c.freeMinutesUsed > 0 ? "本次使用免费时长" + c.freeMinutesUsed + "分钟" : "",
                    "showRecharge", !earner && me.coin < c.price, "girlScoreTip", "", "tooShortTip", secs < 10 ? "通话时间过短" : "",
                    "boyAmount", c.coinsPaid, "girlScore", "0", "followed", o != null && me.follows.contains(o.uid),
                    "videoTime", String.format("%02d:%02d", secs / 60, secs % 60), "level", 1, "girl", c.earner, "boy", c.payer,
                    "badAppraiseRemark", "", "reason", c.reason, "nextLevelNeedTime", 0,
                    "reportReasons", Arrays.asList("色情低俗", "辱骂", "诈骗", "非本人"), "userRecommendList", rec);
        });
        s.get("/api/service/1v1/record/list/v2", r -> {
            User me = r.me();
            List<Call> list = new ArrayList<>();
            for (Call c : s.st.calls.values()) if ((c.caller == me.uid || c.callee == me.uid) && c.callee != 0 && "ended".equals(c.state)) list.add(c);
            Collections.reverse(list);
            JsonArray recs = J.page(list, r.offset(), r.size(), c -> {
                User o = other(s, c, me.uid);
                boolean answered = c.minutesBilled > 0;
                return J.o("uid", o.uid, "portrait", o.portrait, "nick", o.nick, "online", Users.isOnline(o) ? 1 : 0, "ctime", c.start / 1000,
                        "type", c.callType, "callTime", answered ? (c.end - c.start) / 1000 : 0,
                        "hangupType", String.valueOf(c.endType), "hangupName", answered ? "已接通" : c.caller == me.uid ? "未接通" : "未接听");
            });
            JsonArray rec = new JsonArray();
            if (list.isEmpty()) for (User u : Users.others(s, me)) if (rec.size() < 6 && u.sex != me.sex) rec.add(Users.info(s, u, me));
            return J.o("recordList", recs, "userRecommendList", rec);
        });
        // Greetings, accost, hearts, paid IM.
        Calls.Greeter greeter = r -> {
            User me = r.me();
            JsonArray rids = r.arr("ridList");
            if (rids.size() == 0 && r.l("rid") != 0) rids.add(r.l("rid"));
            if (rids.size() == 0) throw new ApiError(20008, "请选择打招呼的对象");
            for (JsonElement e : rids) greet(s, me, r.user(e.getAsLong()), r.l("wordId"), me.sex == Users.WOMAN);
            return null;
        };
        s.post("/api/service/today/meet/start", greeter::handle);
        s.post("/api/service/hello/word/send", greeter::handle);
        s.post("/api/service/hello/word/im", r -> {
            User me = r.me();
            greet(s, me, r.user(r.l("rid")), r.l("wordId"), me.sex == Users.WOMAN);
            return J.o("status", 0, "tip", "", "extraCount", null);
        });
        s.get("/api/service/heart/start", r -> {
            User me = r.me();
            User to = r.user(r.l("rid"));
            if (!me.heartSent.add(to.uid)) return null;
            to.heartScore += 1;
            s.imSend(String.valueOf(me.uid), String.valueOf(to.uid), 0, 0, "[心动]", null, null);
            return null;
        });
        s.post("/api/service/send/accost", r -> {
            User me = r.me();
            User to = r.user(r.l("rid"));
            if (me.sex == Users.WOMAN && me.isRealPerson != 1) throw new ApiError(40006, "请先完成真人认证");
            int[] p = Users.price(me.sex == Users.WOMAN ? me : to);
            // a man pays the woman's message price for an accost; too low a balance is 60003 (the app opens /recharge)
            if (me.sex == Users.MAN && me.coin < p[1]) throw new ApiError(60003, "余额不足，请充值");
            greet(s, me, to, 0, me.sex == Users.WOMAN);
            if (me.sex == Users.MAN) {
                Wallet.charge(s, me, p[1], 60003, "搭讪 " + to.nick);
                Wallet.earn(s, to, p[1] * Wallet.INCOME_SHARE, "搭讪收益", false);
            }
            return J.o("sex", me.sex, "isPay", me.sex == Users.MAN ? 1 : 0, "imPrice", p[1], "extension", 0);
        });
        s.post("/api/service/quick/chatup", r -> {
            User me = r.me();
            if (me.sex == Users.WOMAN && me.isRealPerson != 1) throw new ApiError(40006, "请先完成真人认证");
            int n = 0;
            for (User o : Users.others(s, me))
                if (o.sex != me.sex && Users.isOnline(o) && !me.heartSent.contains(o.uid) && n < 10) { greet(s, me, o, 0, me.sex == Users.WOMAN); n++; }
            if (n == 0) throw new ApiError(40007, "未找到在线搭讪用户");
            return null;
        });
        s.post("/api/service/send/im", r -> {
            User me = r.me();
            User to = r.user(r.l("rid"));
            if (to.blacks.contains(me.uid)) throw new ApiError(20008, "对方已将你拉黑");
            if (me.sex == Users.WOMAN && me.isRealPerson != 1) throw new ApiError(40006, "请先完成真人认证");
            boolean friends = me.follows.contains(to.uid) && to.follows.contains(me.uid);
            if (me.sex != Users.MAN || to.sex != Users.WOMAN || friends) return J.o("status", 0, "tip", "", "extraCount", me.imCount, "discount", 0);
            if (me.imCount > 0) {
                me.imCount--;
                Wallet.pushBalance(s, me);
                return J.o("status", 1, "tip", "已使用私信卡", "extraCount", me.imCount, "discount", 1);
            }
            int price = Users.price(to)[1];
            Wallet.charge(s, me, price, 40002, "私信 " + to.nick);
            double beans = price * Wallet.INCOME_SHARE;
            Wallet.earn(s, to, beans, "私信收益", false);
            return J.o("status", 0, "tip", "消耗" + price + "金币", "extraCount", me.imCount, "discount", 0);
        });
    }

    interface Greeter { Object handle(StubServer.Req r) throws Exception; }
}
