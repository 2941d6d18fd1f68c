package service;

/**
 * The login session service; the same interface as app.chat.UserSession, under the name its
 * implementation (com.zebra.login.LoginServiceImpl) registers.
 */
public interface LoginService extends app.chat.UserSession {
}
