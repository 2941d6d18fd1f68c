package app.netty;

import com.ac.netty.msg.DownLinkBase;

/**
 * All methods default to no-op, so implementers override only the callbacks they need.
 */
public interface DownLinkListener {
    /**
     * @param type 连接状态
     * @param downLinkBase 回调报文
     */
    default void onConnectState(int type, DownLinkBase downLinkBase) {
    }

    /**
     * @param state 连接状态
     */
    default void onStateChanged(int state) {
    }

    /**
     * 长链接异常
     * @param cause 异常原因
     */
    default void onError(Throwable cause) {
    }
}
