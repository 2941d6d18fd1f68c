package app.netty;

/**
 * token提供者，用以获取和刷新一个新的token
 *
 */
public interface TokenProvider {
    /**
     * 获取最新token
     * @return 最新的token
     */
    String getToken();

    /**
     * 刷新token
     */
    void refreshToken();
}
