package app.netty.listener;

import com.ac.netty.msg.DownLinkDatagram;
import com.google.gson.reflect.TypeToken;

/**
 * A listener of long-link business messages, registered on MsgDispatcher by message type and
 * action. With a type token the body arrives parsed in onReceiveNettyObject; without one it
 * arrives as text.
 *
 * @param <T> the type the body is parsed into when getTypeToken() is not null
 */
public interface NettyListener<T> {

    /**
     * @return the type to parse the body into, or null to receive the raw text
     */
    default TypeToken<T> getTypeToken() {
        return null;
    }

    default void onReceiveNettyObject(T body, String action, int msgType, long groupId) {
    }

    default void onReceiveNettyText(String body, String action, int msgType, long groupId) {
    }

    /**
     * Messages of type 32 come with their datagram; a listener that does not need it gets the
     * text.
     */
    default void onReceiveNettyDatagram(String body, String action, int msgType, long groupId, DownLinkDatagram datagram) {
        onReceiveNettyText(body, action, msgType, groupId);
    }
}
