// Stand-in server for the app's backend (not the real service): balances, recharge products and
// orders (unpaid until a test marks them paid), gifts and bag, exchange, withdraw, transactions,
// sign-in, tasks, discounts, cards and system notices.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.State.User;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.J;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.*;

final class Wallet {
    private Wallet() { }

    /** Recharge products: {productId, yuan, coin}; more than five, as the half recharge sheet's grid (five and "more") expects. */
    static final Object[][] PRODUCTS = {{"coin_60", 6.0, 60}, {"coin_300", 30.0, 300}, {"coin_980", 98.0, 980}, {"coin_1980", 198.0, 1980},
            {"coin_2980", 298.0, 2980}, {"coin_5180", 518.0, 5180}};
    static final Object[] DISCOUNT = {"discount_1", 1.0, 60};
    /** Gifts: {giftId, name, coin}. */
    static final Object[][] GIFTS = {{1L, "玫瑰", 10}, {2L, "爱心", 52}, {3L, "蛋糕", 99}, {4L, "跑车", 520}, {5L, "城堡", 1314}};
    /** Bean -> cash products {productId, bean, rmb} and bean -> coin products {productId, bean, coin}. */
    static final Object[][] ATM = {{"atm_50", 5000, 50}, {"atm_100", 10000, 100}, {"atm_300", 30000, 300}};
    static final Object[][] EXCHANGE = {{"ex_100", 100, 100}, {"ex_500", 500, 500}, {"ex_1000", 1000, 1000}};
    static final int[] SIGN_COINS = {10, 20, 30, 40, 50, 60, 100};
    /** Tasks: {taskCode, title, coin, route}. */
    static final String[][] TASKS = {{"portrait", "上传头像", "20", "/edit_profile"}, {"info", "完善个人资料", "30", "/edit_profile"},
            {"posts", "发布一条动态", "20", "/moment_publish"}, {"notify", "开启通知权限", "10", "notification_setting"},
            {"verify", "完成真人认证", "50", "/verify"}, {"call", "完成一次通话", "30", "/main_activity"}, {"sign", "每日签到", "10", "/sign"}};

    /** The reward for finishing every newcomer (not daily) task. */
    static final String[] ALL_TASKS = {"all", "完成全部新手任务", "100", ""};
    static final String[][] TASKS_AND_ALL = java.util.stream.Stream.concat(Arrays.stream(TASKS), java.util.stream.Stream.<String[]>of(ALL_TASKS)).toArray(String[][]::new);

    static boolean isDaily(String[] t) { return t[0].equals("sign") || t[0].equals("call"); }

    static boolean newcomerDone(User u) {
        for (String[] t : TASKS) if (!isDaily(t) && !u.tasksDone.contains(t[0])) return false;
        return true;
    }

    static final double INCOME_SHARE = 0.5; // beans earned per coin spent on the earner

    static void tx(User u, boolean income, int consumeType, String title, double value, String unit) {
        State.Tx t = new State.Tx();
        t.income = income; t.consumeType = consumeType; t.title = title; t.value = value; t.unit = unit; t.ctime = System.currentTimeMillis();
        u.txs.add(0, t);
    }

    static void pushBalance(StubServer s, User u) {
        s.link.push(u.uid, "change_balance", J.o("type", "coin", "balance", u.coin, "videoTime", u.videoFreeMinutes,
                "voiceTime", u.voiceFreeMinutes, "oneDiscountTime", u.oneDiscountMinutes, "imCount", u.imCount));
    }

    /** Takes coins from u or fails with errCode. */
    static void charge(StubServer s, User u, long coins, int errCode, String title) {
        if (coins <= 0) return;
        if (u.coin < coins) throw new ApiError(errCode, "余额不足，请充值");
        u.coin -= coins;
        tx(u, false, 2, title, -coins, "金币");
        pushBalance(s, u);
    }

    static void earn(StubServer s, User u, double beans, String title, boolean gift) {
        if (beans <= 0) return;
        u.bean = Math.round((u.bean + beans) * 100) / 100.0;
        tx(u, true, gift ? 3 : 1, title, beans, "收益");
    }

