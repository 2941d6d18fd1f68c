/*
 * Drives the settlement screen after a finished one-to-one call. Each test builds its own ended
 * call on the stub server with endedCall, using the two users' tokens directly, then signs one
 * side into the app and opens /p2p_settlement with that call's stream id. The man's test checks
 * that a follow, a bad rating and a reason all reach the server's state. The woman's test checks
 * which views her bound settlement shows and hides. The last test checks that finishing the screen
 * while it loads leaves no loading dialog showing.
 */
package com.zebra.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zebra.p2p.ui.ZbSettlementActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.AppDriver;
import stubserver.State;

/**
 * After a call the man's /p2p_settlement: he follows her, rates the call badly and picks a reason;
 * the server keeps the rating and the report.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {
    @BeforeClass
    public static void startServer() {
        // Gets the stub server once, before any test in the class makes calls against it.
        AppDriver.server();
    }

    @Test
    public void heFollowsHerRatesTheCallBadlyAndGivesAReason() {
        AppDriver app = new AppDriver();
        P2pTestUsers u = new P2pTestUsers();
        // The call is created and ended through the server API with both users' tokens, so it does
        // not depend on who is signed into the app; signIn comes after.
        long streamId = endedCall(u);
        // Holds the server's own Call object for this stream, so later waits see the appraise and
        // reason fields change as the app's requests arrive.
        State.Call call = u.server.state().calls.get(streamId);
        u.signIn(u.man);

        app.open("/p2p_settlement", "streamId=" + streamId + "L", "chatType=2");
        assertTrue(app.current() instanceof ZbSettlementActivity);
        // Idles the main looper for a second so delayed posts run before the wait on the name
        // title starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("tv_name_title (AppCompatTextView) \"小美\"")));

        app.tap("tv_follow");
        // The follow is checked in his server-side follow set, and then by the follow button
        // leaving the screen.
        assertTrue(app.waitUntil(5_000, () -> u.manUser.follows.contains(u.womanUser.uid)));
        assertTrue(app.screen(), app.waitUntil(5_000, () -> !app.screen().contains("tv_follow")));

        // Her heart score is read before the rating so that its drop by exactly one can be
        // checked, for example 5.0 before and 4.0 after, within 0.001.
        double heartScore = u.womanUser.heartScore;
        assertEquals("满意 一般 不满意", app.text("tv_rate_1") + " " + app.text("tv_rate_2") + " " + app.text("tv_rate_3"));
        // tv_rate_3 is the third of the three labels checked above, the one this test treats as
        // the bad rating.
        app.tap("tv_rate_3");
        // The server stores this rating as appraise 1 on the call.
        assertTrue(app.waitUntil(5_000, () -> call.appraise == 1));
        assertEquals(heartScore - 1, u.womanUser.heartScore, 0.001);
        // The bad rating keeps the page open with the reasons; the first one is reported.
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("rv_reason") && ((RecyclerView) app.find("rv_reason")).getChildCount() == 4));
        ((RecyclerView) app.find("rv_reason")).getChildAt(0).performClick();
        // The first reason row's text is what the server keeps as the call's reason.
        assertTrue(app.waitUntil(5_000, () -> "色情低俗".equals(call.reason)));
        // A report from him about her, with type "1v1", must also be filed.
        assertTrue(u.server.state().reports.stream().anyMatch(r -> r.from == u.manUser.uid && r.rid == u.womanUser.uid && "1v1".equals(r.type)));
    }

    @Test
    public void herSettlementShowsHerCallDataWithoutHisTitleAndTime() {
        AppDriver app = new AppDriver();
        P2pTestUsers u = new P2pTestUsers();
        long streamId = endedCall(u);
        // She is signed in, so the same ended call's settlement is opened from her side.
        u.signIn(u.woman);

        app.open("/p2p_settlement", "streamId=" + streamId + "L", "chatType=2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // her income shows and the man's rating is gone: the settlement is bound
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("tv_income_label") && !app.screen().contains("tv_rate_title")));
        // Neither his name title nor his time tip appears on her settlement.
        assertFalse(app.screen(), app.screen().contains("tv_name_title") || app.screen().contains("tv_time_tip_1"));
    }

    @Test
    public void leavingTheSettlementWhileItLoadsTakesItsLoadingDialogDown() {
        AppDriver app = new AppDriver();
        P2pTestUsers u = new P2pTestUsers();
        long streamId = endedCall(u);
        u.signIn(u.man);

        app.open("/p2p_settlement", "streamId=" + streamId + "L", "chatType=2");
        ZbSettlementActivity settlement = (ZbSettlementActivity) app.current();
        // Right after opening, before the looper is idled, the loading dialog is still up.
        assertTrue(settlement.loadingDialog.isShowing());
        // the screen goes (e.g. a rotation) before the settlement has come in
        settlement.finish();
        // Lets the finish run through to destroy.
        app.settle();
        assertTrue(settlement.isDestroyed());
        assertFalse(settlement.loadingDialog.isShowing());
    }

    /** A call between them that has ended: he invited, she accepted, he hung up. */
    private static long endedCall(P2pTestUsers u) {
        // Inviting her from a profile returns the call's channel id under result.acceptData, and
        // it serves as the stream id that keys state().calls.
        long streamId = u.server.call("GET", "/api/service/1v1/invite/start?rid=" + u.womanUser.uid + "&matchType=2&source=profile", u.man, null)
                .getAsJsonObject("result").getAsJsonObject("acceptData").get("channelId").getAsLong();
        u.server.call("POST", "/api/service/1v1/start", u.woman, "{\"streamId\":" + streamId + "}");
        // He ends it with endType 1, after she started it.
        u.server.call("POST", "/api/service/1v1/end", u.man, "{\"streamId\":" + streamId + ",\"endType\":1}");
        return streamId;
    }
}
