// Stand-in for the NetEase NIM IM SDK: the in-process engine behind NIMClient.getService(..).
// It keeps the login state, every message of the logged-in account, recent contacts with unread counts and
// pinned sessions, and fires the registered observers on the main looper. The IM cloud's place is taken by
// the project's stand-in server (base URL from the system property "server.url"):
//   POST {base}/stub/im/login {account, token}
//   POST {base}/stub/im/send  {from, to, sessionType, msgType, content, attachment, uuid} -> {code:10000, result:{seq, time}}
//   GET  {base}/stub/im/poll?account=..&after=<seq>  -> {code:10000, result:[{seq, time, from, to, ...}]} (messages to and from the account)
//   GET  {base}/stub/im/user?account=..  -> {code:10000, result:{name, avatar, extension}} (the IM cloud's user profile)
// While logged in, a background thread polls about once a second; what it gets is delivered on the main looper.
package com.netease.nimlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.attachment.RawAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.RecentContactImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class StandInIm {
    private static final StandInIm INSTANCE = new StandInIm();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static StandInIm get() {
        return INSTANCE;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "nim-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    private final Map<Class<?>, Object> services = new HashMap<>();

    // state, guarded by "this"
    private volatile StatusCode status = StatusCode.UNLOGIN;
    private volatile String account;
    private String token;
    private long lastSeq;
    private volatile Thread poller;
    /**
     * Everything here lives in memory only, so a restarted process starts with no history, recents
     * or pins. The SDK keeps these in a local database for each account.
     */
    private final LinkedHashMap<String, IMMessageImpl> messages = new LinkedHashMap<>();
    private final LinkedHashMap<String, RecentContactImpl> recents = new LinkedHashMap<>();
    private final LinkedHashMap<String, StickTopSessionInfo> stickTop = new LinkedHashMap<>();
    private final Map<String, NimUserInfo> users = new HashMap<>();
    private String chattingKey;
    private MsgAttachmentParser parser;
    private Context context;
    private SDKOptions options;

    // observers
    final CopyOnWriteArrayList<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<Observer<RecentContact>> recentDeletedObservers = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<Observer<StickTopSessionInfo>> stickAddObservers = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<Observer<StickTopSessionInfo>> stickRemoveObservers = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<Observer<StickTopSessionInfo>> stickUpdateObservers = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<Observer<List<StickTopSessionInfo>>> stickSyncObservers = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<Observer<List<NimUserInfo>>> userObservers = new CopyOnWriteArrayList<>();

    private StandInIm() {
        services.put(AuthService.class, new AuthImpl());
        services.put(AuthServiceObserver.class, (AuthServiceObserver) (o, r) -> reg(statusObservers, o, r));
        services.put(MsgService.class, new MsgImpl());
        services.put(MsgServiceObserve.class, new MsgObserveImpl());
        services.put(UserService.class, new UserImpl());
        services.put(UserServiceObserve.class, (UserServiceObserve) (o, r) -> reg(userObservers, o, r));
        // Gives back its own argument at once and uploads nothing. The SDK's NosService uploads
        // the file to NOS storage and returns the resulting URL.
        services.put(NosService.class, (NosService) url -> Future.done(url));
    }

    static <T> void reg(List<T> list, T o, boolean register) {
        if (o == null) return;
        if (register) {
            if (!list.contains(o)) list.add(o);
        } else {
            list.remove(o);
        }
    }

    /**
     * The context and options are stored, but nothing else in this class reads them. Settings such
     * as the app key therefore have no effect, whereas the SDK applies its options when it starts
     * up.
     */
    public void init(Context context, SDKOptions options) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.options = options;
    }

    @SuppressWarnings("unchecked")
    public <T> T service(Class<T> clazz) {
        Object s = services.get(clazz);
        if (s == null) throw new IllegalArgumentException("no stand-in for service " + clazz.getName());
        return (T) s;
    }

    public StatusCode getStatus() {
        return status;
    }

    public String getAccount() {
        return account;
    }

    private static String baseUrl() {
        String base = System.getProperty("server.url");
        if (base == null || base.isEmpty()) return null;
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    private void setStatus(StatusCode s) {
        status = s;
        main.post(() -> {
            for (Observer<StatusCode> o : statusObservers) o.onEvent(s);
        });
    }

    private static String key(String id, SessionTypeEnum type) {
        return (type != null ? type.name() : SessionTypeEnum.P2P.name()) + "/" + id;
    }

    private JsonObject call(Request request) throws Exception {
        try (Response resp = http.newCall(request).execute()) {
            String body = resp.body() != null ? resp.body().string() : "";
            if (!resp.isSuccessful()) throw new IllegalStateException("HTTP " + resp.code());
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    private static boolean ok(JsonObject o) {
        return o.has("code") && o.get("code").getAsInt() == 10000;
    }

    // ---------------------------------------------------------------- login

    public AbortableFuture<LoginInfo> login(LoginInfo info, Future<LoginInfo> given) {
        Future<LoginInfo> f = given != null ? given : new Future<>();
        if (info == null || info.getAccount() == null || info.getAccount().isEmpty()) {
            f.fail(ResponseCode.RES_EUNKNOWN);
            return f;
        }
        stopPolling();
        setStatus(StatusCode.LOGINING);
        io.execute(() -> {
            String base = baseUrl();
            try {
                if (base == null) throw new IllegalStateException("server.url not set");
                JsonObject body = new JsonObject();
                body.addProperty("account", info.getAccount());
                body.addProperty("token", info.getToken());
                JsonObject r = call(new Request.Builder().url(base + "/stub/im/login")
                        .post(RequestBody.create(body.toString(), JSON)).build());
                if (!ok(r)) {
                    setStatus(StatusCode.PWD_ERROR);
                    f.fail(302);
                    return;
                }
                synchronized (this) {
                    if (!info.getAccount().equals(account)) {
                        messages.clear();
                        recents.clear();
                        stickTop.clear();
                        lastSeq = 0;
                    }
                    account = info.getAccount();
                    token = info.getToken();
                }
                setStatus(StatusCode.LOGINED);
                startPolling();
                f.succeed(info);
            } catch (Exception e) {
                setStatus(StatusCode.NET_BROKEN);
                f.fail(ResponseCode.RES_ETIMEOUT);
            }
        });
        return f;
    }

    /**
     * Logging out wipes the stored messages, recent contacts and pinned sessions, and so does
     * logging in as another account. In the SDK, history stays in the account's local database and
     * comes back after the next login.
     */
    public void logout() {
        stopPolling();
        synchronized (this) {
            account = null;
            token = null;
            messages.clear();
            recents.clear();
            stickTop.clear();
            lastSeq = 0;
        }
        setStatus(StatusCode.UNLOGIN);
    }

    private synchronized void startPolling() {
        Thread t = new Thread(this::pollLoop, "nim-stand-in-poll");
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    private synchronized void stopPolling() {
        Thread t = poller;
        poller = null;
        if (t != null) t.interrupt();
    }

    private void pollLoop() {
        Thread self = Thread.currentThread();
        while (poller == self) {
            try {
                pollOnce();
            } catch (InterruptedException e) {
                return;
            } catch (Exception ignored) {
                // server away: keep trying while logged in
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** One poll of the stand-in server; also used by tests that do not want to wait. */
    public void pollOnce() throws Exception {
        String base = baseUrl();
        String acc = account;
        if (base == null || acc == null) return;
        long after;
        synchronized (this) {
            after = lastSeq;
        }
        JsonObject r = call(new Request.Builder()
                .url(base + "/stub/im/poll?account=" + java.net.URLEncoder.encode(acc, "UTF-8") + "&after=" + after)
                .get().build());
        if (!ok(r) || !r.has("result") || !r.get("result").isJsonArray()) return;
        JsonArray arr = r.getAsJsonArray("result");
        if (arr.size() == 0) return;
        final List<IMMessage> received = new ArrayList<>();
        final List<RecentContact> changed = new ArrayList<>();
        synchronized (this) {
            if (!acc.equals(account)) return;
            for (JsonElement el : arr) {
                JsonObject o = el.getAsJsonObject();
                long seq = o.has("seq") ? o.get("seq").getAsLong() : 0;
                if (seq > lastSeq) lastSeq = seq;
                String uuid = str(o, "uuid");
                if (uuid != null && messages.containsKey(uuid)) continue;
                IMMessageImpl m = fromJson(o, acc);
                if (m == null) continue;
                messages.put(m.getUuid(), m);
                RecentContactImpl rc = recentFor(m.getSessionId(), m.getSessionType());
                rc.setLastMessage(m);
                if (m.getDirect() == MsgDirectionEnum.In && !key(m.getSessionId(), m.getSessionType()).equals(chattingKey)) {
                    rc.setUnreadCount(rc.getUnreadCount() + 1);
                }
                received.add(m); // also the account's own messages sent elsewhere (e.g. by the server on its behalf), as sent ones
                if (!changed.contains(rc)) changed.add(rc);
            }
        }
        main.post(() -> {
            if (!received.isEmpty()) for (Observer<List<IMMessage>> o : receiveObservers) o.onEvent(received);
            if (!changed.isEmpty()) for (Observer<List<RecentContact>> o : recentObservers) o.onEvent(changed);
        });
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static int intOrName(JsonObject o, String k, int def, boolean msgType) {
        if (!o.has(k) || o.get(k).isJsonNull()) return def;
        String s = o.get(k).getAsString();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return msgType ? MsgTypeEnum.valueOf(s).getValue() : SessionTypeEnum.valueOf(s).getValue();
            } catch (Exception e2) {
                return def;
            }
        }
    }

    private IMMessageImpl fromJson(JsonObject o, String me) {
        String from = str(o, "from");
        String to = str(o, "to");
        if (from == null || to == null) return null;
        IMMessageImpl m = new IMMessageImpl();
        String uuid = str(o, "uuid");
        m.setUuid(uuid != null ? uuid : java.util.UUID.randomUUID().toString().replace("-", ""));
        if (o.has("seq")) m.setServerId(o.get("seq").getAsLong());
        SessionTypeEnum st = SessionTypeEnum.typeOfValue(intOrName(o, "sessionType", 0, false));
        m.setSessionType(st);
        boolean out = me.equals(from);
        m.setDirect(out ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        m.setSessionId(st == SessionTypeEnum.P2P ? (out ? to : from) : to);
        m.setFromAccount(from);
        MsgTypeEnum type = MsgTypeEnum.typeOfValue(intOrName(o, "msgType", 0, true));
        m.setMsgType(type);
        m.setContent(str(o, "content"));
        m.setTime(o.has("time") ? o.get("time").getAsLong() : System.currentTimeMillis());
        m.setStatus(out ? MsgStatusEnum.success : MsgStatusEnum.unread);
        if (o.has("subtype")) m.setSubtype(o.get("subtype").getAsInt());
        m.setFromNick(str(o, "fromNick"));
        m.setCallbackExtension(str(o, "callbackExtension"));
        if (o.has("remoteExtension") && o.get("remoteExtension").isJsonObject()) {
            Map<String, Object> ext = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("remoteExtension").entrySet()) {
                JsonElement v = e.getValue();
                ext.put(e.getKey(), v.isJsonPrimitive() ? (v.getAsJsonPrimitive().isString() ? v.getAsString() : v.getAsJsonPrimitive().getAsNumber()) : v.toString());
            }
            m.setRemoteExtension(ext);
        }
        String attach = o.has("attachment") && !o.get("attachment").isJsonNull()
                ? (o.get("attachment").isJsonPrimitive() ? o.get("attachment").getAsString() : o.get("attachment").toString())
                : null;
        if (attach != null && !attach.isEmpty()) {
            MsgAttachment a = null;
            switch (type) {
                case image: a = new ImageAttachment(attach); break;
                case audio: a = new AudioAttachment(attach); break;
                case nrtc_netcall: a = new NetCallAttachment(attach); break;
                default:
                    MsgAttachmentParser p = parser;
                    if (p != null) {
                        try {
                            a = p.parse(attach);
                        } catch (Exception ignored) {
                        }
                    }
                    if (a == null) a = new RawAttachment(attach);
            }
            m.setAttachment(a);
            m.setAttachStr(attach);
        }
        return m;
    }

    private RecentContactImpl recentFor(String id, SessionTypeEnum type) {
        String k = key(id, type);
        RecentContactImpl rc = recents.get(k);
        if (rc == null) {
            rc = new RecentContactImpl(id, type);
            recents.put(k, rc);
        }
        return rc;
    }

    private void fireRecent(RecentContact rc) {
        final List<RecentContact> list = Collections.singletonList(rc);
        main.post(() -> {
            for (Observer<List<RecentContact>> o : recentObservers) o.onEvent(list);
        });
    }

    private void fireStatus(IMMessage m) {
        main.post(() -> {
            for (Observer<IMMessage> o : msgStatusObservers) o.onEvent(m);
        });
    }

    // ---------------------------------------------------------------- sending

    Future<Void> send(IMMessage msg) {
        Future<Void> f = new Future<>();
        if (!(msg instanceof IMMessageImpl)) {
            f.fail(ResponseCode.RES_EUNKNOWN);
            return f;
        }
        IMMessageImpl m = (IMMessageImpl) msg;
        final String from = account;
        if (from == null || status != StatusCode.LOGINED) {
            m.setStatus(MsgStatusEnum.fail);
            f.fail(ResponseCode.RES_EUNLOGIN);
            fireStatus(m);
            return f;
        }
        if (m.getFromAccount() == null) m.setFromAccount(from);
        m.setDirect(MsgDirectionEnum.Out);
        m.setStatus(MsgStatusEnum.sending);
        final RecentContactImpl rc;
        synchronized (this) {
            messages.put(m.getUuid(), m);
            rc = recentFor(m.getSessionId(), m.getSessionType());
            rc.setLastMessage(m);
        }
        fireRecent(rc);
        io.execute(() -> {
            try {
                String base = baseUrl();
                if (base == null) throw new IllegalStateException("server.url not set");
                JsonObject body = new JsonObject();
                body.addProperty("from", from);
                body.addProperty("to", m.getSessionId());
                body.addProperty("sessionType", m.getSessionType().getValue());
                body.addProperty("msgType", m.getMsgType().getValue());
                body.addProperty("content", m.getContent());
                MsgAttachment a = m.getAttachment();
                body.addProperty("attachment", a != null ? a.toJson(true) : null);
                body.addProperty("uuid", m.getUuid());
                if (m.getSubtype() != 0) body.addProperty("subtype", m.getSubtype());
                if (m.getRemoteExtension() != null) {
                    body.add("remoteExtension", new com.google.gson.Gson().toJsonTree(m.getRemoteExtension()));
                }
                JsonObject r = call(new Request.Builder().url(base + "/stub/im/send")
                        .post(RequestBody.create(body.toString(), JSON)).build());
                if (!ok(r)) {
                    m.setStatus(MsgStatusEnum.fail);
                    fireStatus(m);
                    fireRecent(rc);
                    f.fail(r.has("code") ? r.get("code").getAsInt() : ResponseCode.RES_EUNKNOWN);
                    return;
                }
                JsonObject res = r.has("result") && r.get("result").isJsonObject() ? r.getAsJsonObject("result") : new JsonObject();
                if (res.has("time")) m.setTime(res.get("time").getAsLong());
                if (res.has("seq")) m.setServerId(res.get("seq").getAsLong());
                m.setStatus(MsgStatusEnum.success);
                fireStatus(m);
                fireRecent(rc);
                f.succeed(null);
            } catch (Exception e) {
                m.setStatus(MsgStatusEnum.fail);
                fireStatus(m);
                fireRecent(rc);
                f.fail(ResponseCode.RES_ETIMEOUT);
            }
        });
        return f;
    }

    // ---------------------------------------------------------------- services

    final class AuthImpl implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            return StandInIm.this.login(info, null);
        }

        @Override
        public void logout() {
            StandInIm.this.logout();
        }
    }

    final class MsgImpl implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
            return send(msg);
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
            if (!(msg instanceof IMMessageImpl)) return Future.failed(ResponseCode.RES_EUNKNOWN);
            IMMessageImpl m = (IMMessageImpl) msg;
            if (m.getStatus() == MsgStatusEnum.sending) m.setStatus(MsgStatusEnum.success);
            RecentContactImpl rc;
            synchronized (StandInIm.this) {
                messages.put(m.getUuid(), m);
                rc = recentFor(m.getSessionId(), m.getSessionType());
                if (rc.getLastMessage() == null || rc.getLastMessage().getTime() <= m.getTime()) rc.setLastMessage(m);
            }
            if (notify) fireRecent(rc);
            return Future.done(null);
        }

        @Override
        public void deleteChattingHistory(IMMessage msg) {
            if (msg == null) return;
            synchronized (StandInIm.this) {
                messages.remove(msg.getUuid());
                RecentContactImpl rc = recents.get(key(msg.getSessionId(), msg.getSessionType()));
                if (rc != null && msg.isTheSame(rc.getLastMessage())) {
                    IMMessage last = null;
                    for (IMMessageImpl m : messages.values()) {
                        if (m.getSessionId().equals(msg.getSessionId()) && m.getSessionType() == msg.getSessionType()
                                && (last == null || m.getTime() >= last.getTime())) last = m;
                    }
                    rc.setLastMessage(last);
                }
            }
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            List<IMMessage> all = new ArrayList<>();
            synchronized (StandInIm.this) {
                if (anchor != null) {
                    for (IMMessageImpl m : messages.values()) {
                        if (m.getSessionId() != null && m.getSessionId().equals(anchor.getSessionId())
                                && m.getSessionType() == anchor.getSessionType() && !m.isTheSame(anchor)) {
                            boolean older = m.getTime() < anchor.getTime() || (anchor.getTime() == 0);
                            if (direction == QueryDirectionEnum.QUERY_OLD ? older : m.getTime() > anchor.getTime()) all.add(m);
                        }
                    }
                }
            }
            Collections.sort(all, (a, b) -> Long.compare(a.getTime(), b.getTime()));
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                if (limit > 0 && all.size() > limit) all = new ArrayList<>(all.subList(all.size() - limit, all.size()));
            } else if (limit > 0 && all.size() > limit) {
                all = new ArrayList<>(all.subList(0, limit));
            }
            if (!asc) Collections.reverse(all);
            return Future.done(all);
        }

        @Override
        public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
            List<IMMessage> r = new ArrayList<>();
            synchronized (StandInIm.this) {
                if (uuids != null) for (String u : uuids) {
                    IMMessage m = messages.get(u);
                    if (m != null) r.add(m);
                }
            }
            return r;
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            return Future.done(queryRecentContactsBlock());
        }

        @Override
        public List<RecentContact> queryRecentContactsBlock() {
            List<RecentContact> r;
            synchronized (StandInIm.this) {
                r = new ArrayList<>(recents.values());
            }
            Collections.sort(r, (a, b) -> Long.compare(b.getTime(), a.getTime()));
            return r;
        }

        @Override
        public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
            synchronized (StandInIm.this) {
                return recents.get(key(contactId, sessionType));
            }
        }

        @Override
        public int getTotalUnreadCount() {
            int n = 0;
            synchronized (StandInIm.this) {
                for (RecentContactImpl rc : recents.values()) n += rc.getUnreadCount();
            }
            return n;
        }

        @Override
        public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
            RecentContactImpl rc;
            synchronized (StandInIm.this) {
                rc = recents.get(key(account, sessionType));
                if (rc == null || rc.getUnreadCount() == 0) return;
                rc.setUnreadCount(0);
            }
            fireRecent(rc);
        }

        @Override
        public void clearAllUnreadCount() {
            List<RecentContact> changed = new ArrayList<>();
            synchronized (StandInIm.this) {
                for (RecentContactImpl rc : recents.values()) {
                    if (rc.getUnreadCount() > 0) {
                        rc.setUnreadCount(0);
                        changed.add(rc);
                    }
                }
            }
            if (!changed.isEmpty()) main.post(() -> {
                for (Observer<List<RecentContact>> o : recentObservers) o.onEvent(changed);
            });
        }

        @Override
        public void deleteRecentContact(RecentContact recent) {
            if (recent != null) deleteRecentContact2(recent.getContactId(), recent.getSessionType());
        }

        @Override
        public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
            RecentContactImpl rc;
            synchronized (StandInIm.this) {
                rc = recents.remove(key(account, sessionType));
            }
            if (rc != null) {
                final RecentContact gone = rc;
                main.post(() -> {
                    for (Observer<RecentContact> o : recentDeletedObservers) o.onEvent(gone);
                });
            }
        }

        @Override
        public void setChattingAccount(String account, SessionTypeEnum sessionType) {
            synchronized (StandInIm.this) {
                chattingKey = account == null || MSG_CHATTING_ACCOUNT_ALL.equals(account) ? null : key(account, sessionType);
            }
            if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) clearUnreadCount(account, sessionType);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser p) {
            parser = p;
        }

        @Override
        public boolean isStickTopSession(String sessionId, SessionTypeEnum sessionType) {
            synchronized (StandInIm.this) {
                return stickTop.containsKey(key(sessionId, sessionType));
            }
        }

        /**
         * The pin is kept only in this process and nothing is sent to the server, so other devices
         * and later logins never see it. The SDK stores pinned sessions on the server side.
         */
        @Override
        public InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext) {
            StickTopSessionInfo info = new StickTopSessionInfo(sessionId, sessionType, ext, System.currentTimeMillis());
            synchronized (StandInIm.this) {
                stickTop.put(key(sessionId, sessionType), info);
            }
            main.post(() -> {
                for (Observer<StickTopSessionInfo> o : stickAddObservers) o.onEvent(info);
            });
            return Future.done(info);
        }

        @Override
        public InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext) {
            StickTopSessionInfo info;
            synchronized (StandInIm.this) {
                info = stickTop.remove(key(sessionId, sessionType));
            }
            if (info != null) main.post(() -> {
                for (Observer<StickTopSessionInfo> o : stickRemoveObservers) o.onEvent(info);
            });
            return Future.done(null);
        }

        @Override
        public InvocationFuture<List<StickTopSessionInfo>> queryStickTopSession() {
            synchronized (StandInIm.this) {
                return Future.done(new ArrayList<>(stickTop.values()));
            }
        }
    }

    final class MsgObserveImpl implements MsgServiceObserve {
        @Override public void observeReceiveMessage(Observer<List<IMMessage>> o, boolean r) { reg(receiveObservers, o, r); }
        @Override public void observeMsgStatus(Observer<IMMessage> o, boolean r) { reg(msgStatusObservers, o, r); }
        @Override public void observeRecentContact(Observer<List<RecentContact>> o, boolean r) { reg(recentObservers, o, r); }
        @Override public void observeRecentContactDeleted(Observer<RecentContact> o, boolean r) { reg(recentDeletedObservers, o, r); }
        @Override public void observeAddStickTopSession(Observer<StickTopSessionInfo> o, boolean r) { reg(stickAddObservers, o, r); }
        @Override public void observeRemoveStickTopSession(Observer<StickTopSessionInfo> o, boolean r) { reg(stickRemoveObservers, o, r); }
        /**
         * The update and sync stick-top observers are registered but never called anywhere in this
         * class. The SDK fires them when pins change on another device and when pins are synced
         * after login.
         */
        @Override public void observeUpdateStickTopSession(Observer<StickTopSessionInfo> o, boolean r) { reg(stickUpdateObservers, o, r); }
        @Override public void observeSyncStickTopSession(Observer<List<StickTopSessionInfo>> o, boolean r) { reg(stickSyncObservers, o, r); }
    }

    /** Profiles: fetched from the IM cloud's user directory (the server); an account it doesn't know is named by its account. */
    final class UserImpl implements UserService {
        private NimUserInfo infoOf(String account) {
            synchronized (StandInIm.this) {
                NimUserInfo u = users.get(account);
                if (u != null || account == null) return u;
            }
            NimUserInfo u = new User(account, account, null, null);
            try {
                JsonObject r = call(new Request.Builder().url(baseUrl() + "/stub/im/user?account=" + java.net.URLEncoder.encode(account, "UTF-8")).build());
                if (ok(r) && r.get("result").isJsonObject()) {
                    JsonObject p = r.getAsJsonObject("result");
                    u = new User(account, str(p, "name"), str(p, "avatar"), str(p, "extension"));
                }
            } catch (Exception ignored) {
            }
            synchronized (StandInIm.this) {
                users.put(account, u);
            }
            return u;
        }

        @Override
        public NimUserInfo getUserInfo(String account) {
            synchronized (StandInIm.this) {
                return users.get(account);
            }
        }

        @Override
        public List<NimUserInfo> getAllUserInfo() {
            synchronized (StandInIm.this) {
                return new ArrayList<>(users.values());
            }
        }

        @Override
        public List<NimUserInfo> getUserInfoList(List<String> accounts) {
            List<NimUserInfo> r = new ArrayList<>();
            synchronized (StandInIm.this) {
                if (accounts != null) for (String a : accounts) {
                    NimUserInfo u = users.get(a);
                    if (u != null) r.add(u);
                }
            }
            return r;
        }

        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            Future<List<NimUserInfo>> f = new Future<>();
            io.execute(() -> {
                List<NimUserInfo> r = new ArrayList<>();
                if (accounts != null) for (String a : accounts) {
                    NimUserInfo u = infoOf(a);
                    if (u != null) r.add(u);
                }
                f.succeed(r);
            });
            return f;
        }
    }

    static final class User implements NimUserInfo {
        private final String account, name, avatar, extension;

        User(String account, String name, String avatar, String extension) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
            this.extension = extension;
        }

        @Override public String getAccount() { return account; }
        @Override public String getName() { return name; }
        @Override public String getAvatar() { return avatar; }
        /**
         * No signature is ever fetched, so this is always null. The SDK returns the signature
         * stored in the user's profile.
         */
        @Override public String getSignature() { return null; }
        @Override public String getExtension() { return extension; }
    }

    /** Future whose callback runs on the main looper, whether set before or after completion. */
    public static final class Future<T> implements AbortableFuture<T> {
        private final Handler main = new Handler(Looper.getMainLooper());
        private RequestCallback<T> callback;
        private boolean done, success, aborted;
        private T result;
        private int code;

        static <T> Future<T> done(T value) {
            Future<T> f = new Future<>();
            f.succeed(value);
            return f;
        }

        static <T> Future<T> failed(int code) {
            Future<T> f = new Future<>();
            f.fail(code);
            return f;
        }

        synchronized void succeed(T value) {
            if (done) return;
            done = true;
            success = true;
            result = value;
            deliver();
        }

        synchronized void fail(int c) {
            if (done) return;
            done = true;
            code = c;
            deliver();
        }

        private void deliver() {
            final RequestCallback<T> cb = callback;
            if (cb == null || aborted) return;
            callback = null;
            final boolean ok = success;
            final T r = result;
            final int c = code;
            main.post(() -> {
                if (ok) cb.onSuccess(r);
                else cb.onFailed(c);
            });
        }

        @Override
        public synchronized void setCallback(RequestCallback<T> cb) {
            callback = cb;
            if (done) deliver();
        }

        @Override
        public synchronized boolean abort() {
            aborted = true;
            callback = null;
            return !done;
        }
    }
}