    static boolean pay(StubServer s, String orderId) {
        State.Order o = s.st.orders.get(orderId);
        if (o == null || o.paid) return false;
        o.paid = true;
        User u = s.st.users.get(o.uid);
        u.coin += o.coin;
        if (DISCOUNT[0].equals(o.productId)) { u.discountUsed = 1; u.oneDiscountMinutes = 0; }
        tx(u, false, 1, "充值", o.coin, "金币");
        s.log("order " + orderId + " paid: uid=" + u.uid + " +" + o.coin + " coin, balance " + u.coin);
        pushBalance(s, u);
        return true;
    }

    static void completeTask(StubServer s, User u, String code) {
        if (u.tasksDone.add(code)) {
            for (String[] t : TASKS) if (t[0].equals(code))
                s.link.push(u.uid, "action_task_completed", J.o("taskCode", code, "task", t[1], "coin", Integer.parseInt(t[2])));
        }
    }

    static JsonObject purchase(Object[] p, String channel) {
        return J.o("productId", p[0], "amount", p[1], "coin", p[2], "channel", channel, "currency", "CNY");
    }

    static Object[] product(String id) {
        for (Object[] p : PRODUCTS) if (p[0].equals(id)) return p;
        if (DISCOUNT[0].equals(id)) return DISCOUNT;
        throw new ApiError(70001, "商品不存在");
    }

    static JsonObject gift(Object[] g, String base) {
        return J.o("giftId", g[0], "name", g[1], "coin", g[2], "url", base + "/oss/sample-bucket/gift/" + g[0] + ".png",
                "dynamicUrl", base + "/oss/sample-bucket/gift/" + g[0] + ".webp");
    }

    static String day(int offset) { return LocalDate.now().plusDays(offset).toString(); }

    /** Days in a row signed up to today (or yesterday if today not yet signed). */
    static int streak(User u) {
        int n = 0, start = u.signDays.contains(day(0)) ? 0 : -1;
        while (u.signDays.contains(day(start - n))) n++;
        return n;
    }

    static JsonObject signList(User u) {
        int streak = streak(u), done = streak % 7;
        boolean today = u.signDays.contains(day(0));
        if (today && done == 0 && streak > 0) done = 7;
        JsonArray items = new JsonArray();
        for (int i = 0; i < 7; i++)
            items.add(J.o("day", "第" + (i + 1) + "天", "coin", SIGN_COINS[i], "icon", "", "complete", i < done ? 1 : 0, "firstNoGet", i == done && !today));
        return J.o("needDays", 7 - done, "todaySign", today ? 1 : 0, "profileSign", items, "homeSign", items,
                "buttonText", today ? "已签到" : "签到", "mroute", "/sign", "extra", "{}");
    }

    static JsonObject taskJson(User u, String[] t) {
        int complete = u.tasksAwarded.contains(t[0]) ? 2 : u.tasksDone.contains(t[0]) ? 1 : 0;
        return J.o("task", t[1], "id", Arrays.asList(TASKS).indexOf(t) + 1, "coin", Integer.parseInt(t[2]), "girlScore", 0,
                "complete", complete, "mroute", t[3], "taskDescribe", t[1] + "可得" + t[2] + "金币", "taskSimp", t[1],
                "taskDone", complete == 2 ? "已领取" : complete == 1 ? "领取" : "去完成", "taskCount", complete > 0 ? "1/1" : "0/1",
                "taskCode", t[0], "taskAwardText", "+" + t[2], "extra", "{}");
    }

    static void refreshTasks(StubServer s, User u) {
        if (u.portrait != null && !u.portrait.isEmpty()) completeTask(s, u, "portrait");
        if (u.profile.containsKey("height") && u.profile.containsKey("edu") && u.profile.containsKey("job")) completeTask(s, u, "info");
        if (u.isRealPerson == 1) completeTask(s, u, "verify");
        if (u.signDays.contains(day(0))) completeTask(s, u, "sign");
    }

