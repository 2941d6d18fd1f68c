package com.zebra.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zebra.p2p.ui.ZbBaseP2pChatFragment;
import com.zebra.p2p.ui.ZbP2pDispatchActivity;
import com.zebra.p2p.ui.ZbSettlementActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.AppDriver;
import io.agora.rtc.RemotePeer;
import stubserver.State;

/**
 * A man's random match from /p2p_dispatch finds a waiting woman. His coins pay two minutes: late in
 * the second the half-screen recharge opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RandomMatchTest {
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void aMatchedCallIsBilledAndOffersTheRechargeSheetWhenTheBalanceRunsOut() throws Exception {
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
        assertTrue(app.waitUntil(5_000, () -> matched.callee == u.manUser.uid && "chatting".equals(matched.state)));
        assertEquals(60, u.manUser.coin);

        // She joins the channel: his screen becomes the call.
        RemotePeer.join(u.womanUser.uid);
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("hangupBtn")));
        ZbBaseP2pChatFragment chat = null;
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments())
            if (f instanceof ZbBaseP2pChatFragment) chat = (ZbBaseP2pChatFragment) f;
        assertTrue(app.waitUntil(5_000, () -> app.screen().contains("hangupBtn")));

        // A minute on, the ping bills the second minute: his balance is spent, the server tells the app.
        matched.start -= 61_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ZbBaseP2pChatFragment page = chat;
        assertTrue(app.waitUntil(5_000, () -> matched.minutesBilled == 2 && page.mBalance == 0));

        // The call's clock reaches second 40 of the last paid minute: the recharge sheet opens.
        chat.mTimer.cancel();
        chat.onChatTimeChanged(40);
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("rechargeRv")));

        assertEquals(2, matched.minutesBilled);
        assertEquals(0, u.manUser.coin);
    }
}
