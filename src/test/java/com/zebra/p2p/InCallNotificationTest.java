package com.zebra.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zebra.p2p.ui.ZbP2pDispatchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import app.AppDriver;
import io.agora.rtc.RemotePeer;
import stubserver.State;

/**
 * While he is in a call and leaves the app, RtcChattingService runs in the foreground with its "in call" notification;
 * coming back stops it and the notification goes. Once the call is over, leaving the app starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class InCallNotificationTest {
    private static final int NOTIFICATION_ID = 1002;

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    private static State.Call callBetween(P2pTestUsers u) {
        for (State.Call c : u.server.state().calls.values())
            if (c.caller == u.manUser.uid && c.callee == u.womanUser.uid) return c;
        return null;
    }

    /** The next start (or stop, when stopped) of RtcChattingService the app asked the system for, or null. */
    private static Intent next(AppDriver app, boolean stopped) {
        for (Intent i; (i = stopped ? shadowOf(app.app()).getNextStoppedService() : shadowOf(app.app()).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && RtcChattingService.class.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** Leaves the app; the process counts as in the background once its last screen has been stopped a moment. */
    private static void leave(AppDriver app) {
        app.home();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static boolean hangupShown(AppDriver app) {
        try {
            return app.find("hangupBtn") != null;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Test
    public void leavingTheAppDuringACallShowsTheInCallNotificationUntilHeComesBack() throws Exception {
        AppDriver app = new AppDriver();
        shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        P2pTestUsers u = new P2pTestUsers();
        u.signIn(u.man);
        app.open("/p2p_dispatch", "dispatch_to=2", "calling_type=2", "uid=" + u.womanUser.uid + "L", "source=profile");
        assertTrue(app.screen(), app.current() instanceof ZbP2pDispatchActivity);
        assertTrue(app.waitUntil(5_000, () -> callBetween(u) != null));
        State.Call call = callBetween(u);
        assertEquals(10000, u.server.call("POST", "/api/service/1v1/start", u.woman, "{\"streamId\":" + call.streamId + "}").get("code").getAsInt());
        RemotePeer.join(u.womanUser.uid);
        assertTrue(app.screen(), app.waitUntil(5_000, () -> hangupShown(app)));
        NotificationManager nm = (NotificationManager) app.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(next(app, false));

        // He leaves the app mid-call: the app starts the service, which goes foreground with its ongoing notification.
        leave(app);
        Intent start = next(app, false);
        assertNotNull(start);
        ServiceController<RtcChattingService> service = Robolectric.buildService(RtcChattingService.class, start).create().startCommand(0, 1);
        Notification shown = shadowOf(nm).getNotification(NOTIFICATION_ID);
        assertNotNull(shown);
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("rtc_chatting_service", shown.getChannelId());

        // He comes back to the call: the app stops the service and the notification goes with it.
        app.settle();
        assertTrue(hangupShown(app));
        assertNotNull(next(app, true));
        service.destroy();
        assertNull(shadowOf(nm).getNotification(NOTIFICATION_ID));

        // He hangs up; leaving the app afterwards starts no "in call" service.
        app.tap("hangupBtn");
        app.tap("dialogConfirm");
        assertTrue(app.screen(), app.waitUntil(5_000, () -> "ended".equals(call.state)));
        assertTrue(app.screen(), app.waitUntil(5_000, () -> !hangupShown(app)));
        leave(app);
        assertNull(next(app, false));
    }
}