    static JsonObject card(User u, int id, String title, int minutes) {
        return J.o("id", id, "endTime", 0, "countDown", 0, "icon", "", "title", title, "suffix", "x" + minutes + "分钟",
                "buttonText", "去使用", "mroute", "/main_activity", "extra", "{}", "availablePeriodText", "长期有效", "expiredTimeText", "", "buttonBgColor", "#FF5A7F");
    }

    static List<JsonObject> cards(User u) {
        List<JsonObject> out = new ArrayList<>();
        if (u.videoFreeMinutes > 0) out.add(card(u, 1, "免费视频卡", u.videoFreeMinutes));
        if (u.voiceFreeMinutes > 0) out.add(card(u, 2, "免费语音卡", u.voiceFreeMinutes));
        if (u.oneDiscountMinutes > 0) out.add(card(u, 3, "1元视频卡", u.oneDiscountMinutes));
        if (u.imCount > 0) out.add(card(u, 4, "私信卡", u.imCount));
        return out;
    }

    static void register(StubServer s) {
        String fmt = "yyyy-MM-dd HH:mm";
        s.get("/api/payment/products", r -> {
            r.me();
            JsonArray list = new JsonArray();
            for (String ch : new String[]{"alipay", "weixin"}) {
                JsonArray ps = new JsonArray();
                for (Object[] p : PRODUCTS) ps.add(purchase(p, ch));
                list.add(J.o("channel", ch, "logo", "", "products", ps));
            }
            return J.o("list", list);
        });
        s.get("/api/payment/{channel}/deposit/initial", r -> {
            User me = r.me();
            Object[] p = product(r.s("productId"));
            if (p == DISCOUNT && me.discountUsed == 1) throw new ApiError(70002, "该商品限购一次");
            State.Order o = new State.Order();
            o.orderId = "O" + s.st.nextId();
            o.uid = me.uid; o.productId = (String) p[0]; o.amount = (Double) p[1]; o.coin = (Integer) p[2];
            o.channel = r.s("channel"); o.time = System.currentTimeMillis();
            s.st.orders.put(o.orderId, o);
            s.log("order " + o.orderId + " created: uid=" + me.uid + " " + o.productId + " " + o.amount + " yuan via " + o.channel + " (unpaid)");
            if ("weixin".equals(o.channel) || "wechat".equals(o.channel) || r.s("type") != null)
                return J.o("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stub", "prepayid", o.orderId, "package", "Sign=WXPay",
                        "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(o.time / 1000),
                        "sign", Integer.toHexString(o.orderId.hashCode()), "extra", o.orderId, "orderId", o.orderId);
            return J.o("params", "out_trade_no=" + o.orderId + "&total_amount=" + o.amount + "&subject=" + o.coin + "coin", "orderId", o.orderId);
        });
        s.get("/api/user/discount", r -> {
            User me = r.me();
            boolean offer = me.sex == Users.MAN && me.discountUsed == 0;
            JsonArray avatars = new JsonArray();
            for (User o : Users.others(s, me)) if (o.sex != me.sex && avatars.size() < 3) avatars.add(o.portrait);
            return J.o("gotNewFreeVideoTime", me.videoFreeMinutes > 0, "oneDiscount", offer
                    ? J.o("aliProduct", purchase(DISCOUNT, "alipay"), "wxProduct", purchase(DISCOUNT, "weixin"), "avatars", avatars) : null);
        });
        // Gifts.
        s.get("/api/service/giftList", r -> {
            User me = r.me();
            JsonArray a = new JsonArray();
            for (Object[] g : GIFTS) a.add(gift(g, s.baseUrl()));
            return J.o("list", a, "storage", me.bag.values().stream().mapToInt(Integer::intValue).sum(), "storageRemind", 0);
        });
        s.get("/api/service/getUserStorage", r -> {
            User me = r.me();
            JsonArray a = new JsonArray();
            int total = 0;
            for (Object[] g : GIFTS) {
                Integer n = me.bag.get((Long) g[0]);
                if (n == null || n <= 0) continue;
                JsonObject o = gift(g, s.baseUrl());
                o.addProperty("num", n); o.addProperty("bag", true);
                a.add(o);
                total += n;
            }
            return J.o("list", a, "storage", total, "storageRemind", 0);
        });
        s.post("/api/service/sendGift", r -> {
            User me = r.me();
            User to = r.user(r.l("rid"));
            if (to == me) throw new ApiError(60005, "不能给自己送礼物");
            if (to.blacks.contains(me.uid)) throw new ApiError(20008, "对方已将你拉黑");
            long gid = r.l("giftId");
            int num = Math.max(1, r.i("giftNum", 1));
            Object[] g = null;
            for (Object[] x : GIFTS) if ((Long) x[0] == gid) g = x;
            if (g == null) throw new ApiError(60006, "礼物不存在");
            long cost = (long) (Integer) g[2] * num;
            Integer inBag = me.bag.get(gid);
            if (inBag != null && inBag >= num) {
                me.bag.put(gid, inBag - num);
            } else {
                charge(s, me, cost, 60003, "送礼物 " + g[1] + " x" + num);
            }
            double beans = cost * INCOME_SHARE;
            earn(s, to, beans, "收到礼物 " + g[1] + " x" + num, true);
            to.heartScore += cost / 100.0;
            JsonObject gj = gift(g, s.baseUrl());
            gj.addProperty("giftNum", num); gj.addProperty("senderUid", me.uid); gj.addProperty("receiverUid", to.uid);
            gj.addProperty("senderNick", me.nick); gj.addProperty("senderPortrait", me.portrait);
            s.link.push(to.uid, "action_receive_gift", gj);
            s.link.push(me.uid, "action_receive_gift", gj);
            long streamId = r.l("streamId");
            State.Call c = s.st.calls.get(streamId);
            if (c != null && "chatting".equals(c.state) && (c.caller == to.uid || c.callee == to.uid)) {
                c.giftIncome += beans;
                s.link.push(to.uid, "push_gift_income", J.o("income", c.income, "giftIncome", c.giftIncome));
            }
            s.imSend(String.valueOf(me.uid), String.valueOf(to.uid), 0, 100, "[礼物]" + g[1], gj.toString(), null);
            s.log("gift " + g[1] + " x" + num + " from " + me.uid + " to " + to.uid);
            return null;
        });
        // Income: exchange beans to coins, withdraw to cash.
        s.get("/api/bank/atm/products", r -> {
            User me = r.me();
            JsonArray a = new JsonArray();
            for (Object[] p : ATM) a.add(J.o("productId", p[0], "bean", p[1], "rmb", p[2], "coin", 0, "status", me.bean >= (Integer) p[1] ? 0 : 1));
            return a;
        });
        s.get("/api/bank/exchange/products", r -> {
            User me = r.me();
            JsonArray a = new JsonArray();
            for (Object[] p : EXCHANGE) a.add(J.o("productId", p[0], "bean", p[1], "coin", p[2], "rmb", 0, "status", me.bean >= (Integer) p[1] ? 0 : 1));
            return a;
        });
        s.get("/api/bank/atm/exchangeRule", r -> J.o("title", "兑换规则", "content", "收益可按1:1兑换金币；满" + ATM[0][1] + "收益可提现" + ATM[0][2] + "元，1-3个工作日到账。"));
        s.post("/api/bank/atm/exchange", r -> {
            User me = r.me();
            String pid = r.s("productId");
            for (Object[] p : EXCHANGE) if (p[0].equals(pid)) {
                int bean = (Integer) p[1], coin = (Integer) p[2];
                if (me.bean < bean) throw new ApiError(80001, "收益不足");
                me.bean -= bean;
                me.coin += coin;
                State.Exchange e = new State.Exchange();
                e.consumeType = 1; e.title = "兑换" + coin + "金币"; e.unit = "收益"; e.value = -bean; e.status = "已完成";
                e.time = e.done = System.currentTimeMillis();
                me.exchanges.add(0, e);
                tx(me, true, 4, "兑换金币", -bean, "收益");
                tx(me, false, 4, "收益兑换", coin, "金币");
                pushBalance(s, me);
                return null;
            }
            throw new ApiError(70001, "商品不存在");
        });
        s.get("/api/bank/atm/user/types", r -> {
            User me = r.me();
            Object[] p = ATM[0];
            for (Object[] x : ATM) if (x[0].equals(r.s("productId"))) p = x;
            JsonArray a = new JsonArray();
            for (int type : new int[]{1, 2}) {
                String[] acc = me.withdrawAccounts.get(type);
                a.add(J.o("name", type == 1 ? "支付宝" : "银行卡", "account", acc == null ? null : acc[0], "phone", acc == null ? null : acc[1],
                        "type", type, "realBean", p[1], "realRMB", ((Integer) p[2]).doubleValue(), "desc", "提现" + p[2] + "元"));
            }
            return a;
        });
        s.post("/api/bank/atm/edit", r -> {
            User me = r.me();
            String account = r.s("account");
            int type = r.i("type");
            if (account == null || account.trim().isEmpty()) throw new ApiError(80002, "请填写账号");
            if (type != 1 && type != 2) throw new ApiError(80003, "账户类型错误");
            me.withdrawAccounts.put(type, new String[]{account.trim(), r.s("phone", "")});
            return null;
        });
        s.post("/api/bank/atm/preorder", r -> {
            User me = r.me();
            int type = r.i("atmType");
            if (!me.withdrawAccounts.containsKey(type)) throw new ApiError(80004, "请先绑定提现账户");
            for (Object[] p : ATM) if (p[0].equals(r.s("productId"))) {
                int bean = (Integer) p[1];
                if (me.bean < bean) throw new ApiError(80001, "收益不足");
                me.bean -= bean;
                State.Exchange e = new State.Exchange();
                e.consumeType = 2; e.title = "提现" + p[2] + "元到" + (type == 1 ? "支付宝" : "银行卡"); e.unit = "收益";
                e.value = -bean; e.status = "审核中"; e.time = System.currentTimeMillis();
                me.exchanges.add(0, e);
                tx(me, true, 5, "提现", -bean, "收益");
                s.log("withdraw request uid=" + me.uid + " " + p[2] + " yuan to " + me.withdrawAccounts.get(type)[0]);
                return null;
            }
            throw new ApiError(70001, "商品不存在");
        });
        s.get("/api/bank/exchange/list", r -> {
            User me = r.me();
            SimpleDateFormat f = new SimpleDateFormat(fmt);
            return J.page(me.exchanges, r.offset(), r.size(), e -> J.o("consumeType", e.consumeType, "unit", e.unit, "icon", "", "title", e.title,
                    "exchangeTimeMsg", "申请时间", "exchangeTime", f.format(new Date(e.time)), "value", String.valueOf(e.value),
                    "status", e.status, "statusColor", "已完成".equals(e.status) ? "#35C759" : "#FF9500",
                    "doneTimeMsg", "完成时间", "doneTime", e.done == 0 ? "" : f.format(new Date(e.done))));
        });
        s.get("/api/bank/{transactionType}/list", r -> {
            User me = r.me();
            boolean income = "income".equals(r.s("transactionType"));
            List<State.Tx> list = new ArrayList<>();
            for (State.Tx t : me.txs) if (t.income == income) list.add(t);
            return J.page(list, r.offset(), r.size(), t -> J.o("consumeType", t.consumeType, "unit", t.unit, "icon", "", "title", t.title,
                    "value", (t.value > 0 ? "+" : "") + (t.value == Math.rint(t.value) ? String.valueOf((long) t.value) : String.valueOf(t.value)), "ctime", t.ctime / 1000)); // seconds, as the app reads it
        });
        // Sign-in.
        s.get("/api/user/userSign/list", r -> signList(r.me()));
        s.post("/api/user/userSign/sign", r -> {
            User me = r.me();
            if (me.signDays.contains(day(0))) throw new ApiError(90001, "今天已签到");
            int idx = streak(me) % 7;
            me.signDays.add(day(0));
            int coin = SIGN_COINS[idx];
            me.coin += coin;
            tx(me, false, 6, "签到奖励", coin, "金币");
            completeTask(s, me, "sign");
            pushBalance(s, me);
            return J.o("coin", coin, "needDays", 7 - (idx + 1), "icon", "", "title", "签到成功，获得" + coin + "金币", "btnTitle", "好的", "mroute", "", "extra", "{}");
        });
        // Tasks.
        s.get("/api/user/tasks/list", r -> {
            User me = r.me();
            refreshTasks(s, me);
            // "complete" (0 from the task centre, 1 from the newcomer strip) names the caller; every task is listed
            JsonArray tasks = new JsonArray(), daily = new JsonArray();
            for (String[] t : TASKS) (isDaily(t) ? daily : tasks).add(taskJson(me, t));
            // the reward for finishing every newcomer task, until it is taken
            JsonObject all = me.tasksAwarded.contains(ALL_TASKS[0]) ? null : J.o("task", ALL_TASKS[1], "id", 0, "coin", Integer.parseInt(ALL_TASKS[2]),
                    "complete", newcomerDone(me) ? 1 : 0, "mroute", "", "taskCode", ALL_TASKS[0], "extra", "{}");
            return J.o("coin", String.valueOf(me.coin), "bean", String.valueOf(me.bean), "tasks", tasks, "tasksDay", daily, "allTask", all);
        });
        s.get("/api/user/tasks/inform", r -> { completeTask(s, r.me(), "notify"); return null; });
        s.get("/api/user/tasks/get/coin", r -> {
            User me = r.me();
            String code = r.s("taskCode");
            refreshTasks(s, me);
            if (ALL_TASKS[0].equals(code) && newcomerDone(me)) me.tasksDone.add(code);
            for (String[] t : TASKS_AND_ALL) if (t[0].equals(code)) {
                if (!me.tasksDone.contains(code)) throw new ApiError(90002, "任务未完成");
                if (!me.tasksAwarded.add(code)) throw new ApiError(90003, "奖励已领取");
                int coin = Integer.parseInt(t[2]);
                me.coin += coin;
                tx(me, false, 7, "任务奖励:" + t[1], coin, "金币");
                pushBalance(s, me);
                return J.o("coin", coin);
            }
            throw new ApiError(90004, "任务不存在");
        });
        s.get("/api/user/tasks/award", r -> {
            User me = r.me();
            refreshTasks(s, me);
            int total = 0, residue = 0;
            for (String[] t : TASKS) {
                total += Integer.parseInt(t[2]);
                if (!me.tasksAwarded.contains(t[0])) residue += Integer.parseInt(t[2]);
            }
            return J.o("totalAmount", total, "residueAmount", residue);
        });
        // Cards.
        s.get("/api/user/video/free", r -> cards(r.me()));
        s.get("/api/user/video/free/v2", r -> {
            User me = r.me();
            JsonArray tabs = new JsonArray();
            tabs.add(J.o("title", "可使用", "list", cards(me)));
            return J.o("list", tabs);
        });
        // System notices.
        s.get("/api/service/get/sysMessage", r -> {
            User me = r.me();
            SimpleDateFormat f = new SimpleDateFormat(fmt);
            JsonArray list = J.page(me.notices, r.offset(), r.size(), n -> J.o("content", n.content, "image", null, "btnTitle", n.btnTitle,
                    "mroute", n.mroute, "extra", "{}", "ctime", n.ctime, "itime", f.format(new Date(n.ctime))));
            // The app puts each older page above the ones it holds: a page runs oldest first.
            JsonArray ordered = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) ordered.add(list.get(i));
            return J.o("notifyList", ordered, "tabList", new JsonArray());
        });
    }
}
