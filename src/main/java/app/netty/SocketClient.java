/*
 * Builds and runs one Netty TCP client whose pipeline prefixes uplink messages with a 4-byte
 * length, encodes five uplink message classes, and splits downlink frames for a type-registry
 * decoder before the auth, leave-group, ping, datagram and user handlers. connect blocks the
 * calling thread until the channel closes, then shuts down the event loop group and, unless
 * disconnect was called, runs the builder's ready callback. Listeners and dispatchers may be added
 * before or after the channel exists: they are kept in copy-on-write sets and pushed into the
 * handlers both when added and when the pipeline is initialized. The event loop group is shut down
 * once the connection ends, so a client does not connect twice.
 */
package app.netty;

import android.util.Log;
import android.util.SparseArray;

import com.ac.netty.msg.UpLinkAuth;
import com.ac.netty.msg.UpLinkDatagram;
import com.ac.netty.msg.UpLinkLeaveGroup;
import com.ac.netty.msg.UpLinkMsgAsk;
import com.ac.netty.msg.UpLinkPing;

import app.netty.codec.DownLinkDecoder;
import app.netty.codec.UpLinkEncoder;
import app.netty.handler.AuthHandler;
import app.netty.handler.BaseNettyHandler;
import app.netty.handler.DatagramHandler;
import app.netty.handler.LeaveGroupHandler;
import app.netty.handler.PingHandler;
import app.log.Logger;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Netty Socket 网络客户端。
 *
 */
@SuppressWarnings({"rawtypes", "unused", "unchecked"})
public class SocketClient {
    private final static String TAG = "Netty-SocketClient";

    // Run at the end of connect, on the thread that called connect, after either a failure or a
    // remote close, but not after disconnect.
    public interface ReadyCallback {
        void run();
    }

    /**
     * 异步连接对象。
     */
    private ChannelFuture connectFuture;

    /**
     * 循环组对象。
     */
    private final EventLoopGroup eventLoopGroup;
    // Set to true at the start of connect, before the socket exists, so isConnected already
    // reports true during the attempt; getChannel additionally checks that the channel is active.
    private volatile boolean connected;

    // The builder itself is kept, not a copy: host, port and readyCallback are read from it only
    // when connect runs.
    private final SocketClientBuilder config;

    /**
     * 客户端引导对象。
     */
    private final Bootstrap bootstrap;

    /**
     * 下行数据解码器。
     */
    private DownLinkDecoder registry;

    /**
     * 下行数据消息处理器。
     */
    private DatagramHandler msgHandler;

    /**
     * 需要注册连接监听器的处理器集合。
     */
    private final CopyOnWriteArraySet<BaseNettyHandler<?>> msgListeners;

    /**
     * 消息分发器。
     */
    private final CopyOnWriteArraySet<DatagramDispatcher> msgDispatchers;

    /**
     * 连接状态处理器对象
     */
    private AuthHandler stateHandler;

    /**
     * 连接监听器对象
     */
    private final CopyOnWriteArraySet<DownLinkListener> connectionListeners;

    /**
     * 连接状态监听器对象。
     */
    private final CopyOnWriteArraySet<ConnectionStateListener> stateListeners;

    /**
     * 手动断开标识
     */
    private volatile boolean manuallyDisconnect;

