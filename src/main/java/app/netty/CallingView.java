/*
 * Keeps one long-lived socket link and the rooms joined over it. joinGroup stores each room under
 * a generated key, links the message id (mid) of its auth request to that key, and records the
 * latest key per room type; it then sends the auth or, with no open channel, builds a new socket
 * from the session config. When the link comes up, connectionListener sends auth again for every
 * stored room; its error handler re-joins rooms, updates the token or forgets a mid. When the link
 * reports state 2 while a builder is kept, a 5 s reconnect timer rebuilds the socket and a 2 s
 * HTTP timer polls for datagrams, de-duplicated by mid and passed to MsgDispatcher; both stop once
 * the link reports state 0. initConfig must run before joinGroup or connect, and disconnect clears
 * timers, socket and builder but keeps the stored rooms.
 */
package app.netty;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.ac.netty.http.HttpMsgService;
import com.ac.netty.msg.DownLinkBase;
import com.ac.netty.msg.DownLinkDatagram;
import com.ac.netty.msg.UpLinkAuth;
import com.ac.netty.msg.UpLinkBase;
import com.ac.netty.msg.UpLinkDatagram;
import com.ac.netty.msg.UpLinkLeaveGroup;
import com.google.gson.Gson;
import com.zebra.biz_common.response.ModelResponseSubscriber;

import io.netty.channel.Channel;
import io.netty.util.concurrent.Future;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantLock;

import app.base.BaseApplication;
import app.net.ServiceCache;
import app.net.connectivity.NetworkMonitor;
import app.net.connectivity.NetworkUtils2;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Acts as a NetworkMonitor listener, so it can rebuild the socket in onChanged when the network
 * comes back.
 */
public class CallingView implements NetworkMonitor.Listener {
    public static CallingView instance = null;
    /**
     * During class initialization INSTANCE takes the object that getInstance creates, so both
     * fields start out naming the same object.
     */
    public static final CallingView INSTANCE = getInstance();
    /**
     * Lazily creates the shared object, taking the class lock only while the field is still null.
     */
    public static CallingView getInstance() {
        if (instance == null) {
            synchronized (CallingView.class) {
                if (instance == null) {
                    instance = new CallingView();
                }
            }
        }
        return instance;
    }

    public static final String TAG = "Netty-SocketManager";
    public static final int MAX_GROUP_RECORDS = 5;
    /**
     * Static and shared by all instances: mids of datagrams already taken from HTTP polling, kept
     * to at most 500 so a datagram fetched twice is dispatched once.
     */
    public static final List<String> receivedMids = Collections.synchronizedList(new ArrayList<>());

    /**
     * Supplies and refreshes the user token; it may be null, and every use is guarded.
     */
    public TokenProvider callback;
    public LogSink logger;
    /**
     * Read by joinGroup, sendAuth and fillBaseFields at send time, so a token written into it
     * later goes out with the next auth.
     */
    public volatile ConnectionConfig config;
    /**
     * Kept so the reconnect timer and onChanged can build a fresh socket; null after disconnect,
     * which turns off every automatic reconnect path.
     */
    public SocketClient.SocketClientBuilder socketBuilder;
    public volatile SocketClient socket;
    public volatile boolean started = false;
    public final Gson gson = new Gson();
    /**
     * The three listener sets are handed to each newly built socket in attachSocket, so a listener
     * added before any socket exists still takes effect.
     */
    public final CopyOnWriteArraySet<DatagramDispatcher> messageListeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<DownLinkListener> linkListeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<ConnectionStateListener> statusListeners = new CopyOnWriteArraySet<>();

    /**
     * Each timer is null while it is not running; onStateChanged checks this to avoid restarting a
     * running timer.
     */
    public Timer reconnectTimer, httpTimer;
    public TimerTask reconnectTask, httpTask;

