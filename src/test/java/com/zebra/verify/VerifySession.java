package com.zebra.verify;

import com.zebra.common.model.UserInfo;
import com.zebra.login.UserSession;

import app.AppDriver;
import app.support.SpUtils;
import stubserver.StubServer;

/** Signs a user in on the stand-in server and hands the app that session as the login screens store it. */
final class VerifySession {
    private VerifySession() {
    }

    /** sex: 1 man, 0 woman (the server's and UserInfo's meaning). Returns the authInfo token. */
    static String signIn(String phone, int sex) {
        StubServer s = AppDriver.server();
        String token = s.loginAs(phone, sex, "user" + phone.substring(phone.length() - 4));
        SpUtils.getDefault().putString("auth_token", token);
        UserInfo u = new UserInfo();
        u.uid = s.userByToken(token).uid;
        u.gender = sex;
        UserSession.setUserInfo(u);
        return token;
    }
}
