/*
 * Routes each downlink datagram to listeners registered by message type and action through a
 * single process-wide instance. Registrations live in a two-level map from message type to action
 * to listener set. Register and unregister change that map under one lock, while dispatch copies
 * the inner map for the datagram's type under the same lock and then calls listeners outside it.
 * Listeners for the parsed action run before those stored under the "ANY_ACTION" key, and each one
 * gets a Gson-decoded object, the raw text, or, for type 32, the text plus the datagram.
 */
package app.netty;

import android.util.ArrayMap;
import android.util.Log;

import app.netty.listener.NettyListener;
import app.netty.util.ActionParser;

import com.ac.netty.msg.DownLinkDatagram;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 网络Socket消息分发器
 *
 */
@SuppressWarnings("rawtypes")
public class MsgDispatcher implements DatagramDispatcher {
    private static final String TAG = "Netty-MsgDispatcher";

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly constructed dispatcher.
     */
    private static volatile MsgDispatcher instance;

    /**
     * key=msgType, value=ArrayMap < String, Set<NettyListener>,key = action >
     */
    private final ArrayMap<Integer, ArrayMap<String, Set<NettyListener<?>>>> handlersByType =
            new ArrayMap<>();

    /**
     * Fair lock: threads waiting to register or unregister get it in arrival order. It guards
     * those two paths and the handler snapshot taken on dispatch.
     */
    private final ReentrantLock lock = new ReentrantLock(true);

    /**
     * Shared decoder used by deliver for listeners that supply a TypeToken.
     */
    private final Gson gson = new Gson();

    private MsgDispatcher() {
    }

