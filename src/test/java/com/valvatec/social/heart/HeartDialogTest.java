package com.valvatec.social.heart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.home.HomeFeedTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;

/** The heart dialog lists today's users from the server; a man picks one and sends the greeting, which the server records. */
@RunWith(RobolectricTestRunner.class)
public class HeartDialogTest {

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    @Test
    public void manPicksAUserAndSendsTheGreeting() {
        String herPhone = AppDriver.newPhone();
        AppDriver.server().loginAs(herPhone, 0, "小美");
        long her = AppDriver.server().state().byPhone(herPhone).uid;
        String myPhone = AppDriver.newPhone();
        HomeFeedTest.signIn(myPhone, 1, "阿强");
        AppDriver d = new AppDriver();
        d.launch(FragmentActivity.class, new Intent());
        FragmentActivity host = (FragmentActivity) d.current();
        new HeartDialog2().showHeartDialog(host, host.getSupportFragmentManager());
        d.settle();
        assertTrue(d.screen(), d.waitUntil(5000, () -> {
            RecyclerView rv = (RecyclerView) d.find("heartUserRv");
            return rv != null && rv.getChildCount() > 0;
        }));
        // the greeting picker stays closed until a greeting row is tapped
        assertFalse(d.screen(), d.screen().contains("iv_choose_back") || d.screen().contains("cb_random"));
        // every listed user starts chosen; a tap takes her out (nothing left to send to), a second tap chooses her again
        RecyclerView rv = (RecyclerView) d.find("heartUserRv");
        assertTrue(d.find("heartBtn").isEnabled());
        rv.getChildAt(0).performClick();
        d.settle();
        assertFalse(d.find("heartBtn").isEnabled());
        rv.getChildAt(0).performClick();
        d.settle();
        assertTrue(d.find("heartBtn").isEnabled());
        d.tap("heartBtn");
        assertTrue(d.screen(), d.waitUntil(5000, () -> AppDriver.server().state().byPhone(myPhone).heartSent.contains(her)));
    }
}
