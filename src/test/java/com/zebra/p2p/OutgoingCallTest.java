package com.zebra.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.zebra.p2p.ui.ZbP2pDispatchActivity;
import com.zebra.p2p.ui.ZbSettlementActivity;
import com.zebra.p2p.ui.ZebraVideoChatFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Stream;

import app.AppDriver;
import app.log.Logger;
import io.agora.rtc.RemotePeer;
import stubserver.State;

/**
 * A man calls a woman from /p2p_dispatch; the test plays her through the server and her RTC join.
 * The call runs for a billed minute, he hangs up and the settlement shows what he paid. Ten seconds into a call
 * the gift guide shows its picture. A call ended for want of balance says so once.
 */
@RunWith(RobolectricTestRunner.class)
public class OutgoingCallTest {
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    private static State.Call callBetween(P2pTestUsers u) {
        for (State.Call c : u.server.state().calls.values())
            if (c.caller == u.manUser.uid && c.callee == u.womanUser.uid) return c;
        return null;
    }

    /** Each test's man signs in anew: the long link and IM of the one before are closed. */
    @After
    public void endSession() {
        app.archive.UserSessionHelper.clearSession();
    }

    @Test
    public void manCallsWomanSheAcceptsTheMinutesAreBilledAndTheSettlementShowsThem() throws Exception {
        AppDriver app = new AppDriver();
        // The call's permissions, which the app asks for before a call.
        shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        P2pTestUsers u = new P2pTestUsers();
        u.signIn(u.man);
        app.open("/p2p_dispatch", "dispatch_to=2", "calling_type=2", "uid=" + u.womanUser.uid + "L", "source=profile");
        assertTrue(app.screen(), app.current() instanceof ZbP2pDispatchActivity);

        // The invite reaches the server, which pushes it to her.
        assertTrue(app.waitUntil(5_000, () -> callBetween(u) != null));
        State.Call call = callBetween(u);
        assertEquals("inviting", call.state);

        // She accepts and joins the channel: his screen turns into the video call.
        assertEquals(10000, u.server.call("POST", "/api/service/1v1/start", u.woman, "{\"streamId\":" + call.streamId + "}").get("code").getAsInt());
        // her join is reported to his screen once the accept has reached it (the cloud reports a peer already in the channel)
        assertTrue(app.screen(), app.waitUntil(5_000, () -> { try { RemotePeer.join(u.womanUser.uid); return app.find("hangupBtn") != null; } catch (Exception e) { return false; } }));
        assertEquals("chatting", call.state);
        int price = call.price;
        assertEquals(1000 - price, u.manUser.coin);

        // A minute later the app's periodic ping bills the second started minute.
        call.start -= 61_000;
        assertTrue(app.waitUntil(10_000, () -> P2pTestUsers.pinged() && call.minutesBilled == 2));
        assertEquals(1000 - 2 * price, u.manUser.coin);
        assertTrue(u.womanUser.bean > 0);

        // Her card from the call screen: he follows her, and its menu leads to the report page.
        app.tap("p2pCallIv");
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("userName (AppCompatTextView) \"小美\"")));
        app.tap("userCardFollow");
        assertTrue(app.waitUntil(5_000, () -> u.manUser.follows.contains(u.womanUser.uid)));
        app.tap("userCardMore");
        app.tap("reportBtn");
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.current() instanceof com.zebra.profile.report.ReportUserActivity));
        assertEquals(u.womanUser.uid, app.current().getIntent().getLongExtra("uid", 0));
        app.tap("closeBtn");
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.current() instanceof ZbP2pDispatchActivity));
        app.back();

        // He hangs up (and confirms); his settlement page shows whom he called and for how long.
        app.tap("hangupBtn");
        app.tap("dialogConfirm");
        assertTrue(app.screen(), app.waitUntil(5_000, () -> "ended".equals(call.state)));
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.current() instanceof ZbSettlementActivity));
        // Its request goes out after a short delay on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(app.screen(), app.waitUntil(5_000, () -> app.screen().contains("tv_time (AppCompatTextView) \"01:")));
        assertEquals("小美", app.text("tv_name_title"));
        // Her side of the same settlement: what he paid, less the platform's share, is her income.
        JsonObject hers = u.server.call("GET", "/api/service/1v1/appraise/get?streamId=" + call.streamId, u.woman, null).getAsJsonObject("result");
        assertEquals(2 * price, hers.get("boyAmount").getAsInt());
        assertEquals(u.womanUser.bean, Double.parseDouble(hers.get("videoIncome").getAsString()), 0.001);
    }

    @Test
    public void aCallEndedForWantOfBalanceToastsWhyOnce() throws Exception {
        AppDriver app = new AppDriver();
        shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        P2pTestUsers u = new P2pTestUsers();
        State.Call call = callHerAndSheAccepts(app, u);

        // His coins are gone when the second minute falls due: the ping that bills it ends the call (end_1v1, code 1).
        u.manUser.coin = 0;
        call.start -= 61_000;
        int before = app.toasts().size();
        // the app pings every 5 s of its clock
        assertTrue(app.screen(), app.waitUntil(10_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return app.current() instanceof ZbSettlementActivity;
        }));
        app.waitFor(1000);
        java.util.List<String> shown = app.toasts();
        assertEquals(java.util.List.of("余额不足"), shown.subList(before, shown.size()));
    }

    @Test
    public void tenSecondsIntoTheCallTheGiftGuideShowsItsPicture() throws Exception {
        AppDriver app = new AppDriver();
        shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        P2pTestUsers u = new P2pTestUsers();
        assertEquals("chatting", callHerAndSheAccepts(app, u).state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // An image the decoder can't read has no size.
        assertTrue(((android.widget.ImageView) app.find("ivGiftGuide")).getDrawable().getIntrinsicWidth() > 0);
        // The app's tracker records the guide's showing under his uid.
        Logger.flush();
        String event = "uid=" + u.manUser.uid + " event=gift_tip_show";
        try (Stream<Path> files = Files.walk(Paths.get(Logger.config.cacheDir))) {
            assertTrue(files.filter(Files::isRegularFile).anyMatch(p -> {
                try { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8).contains(event); } catch (IOException e) { return false; }
            }));
        }
    }

    @Test
    public void aTapWhileTheCallBarsFadeOutBringsThemBack() throws Exception {
        AppDriver app = new AppDriver();
        shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        P2pTestUsers u = new P2pTestUsers();
        callHerAndSheAccepts(app, u);
        View screen = null;
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments())
            if (f instanceof ZebraVideoChatFragment) screen = f.getView();
        View bars = app.find("interactive_container");
        // Ten seconds into the call the bars fade out; he taps the screen while they fade.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9_500));
        for (int i = 0; i < 10_000 && bars.getAlpha() == 1f; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        screen.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(app.screen(), app.screen().contains("interactive_container"));
    }

    /** He calls her from her profile; she accepts and joins the channel: his screen is the call. */
    private static State.Call callHerAndSheAccepts(AppDriver app, P2pTestUsers u) throws Exception {
        u.signIn(u.man);
        app.open("/p2p_dispatch", "dispatch_to=2", "calling_type=2", "uid=" + u.womanUser.uid + "L", "source=profile");
        assertTrue(app.waitUntil(5_000, () -> callBetween(u) != null));
        State.Call call = callBetween(u);
        u.server.call("POST", "/api/service/1v1/start", u.woman, "{\"streamId\":" + call.streamId + "}");
        assertTrue(app.screen(), app.waitUntil(5_000, () -> { try { RemotePeer.join(u.womanUser.uid); return app.find("hangupBtn") != null; } catch (Exception e) { return false; } }));
        return call;
    }
}
