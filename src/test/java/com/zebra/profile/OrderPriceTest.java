/*
 * Signs a woman in and sets her bean count on the server to place her at level 2. It opens
 * /order_manager and checks that tapping the second tier row sets her priceId to 2, while tapping
 * the fourth, locked row leaves it at 2.
 */
package com.zebra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.zebra.profile.order_manager.OrderManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import stubserver.State;

/** /order_manager: a woman picks her call price tier; tiers above her level stay locked. */
@RunWith(RobolectricTestRunner.class)
public class OrderPriceTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void womanPicksAnUnlockedCallPriceButNotALockedOne() {
        AppDriver d = new AppDriver();
        State.User me = AppDriver.server().userByToken(ProfileSession.signIn(AppDriver.newPhone(), 0));
        me.bean = 1500; // level 2: tiers 1 and 2 unlocked

        d.open("/order_manager");
        assertTrue(d.screen(), d.current() instanceof OrderManagerActivity);
        ViewGroup rows = (ViewGroup) d.find("callPriceRv");
        // Waits for the four tier rows to appear.
        assertTrue(d.waitUntil(5000, () -> rows.getChildCount() == 4));
        assertEquals("Lv 2", d.text("tv_curr_lv"));

        // Row index 1 is the second tier; the server's priceId becomes 2.
        rows.getChildAt(1).performClick();
        assertTrue(d.waitUntil(5000, () -> me.priceId == 2));

        rows.getChildAt(3).performClick();
        // There is no change to wait for on a locked tier, so the test pauses half a second and
        // then checks that priceId is unchanged.
        d.waitFor(500);
        assertEquals(2, me.priceId);
    }
}
