package app.chat;

import com.zebra.common.model.UserInfo;

/**
 * The login session as a router service (token, user, IM account); see service.LoginService.
 */
public interface UserSession {
    String getToken();

    UserInfo getUserInfo();

    boolean isLoggedIn();

    String getUserId();

    void logout();
}
