package com.zebra.p2p;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.zebra.common.model.UserInfo;
import com.zebra.login.UserSession;

import java.time.Duration;

import app.AppDriver;
import app.archive.UserSessionHelper;
import app.model.LoginResult;
import stubserver.State;
import stubserver.StubServer;

/** A man and a woman on the shared server; the app is signed in as one of them. */
final class P2pTestUsers {
    final StubServer server = AppDriver.server();
    final String man = server.loginAs(AppDriver.newPhone(), 1, "阿明");
    final String woman = server.loginAs(AppDriver.newPhone(), 0, "小美");
    final State.User manUser = server.userByToken(man);
    final State.User womanUser = server.userByToken(woman);

    P2pTestUsers() {
        womanUser.isRealPerson = 1;
        manUser.coin = 1000;
        manUser.oneDiscountMinutes = 0;
        manUser.videoFreeMinutes = 0;
        manUser.voiceFreeMinutes = 0;
    }

    /** The call screen pings every 5 s of its clock: a second passes on it (the ping answers come in meanwhile). */
    static boolean pinged() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return true;
    }

    /** Hands the app the session of token the way the login stores it, and starts it (long link). */
    void signIn(String token) {
        long uid = server.userByToken(token).uid;
        LoginResult login = new LoginResult();
        login.authInfo = token;
        login.userInfo = new Gson().fromJson(server.call("GET", "/api/user/userinfo?uid=" + uid, token, null).get("result"), UserInfo.class);
        login.userInfo.uid = uid;
        UserSession.saveLoginResult(login);
        UserSessionHelper.login(uid);
    }
}
