/*
 * Checks the full-screen call notice the woman's app opens when the man's invite reaches her over
 * the long link. Each invite is started by the man through the stub server and returns the
 * server's live call record, whose state the test polls. A rejected invite must end without
 * charging him. An accepted one starts billing at once, and the man's hangup must turn her call
 * screen into the settlement page with her income. The session is cleared after each test so the
 * next one signs in afresh.
 */
package com.zebra.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zebra.p2p.ui.CallNotifyActivity;
import com.zebra.p2p.ui.ZbP2pDispatchActivity;
import com.zebra.p2p.ui.ZbSettlementActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.AppDriver;
import app.archive.UserSessionHelper;
import stubserver.State;

/**
 * The app is the woman's: the man (played through the server) calls her, the long link's invite
 * opens the full-screen call notice, and she accepts or rejects it there.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    @BeforeClass
    public static void startServer() {
        // Starts the shared stub server before the class's tests log users in.
        AppDriver.server();
    }

    @After
    public void signOut() {
        // Clears the signed-in session after each test so the next one's sign-in starts from none.
        UserSessionHelper.clearSession();
    }

    /**
     * Starts the man's invite to her with matchType=2 from her profile and returns the call the
     * server keyed by the invite's channel id; later waits read the state of that same record.
     */
    private static State.Call invite(P2pTestUsers u) {
        long streamId = u.server.call("GET", "/api/service/1v1/invite/start?rid=" + u.womanUser.uid + "&matchType=2&source=profile", u.man, null)
                .getAsJsonObject("result").getAsJsonObject("acceptData").get("channelId").getAsLong();
        return u.server.state().calls.get(streamId);
    }

    /**
     * Signs her in and returns only once the server log shows her joining group 0, which the
     * invite's delivery to her app depends on.
     */
    private static AppDriver signedInWoman(P2pTestUsers u) {
        AppDriver app = new AppDriver();
        shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        u.signIn(u.woman);
        assertTrue(app.waitUntil(10_000, () -> u.server.drainLog().stream().anyMatch(l -> l.contains("uid " + u.womanUser.uid + " joined group 0"))));
        return app;
    }

    @Test
    public void anInviteOpensTheCallNoticeWhereSheRejectsOrAcceptsIt() {
        P2pTestUsers u = new P2pTestUsers();
        AppDriver app = signedInWoman(u);

        // The first invite she rejects: the invite ends and he pays nothing.
        State.Call first = invite(u);
        // The notice must open on its own from the pushed invite, within five seconds.
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.current() instanceof CallNotifyActivity));
        assertEquals("阿明", app.text("callOppositeName"));
        // callHangupBtn on the notice rejects the invite.
        app.tap("callHangupBtn");
        assertTrue(app.screen(), app.waitUntil(5_000, () -> "ended".equals(first.state)));
        assertTrue(app.screen(), app.waitUntil(5_000, () -> !(app.current() instanceof CallNotifyActivity)));
        // Still his starting 1000 coins: a rejected invite bills nothing.
        assertEquals(1000, u.manUser.coin);

        // The second she accepts: the call starts, billed from its first minute.
        State.Call call = invite(u);
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.current() instanceof CallNotifyActivity));
        // callAcceptBtn answers; the call must then reach chatting on the server before her
        // dispatch screen is checked.
        app.tap("callAcceptBtn");
        assertTrue(app.screen(), app.waitUntil(5_000, () -> "chatting".equals(call.state)));
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.current() instanceof ZbP2pDispatchActivity));
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("hangupBtn")));
        // The first minute is billed on accepting, so he has lost exactly one price.
        assertEquals(1000 - call.price, u.manUser.coin);
        // Her beans rise with the same billing.
        assertTrue(u.womanUser.bean > 0);

        // He hangs up: her call screen gives way to her settlement, which shows her income.
        assertEquals(10000, u.server.call("POST", "/api/service/1v1/end", u.man, "{\"streamId\":" + call.streamId + ",\"endType\":1}").get("code").getAsInt());
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.current() instanceof ZbSettlementActivity));
        // Moves the main looper a second ahead so work the settlement page posts with a delay gets
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String income = String.valueOf(call.income);
        // Only the start of the income text is matched, since the label may carry more text after
        // the number.
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("tv_income (AppCompatTextView) \"" + income)));
        assertEquals("ended", call.state);
    }
}
