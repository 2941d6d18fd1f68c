package com.zebra.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.p2p.ui.ZbP2pDispatchActivity;
import com.zebra.p2p.ui.ZbP2pMatchSucActivity;
import com.zebra.p2p.ui.ZbP2pPrepareMatchingActivity;
import com.zebra.p2p.ui.ZbP2pPrepareMatchingFragment;
import com.zebra.p2p.ui.ZbSettlementActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import stubserver.State;

/**
 * A woman waits for a match on /p2p_prepare_matching, sets her call price there, and a man's
 * random match (played through the server) brings up the match card, where she takes the call;
 * when he hangs up her screen settles.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepareMatchingTest {
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /** Each test's user has a session of its own: the last one's ends (IM, long link). */
    @After
    public void endSession() {
        app.archive.UserSessionHelper.clearSession();
    }

    private static State.Call herCall(P2pTestUsers u) {
        for (State.Call c : u.server.state().calls.values())
            if (c.caller == u.womanUser.uid && !"ended".equals(c.state)) return c;
        return null;
    }

    @Test
    public void sheWaitsSetsHerPriceAndTakesTheMatchedCall() throws Exception {
        AppDriver app = new AppDriver();
        shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        P2pTestUsers u = new P2pTestUsers();
        u.womanUser.bean = 1500; // her income unlocks the second price level
        u.signIn(u.woman);

        app.open("/p2p_prepare_matching", "matching_type=2");
        assertTrue(app.screen(), app.current() instanceof ZbP2pPrepareMatchingActivity);
        assertTrue(app.waitUntil(5_000, () -> herCall(u) != null && "matching".equals(herCall(u).state)));

        // Her price: the price sheet lists the levels; she picks the second one.
        FragmentActivity screen = (FragmentActivity) app.current();
        ZbP2pPrepareMatchingFragment page = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof ZbP2pPrepareMatchingFragment) page = (ZbP2pPrepareMatchingFragment) f;
        page.getMViewModel().getConfig();
        assertTrue(app.screen(), app.waitUntil(5_000, () -> {
            try { return ((RecyclerView) app.find("rv")).getChildCount() == 4; } catch (IllegalStateException e) { return false; }
        }));
        assertEquals("设置通话价格", app.text("tv_title"));
        View second = ((RecyclerView) app.find("rv")).getChildAt(1);
        second.performClick();
        app.settle();
        assertTrue(app.waitUntil(5_000, () -> u.womanUser.priceId == 2));

        // A man starts a random match: she is matched, the card shows and she takes the call.
        assertEquals(10000, u.server.call("GET", "/api/service/1v1/match/start?matchType=2&callVersion=3.0", u.man, null).get("code").getAsInt());
        State.Call call = herCall(u);
        assertEquals(u.manUser.uid, call.callee);
        assertEquals(100, call.price);
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.current() instanceof ZbP2pMatchSucActivity));
        app.tap("tv_accept");
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.current() instanceof ZbP2pDispatchActivity));
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("hangupBtn")));
        // her waiting screen closed under the card without ending the call; her call screen's ping starts the billing
        assertTrue(app.waitUntil(5_000, () -> "chatting".equals(call.state) && u.manUser.coin == 1000 - 100));

        assertEquals(10000, u.server.call("POST", "/api/service/1v1/end", u.man, "{\"streamId\":" + call.streamId + ",\"endType\":0}").get("code").getAsInt());
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.current() instanceof ZbSettlementActivity));
    }
}