    /**
     * Netty Socket 网络客户端。
     *
     * @param builder 配置
     */
    SocketClient(SocketClientBuilder builder) {
        this.config = builder;

        /*
         * 初始化Group
         */
        eventLoopGroup = new NioEventLoopGroup(2);
        /*
         * 创建客户端引导对象
         */
        bootstrap = new Bootstrap();
        /*
         * 初始化监听器容器
         */
        msgListeners = new CopyOnWriteArraySet<>();
        // Copy-on-write sets let the flush methods iterate while other threads add or remove
        // entries, without ConcurrentModificationException.
        msgDispatchers = new CopyOnWriteArraySet<>();

        connectionListeners = new CopyOnWriteArraySet<>();
        stateListeners = new CopyOnWriteArraySet<>();

        // initChannel runs when connect creates the channel, not here. Until then registry,
        // stateHandler and msgHandler are null, and the add methods only store their arguments.
        bootstrap.group(eventLoopGroup)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    public void initChannel(SocketChannel sc) throws Exception {
                        /*
                         * 获取处理器队列对象实例
                         */
                        ChannelPipeline pipeline = sc.pipeline();

                        // uplink
                        pipeline.addLast(new LengthFieldPrepender(4));
                        // Outbound data travels from the tail toward the head, so each encoder's
                        // output passes through LengthFieldPrepender last, which prepends a 4-byte
                        // length.
                        pipeline.addLast(new UpLinkEncoder(UpLinkAuth.class, true));
                        pipeline.addLast(new UpLinkEncoder(UpLinkPing.class, true));
                        pipeline.addLast(new UpLinkEncoder(UpLinkLeaveGroup.class, true));
                        pipeline.addLast(new UpLinkEncoder(UpLinkMsgAsk.class, true));
                        pipeline.addLast(new UpLinkEncoder(UpLinkDatagram.class, true));

                        // downlink
                        pipeline.addLast(new LengthFieldBasedFrameDecoder(1048576, 0, 4, 0, 4));
                        // The frame decoder added just before this reads a 4-byte length at offset
                        // 0, strips it and rejects frames over 1048576 bytes, so this decoder
                        // receives exactly one message body per call.
                        registry = new DownLinkDecoder();

                        /*
                         * 注册自定义数据对象类型
                         */

                        if (builder.protocols != null && builder.protocols.size() > 0) {
                            // Every msgTypeId to class pair from registerProtocol is registered
                            // with this channel's decoder.
                            for (int i = 0; i < builder.protocols.size(); i++) {
                                int key = builder.protocols.keyAt(i);
                                registry.registerType(key, builder.protocols.get(key));
                            }
                        }

                        pipeline.addLast(registry);

                        // 配置状态处理
                        stateHandler = new AuthHandler();
                        // Only this AuthHandler is put into msgListeners, so
                        // flushConnectionListeners and removeConnectionListener reach it and not
                        // the ping or datagram handlers.
                        msgListeners.add(stateHandler);
                        // The builder's single connectionListener is passed directly to the auth,
                        // ping and datagram handlers, separately from the connectionListeners set.
                        pipeline.addLast(stateHandler
                                .setStatusListener(builder.connectionListener));

                        // Leave Group
                        pipeline.addLast(new LeaveGroupHandler());
                        // Ping处理
                        PingHandler pingHandler = new PingHandler(
                                builder.connectTimeout,
                                builder.idleTimeout,
                                builder.readTimeout,
                                builder.maxRetries,
                                builder.pingInterval
                        );
                        pipeline.addLast(pingHandler.setStatusListener(builder.connectionListener));

                        msgHandler = new DatagramHandler();
                        pipeline.addLast(msgHandler
                                .setMessageListener(builder.msgListener)
                                .setStatusListener(builder.connectionListener));

                        if (builder.handlers != null && builder.handlers.size() > 0) {
                            // The builder's extra handlers are appended in insertion order after
                            // the datagram handler, so they see inbound messages last.
                            SimpleChannelInboundHandler[] handlers = new SimpleChannelInboundHandler[builder.handlers.size()];
                            builder.handlers.toArray(handlers);
                            pipeline.addLast(handlers);
                        }
                        // Listeners added before connect were only stored because the handler
                        // fields were still null; these calls push them into the handlers just
                        // created.
                        flushMsgListeners();
                        flushConnectionListeners();
                        flushStateListeners();
                    }
                });
    }

    /**
     * 手动断开连接
     */
    void disconnect() {
        try {
            // The flag is set before the channel is closed, so when closeFuture completes, the
            // finally block in connect sees it and skips the ready callback.
            manuallyDisconnect = true;
            connected = false;
            if (connectFuture != null) {
                connectFuture.channel().close();
            }
        } catch (Exception e) {
            Log.w(TAG, "disconnect: ", e);
        } finally {
            if (eventLoopGroup != null) {
                eventLoopGroup.shutdownGracefully();
            }
        }
    }

    /**
     * 释放客户端
     */
    void release() {
        // Only detaches listeners and dispatchers; it does not close the channel or stop the event
        // loop group, which disconnect does.
        msgDispatchers.clear();
        if (msgHandler != null) {
            msgHandler.clearListeners();
        }

        if (stateHandler != null) {
            stateHandler.clearListeners();
        }
    }

    // Removal from the stored set matters as well, because otherwise a later
    // flushConnectionListeners would add the listener back.
    public void removeConnectionListener(DownLinkListener nettyConnectionListener) {
        if (msgListeners != null) {
            for (BaseNettyHandler<?> handler : msgListeners) {
                handler.removeListener(nettyConnectionListener);
            }
        }

        connectionListeners.remove(nettyConnectionListener);
    }

    /**
     * 移除指定消息分发器
     *
     * @param dispatcher 下行消息分发器
     */
    public void removeMsgListener(DatagramDispatcher dispatcher) {
        // Removed from the set first and then from the handler; a later flushMsgListeners adds
        // back anything still in the set.
        msgDispatchers.remove(dispatcher);
        if (msgHandler != null) {
            msgHandler.removeListener(dispatcher);
        }
    }

    /**
     * 移除指定状态监听
     *
     * @param stateListener 状态监听
     */
    public void removeStateListener(ConnectionStateListener stateListener) {
        if (stateListeners != null) {
            stateListeners.remove(stateListener);
        }

        if (stateHandler != null) {
            stateHandler.removeListener(stateListener);
        }
    }

    /**
     * 启动客户端
     */
    void connect() {
        // The first sync blocks until the TCP connect completes and rethrows a connect failure;
        // the second blocks until the channel closes. Any Throwable, including interruption, is
        // reported to every connectionListeners entry through onError.
        try {
            this.connected = true;
            connectFuture = bootstrap.connect(config.host, config.port).sync();

            if (DebugSwitch.isDebug()) {
                Log.w(TAG, "netty socket disconnected! manuallyDisconnect = " + manuallyDisconnect);
            }

            connectFuture.channel().closeFuture().sync();

            if (DebugSwitch.isDebug()) {
                Log.w(TAG, "netty socket disconnected! manuallyDisconnect = " + manuallyDisconnect);
            }

        } catch (Throwable e) {
            Logger.error(e);

            if (connectionListeners != null) {
                try {
                    for (DownLinkListener listener : connectionListeners) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        } finally {
            // Runs after a failure and after a normal close alike: it clears the flag, stops the
            // event loop group and, unless disconnect set manuallyDisconnect, calls the ready
            // callback.
            this.connected = false;
            if (eventLoopGroup != null) {
                eventLoopGroup.shutdownGracefully();
            }

            if (!manuallyDisconnect
                    && config != null
                    && config.readyCallback != null) {
                config.readyCallback.run();
            }
        }
    }

    /**
     * 获取通道对象
     *
     * @return 通道
     */
    public Channel getChannel() {
        // Returns null unless the connected flag is set and the channel is active, so callers must
        // check for null before writing.
        if (isConnected() && connectFuture != null) {
            return connectFuture.channel().isActive() ? connectFuture.channel() : null;
        }
        return null;
    }

    /**
     * 客户端是否连接
     *
     * @return 是否连接
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * 刷新消息分发器
     */
    private void flushMsgListeners() {
        // Re-adds every stored dispatcher on each call, not only the new ones, and does nothing
        // until initChannel has created msgHandler.
        if (msgHandler != null && msgDispatchers.size() > 0) {
            for (DatagramDispatcher dispatcher : msgDispatchers) {
                msgHandler.addListener(dispatcher);
            }
        }
    }

    /**
     * 刷新状态监听器
     */
    private void flushStateListeners() {
        // Same pattern as flushMsgListeners: all stored listeners are pushed each time, and
        // nothing happens before stateHandler exists.
        if (stateHandler != null && stateListeners.size() > 0) {
            for (ConnectionStateListener listener : stateListeners) {
                stateHandler.addListener(listener);
            }
        }
    }

    /**
     * 添加状态监听器
     *
     * @param stateListeners 状态监听器
     */
    public void addStateListeners(Collection<ConnectionStateListener> stateListeners) {
        // A null collection is ignored; otherwise every element is stored and then pushed to the
        // auth handler if it exists.
        if (stateListeners != null) {
            this.stateListeners.addAll(stateListeners);
            flushStateListeners();
        }
    }

    /**
     * 添加消息分发器
     *
     * @param dispatcher 消息分发器
     */
    public void addMsgListener(DatagramDispatcher dispatcher) {
        msgDispatchers.add(dispatcher);
        flushMsgListeners();
    }

    /**
     * 添加消息分发器
     *
     * @param dispatcheres 消息分发器
     */
    public void addMsgListeners(Collection<DatagramDispatcher> dispatcheres) {
        if (dispatcheres != null) {
            msgDispatchers.addAll(dispatcheres);
            flushMsgListeners();
        }
    }

    public void addConnectionListener(DownLinkListener connectionListener) {
        connectionListeners.add(connectionListener);
        flushConnectionListeners();
    }

    public void addConnectionListeners(Collection<DownLinkListener> connectionListeners) {
        if (connectionListeners != null){
            this.connectionListeners.addAll(connectionListeners);
            flushConnectionListeners();
        }
    }

    private void flushConnectionListeners() {
        // Every pair of handler and listener is linked, skipping null entries on either side.
        if (msgListeners != null && connectionListeners.size() > 0) {
            for (BaseNettyHandler<?> handler : msgListeners) {
                for (DownLinkListener listener : connectionListeners) {
                    if (handler != null && listener != null) {
                        handler.addListener(listener);
                    }
                }
            }
        }
    }

    /**
     * 设置连接标识
     *
     * @param connected 连接标识
     */
    void setConnected(boolean connected) {
        // Lets package code override the flag that isConnected and getChannel rely on.
        this.connected = connected;
    }

    // Unset fields keep Java defaults: zero for numbers and null for listeners and host. The host
    // and port setters are package-private, so only code in this package can choose the endpoint.
    public static class SocketClientBuilder {

        private DownLinkListener connectionListener;
        private ReadyCallback readyCallback;
        private final ArrayList<SimpleChannelInboundHandler<?>> handlers = new ArrayList<>();
        private int port;
        private String host;
        private DatagramDispatcher msgListener;

        private long idleTimeout;
        private int pingInterval;
        private int maxRetries;
        private long connectTimeout;
        private long readTimeout;

        private final SparseArray<Class<?>> protocols = new SparseArray<>();

        public SocketClientBuilder setPingInterval(int pingInterval) {
            this.pingInterval = pingInterval;
            return this;
        }

        /**
         * A second registration for the same msgTypeId replaces the earlier class in the
         * SparseArray.
         */
        public SocketClientBuilder registerProtocol(int msgTypeId, Class<?> protocol) {
            protocols.put(msgTypeId, protocol);
            return this;
        }

        /**
         * The same handler instance is added to the pipeline of the channel created by connect.
         */
        public SocketClientBuilder addHandler(SimpleChannelInboundHandler<?> handler) {
            handlers.add(handler);
            return this;
        }

        public SocketClient build() {
            return new SocketClient(this);
        }

        int getMaxRetries() {
            return maxRetries;
        }

        int getPingInterval() {
            return pingInterval;
        }

        SocketClientBuilder setHost(String host) {
            this.host = host;
            return this;
        }

        SocketClientBuilder setPort(int port) {
            this.port = port;
            return this;
        }

        public SocketClientBuilder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public SocketClientBuilder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public SocketClientBuilder setIdleTimeout(long idleTimeout) {
            this.idleTimeout = idleTimeout;
            return this;
        }

        public SocketClientBuilder setMsgListener(DatagramDispatcher stringNettyResponseDispatcher) {
            this.msgListener = stringNettyResponseDispatcher;
            return this;
        }

        public SocketClientBuilder setConnectionListener(DownLinkListener connectionListener) {
            this.connectionListener = connectionListener;
            return this;
        }

        public SocketClientBuilder setReadyCallback(ReadyCallback readyCallback) {
            this.readyCallback = readyCallback;
            return this;
        }

        public SocketClientBuilder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }
    }
}
