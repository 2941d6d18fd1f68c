package com.zebra.account.visitor;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zebra.account.visitor.ui.VisitorActivity;
import com.zebra.home.HomeFeedTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import stubserver.StubServer;

/** /visitor lists who opened the user's profile, with how often each came, as the server recorded the visits. */
@RunWith(RobolectricTestRunner.class)
public class VisitorListTest {
    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    @Test
    public void visitorOfMyProfileIsListed() {
        StubServer server = AppDriver.server();
        String myPhone = AppDriver.newPhone();
        HomeFeedTest.signIn(myPhone, 1, "阿强");
        long me = server.state().byPhone(myPhone).uid;
        String herPhone = AppDriver.newPhone();
        String her = server.loginAs(herPhone, 0, "访客" + herPhone.substring(7));
        server.call("GET", "/api/user/userinfo?rid=" + me + "&source=home", her, null);
        server.call("GET", "/api/user/userinfo?rid=" + me + "&source=home", her, null);
        AppDriver d = new AppDriver();
        d.launch(VisitorActivity.class, new Intent());
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("访客" + herPhone.substring(7))));
        // her row counts her two visits
        assertTrue(d.screen(), d.screen().contains("tv_visit_count (AppCompatTextView) \"2\""));
    }
}
