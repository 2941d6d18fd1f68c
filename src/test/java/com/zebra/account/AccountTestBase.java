package com.zebra.account;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonObject;
import com.zebra.common.model.UserInfo;
import com.zebra.login.UserSession;

import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import app.AppDriver;
import app.model.LoginResult;
import app.util.GsonHelper;
import stubserver.State;
import stubserver.StubServer;

/** Logs a user in on the stand-in server and hands the session to the app as the login screens do. */
public abstract class AccountTestBase {

    protected AppDriver app;
    protected State.User me;

    @BeforeClass
    public static void startServer() {
        // Other test classes may have pointed the setting at a server of their own since.
        StubServer server = AppDriver.server();
        System.setProperty("server.url", server.baseUrl());
        System.setProperty("server.socket", "localhost:" + server.socketPort());
    }

    protected StubServer server() {
        return AppDriver.server();
    }

    protected State.User signIn(String phone, int sex, String nick) {
        app = new AppDriver();
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication());
        String token = server().loginAs(phone, sex, nick);
        JsonObject info = server().call("GET", "/api/user/userinfo", token, null);
        LoginResult result = new LoginResult();
        result.authInfo = token;
        result.userInfo = GsonHelper.parseString(info.get("result").toString(), UserInfo.class);
        UserSession.saveLoginResult(result);
        me = server().userByToken(token);
        return me;
    }
}