    public static MsgDispatcher getInstance() {
        if (instance == null) {
            synchronized (MsgDispatcher.class) {
                if (instance == null) {
                    instance = new MsgDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void dispatch(DownLinkDatagram datagram) {
        int type = datagram.getMType();
        ArrayMap<String, Set<NettyListener<?>>> anyActionHandlers;
        // Only the copy is taken under the lock, so listener callbacks never run while it is held.
        // A listener unregistered after the copy is made can still receive this datagram.
        lock.lock();
        try {
            anyActionHandlers = snapshot(handlersByType.get(type));
        } finally {
            lock.unlock();
        }
        // When nothing is registered for this type, the body is never read or parsed.
        if (anyActionHandlers != null && anyActionHandlers.size() > 0) {
            try {
                String content = datagram.getBodyString();
                String action = ActionParser.parse(content);
                Set<NettyListener<?>> actionHandlers = anyActionHandlers.get(action);
                // Both sets are delivered, so a listener registered under both the parsed action
                // and ANY_ACTION is called twice for the same datagram.
                Set<NettyListener<?>> listeners = anyActionHandlers.get("ANY_ACTION");
                deliver(actionHandlers, content, action, type, datagram.getGroupId(), datagram);
                deliver(listeners, content, action, type, datagram.getGroupId(), datagram);
            } catch (Exception e) {
                if (DebugSwitch.isDebug()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shallow copy: each listener set is copied into a new HashSet, but the listener objects are
     * shared. A null source gives null, and a null set stays null in the copy.
     */
    private static ArrayMap<String, Set<NettyListener<?>>> snapshot(
            ArrayMap<String, Set<NettyListener<?>>> source) {
        if (source == null) {
            return null;
        }
        ArrayMap<String, Set<NettyListener<?>>> copy = new ArrayMap<>(source.size());
        for (int i = 0; i < source.size(); i++) {
            Set<NettyListener<?>> value = source.valueAt(i);
            copy.put(source.keyAt(i), value == null ? null : new HashSet<NettyListener<?>>(value));
        }
        return copy;
    }

    /**
     * 注册默认响应action处理器。
     *
     * @param msgType 目标Type
     * @param handler 监听器
     */
    public void registerAnyAction(int msgType, final NettyListener<?> handler) {
        // Stored under the literal action key "ANY_ACTION", which dispatch looks up for every
        // datagram of this type, whatever its action.
        register(msgType, "ANY_ACTION", handler);
    }

    /**
     * 注册action和对应处理器
     *
     * @param msgType    目标Type
     * @param action     目标action，当不知道action的指时，可使用registerAnyAction(int, NettyListener)
     * @param nettyHandler 监听器
     */
    public void register(int msgType, String action, final NettyListener<?> nettyHandler) {
        try {
            lock.lock();
            addHandler(msgType, action, nettyHandler, handlersByType);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Action处理器添加。
     *
     * @param msgType    目标Type
     * @param action     目标action
     * @param handler    监听器
     * @param handlerMap 参数容器
     */
    private void addHandler(int msgType, final String action, final NettyListener<?> handler,
                            ArrayMap<Integer, ArrayMap<String, Set<NettyListener<?>>>> handlerMap) {
        // Creates the per-type map and the per-action set when they are missing. Because the set
        // is a HashSet, adding the same handler twice for one type and action keeps a single
        // entry, while one handler may be stored under several types and actions.
        ArrayMap<String, Set<NettyListener<?>>> anyActionHandlers
                = handlerMap.get(msgType);
        if (anyActionHandlers == null) {
            handlerMap.put(msgType, anyActionHandlers = new ArrayMap<>());
        }

        Set<NettyListener<?>> actionHandlers = anyActionHandlers.get(action);
        if (actionHandlers == null) {
            anyActionHandlers.put(action, actionHandlers = new HashSet<>());
        }

        actionHandlers.add(handler);
    }

    /**
     * 对目标监听器逐个回调，单个监听器抛出的异常会被捕获并记录。
     *
     * @param listeners   目标监听事件。
     * @param content     Body内容
     * @param action      目标Action
     * @param msgTypeId MsgTypeId
     */
    private void deliver(Collection<NettyListener<?>> listeners, String content,
                         String action, int msgTypeId, long groupId, DownLinkDatagram datagram) {
        // HashSet iteration order is unspecified, so listeners within one set are called in no
        // guaranteed order.
        if (listeners != null && listeners.size() > 0) {
            for (NettyListener<?> handler : listeners) {
                try {
                    // A non-null TypeToken selects Gson decoding. If decoding or the callback
                    // throws, the exception is logged and the remaining listeners still run.
                    TypeToken<?> typeToken = handler.getTypeToken();

                    if (typeToken != null) {
                        handler.onReceiveNettyObject(gson.fromJson(content,
                                typeToken.getType()),
                                action,
                                msgTypeId, groupId);
                    } else {
                        // 类型32的消息连同原始数据包一起回调
                        if (msgTypeId == 32){
                            // Type 32 listeners without a TypeToken also receive the datagram
                            // itself, not just its body text.
                            handler.onReceiveNettyDatagram(content, action, msgTypeId, groupId, datagram);
                        }else {
                            handler.onReceiveNettyText(content, action, msgTypeId, groupId);
                        }
                    }
                } catch (Exception e) {
                    Log.w(TAG, "dispatchMsg: ", e);
                }
            }
        }
    }

    /**
     * 从分发器中移除对应的监听器
     *
     * @param nettyHandler 监听
     */
    public void unregister(final NettyListener<?> nettyHandler) {
        try {
            lock.lock();
            removeHandler(nettyHandler, handlersByType);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Action处理器移除。
     *
     * @param handler    监听
     * @param handlerMap 参数容器
     */
    private void removeHandler(NettyListener<?> handler,
                               ArrayMap<Integer, ArrayMap<String, Set<NettyListener<?>>>> handlerMap) {
        // Removes the handler from every type and every action. Sets that become empty are
        // removed, and then type maps that become empty, so dispatch stops finding them. Removal
        // goes through the iterators to keep the loops valid.
        for (Iterator<ArrayMap<String, Set<NettyListener<?>>>> iterator
             = handlerMap.values().iterator(); iterator.hasNext(); ) {
            ArrayMap<String, Set<NettyListener<?>>> actionHandlers = iterator.next();

            if (actionHandlers != null) {
                for (Iterator<Set<NettyListener<?>>> ie = actionHandlers.values().iterator();
                     ie.hasNext(); ) {
                    Set<NettyListener<?>> item = ie.next();

                    if (item != null) {
                        item.remove(handler);

                        if (item.isEmpty()) {
                            ie.remove();
                        }
                    }
                }

                if (actionHandlers.isEmpty()) {
                    iterator.remove();
                }
            }
        }
    }
}
