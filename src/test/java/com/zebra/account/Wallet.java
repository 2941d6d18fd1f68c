package com.zebra.account;


import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonObject;
import com.zebra.common.model.UserInfo;
import com.zebra.login.UserSession;

import org.robolectric.RuntimeEnvironment;


import app.AppDriver;
import app.support.SpUtils;
import app.util.GsonHelper;
import stubserver.StubServer;

/** Test helpers for the wallet screens: a signed-in user, as the login screens leave one. */
final class Wallet {
    private Wallet() { }

    /** Signs phone in on the server (sex 1 man, 0 woman) and stores the session as the app does. */
    static String signIn(String phone, int sex) {
        StubServer server = AppDriver.server();
        // other tests in this JVM may have pointed the app at a server of their own
        System.setProperty("server.url", server.baseUrl());
        System.setProperty("server.socket", "localhost:" + server.socketPort());
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication());
        String token = server.loginAs(phone, sex, sex == 1 ? "阿强" : "小美");
        SpUtils.getDefault().putString("auth_token", token);
        JsonObject me = server.call("GET", "/api/user/userinfo", token, null).getAsJsonObject("result");
        UserInfo info = GsonHelper.parseString(me.toString(), UserInfo.class);
        UserSession.userInfo = null;
        UserSession.setUserInfo(info);
        return token;
    }
}
