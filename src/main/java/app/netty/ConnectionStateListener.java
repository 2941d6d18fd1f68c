package app.netty;

/**
 * 连接状态监听器。
 *
 */
public interface ConnectionStateListener {
    /**
     * 连接成功。
     */
    default void onConnected(){}

    /**
     * 连接已断开。
     */
    default void onDisconnected(){}

    /**
     * 连接错误。
     * @param errorMsg 错误信息
     * @param errorCode 错误码
     */
    default void onError(String errorMsg, int errorCode){}
}