    /**
     * roomModels maps room key to room; midToKey maps the mid of the latest auth sent for a room
     * to its key; typeToKey maps room type to the most recently joined key.
     */
    public final ConcurrentHashMap<String, RoomModel> roomModels = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, String> midToKey = new ConcurrentHashMap<>();
    public final ArrayMap<Integer, String> typeToKey = new ArrayMap<>();
    /**
     * Serializes the two re-join loops in connectionListener, so changes to midToKey from
     * onConnected and onError don't interleave.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public long lastUpdateTime;
    /**
     * Written only by the internal link listener: true just after a state-0 onConnectState, false
     * after any state change or error.
     */
    public boolean connected = false;

    /**
     * The default logger drops every line until setLogger is called. The internal link listener is
     * registered here, before any socket exists, and reaches each socket through
     * updateLinkListeners.
     */
    public CallingView() {
        logger = new LogSink() {
            @Override
            public void log(String tag, String text) {

            }
        };

        addLinkListener(new DownLinkListener() {
            @Override
            public void onConnectState(int type, DownLinkBase data) {
                // Only type 0 counts as connected; any other connect-state type clears the flag.
                connected = type == 0;
                if (type == 0) {
                    // The link is up, so the reconnect and polling fallbacks stop.
                    cancelReconnectTimer();
                    cancelHttpTimer();
                }
            }

            @Override
            public void onStateChanged(int type) {
                // After disconnect() the builder is null: a link closed on purpose starts no timers.
                if (type == 2 && socketBuilder != null) {
                    // The null checks keep repeated state-2 events from restarting timers that are
                    // already running.
                    if (reconnectTimer == null) {
                        startReconnectTimer();
                    }
                    if (httpTimer == null) {
                        startHttpTimer();
                    }
                }

                // Every state change, state 2 included, clears the flag; only a state-0
                // onConnectState sets it again.
                connected = false;
            }

            @Override
            public void onError(Throwable cause) {
                connected = false;
            }
        });
    }

