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

/** The man's outgoing call screen ends when she rejects the invite, or when he cancels it himself. */
@RunWith(RobolectricTestRunner.class)
public class CallingBranchesTest {
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    private static State.Call ringing(AppDriver app, P2pTestUsers u) {
        app.open("/p2p_dispatch", "dispatch_to=2", "calling_type=1", "uid=" + u.womanUser.uid + "L", "source=profile");
        assertTrue(app.screen(), app.current() instanceof ZbP2pDispatchActivity);
        State.Call[] found = new State.Call[1];
        assertTrue(app.waitUntil(5_000, () -> {
            for (State.Call c : u.server.state().calls.values())
                if (c.caller == u.manUser.uid && "inviting".equals(c.state)) found[0] = c;
            return found[0] != null;
        }));
        app.waitFor(500); // the invite's answer reaches his screen, which may cancel it from then on
        return found[0];
    }

    @Test
    public void herRejectionOrHisCancelEndsTheRingingCall() {
        AppDriver app = new AppDriver();
        shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        P2pTestUsers u = new P2pTestUsers();
        u.signIn(u.man);
        assertTrue(app.waitUntil(10_000, () -> u.server.drainLog().stream().anyMatch(l -> l.contains("uid " + u.manUser.uid + " joined group 0"))));

        // She rejects: the long link tells his screen, which closes.
        State.Call first = ringing(app, u);
        assertEquals(10000, u.server.call("GET", "/api/service/1v1/reject?streamId=" + first.streamId + "&endType=0", u.woman, null).get("code").getAsInt());
        assertTrue(app.screen(), app.waitUntil(5_000, () -> !(app.current() instanceof ZbP2pDispatchActivity)));

        // He cancels while it rings: the invite ends on the server and his screen closes.
        State.Call second = ringing(app, u);
        app.tap("callHangupBtn");
        assertTrue(app.waitUntil(5_000, () -> "ended".equals(second.state)));
        assertEquals(1, second.endType);
        assertTrue(app.screen(), app.waitUntil(5_000, () -> !(app.current() instanceof ZbP2pDispatchActivity)));
        assertEquals(1000, u.manUser.coin);
    }
}
