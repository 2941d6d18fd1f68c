package app.netty.listener;

import com.ac.netty.msg.DownLinkDatagram;
import com.google.gson.reflect.TypeToken;

/**
 * A listener registered with MsgDispatcher for a message type and action. With a type token the
 * body arrives parsed in onReceiveNettyObject; without one it arrives as text (type 32 together
 * with its datagram).
 */
public interface NettyListener<T> {

    default void onReceiveNettyObject(T data, String action, int msgType, long groupId) {
    }

    default void onReceiveNettyText(String text, String action, int msgType, long groupId) {
    }

    default void onReceiveNettyDatagram(String text, String action, int msgType, long groupId, DownLinkDatagram datagram) {
        onReceiveNettyText(text, action, msgType, groupId);
    }

    default TypeToken<T> getTypeToken() {
        return null;
    }
}
