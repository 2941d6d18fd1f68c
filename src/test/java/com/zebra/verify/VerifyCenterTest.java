package com.zebra.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zebra.verify.ui.NamedVerifyActivity;
import com.zebra.verify.ui.VerifyCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/** /verify_center: the state from the server; the real-person check asks for a portrait, then passes on to /named_verify. */
@RunWith(RobolectricTestRunner.class)
public class VerifyCenterTest {

    @BeforeClass
    public static void startServer() {
        // Other tests may have pointed the setting at a server of their own.
        System.setProperty("server.url", AppDriver.server().baseUrl());
    }

    @Test
    public void realPersonCheckOfThePortraitLeadsToNamedVerify() throws Exception {
        AppDriver d = new AppDriver();
        String token = VerifySession.signIn("13800007001", 0);

        d.open("/verify_center");
        assertTrue(d.current() instanceof VerifyCenterActivity);
        assertTrue(d.waitUntil(5000, () -> d.screen().contains("\"未认证\"")));
        // a main-channel woman: the other channel's photo examples stay hidden
        assertFalse(d.screen(), d.screen().contains("tv_right_label") || d.screen().contains("iv_wrong_1"));
        assertTrue(d.find("tv_verify").isEnabled());

        // No portrait yet: the server's real-person check refuses (30022) and the screen offers a new one.
        d.tap("tv_verify");
        assertTrue(d.waitUntil(5000, () -> d.screen().contains("更换头像")));
        d.back();

        uploadPortrait(token);
        d.tap("tv_verify");
        assertTrue(d.waitUntil(5000, () -> d.current() instanceof NamedVerifyActivity));
        assertTrue(d.find("namedVerifyBtn").getVisibility() == View.VISIBLE);
    }

    /** The user's portrait, uploaded to the same path the app's upload uses. */
    private static void uploadPortrait(String token) throws Exception {
        StubServer s = AppDriver.server();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "me.png", RequestBody.create(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, MediaType.parse("image/png")))
                .build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(s.baseUrl() + "/api/user/upload/portrait")
                .header(StubServer.TOKEN_HEADER, token).post(body).build()).execute()) {
            assertEquals(200, r.code());
        }
    }
}
