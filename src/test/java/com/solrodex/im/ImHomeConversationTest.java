/*
 * Drives the IM home fragment, which the router supplies under "/im_home", against the stub server
 * and its IM relay. Before each test two users are logged in on the server, the first one's full
 * user info is saved as the app's login, and the IM client logs in as him. After each test the
 * client logs out and the session is cleared. Messages are pushed to him through /stub/im/send,
 * pulled with StandInIm.pollOnce, and then the main looper runs so the lists update. Rows are
 * found either by walking the view tree for conversationkit ids or through the adapter data of the
 * waiting-reply page.
 */
package com.solrodex.im;

import app.AppDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.netease.nimlib.StandInIm;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.conversationkit.ui.ConversationKitClient;
import com.netease.yunxin.kit.conversationkit.ui.ConversationUIConfig;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.page.WaitingReplyFragment;
import com.zebra.account.notice.SystemNoticeActivity;
import com.zebra.common.model.UserInfo;
import com.zebra.login.UserSession;
import com.sankuai.waimai.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.archive.UserSessionHelper;
import app.chat.ServiceController;
import app.model.LoginResult;
import stubserver.StubServer;

/**
 * Two users exchange text through the IM relay; the IM home lists the conversation with its unread count. The waiting-reply
 * tab lists the conversations whose last message came from the other side, by name, and the system notice row opens the
 * notices; the push alert shows while notifications are off and its button opens the notification settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ImHomeConversationTest {
    private final AppDriver d = new AppDriver();
    private StubServer server;
    /**
     * The two users' uids, set in setUp: me is the logged-in app user and her is the peer who
     * writes to him.
     */
    private long me, her;

    /**
     * The steps run in order: server users, app login from the server's user info, Fresco, then
     * the IM login. It waits for LOGINED so that messages sent by the tests reach a logged-in
     * client.
     */
    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        String myToken = server.loginAs(AppDriver.newPhone(), 1, "阿明");
        String herToken = server.loginAs(AppDriver.newPhone(), 0, "小美");
        me = server.userByToken(myToken).uid;
        her = server.userByToken(herToken).uid;
        LoginResult login = new LoginResult();
        login.authInfo = myToken;
        login.userInfo = new Gson().fromJson(server.call("GET", "/api/user/userinfo?uid=" + me, myToken, null).get("result"), UserInfo.class);
        login.userInfo.uid = me;
        UserSession.saveLoginResult(login);
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication());
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(me), server.state().users.get(me).imToken));
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
    }

    /**
     * Logging out of IM and clearing the saved session means each test's setUp builds its login
     * from scratch.
     */
    @After
    public void tearDown() {
        NIMClient.getService(AuthService.class).logout();
        UserSessionHelper.clearSession();
    }

    /**
     * Sends text from any account to the logged-in user, pulls it from the relay once and lets the
     * app settle.
     */
    private void say(long from, String text) throws Exception {
        server.call("POST", "/stub/im/send", null, "{\"from\":\"" + from + "\",\"to\":\"" + me + "\",\"sessionType\":0,\"msgType\":0,\"content\":\"" + text + "\"}");
        StandInIm.get().pollOnce();
        d.settle();
    }

    /**
     * Adds the routed fragment as the content of a blank activity with commitNow, so its view
     * exists when the method returns.
     */
    private IMHomeFragment showHome() {
        AppCompatActivity a = d.launch(AppCompatActivity.class, null);
        IMHomeFragment home = (IMHomeFragment) Router.getService(Fragment.class, "/im_home");
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        d.settle();
        return home;
    }

    /** The contacts of the waiting-reply page's rows, top first. */
    private List<String> waitingRows(IMHomeFragment home) {
        List<String> rows = new ArrayList<>();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Only a WaitingReplyFragment among the child fragments contributes rows; if none is
            // attached yet, the result is empty.
            if (!(f instanceof WaitingReplyFragment)) continue;
            // The rows come from the adapter data, which can include rows that are not bound to
            // views yet.
            for (ConversationBean bean : ((WaitingReplyFragment) f).getMBinding().conversationViewLayout.getConversationView().getData())
                rows.add(bean.infoData.getContactId());
        }
        return rows;
    }

    /**
     * Checks up to 100 times, sleeping 50 ms and running main-looper tasks between checks, which
     * is about five seconds, then asserts the condition so that a timeout fails the test.
     */
    private void waitFor(java.util.function.BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 100 && !ok.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok.getAsBoolean());
    }

    /**
     * Like say, but always from her, and it runs the main looper once instead of calling d.settle.
     */
    private void herSays(String text) throws Exception {
        server.call("POST", "/stub/im/send", null, "{\"from\":\"" + her + "\",\"to\":\"" + me + "\",\"sessionType\":0,\"msgType\":0,\"content\":\"" + text + "\"}");
        StandInIm.get().pollOnce();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gathers each view with this id whose own visibility is VISIBLE; the visibility of its
     * parents is not checked.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    @Test
    public void textGoesBothWaysAndTheListShowsTheUnreadCount() throws Exception {
        // The fragment is added before any message arrives, so the lists have to update while they
        // are on screen.
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Fragment home = Router.getService(Fragment.class, "/im_home");
        assertTrue(home instanceof IMHomeFragment);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        herSays("你好呀");
        herSays("在吗");

        View root = home.requireView();
        List<View> unread = new ArrayList<>();
        // the conversation list and the waiting-reply list both show her conversation
        waitFor(() -> {
            unread.clear();
            collect(root, com.netease.yunxin.kit.conversationkit.ui.R.id.conversation_unread_tv, unread);
            return unread.size() == 2 && ((TextView) unread.get(0)).getText().toString().equals("2")
                    && ((TextView) unread.get(1)).getText().toString().equals("2");
        });
        for (View u : unread) assertEquals("2", ((TextView) u).getText().toString());
        List<View> message = new ArrayList<>();
        collect(root, com.netease.yunxin.kit.conversationkit.ui.R.id.conversation_message_tv, message);
        // The first message view shows her latest text, 在吗, not her first.
        assertEquals("在吗", ((TextView) message.get(0)).getText().toString());
        List<ConversationBean> conversations = ((IMHomeFragment) home).getConversations();
        assertEquals(String.valueOf(her), conversations.get(0).infoData.getContactId());
        // The router's ServiceController reports the same total of 2 unread messages.
        assertEquals(2, Router.getService(ServiceController.class).getUnreadCount(c.get()));

        // the app answers; the other user reads it from the relay (after her own two, which it syncs to her as well)
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(String.valueOf(her), SessionTypeEnum.P2P, "在的"), false);
        // A one-element array lets the lambda store the last poll result for the assertion that
        // follows.
        JsonArray[] got = new JsonArray[1];
        waitFor(() -> {
            // Polling her account with after=0 returns all three messages in the relay for her:
            // her own two synced back, then his reply, which is why the reply is at index 2.
            got[0] = server.call("GET", "/stub/im/poll?account=" + her + "&after=0", null, null).getAsJsonArray("result");
            return got[0].size() == 3;
        });
        assertEquals("在的", got[0].get(2).getAsJsonObject().get("content").getAsString());
        assertNotNull(home.getView());
    }

    @Test
    public void theWaitingReplyTabListsHerByNameAndTheNoticeRowOpensTheNotices() throws Exception {
        // Both messages arrive before the home is shown, so these rows come from the fragment's
        // first load.
        say(her, "在吗");
        // the system IM account "3" sends a notice
        say(3, "真人认证已通过");
        IMHomeFragment home = showHome();
        d.tap("im_tab_waiting_reply");
        WaitingReplyFragment page = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof WaitingReplyFragment) page = (WaitingReplyFragment) f;
        RecyclerView list = page.getMBinding().conversationViewLayout.getConversationView();
        List<View> names = new ArrayList<>();
        // The tab is ready when account 3 is among the rows, two visible name views exist, and one
        // of them reads 小美, her nickname.
        boolean shown = d.waitUntil(5000, () -> {
            names.clear();
            collect(list, com.netease.yunxin.kit.conversationkit.ui.R.id.conversation_name_tv, names);
            return waitingRows(home).contains("3") && names.size() == 2
                    && names.stream().anyMatch(n -> ((TextView) n).getText().toString().equals("小美"));
        });
        assertTrue(waitingRows(home) + " " + names.stream().map(n -> ((TextView) n).getText()).toList(), shown);

        // The row of account 3 is found by its contact id rather than by a fixed position, and
        // clicking it must open SystemNoticeActivity.
        list.findViewHolderForAdapterPosition(waitingRows(home).indexOf("3")).itemView.performClick();
        d.settle();
        assertTrue(d.current() instanceof SystemNoticeActivity);
    }

    @Test
    public void aUiConfigThatShowsTheTitleBarShowsItOnTheWaitingReplyTab() {
        // The config is set on the shared ConversationKitClient; the finally block sets it back to
        // null so later tests see no config.
        ConversationKitClient.setConversationUIConfig(new ConversationUIConfig());
        try {
            IMHomeFragment home = showHome();
            d.tap("im_tab_waiting_reply");
            WaitingReplyFragment page = null;
            for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof WaitingReplyFragment) page = (WaitingReplyFragment) f;
            assertEquals(View.VISIBLE, page.getMBinding().conversationViewLayout.getTitleBar().getVisibility());
        } finally {
            ConversationKitClient.setConversationUIConfig(null);
        }
    }

    @Test
    public void aRowWhoseContactIsNotANumberOpensWithoutACrash() throws Exception {
        // The sender account "kefu" is not a number, and the message goes straight to him.
        server.call("POST", "/stub/im/send", null, "{\"from\":\"kefu\",\"to\":\"" + me + "\",\"sessionType\":0,\"msgType\":0,\"content\":\"您好\"}");
        StandInIm.get().pollOnce();
        d.settle();
        IMHomeFragment home = showHome();
        d.tap("im_tab_waiting_reply");
        WaitingReplyFragment page = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof WaitingReplyFragment) page = (WaitingReplyFragment) f;
        RecyclerView list = page.getMBinding().conversationViewLayout.getConversationView();
        assertTrue(waitingRows(home).toString(), d.waitUntil(5000, () -> waitingRows(home).contains("kefu")));
        d.settle();

        // Clicking this row must not throw and must not open the system notices, which the row of
        // account 3 opens.
        list.findViewHolderForAdapterPosition(waitingRows(home).indexOf("kefu")).itemView.performClick();
        d.settle();
        assertFalse(d.current() instanceof SystemNoticeActivity);
    }

    @Test
    public void withNotificationsOffThePushAlertOpensTheNotificationSettings() {
        // The shadow NotificationManager reports notifications as disabled before the home is
        // shown, so the alert is visible on first display.
        shadowOf((NotificationManager) d.app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        showHome();
        assertTrue(d.find("imPushPermissionAlertTv").isShown());
        d.find("imPushPermissionAlertBtn").performClick();
        // The intent is read from the activities the current activity started, and its action has
        // to be the app notification settings.
        Intent settings = shadowOf(d.current()).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());

        d.tap("imPushPermissionAlertClose");
        // Closing the alert hides its text view.
        assertFalse(d.current().findViewById(R.id.imPushPermissionAlertTv).isShown());
    }

    @Test
    public void eachConversationIsOneRowOfTheList() throws Exception {
        // A third user is created just for this test, so there are two senders.
        long amy = server.userByToken(server.loginAs(AppDriver.newPhone(), 0, "小丽")).uid;
        IMHomeFragment home = showHome();
        say(her, "你好呀");
        say(amy, "在吗");
        List<View> rows = new ArrayList<>();
        // both conversations, in the conversation list and in the waiting-reply list
        assertTrue(rows + "", d.waitUntil(5000, () -> {
            rows.clear();
            collect(home.requireView(), com.netease.yunxin.kit.conversationkit.ui.R.id.conversation_name_tv, rows);
            return rows.size() == 4;
        }));
    }
}
