package com.valvatec.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zebra.home.HomeFeedTest;

import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;

/** A signed-in user lands on /main_activity; the bottom tabs switch the fragment in the main container. */
@Ignore("MainActivity is not in the build yet: it waits for com.zebra.p2p.ui (call2) and com.solrodex.im.FloatMessageNotifier (im2); SettingActivity waits for app/p2p/CallOverlayManager")
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    /** The class name of the fragment shown in the main container (the others are hidden). */
    private static String shown(AppDriver d) {
        FragmentActivity main = (FragmentActivity) d.current();
        int container = main.getResources().getIdentifier("mainContainer", "id", main.getPackageName());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == container && f.isAdded() && !f.isHidden()) return f.getClass().getSimpleName();
        }
        return null;
    }

    @Test
    public void signedInUserLandsOnMainAndTabsSwitch() {
        HomeFeedTest.signIn(AppDriver.newPhone(), 1, "阿强");
        AppDriver d = new AppDriver();
        d.open("/splash_activity");
        d.waitFor(500);
        assertEquals(d.notBuilt.toString(), "MainActivity", d.current().getClass().getSimpleName());
        assertEquals("HomeFragment", shown(d));

        d.tap("navImClick");
        assertEquals("IMHomeFragment", shown(d));
        d.tap("navProfileClick");
        assertEquals("ProfileFragment", shown(d));
        d.tap("navMomentClick");
        String moment = shown(d);
        assertTrue(moment, moment == null || moment.contains("Moment"));
        d.tap("navHomeClick");
        assertEquals("HomeFragment", shown(d));
    }

    @Test
    public void logoutFromSettingGoesToLogin() {
        HomeFeedTest.signIn(AppDriver.newPhone(), 1, "阿强");
        AppDriver d = new AppDriver();
        d.open("/main_activity");
        d.open("/setting");
        assertEquals("SettingActivity", d.current().getClass().getSimpleName());
        d.tap("logoutBtn");
        d.tap("dialogConfirm");
        d.waitFor(800);
        assertEquals("LoginActivity", d.current().getClass().getSimpleName());
        assertEquals(null, com.zebra.login.UserSession.getUserInfo());
    }
}
