package com.zebra.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zebra.login.UserSession;
import com.zebra.p2p.ui.ZbBaseP2pChatFragment;
import com.zebra.p2p.ui.ZbP2pDispatchActivity;
import com.zebra.p2p.ui.ZbP2pMatchSucActivity;
import com.zebra.p2p.ui.ZbSettlementActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import io.agora.rtc.RemotePeer;
import stubserver.State;

/**
 * A man's random match from /p2p_dispatch finds a waiting woman. His coins pay two minutes: late in
 * the second the half-screen recharge opens, and when they run out the call ends in the settlement.
 * A man who waits gets the match card when a woman starts hers, and his call is billed and settled.
 */
@RunWith(RobolectricTestRunner.class)
public class RandomMatchTest {
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /** Each test's user has a session of its own: the last one's ends (IM, long link). */
    @After
    public void endSession() {
        app.archive.UserSessionHelper.clearSession();
    }

    @Test
    public void aMatchedCallIsBilledOffersTheRechargeSheetAndEndsInTheSettlementWhenTheBalanceRunsOut() throws Exception {
        AppDriver app = new AppDriver();
        shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        P2pTestUsers u = new P2pTestUsers();
        u.manUser.coin = 120; // two minutes at her price
        // She waits for a match (her prepare-matching screen, played through the server).
        assertEquals(10000, u.server.call("GET", "/api/service/1v1/match/start?matchType=2&callVersion=3.0", u.woman, null).get("code").getAsInt());
        u.signIn(u.man);

        app.open("/p2p_dispatch", "dispatch_to=1", "matching_type=2");
        assertTrue(app.screen(), app.current() instanceof ZbP2pDispatchActivity);
        State.Call call = null;
        for (State.Call c : u.server.state().calls.values()) if (c.caller == u.womanUser.uid) call = c;
        State.Call matched = call;
        assertTrue(app.waitUntil(5_000, () -> matched.callee == u.manUser.uid && "matched".equals(matched.state)));
        assertEquals(120, u.manUser.coin);

        // She joins the channel: his screen becomes the call, whose first ping bills the first minute.
        RemotePeer.join(u.womanUser.uid);
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("hangupBtn")));
        assertTrue(app.waitUntil(5_000, () -> "chatting".equals(matched.state) && u.manUser.coin == 60));
        ZbBaseP2pChatFragment chat = null;
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments())
            if (f instanceof ZbBaseP2pChatFragment) chat = (ZbBaseP2pChatFragment) f;
        assertTrue(app.waitUntil(5_000, () -> app.screen().contains("hangupBtn")));

        // Five seconds into the call the page fetches his user (balance 60): its answer comes in first, so
        // that it does not land after the second minute's push, as it never does on the app's own clock.
        Object user = UserSession.getUserInfo();
        assertTrue(app.waitUntil(10_000, () -> P2pTestUsers.pinged() && UserSession.getUserInfo() != user));

        // A minute on, the ping bills the second minute: his balance is spent, the server tells the app.
        matched.start -= 61_000;
        ZbBaseP2pChatFragment page = chat;
        assertTrue(app.waitUntil(10_000, () -> P2pTestUsers.pinged() && matched.minutesBilled == 2 && page.mBalance == 0));

        // The call's clock reaches second 40 of the last paid minute: the recharge sheet opens.
        chat.mTimer.cancel();
        chat.onChatTimeChanged(40);
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("rechargeRv")));

        assertEquals(2, matched.minutesBilled);
        assertEquals(0, u.manUser.coin);

        // The third minute finds no coins: the server ends the call for want of balance, and his screen settles.
        matched.start -= 60_000;
        assertTrue(app.screen(), app.waitUntil(5_000, () -> P2pTestUsers.pinged() && app.current() instanceof ZbSettlementActivity));
        assertEquals(1, matched.endType);
        assertEquals(2, matched.minutesBilled);
    }

    @Test
    public void whenHisMatchJoinsHisCallNoLongerSaysItWaitsForHer() throws Exception {
        AppDriver app = new AppDriver();
        shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        P2pTestUsers u = new P2pTestUsers();
        assertEquals(10000, u.server.call("GET", "/api/service/1v1/match/start?matchType=2&callVersion=3.0", u.woman, null).get("code").getAsInt());
        u.signIn(u.man);
        app.open("/p2p_dispatch", "dispatch_to=1", "matching_type=2");
        assertTrue(app.waitUntil(5_000, () -> {
            for (State.Call c : u.server.state().calls.values())
                if (c.caller == u.womanUser.uid && c.callee == u.manUser.uid && "matched".equals(c.state)) return true;
            return false;
        }));

        // She joins the channel: his screen becomes the call, with no "waiting for her to join" left on it.
        RemotePeer.join(u.womanUser.uid);
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("hangupBtn")));
        assertFalse(app.screen(), app.screen().contains("waitTipTv"));
    }

    @Test
    public void aManWhoWaitsTakesHisMatchCardAndTheCallIsBilledAndSettled() throws Exception {
        AppDriver app = new AppDriver();
        shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        P2pTestUsers u = new P2pTestUsers();
        u.signIn(u.man);
        app.open("/p2p_dispatch", "dispatch_to=1", "matching_type=2");
        State.Call[] waiting = new State.Call[1];
        assertTrue(app.waitUntil(5_000, () -> {
            for (State.Call c : u.server.state().calls.values()) if (c.caller == u.manUser.uid && "matching".equals(c.state)) waiting[0] = c;
            return waiting[0] != null;
        }));

        // She starts a match on her phone: his card shows; he takes the call, and his waiting screen closing ends nothing.
        assertEquals(10000, u.server.call("GET", "/api/service/1v1/match/start?matchType=2&callVersion=3.0", u.woman, null).get("code").getAsInt());
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.current() instanceof ZbP2pMatchSucActivity));
        app.tap("tv_accept");
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("hangupBtn")));
        RemotePeer.join(u.womanUser.uid);
        State.Call call = waiting[0];
        assertTrue(app.waitUntil(5_000, () -> "chatting".equals(call.state) && u.manUser.coin == 1000 - call.price));

        // The card's call comes back to the singleTask screen he waited on: twenty seconds on, the wait's timer
        // (gone with the wait) tells him nothing, and his one call screen goes on.
        for (int s = 0; s < 20; s++) {
            P2pTestUsers.pinged();
            app.settle();
        }
        for (String text : app.toasts()) {
            assertFalse(text, text.startsWith("当前无人接听"));
        }
        assertTrue(app.screen(), app.screen().contains("hangupBtn"));

        // She hangs up: his call screen gives way to the settlement.
        assertEquals(10000, u.server.call("POST", "/api/service/1v1/end", u.woman, "{\"streamId\":" + call.streamId + ",\"endType\":0}").get("code").getAsInt());
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.current() instanceof ZbSettlementActivity));
        assertEquals(1, call.minutesBilled);
    }
}