    /**
     * Attached to each socket by registerStatusListener and detached by closeCurrentSocket and
     * disconnect, so a replaced socket no longer triggers re-joins.
     */
    public ConnectionStateListener connectionListener = new ConnectionStateListener() {
        @Override
        public void onConnected() {
            // For each stored room an auth is sent with a fresh mid, and the old mid entry is
            // swapped for the new one so later errors for that mid find the room. When
            // retryJoinGroup returns an empty string (invalid config), the old mapping stays.
            try {
                lock.lock();
                if (!roomModels.isEmpty()) {
                    Set<String> keys = roomModels.keySet();
                    for (String key : keys) {
                        logger.log(TAG, "globalStatusListener ." + key);
                        RoomModel model = getRoomModel(key);
                        if (model != null) {
                            String newMid = retryJoinGroup(model.groupId, model.streamId, model.mType);
                            if (!TextUtils.isEmpty(newMid)) {
                                String oldMid = findMidForKey(key);
                                midToKey.remove(oldMid);
                                midToKey.put(newMid, key);
                                logger.log(TAG, "globalStatusListener send." + key);
                            }
                        }
                    }
                }
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void onDisconnected() {
            // Only marks the socket object; the connected field is left to the link listener.
            if (null != socket) {
                socket.setConnected(false);
            }
        }

        @Override
        public void onError(String mid, int error) {
            // Error 0 is ignored, 100004 only asks the callback for a token refresh, and any other
            // code is handled under the lock.
            if (error == 0) {
                return;
            } else if (error != 100004) {
                try {
                    lock.lock();
                    String key = midToKey.get(mid);
                    // A mid with no room: only code 100002 acts, fetching the token once per
                    // stored room and keeping the last non-null one in config; no room is joined
                    // again, and the method returns.
                    if (TextUtils.isEmpty(key)) {
                        if (error == 100002) {
                            if (!roomModels.isEmpty()) {
                                Set<String> keys = roomModels.keySet();
                                for (String roomKey : keys) {
                                    logger.log(TAG, "globalStatusListener ." + roomKey);
                                    RoomModel model = getRoomModel(roomKey);
                                    if (model != null) {
                                        if (callback != null) {
                                            String token = callback.getToken();
                                            if (token != null && config != null) {
                                                config.token = token;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return;
                    }
                    //key存在
                    RoomModel model = getRoomModel(key);
                    if (model != null) {
                        // Code 100001 forgets only the mid; the room stays in roomModels and
                        // typeToKey, so sendBizMessage can still address it.
                        if (error == 100001) {
                            midToKey.remove(mid);
                        } else {
                            // The token is updated before the retry because sendAuth reads
                            // config.token when it builds the auth.
                            if (error == 100002 && callback != null) {
                                String token = callback.getToken();
                                if (token != null && config != null) {
                                    config.token = token;
                                }
                            }
                            String newMid = retryJoinGroup(model.groupId, model.streamId, model.mType);
                            // The room moves to the new mid; if the retry returned an empty
                            // string, the key is stored under that empty mid.
                            midToKey.remove(mid);
                            midToKey.put(newMid, key);
                        }
                    }
                } finally {
                    lock.unlock();
                }
            } else {
                // No re-join here; the refreshed token is used only by auth requests sent later.
                if (null != callback) {
                    callback.refreshToken();
                }
            }
        }
    };

    /**
     * Calls onComplete only when the leave datagram was written; a failed write reports nothing.
     */
    public static void notifyLeaveResult(CompletionCallback callback, Future<? super Void> future) throws Exception {
        if (future.isSuccess() && callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Drops message listeners, then tears down the link; roomModels and the mid maps are kept.
     */
    public void reset() {
        messageListeners.clear();
        disconnect();
    }

    /**
     * 根据房间 key 查找对应的 mid
     *
     * @param key 房间 key
     * @return mid，找不到时返回空字符串
     */
    public String findMidForKey(String key) {
        // Scans every mid and returns the first whose key matches; callers test the empty-string
        // result with TextUtils.isEmpty.
        if (midToKey != null && !midToKey.isEmpty()) {
            Set<String> keySet = midToKey.keySet();
            for (String id : keySet) {
                if (TextUtils.equals(midToKey.get(id), key)) {
                    return id;
                }
            }
        }
        return "";
    }

    /**
     * 根据房间 key 获取房间对象
     *
     * @param key 房间 key
     * @return 房间对象，不存在时返回 null
     */
    public RoomModel getRoomModel(String key) {
        // The null check matters because ConcurrentHashMap.get throws NullPointerException for a
        // null key.
        if (!roomModels.isEmpty() && key != null) {
            return roomModels.get(key);
        }
        return null;
    }

    /**
     * 根据房间类型获取最近加入的房间 key
     *
     * @param bizType 房间类型
     * @return 房间 key
     */
    public final String getKeyByType(int bizType) {
        // Null when that type was never joined or its key was removed by leaveGroup.
        return typeToKey.get(bizType);
    }

    public final void sendAuth(long groupId, long streamId, int bizType, String mid, Channel channel) {
        // Sends nothing when the channel or config is missing. isReconn is always false, and the
        // token is read from config when the message is built.
        if (channel != null && config != null) {
            UpLinkAuth auth = new UpLinkAuth();
            auth.setGroupId(groupId);
            auth.setStreamId(streamId);
            auth.setMType(bizType);
            auth.setMid(mid);

            fillBaseFields(auth, config);

            UpLinkAuth.AuthData data = new UpLinkAuth.AuthData();
            data.isReconn = false;
            data.userToken = config.token;
            auth.setData(data);

            channel.writeAndFlush(auth);
        }
    }

    public boolean isConnected() {
        return this.connected;
    }

    /**
     * Both the link flag and a recorded key are needed; the key stays through a disconnect, so a
     * later reconnect makes this true again.
     */
    public boolean isJoined(int bizType) {
        if (!isConnected()) {
            return false;
        }
        return !TextUtils.isEmpty(getKeyByType(bizType));
    }

    public void initConfig(ConnectionConfig config) {
        // An equal config keeps the existing object, so a token that onError wrote into it is not
        // replaced by the caller's copy.
        if (this.config == null || !this.config.isSameConfig(config)) {
            this.config = config;
        } else {
            logger.log(TAG, "initConfig: no changed.");
        }
    }

    public void setLogger(LogSink logger) {
        this.logger = logger;
    }

    public void setCallback(TokenProvider callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        this.callback = null;
    }

    /**
     * Hands the whole set to the current socket; with no socket the set is only kept, and
     * attachSocket passes it on later.
     */
    public final void updateMessageListeners() {
        if (socket != null) {
            socket.addMsgListeners(messageListeners);
        }
    }
    public final void registerStatusListener() {
        if (socket != null) {
            // The set ignores repeat adds, so registering again doesn't put connectionListener in
            // twice.
            statusListeners.add(connectionListener);
            socket.addStateListeners(statusListeners);
        }
    }

    public void addMessageListener(DatagramDispatcher listener) {
        messageListeners.add(listener);
        updateMessageListeners();
    }

    public void removeMessageListener(DatagramDispatcher listener) {
        // Removed from both the kept set and the live socket, so a socket built later won't
        // receive it either.
        messageListeners.remove(listener);
        if (socket != null) {
            socket.removeMsgListener(listener);
        }
    }

    public void addLinkListener(DownLinkListener listener) {
        linkListeners.add(listener);
        updateLinkListeners();
    }

    public final void updateLinkListeners() {
        if (socket != null) {
            socket.addConnectionListeners(linkListeners);
        }
    }

    public void removeLinkListener(DownLinkListener listener) {
        linkListeners.remove(listener);
        if (socket != null) {
            socket.removeConnectionListener(listener);
        }
    }

    /**
     * Stamps channel, sid and version onto an uplink message from sessionType, timestamp and
     * clientType; does nothing when either argument is null.
     */
    public final void fillBaseFields(UpLinkBase base, ConnectionConfig checkedConfig) {
        if (base != null && checkedConfig != null) {
            base.setChannel(config.sessionType);
            base.setSid(config.timestamp);
            base.setVersion(config.clientType);
        }
    }

    /**
     * The room key is the current millisecond clock as text. When that key is already taken, the
     * next free millisecond value is used, so each join keeps its own room.
     */
    public final String addMidToMap(long groupId, long streamId, int bizType, String mid) {
        // Example: if key "1000" is already taken when the clock reads 1000, the loop tries 1001,
        // putIfAbsent returns null there, and the room is stored under "1001".
        long now = System.currentTimeMillis();
        String key = String.valueOf(now);
        RoomModel model = new RoomModel(groupId, streamId, bizType);
        while (roomModels.putIfAbsent(key, model) != null) {
            key = String.valueOf(++now);
        }
        // mid can be empty when startNettySocket rejected the call. Joining the same type again
        // overwrites typeToKey, so getKeyByType gives the latest join.
        midToKey.put(mid, key);
        typeToKey.put(bizType, key);
        logger.log(TAG, "addMidToMap ." + groupId + " ,mid " + mid + " ,key " + key);
        return key;
    }

    /**
     * @param groupId 群组 id
     * @param streamId 流 id
     * @param bizType 房间类型
     * @return 房间唯一 key
     */
    public String joinGroup(long groupId, long streamId, int bizType) {
        // The same checks appear in retryJoinGroup and startNettySocket; on failure nothing is
        // stored and the empty key tells the caller the join failed.
        if (config == null || config.userId == null || config.appId <= 0 || config.timestamp <= 0 || groupId < 0 || streamId < 0 || TextUtils.isEmpty(config.token)) {
            logger.log(TAG, "joinGroup: parameters are invalid");
            return "";
        }
        String mid;
        // No auth is sent on this path: the room is stored, and onConnected sends auth for every
        // stored room once the new link comes up.
        if (socket == null) {
            logger.log(TAG, "netty socket is null! please start startNettySocket ");
            mid = startNettySocket(groupId, streamId, bizType);
            return addMidToMap(groupId, streamId, bizType, mid);
        }
        Channel channel = socket.getChannel();
        if (channel == null) {
            logger.log(TAG, "netty socket disconnected! please start startNettySocket ");
            mid = startNettySocket(groupId, streamId, bizType);
            return addMidToMap(groupId, streamId, bizType, mid);
        } else {
            mid = generateMid();
            // The room is stored before the auth is written, so an error reply for this mid can
            // find its key.
            String key = addMidToMap(groupId, streamId, bizType, mid);
            sendAuth(groupId, streamId, bizType, mid, channel);
            logger.log(TAG, "joinNettySocketGroup  " + groupId);
            return key;
        }
    }

    /**
     * @param key  joinGroup 返回的唯一 key
     * @param callback 离开房间监听，可为 null
     */
    public void leaveGroup(String key, CompletionCallback callback) {
        // An unknown key returns at once and never calls the callback.
        RoomModel model = getRoomModel(key);
        if (model == null) {
            return;
        }
        if (roomModels != null) {
            // Local state goes first, so the room is forgotten even if the leave never reaches the
            // server.
            roomModels.remove(key);
        }

        try {
            String mid = findMidForKey(key);
            if (!TextUtils.isEmpty(mid)) {
                // remove returns the key the mid pointed to, which is then cleared from typeToKey.
                String streamKey = midToKey.remove(mid);
                removeKeyFromTypes(streamKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // While disconnected only local state is cleared, and the callback is not called.
        if (!isConnected()) {
            logger.log(TAG, "leaveGroup: netty socket is null!  ");
            return;
        }
        Channel channel = socket.getChannel();
        if (channel == null) {
            logger.log(TAG, "leaveGroup: netty socket disconnected!");
            return;
        }
        // This mid is not recorded in midToKey, so an error for it takes onError's unknown-mid
        // branch.
        String mid = generateMid();
        UpLinkLeaveGroup leaveGroup = new UpLinkLeaveGroup();
        leaveGroup.setGroupId(model.groupId);
        leaveGroup.setStreamId(model.streamId);
        leaveGroup.setMType(model.mType);
        leaveGroup.setMid(mid);

        fillBaseFields(leaveGroup, config);

        Future<Void> future = channel.writeAndFlush(leaveGroup);
        // Runs when the write finishes, so the callback fires on the channel's thread, not the
        // caller's.
        future.addListener(future1 -> {
            notifyLeaveResult(callback, future1);
        });
        logger.log(TAG, "leaveNettySocketGroup .key " + key + " size: " + roomModels.size());
    }

    /**
     * Finds the key's position in value order and removes the entry at that index; for values [a,
     * b] and target b the index is 1, so removeAt(1).
     */
    public final void removeKeyFromTypes(String targetKey) {
        Collection<String> keys = typeToKey.values();
        if (keys != null) {
            int index = 0;
            for (String key : keys) {
                if (TextUtils.equals(targetKey, key)) {
                    break;
                } else {
                    index++;
                }
            }
            typeToKey.removeAt(index);
        }
    }

    /**
     * Like joinGroup but leaves the maps alone: returns the mid of the auth it sent, the mid from
     * startNettySocket, or an empty string, and the caller rebinds midToKey.
     */
    public final String retryJoinGroup(long groupId, long streamId, int bizType) {
        if (config == null || config.userId == null || config.appId <= 0 || config.timestamp <= 0L || groupId < 0 || streamId < 0 || TextUtils.isEmpty(config.token)) {
            logger.log(TAG, "joinGroup: parameters are invalid");
            return "";
        }
        if (socket == null) {
            logger.log(TAG, "netty socket is null! please start retryJoinNettySocketGroup ");
            return startNettySocket(groupId, streamId, bizType);
        }
        Channel channel = socket.getChannel();
        if (channel != null) {
            String mid = generateMid();
            sendAuth(groupId, streamId, bizType, mid, channel);
            logger.log(TAG, "retryJoinNettySocketGroup  " + groupId);
            return mid;
        } else {
            logger.log(TAG, "netty socket disconnected! please start retryJoinNettySocketGroup ");
            return startNettySocket(groupId, streamId, bizType);
        }
    }

    /**
     * 房间类型对应唯一 key
     *
     * @param bizType 房间类型
     * @param text     业务消息
     */
    public void sendBizMessage(int bizType, String text) {
        // Goes to the room most recently joined for bizType; with no socket, channel, key or room
        // the text is dropped after a log line.
        if (socket == null || config == null) {
            return;
        }
        Channel channel = socket.getChannel();
        if (channel == null) {
            logger.log(TAG, "netty socket disconnected! please start startNettySocket ");
            return;
        }
        String key = getKeyByType(bizType);
        if (TextUtils.isEmpty(key)) {
            logger.log(TAG, "sendBizMessage failed join key is empty.");
            return ;
        }
        RoomModel model = getRoomModel(key);
        if (model == null) {
            logger.log(TAG, "sendBizMessage failed NettySocketRoomModel is null.");
            return;
        }

        UpLinkDatagram datagram = new UpLinkDatagram();
        datagram.setBody(text);
        datagram.setGroupId(model.groupId);
        datagram.setStreamId(model.streamId);
        // Each business datagram gets a fresh mid that is not tracked in midToKey.
        datagram.setMid(generateMid());
        datagram.setMType(model.mType);

        fillBaseFields(datagram, config);

        channel.writeAndFlush(datagram);
    }

    /**
     * Builds a 16-character numeric id: a leading digit from 1 to 8 plus the absolute UUID-string
     * hash padded to 15 digits. Example: first 3 and hash -12345 give "3000000000012345".
     */
    public final String generateMid() {
        Random random = new Random();
        int first = random.nextInt(8) + 1;
        String tmp = UUID.randomUUID().toString();
        int hashCodeV = tmp.hashCode();
        if (hashCodeV < 0) {
            hashCodeV = -hashCodeV;
        }

        // 0 代表前面补充0
        // 15 代表长度为15
        // d 代表参数为正数型
        return first + String.format("%015d", hashCodeV);
    }

    /**
     * Detaches connectionListener before disconnecting so the old socket's events trigger no
     * re-join; exceptions are swallowed so the caller can still build a new socket. The field is
     * not nulled because each caller replaces it right away.
     */
    public final void closeCurrentSocket() {
        try {
            if (socket != null) {
                socket.release();
                socket.removeStateListener(connectionListener);
                socket.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void attachSocket() {
        // Runs only while not connected; it hands all three listener sets to the socket and
        // registers for network changes before connecting, so no early event is missed.
        if (socket != null && !isConnected()) {
            updateLinkListeners();
            updateMessageListeners();
            registerStatusListener();
            NetworkMonitor.getInstance().addListener(this);
            if (this.socket != null) {
                this.socket.connect();
            }
        }
    }

    public final void connectSocket(SocketClient.SocketClientBuilder builder) {
        if (builder != null) {
            closeCurrentSocket();
            // The field is replaced at once, while attaching and connecting run on the background
            // executor, off the caller's thread.
            socket = builder.build();
            BaseApplication.getApp().getAppExecutors().getBackgroundExecutor().execute(() -> {
                attachSocket();
            });
        }
    }

    @Override
    public void onChanged(boolean connected, String type) {
        // connectSocket ignores a null builder, so after disconnect a returning network starts
        // nothing.
        if (connected) connectSocket(socketBuilder);
    }

    /**
     * Serves as the builder's ready callback; each start method cancels its running timer first,
     * so calling again never stacks timers.
     */
    private void onReconnect() {
        logger.log(TAG, "Netty Client onReConnect" + this);
        startReconnectTimer();
        startHttpTimer();
    }

    /**
     * Returns an empty string on invalid config or when already connected, and in the connected
     * case also stops both timers. The returned mid is put in no auth here; callers store it in
     * midToKey.
     */
    public final String startNettySocket(long groupId, long streamId, int bizType) {
        logger.log(TAG, "startNettySocket -> groupId=" + groupId + ", streamId=" + streamId + ", mType=" + bizType);
        if (config == null || config.userId == null || config.appId <= 0 || config.timestamp <= 0 || groupId < 0 || streamId < 0 || TextUtils.isEmpty(config.token)) {
            logger.log(TAG, "startNettySocket: parameters are invalid");
            return "";
        }
        if (isConnected()) {
            logger.log(TAG, "startNettySocket prepareNettySocket: socket already connected.");
            cancelReconnectTimer();
            cancelHttpTimer();
            return "";
        }
        if (socketBuilder != null) {
            // Detaches the old builder's ready callback so it can no longer start timers for a
            // socket being replaced.
            socketBuilder.setReadyCallback(null);
        }
        String mid = generateMid();
        socketBuilder = new SocketClient.SocketClientBuilder();
        // Every socket setting comes from the room ids or a config field, paired exactly as in
        // this chain, so changing one of those values changes the matching setting.
        socketBuilder.setReadTimeout(groupId).setConnectTimeout(config.timestamp).setIdleTimeout(streamId)
                .setHost(config.userId).setPort(config.appId).setPingInterval(config.clientType).setMaxRetries(config.sessionType);
        socketBuilder.setReadyCallback(() -> onReconnect());
        connectSocket(socketBuilder);
        return mid;
    }

    /**
     * Brings the link up for the session: MsgDispatcher receives its datagrams, and the global room
     * (type 1, where the server's pushes arrive) is joined, or the stored rooms are joined again.
     * Does nothing until the session's config is set.
     */
    public void connect() {
        // MsgDispatcher is added first so the new socket delivers to it. With stored rooms, any
        // one of them supplies the ids, since ConcurrentHashMap iteration order is unspecified,
        // and onConnected then re-joins all of them.
        addMessageListener(MsgDispatcher.getInstance());
        if (roomModels.isEmpty()) {
            joinGroup(0, 0, 1);
        } else {
            RoomModel model = roomModels.values().iterator().next();
            startNettySocket(model.groupId, model.streamId, model.mType);
        }
    }

    public void stopConnect() {
        logger.log(TAG, "stopConnect");
        // Tears the link down only when no room is left; otherwise it only logs.
        if (roomModels != null && roomModels.isEmpty()) {
            logger.log(TAG, "stopConnect start");
            messageListeners.clear();
            disconnect();
        }
    }

    /**
     * 重新连接
     */
    public final synchronized void startReconnectTimer() {
        // Synchronized on this, like the other timer methods, so start and cancel cannot
        // interleave. Cancel nulls the timer, so a new Timer is always made; a cancelled Timer
        // cannot be scheduled again.
        logger.log(TAG, "startReconnectTimer()");
        cancelReconnectTimer();
        if (reconnectTimer == null) {
            reconnectTimer = new Timer();
        }
        try {
            // First run after 5 s, then every 5 s: it skips while the device is offline, stops
            // itself once connected, and otherwise rebuilds the socket from the kept builder on
            // the timer thread.
            reconnectTask = new TimerTask() {
                @Override
                public void run() {
                    logger.log(TAG, "reconnectTimerTask 重连执行");
                    if (!NetworkUtils2.isConnected()) {
                        return;
                    }
                    if (isConnected()) {
                        logger.log(TAG, "reconnectTimerTask: socket already connected.");
                        cancelReconnectTimer();
                    } else {
                        if (socketBuilder != null) {
                            logger.log(TAG, "reconnectTimerTask: socket try connect");
                            closeCurrentSocket();
                            socket = socketBuilder.build();
                            attachSocket();
                        }
                    }
                }
            };
            reconnectTimer.schedule(reconnectTask,
                    5000L,
                    5000L);
        } catch (Exception e) {
            logger.log(TAG, "startReconnectTimer() schedule exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public final synchronized void cancelReconnectTimer() {
        logger.log(TAG, "cancelReconnectTimer()");
        if (reconnectTask != null) {
            try {
                reconnectTask.cancel();
            } catch (Exception e) {
                logger.log(TAG, "cancelReconnectTimer() reconnectTimerTask cancel exception:" + e.getMessage());
                e.printStackTrace();
            }
        }

        if (reconnectTimer != null) {
            try {
                reconnectTimer.cancel();
            } catch (Exception e) {
                logger.log(TAG, "cancelReconnectTimer() reconnectTimer cancel exception:" + e.getMessage());
                e.printStackTrace();
            }
        }

        // Nulling both lets the null checks in onStateChanged and the start methods see that no
        // timer runs.
        reconnectTask = null;
        reconnectTimer = null;
    }

    public final void cancelRequest(Subscription subscription) {
        logger.log(TAG, "cancelRequest -> reconnectTimer = " + subscription + ", isUnsubscribed = " + (subscription != null && subscription.isUnsubscribed()));
        // Only an active subscription is unsubscribed; null or finished ones are left alone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public final synchronized void startHttpTimer() {
        logger.log(TAG, "startHttpTimer()");
        cancelHttpTimer();
        if (httpTimer == null) {
            httpTimer = new Timer();
        }
        try {
            // First poll after 100 ms, then every 2 s; each run fetches pending datagrams on the
            // io scheduler and handles them on the main thread.
            httpTask = new TimerTask() {
                @Override
                public void run() {
                    logger.log(TAG, "httpTimerTask 短链执行");
                    ServiceCache.getInstance(HttpMsgService.class)
                            .getMsg()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ModelResponseSubscriber<List<DownLinkDatagram>>() {
                                @Override
                                public void onResponseFailed(int code, String msg) {
                                    super.onResponseFailed(code, msg);
                                    logger.log(TAG, "httpTimerTask getHttpMsg: onResponseFailed " + " code = " + code + ", msg = " + msg);
                                }

                                @Override
                                public void onResponseSucceed(List<DownLinkDatagram> response) {
                                    super.onResponseSucceed(response);
                                    logger.log(TAG, "httpTimerTask getHttpMsg: response = " + response + ", size = " + (response == null ? -1 : response.size()));
                                    if (response != null && !response.isEmpty()) {
                                        for (DownLinkDatagram datagram : response) {
                                            // The oldest mid is dropped once the list holds 500,
                                            // so at most 500 are remembered; a mid already in the
                                            // list is skipped.
                                            if (receivedMids.size() >= 500) {
                                                receivedMids.remove(0);
                                            }
                                            if (!receivedMids.contains(datagram.getMid())) {
                                                receivedMids.add(datagram.getMid());
                                                MsgDispatcher.getInstance().dispatch(datagram);
                                            }
                                        }
                                    }
                                }
                            });
                }
            };
            httpTimer.schedule(httpTask,
                    100L,
                    2000L);
        } catch (Exception e) {
            logger.log(TAG, "startHttpTimer() schedule exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Same steps as cancelReconnectTimer, applied to the polling timer.
     */
    public final synchronized void cancelHttpTimer() {
        logger.log(TAG, "cancelHttpTimer()");
        if (httpTask != null) {
            try {
                httpTask.cancel();
            } catch (Exception e) {
                logger.log(TAG, "cancelHttpTimer() httpTimerTask cancel exception:" + e.getMessage());
                e.printStackTrace();
            }
        }
        if (httpTimer != null) {
            try {
                httpTimer.cancel();
            } catch (Exception e) {
                logger.log(TAG, "cancelHttpTimer() httpTimer cancel exception:" + e.getMessage());
                e.printStackTrace();
            }
        }
        httpTask = null;
        httpTimer = null;
    }

    /**
     * Timers stop first so they cannot rebuild the socket; nulling the builder turns off
     * onStateChanged, the reconnect task and onChanged. The finally block disconnects the socket
     * and unregisters from NetworkMonitor even if release throws; stored rooms survive for a later
     * connect.
     */
    public void disconnect() {
        try {
            cancelReconnectTimer();
            cancelHttpTimer();
            if (socketBuilder != null) {
                socketBuilder.setReadyCallback(null);
            }
            if (socket != null) {
                socket.release();
                socket.removeStateListener(connectionListener);
                logger.log(TAG, "disconnect: ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.disconnect();
                socket = null;
            }
            socketBuilder = null;
            NetworkMonitor.getInstance().removeListener(this);
        }
    }
}
