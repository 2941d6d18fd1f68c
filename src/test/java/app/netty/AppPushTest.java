/*
 * Drives the app's screens through AppDriver while feeding long-link pushes straight to
 * MsgDispatcher, as the link would deliver them, then checks the screen or app state each action
 * changes. Tests that rely on the server sending pushes first sign in and wait until CallingView
 * is connected and joined; others only open a blank host activity. The session is cleared after
 * each test. The actions covered are task and invite notices, the free-minute tip, home refresh,
 * the log upload request, the new user's gift, online states and the heart score in an open chat.
 */
package app.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ac.netty.msg.DownLinkDatagram;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.sankuai.waimai.router.Router;
import com.solrodex.im.ui.MyChatP2PActivity;
import com.valvatec.social.SplashActivity;
import com.zebra.home.HomeFeedTest;
import com.zebra.login.UserSession;
import com.zebra.login.info_complete.CompleteInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import app.chat.ServiceController;
import app.archive.UserSessionHelper;
import stubserver.StubServer;
import zebra.online.OnlineStatusManager;

/** The app-wide long-link actions reach what the app has for them, whichever screen is open. */
@RunWith(RobolectricTestRunner.class)
public class AppPushTest {
    /**
     * Instance fields, so JUnit gives each test method a fresh driver.
     */
    private final AppDriver d = new AppDriver();
    private final StubServer server = AppDriver.server();

    @After
    public void tearDown() {
        UserSessionHelper.clearSession();
    }

    private void linkUp(String token) {
        UserSessionHelper.login(server.userByToken(token).uid);
        // Waits up to 10 seconds for the link to be connected and joined via isJoined(1), without
        // which pushes sent by the server would not arrive.
        assertTrue(d.waitUntil(10_000, () -> CallingView.getInstance().isConnected() && CallingView.getInstance().isJoined(1)));
    }

    /** A push as the link hands it to the dispatcher. */
    private void push(String action, String data) {
        DownLinkDatagram g = new DownLinkDatagram();
        // Type 1 is the one the listeners in these tests register under.
        g.setMType(1);
        // data is spliced in unquoted, so callers pass JSON text such as "{}" or an object.
        g.setBodyString("{\"action\":\"" + action + "\",\"data\":" + data + "}");
        MsgDispatcher.getInstance().dispatch(g);
        // Lets the UI work the push triggered run before the caller checks the screen.
        d.settle();
    }

    /**
     * find throws IllegalStateException when no shown view has the id, which counts as not visible
     * here.
     */
    private boolean visible(String id) {
        try {
            return d.find(id).isShown();
        } catch (IllegalStateException notShown) {
            return false;
        }
    }

