package com.zebra.profile;

import com.zebra.common.model.UserInfo;
import com.zebra.login.UserSession;

import app.AppDriver;
import app.support.SpUtils;
import stubserver.StubServer;

/** Signs a fresh user in on the stand-in server and hands the app that session as the login screens store it. */
final class ProfileSession {
    private ProfileSession() {
    }

    /** sex: 1 man, 0 woman. Returns the authInfo token. */
    static String signIn(String phone, int sex) {
        StubServer s = AppDriver.server();
        String token = s.loginAs(phone, sex, "u" + phone.substring(phone.length() - 4));
        SpUtils.getDefault().putString("auth_token", token);
        UserInfo u = new UserInfo();
        u.uid = s.userByToken(token).uid;
        u.gender = sex;
        UserSession.setUserInfo(u);
        return token;
    }

    static long uid(String token) {
        return AppDriver.server().userByToken(token).uid;
    }
}
