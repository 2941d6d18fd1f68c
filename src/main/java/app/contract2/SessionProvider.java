/*
 * Contract for supplying the current session id as a string.
 */
package app.contract2;

/**
 * 会话管理接口
 */
public interface SessionProvider {
    String getSessionId();
}
