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
        storeUser(token);
        return token;
    }

    /** Stores the server's current profile of the token's user as the signed-in user. */
    static void storeUser(String token) {
        StubServer server = AppDriver.server();
        JsonObject me = server.call("GET", "/api/user/userinfo", token, null).getAsJsonObject("result");
        UserInfo info = GsonHelper.parseString(me.toString(), UserInfo.class);
        UserSession.userInfo = null;
        UserSession.setUserInfo(info);
    }

    /** Another user, played by the test on the server: buys coins (the order marked paid) and sends gifts to uid. */
    static void giftFromAnotherMan(String phone, long toUid, String productId, long giftId, int num) {
        StubServer server = AppDriver.server();
        String token = server.loginAs(phone, 1, "老王");
        JsonObject order = server.call("GET", "/api/payment/alipay/deposit/initial?appid=10001&productId=" + productId, token, null).getAsJsonObject("result");
        server.markOrderPaid(order.get("orderId").getAsString());
        JsonObject sent = server.call("POST", "/api/service/sendGift", token, "{\"rid\":" + toUid + ",\"giftId\":" + giftId + ",\"giftNum\":" + num + "}");
        if (sent.get("code").getAsInt() != 10000) throw new IllegalStateException(sent.toString());
    }

    /** The text of the last toast shown (the app's toasts carry their text in a custom view). */
    static String latestToast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : text(t.getView());
    }

    private static String text(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String s = text(((android.view.ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }
}
