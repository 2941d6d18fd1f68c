/*
 * Exercises his chat page with her from end to end under Robolectric. Each test signs in two new
 * server users, hands the app his session with loginApp, and calls openChat, which logs in to IM
 * and the long link and opens the chat through ServiceController. The tests then drive the page by
 * view ids and check the result in two places: server state, meaning coins, beans, the blacklist,
 * calls and her relay inbox, and the page's views or its message adapter. pay is the one way a
 * test gives him coins. The tearDown clears the session after each test so the next test's login
 * starts from none.
 */
package com.solrodex.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.StandInIm;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.sankuai.waimai.router.Router;
import com.solrodex.im.ZbImViewModel;
import com.zebra.login.UserSession;
import app.model.LoginResult;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import com.zebra.p2p.ui.ZbP2pDispatchActivity;
import static org.robolectric.Shadows.shadowOf;
import app.archive.UserSessionHelper;
import app.netty.CallingView;
import app.chat.ServiceController;
import stubserver.State;
import stubserver.StubServer;

/**
 * The chat page: a paid text reaches the other user through the relay and costs coins, which the page's balance bar shows;
 * her reply shows. Without coins the recharge sheet opens; the input bar's actions call and send a gift; blocking her from
 * the more menu makes the server refuse her messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatP2PTest {
    /**
     * Per-instance driver; it launches activities, finds views by id name and dumps the screen for
     * failure messages.
     */
    private final AppDriver d = new AppDriver();

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    @After
    public void tearDown() {
        UserSessionHelper.clearSession();
    }

    /**
     * Every call fetches the same server again, which is how the static helpers reach it.
     */
    private static StubServer s() {
        return AppDriver.server();
    }

    private static long uid(String token) {
        return s().userByToken(token).uid;
    }

    /** Hands the app the session of the user the token belongs to, as the login screens do. */
    private static void loginApp(String token) {
        LoginResult login = new LoginResult();
        login.authInfo = token;
        login.userInfo = new Gson().fromJson(s().call("GET", "/api/user/userinfo?uid=" + uid(token), token, null).get("result"),
                com.zebra.common.model.UserInfo.class);
        login.userInfo.uid = uid(token);
        UserSession.saveLoginResult(login);
    }

    /**
     * Creates a coin_60 Alipay order and marks it paid on the server, so his coin balance rises
     * without any payment screen; the assertion fails if no order was marked.
     */
    private static void pay(String token) {
        JsonObject order = s().call("GET", "/api/payment/alipay/deposit/initial?productId=coin_60&channel=alipay", token, null);
        assertTrue(s().markOrderPaid(order.getAsJsonObject("result").get("orderId").getAsString()));
    }

    private ChatMessageListView messageList(View v) {
        if (v instanceof ChatMessageListView) return (ChatMessageListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ChatMessageListView found = messageList(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Reads the adapter's message data, not the views, so a message counts even if its row isn't
     * laid out.
     */
    private boolean shows(ChatMessageListView list, String text) {
        for (ChatMessageBean b : list.getMessageAdapter().getMessageList()) {
            IMMessage m = b.getMessageData().getMessage();
            if (text.equals(m.getContent())) return true;
        }
        return false;
    }

    /** He logs in to the app (IM login and the long link, as after the login screens) and opens the chat with her. */
    private View openChat(long me, long her) {
        // Unlike loginApp, this goes through the app's own login path, which starts IM and the
        // long link.
        UserSessionHelper.login(me);
        // Both must be up: IM for messages and the long link joined with 1, within 10 seconds.
        assertTrue(d.waitUntil(10000, () -> NIMClient.getStatus() == StatusCode.LOGINED && CallingView.getInstance().isJoined(1)));
        // the app opens the chat with her the way the conversation list does
        FragmentActivity host = d.launch(FragmentActivity.class, null);
        Router.getService(ServiceController.class).startChat(her, host);
        // A fixed one-second pause is used here, not settle, before the current activity is
        // checked.
        d.waitFor(1000);
        assertTrue(String.valueOf(d.current()), d.current() instanceof MyChatP2PActivity);
        return d.current().getWindow().getDecorView();
    }

    @Test
    public void paidTextReachesHerAndCostsCoinsAndHerReplyShows() throws Exception {
        String myToken = s().loginAs(AppDriver.newPhone(), 1, "阿明");
        String herToken = s().loginAs(AppDriver.newPhone(), 0, "小美");
        long me = uid(myToken), her = uid(herToken);
        pay(myToken);
        // Read after pay and before the page opens, so the balance bar must show exactly this
        // number.
        long coins = s().state().users.get(me).coin;
        loginApp(myToken);
        View root = openChat(me, her);
        assertEquals("余额：" + coins + "金币", d.text("imFreeMsgCountTv"));

        d.type("chat_message_input_et", "你好呀");
        d.tap("chat_message_send");

        // A one-slot array lets the lambda hand the last poll out for the content check.
        JsonArray[] got = new JsonArray[1];
        assertTrue(d.waitUntil(5000, () -> {
            // Her inbox from the start; exactly one message means his text got through once and
            // nothing else did.
            got[0] = s().call("GET", "/stub/im/poll?account=" + her + "&after=0", null, null).getAsJsonArray("result");
            return got[0].size() == 1;
        }));
        assertEquals("你好呀", got[0].get(0).getAsJsonObject().get("content").getAsString());
        assertTrue(s().state().users.get(me).coin < coins);
        // the server's change_balance push reaches the page's balance
        MyChatP2PFragment page = null;
        // Takes the last MyChatP2PFragment the manager lists as the page.
        for (Fragment f : ((FragmentActivity) d.current()).getSupportFragmentManager().getFragments())
            if (f instanceof MyChatP2PFragment) page = (MyChatP2PFragment) f;
        // The page is the owner, so the provider returns the view model the page already holds,
        // with the balance it observed.
        ZbImViewModel vm = new ViewModelProvider(page).get(ZbImViewModel.class);
        // Read after the charge, so the wait below needs the page to have caught up with the
        // server's new balance.
        long left = s().state().users.get(me).coin;
        assertTrue(d.waitUntil(5000, () -> vm.getSecondaryCount().getValue() != null && vm.getSecondaryCount().getValue() == left));
        assertEquals("余额：" + left + "金币", d.text("imFreeMsgCountTv"));

        // her answer comes back through the relay and shows on the page
        s().call("POST", "/stub/im/send", herToken, "{\"from\":\"" + her + "\",\"to\":\"" + me + "\",\"sessionType\":0,\"msgType\":0,\"content\":\"在的\"}");
        StandInIm.get().pollOnce();
        ChatMessageListView list = messageList(root);
        assertTrue(d.waitUntil(3000, () -> shows(list, "在的")));
        // His own sent text is still in the list alongside her reply.
        assertTrue(shows(list, "你好呀"));
    }

    @Test
    public void withoutCoinsTheSendIsRefusedAndTheRechargeSheetOpens() {
        String myToken = s().loginAs(AppDriver.newPhone(), 1, "阿明");
        long me = uid(myToken), her = uid(s().loginAs(AppDriver.newPhone(), 0, "小美"));
        loginApp(myToken);
        openChat(me, her);
        // He never pays here, so the bar reads 0 coins and offers 去充值.
        assertEquals("余额：0金币", d.text("imFreeMsgCountTv"));
        assertEquals("去充值", d.text("imFreeMsgRecharge"));

        d.type("chat_message_input_et", "你好呀");
        d.tap("chat_message_send");
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("rechargeRv")));
        // Her inbox is still empty, so the refused send never reached the relay.
        assertEquals(0, s().call("GET", "/stub/im/poll?account=" + her + "&after=0", null, null).getAsJsonArray("result").size());
    }

    @Test
    public void theHeartScoreDialogShowsTheScore() {
        String myToken = s().loginAs(AppDriver.newPhone(), 1, "阿明");
        long me = uid(myToken), her = uid(s().loginAs(AppDriver.newPhone(), 0, "小美"));
        s().state().users.get(me).heartScore = 1.05;
        loginApp(myToken);
        openChat(me, her);
        d.tap("tv_heart_value");
        // The trailing space matches the tv_heart view in the dump and not tv_heart_value, which
        // has the same prefix.
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("tv_heart ")));
        assertEquals("1.05", d.text("tv_heart"));
    }

    @Test
    public void theInputBarCallsHerAndSendsAGift() {
        String myToken = s().loginAs(AppDriver.newPhone(), 1, "阿明");
        long me = uid(myToken), her = uid(s().loginAs(AppDriver.newPhone(), 0, "小美"));
        pay(myToken);
        loginApp(myToken);
        openChat(me, her);
        // the free-minutes tip shows only after the keyboard first closes
        assertFalse(d.screen(), d.screen().contains("tv_free_tip"));

        // the gift action opens the gift panel; its send gives her the first gift, paid in coins
        d.tap("gift_action");
        assertTrue(d.screen(), d.waitUntil(3000, () -> d.screen().contains("tv_send")));
        // Her beans before the gift; the wait below needs them to rise, showing the server
        // credited her.
        double beans = s().state().users.get(her).bean;
        d.tap("tv_send");
        assertTrue(d.waitUntil(5000, () -> s().state().users.get(her).bean > beans));
        // Closes the gift panel so the chat's own list is on screen again.
        d.back();
        // the gift message the server sends for him reaches his chat too, as his own card
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("tv_tip (AppCompatTextView) \"送TA\"")));

        // the voice call action opens the call screen, which invites her
        shadowOf(d.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        d.tap("p2p_voice_call");
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.current() instanceof ZbP2pDispatchActivity));
        assertTrue(d.waitUntil(5000, () -> {
            // Holds the state object's lock while walking the calls map, the same lock any other
            // code taking it uses.
            synchronized (s().state()) {
                // A voice call shows as callType 1 from him to her.
                for (State.Call c : s().state().calls.values()) if (c.caller == me && c.callee == her && c.callType == 1) return true;
            }
            return false;
        }));
    }

    @Test
    public void blockingHerFromTheMoreMenuMakesTheServerRefuseHerMessages() {
        String myToken = s().loginAs(AppDriver.newPhone(), 1, "阿明");
        String herToken = s().loginAs(AppDriver.newPhone(), 0, "小美");
        long me = uid(myToken), her = uid(herToken);
        loginApp(myToken);
        openChat(me, her);

        d.tap("iv_more");
        assertEquals("拉黑", d.text("tv_black"));
        d.tap("tv_black");
        // The menu's tap must reach the server: his blacklist on the server holds her uid.
        assertTrue(d.waitUntil(5000, () -> s().state().users.get(me).blacks.contains(her)));
        d.waitFor(500);
        JsonObject r = s().call("POST", "/stub/im/send", herToken, "{\"from\":\"" + her + "\",\"to\":\"" + me + "\",\"sessionType\":0,\"msgType\":0,\"content\":\"在吗\"}");
        // Her send is now answered with code 7101, not 10000.
        assertEquals(7101, r.get("code").getAsInt());

        // the menu now offers to unblock her
        d.tap("iv_more");
        // The menu label flips to 取消拉黑; the dump is the failure message.
        assertEquals(d.screen(), "取消拉黑", d.text("tv_black"));
        d.tap("tv_black");
        // Unblocking removes her uid from his server-side blacklist again.
        assertTrue(d.waitUntil(5000, () -> !s().state().users.get(me).blacks.contains(her)));
    }
}
