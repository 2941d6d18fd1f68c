/*
 * Checks that an invite arriving while the woman's app already shows a screen appears as a banner
 * over that screen instead of replacing it. The man's invite is sent through the stub server, and
 * the call record is then read from the server state by its channel id. Accepting from the banner
 * must put the call into chatting, open the dispatch screen with its hangup button and bill the
 * man's first minute.
 */
package com.zebra.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zebra.p2p.ui.ZbP2pDispatchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import stubserver.State;

/**
 * While the woman has a screen open, the man's invite comes as the banner over it; she takes the
 * call from the banner.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingBannerTest {
    @BeforeClass
    public static void startServer() {
        // Touches the shared stub server once, before any test, so it is up when P2pTestUsers logs
        // both users in.
        AppDriver.server();
    }

    @Test
    public void anInviteShowsTheBannerOverTheOpenScreenAndSheAcceptsThere() {
        AppDriver app = new AppDriver();
        // Camera and microphone are granted up front because the accepted call opens a video call
        // screen.
        shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        P2pTestUsers u = new P2pTestUsers();
        u.signIn(u.woman);
        // The invite reaches her over the long link, so no invite is sent until the server log
        // shows her uid joining group 0.
        assertTrue(app.waitUntil(10_000, () -> u.server.drainLog().stream().anyMatch(l -> l.contains("uid " + u.womanUser.uid + " joined group 0"))));
        app.open("/feedback_activity");
        // Kept so the banner can later be shown to sit over this same activity rather than open a
        // new one.
        android.app.Activity open = app.current();

        // The channel id in result.acceptData is the stream id that keys the server's calls map.
        long streamId = u.server.call("GET", "/api/service/1v1/invite/start?rid=" + u.womanUser.uid + "&matchType=1&source=profile", u.man, null)
                .getAsJsonObject("result").getAsJsonObject("acceptData").get("channelId").getAsLong();
        State.Call call = u.server.state().calls.get(streamId);
        // Passing app.screen() as the message prints the view dump when the banner's caller name
        // never shows the man's nick.
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("callerName (AppCompatTextView) \"阿明\"")));
        assertTrue(app.current() == open);
        assertEquals("接听", app.text("callAccept"));

        app.tap("callAccept");
        assertTrue(app.screen(), app.waitUntil(5_000, () -> "chatting".equals(call.state)));
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.current() instanceof ZbP2pDispatchActivity));
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("hangupBtn")));
        // P2pTestUsers gives him 1000 coins, so billing the first minute at a price of 60 leaves
        // him 940.
        assertEquals(1000 - call.price, u.manUser.coin);
    }
}