    @Test
    public void aManWhoSignsInSeesTheTaskDoneThenNoticesFreeMinutesAndALogRequest() {
        String token = HomeFeedTest.signIn(AppDriver.newPhone(), 1, "阿强");
        linkUp(token);
        d.open("/main_activity");
        assertTrue(d.screen(), d.waitUntil(5000, () -> visible("iv_btn_bg")));
        d.tap("iv_btn_bg");
        assertTrue(d.screen(), d.waitUntil(5000, () -> visible("tv_task_name")));
        assertEquals("每日签到", d.text("tv_task_name"));
        assertEquals("10", d.text("tv_coin"));
        d.tap("iv_close");

        // someone fills in his invite code: the server's notice shows in a dialog with its title
        server.call("POST", "/api/user/bing/invite/code", server.loginAs(AppDriver.newPhone(), 0, "小美"),
                "{\"inviteCode\":\"" + server.userByToken(token).inviteCode + "\"}");
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("小美 填写了你的邀请码")));
        assertEquals("系统通知", d.text("dialogTitle"));

        // free minutes taken or awarded: home hides or shows the free-call tip
        push("action_award_free_times", "{\"videoFreeMinutes\":0,\"oneDiscountMinutes\":0,\"voiceFreeMinutes\":0}");
        assertFalse(visible("iv_video_discount_tip"));
        push("action_award_free_times", "{\"videoFreeMinutes\":1,\"oneDiscountMinutes\":0,\"voiceFreeMinutes\":0}");
        assertTrue(d.screen(), visible("iv_video_discount_tip"));

        // someone who registered after home loaded shows once the server asks home to refresh
        String nick = "新来的" + System.nanoTime() % 1000;
        server.loginAs(AppDriver.newPhone(), 0, nick);
        assertFalse(d.screen().contains(nick));
        push("action_home_refresh", "{}");
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains(nick)));

        // Drains older lines so the check below only sees lines written after the push.
        server.drainLog();
        push("action_upload_log", "{}");
        assertTrue(d.waitUntil(8000, () -> server.drainLog().stream().anyMatch(l -> l.startsWith("OSS stored log/"))));
    }

    @Test
    public void aNewManSeesTheGiftPutInHisBag() {
        // Logged out first so the splash screen leads to the login flow rather than home.
        UserSession.logout();
        String phone = AppDriver.newPhone();
        d.launch(SplashActivity.class, new Intent());
        d.tap("login_user_agreement_cb");
        d.tap("login_by_phone");
        d.type("phone_login_phone_num", phone);
        d.tap("sms_send_btn");
        assertTrue(d.screen(), d.waitUntil(5000, () -> server.state().smsCodes.containsKey(phone)));
        d.type("phone_login_code", server.state().smsCodes.get(phone));
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.current() instanceof CompleteInfoActivity));
        d.tap("info_complete_male_cb");
        d.type("info_complete_nick_et", "Leo");
        d.tap("infoCompleteCommitBtn");
        // The gift name appears quoted in the screen dump once the bag shows it.
        assertTrue(d.screen(), d.waitUntil(8000, () -> d.screen().contains("\"玫瑰 x1\"")));
    }

    @Test
    public void theNewUserTaskGuideAndOnlineStates() {
        d.launch(FragmentActivity.class, null);
        push("action_new_user_task", "{}");
        // The guide appears as a second root window holding the view "iv".
        assertTrue(d.screen(), d.roots().size() == 2 && visible("iv"));

        push("action_user_online", "{\"uid\":424242}");
        assertTrue(OnlineStatusManager.getInstance().isOnline(424242));
        // Status 2 moves the user from online to away; the offline push below then clears away
        // too.
        push("action_user_state", "{\"uid\":424242,\"status\":2}");
        assertFalse(OnlineStatusManager.getInstance().isOnline(424242));
        assertTrue(OnlineStatusManager.getInstance().isAway(424242));
        push("action_user_offline", "{\"uid\":424242}");
        assertFalse(OnlineStatusManager.getInstance().isAway(424242));
    }

    /** A man's chat with a new woman, open; returns her token. */
    private String openChat() {
        String token = HomeFeedTest.signIn(AppDriver.newPhone(), 1, "阿明");
        String herToken = server.loginAs(AppDriver.newPhone(), 0, "小美");
        linkUp(token);
        // The chat screen needs the IM client logged in, so the test waits for that before opening
        // it.
        assertTrue(d.waitUntil(5000, () -> NIMClient.getStatus() == StatusCode.LOGINED));
        FragmentActivity host = d.launch(FragmentActivity.class, null);
        // The chat is opened through the router's ServiceController, with the blank activity as
        // host.
        Router.getService(ServiceController.class).startChat(server.userByToken(herToken).uid, host);
        d.settle();
        assertTrue(d.screen(), d.current() instanceof MyChatP2PActivity);
        return herToken;
    }

    @Test
    public void aHeartScorePushShowsOnTheOpenChat() {
        long her = server.userByToken(openChat()).uid;
        // The push names the chat partner's uid, so the open chat's label shows the new score.
        push("heart_score", "{\"uid\":" + her + ",\"heartScore\":1.5,\"heartScoreUrl\":\"\"}");
        assertEquals("心动值 1.5", d.text("tv_heart_value"));
    }
}
