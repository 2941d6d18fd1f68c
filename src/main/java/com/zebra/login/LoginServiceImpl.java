/*
 * Serves LoginService, and is also registered under app.chat.UserSession, by delegating every call
 * to com.zebra.login.UserSession.
 */
package com.zebra.login;

import android.text.TextUtils;

import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.common.model.UserInfo;

import service.LoginService;

@RouterService(interfaces = {LoginService.class, app.chat.UserSession.class}, singleton = true)
public class LoginServiceImpl implements LoginService {
    @Override
    public String getToken() {
        return com.zebra.login.UserSession.getAuthToken();
    }

    @Override
    public UserInfo getUserInfo() {
        return com.zebra.login.UserSession.getUserInfo();
    }

    @Override
    public boolean isLoggedIn() {
        // Requires both a non-empty token and non-null user info. This differs from
        // LoginAppService, which asks UserSession.isActive.
        return !TextUtils.isEmpty(getToken()) && getUserInfo() != null;
    }


    @Override
    public String getUserId() {
        // Returns the session's getImToken value as the user id.
        return com.zebra.login.UserSession.getImToken();
    }

    @Override
    public void logout() {
        com.zebra.login.UserSession.logout();
    }
}
