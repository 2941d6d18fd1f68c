/*
 * Checks that custom messages from her reach his open chat page and render as cards. Each test
 * makes two server users; chatWith saves his app session, logs IM in with his server-side IM
 * token, waits for LOGINED and opens the chat the way the app does, returning the window root.
 * herCustomMessage then posts a message-type 100 relay message whose attachment wraps a card type
 * and its payload, or the server's gift endpoint sends one for her. After each send the test calls
 * pollOnce, then searches the root for visible text to find the card.
 */
package com.solrodex.im.cusom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.StandInIm;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.sankuai.waimai.router.Router;
import com.solrodex.im.ImAppContext;
import com.solrodex.im.ui.MyChatP2PActivity;
import com.zebra.login.UserSession;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import app.chat.ServiceController;
import app.model.LoginResult;
import stubserver.StubServer;

/** Custom messages she sends show in the chat as their cards: a call tip, a gift tip and a balance tip, and a gift she sends through the server. */
@RunWith(RobolectricTestRunner.class)
public class CustomCardsTest {
    /**
     * One driver per test instance, used to launch activities, settle the page and wait on
     * conditions.
     */
    private final AppDriver d = new AppDriver();

    @BeforeClass
    public static void server() {
        // Started once before any test; the tests fetch the same server again with
        // AppDriver.server().
        AppDriver.server();
    }

    @After
    public void tearDown() {
        // Logs IM out after each test, so the next chatWith makes its own IM login and waits for
        // LOGINED again.
        NIMClient.getService(AuthService.class).logout();
    }

    private static boolean showsText(View v, String text) {
        return withText(v, text) != null;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text and which
     * is shown; partial matches and hidden views don't count, and null means no match anywhere
     * under v.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void herCustomMessage(StubServer s, String herToken, long her, long me, int type, Object msg, String content) {
        JsonObject attach = new JsonObject();
        attach.addProperty("type", type);
        // Gson turns a String payload into a JSON string and a JsonObject into a nested object, so
        // the attachment's msg keeps the shape the caller chose.
        attach.add("msg", new Gson().toJsonTree(msg));
        JsonObject body = new JsonObject();
        body.addProperty("from", String.valueOf(her));
        body.addProperty("to", String.valueOf(me));
        body.addProperty("sessionType", 0);
        body.addProperty("msgType", 100);
        body.addProperty("content", content);
        // The attachment goes in as a JSON string, not as a nested object.
        body.addProperty("attachment", attach.toString());
        s.call("POST", "/stub/im/send", herToken, body.toString());
    }

    /** Signs the app in as myToken's user (IM included) and opens the chat with her as the app does; the page's root. */
    private View chatWith(StubServer s, String myToken, long her) throws Exception {
        long me = s.userByToken(myToken).uid;
        LoginResult login = new LoginResult();
        login.authInfo = myToken;
        login.userInfo = new Gson().fromJson(s.call("GET", "/api/user/userinfo?uid=" + me, myToken, null).get("result"),
                com.zebra.common.model.UserInfo.class);
        // The uid is set from the token's user after parsing, so the saved session holds his uid
        // whatever the userinfo result carries.
        login.userInfo.uid = me;
        UserSession.saveLoginResult(login);
        // IM signs in with the uid as account and the IM token the server keeps for that user.
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(me), s.state().users.get(me).imToken));
        assertTrue(d.waitUntil(5000, () -> NIMClient.getStatus() == StatusCode.LOGINED));

        // A plain FragmentActivity serves as the host that startChat is handed.
        FragmentActivity host = d.launch(FragmentActivity.class, null);
        Router.getService(ServiceController.class).startChat(her, host);
        d.settle();
        // The failure message names whatever activity is current if the chat page didn't open.
        assertTrue(String.valueOf(d.current()), d.current() instanceof MyChatP2PActivity);
        return d.current().getWindow().getDecorView();
    }

    @Test
    public void receivedCustomMessagesShowTheirCards() throws Exception {
        StubServer s = AppDriver.server();
        String myToken = s.loginAs(AppDriver.newPhone(), 1, "阿明");
        String herToken = s.loginAs(AppDriver.newPhone(), 0, "小美");
        long me = s.userByToken(myToken).uid, her = s.userByToken(herToken).uid;
        View root = chatWith(s, myToken, her);

        // the call tip carries its details as a JSON string, the gift tip as an object
        herCustomMessage(s, herToken, her, me, ImAppContext.TYPE_CALL_TIP, "{\"status\":\"over\",\"duration\":\"01:23\",\"is_video\":\"video\"}", null);
        JsonObject gift = new JsonObject();
        gift.addProperty("name", "玫瑰");
        gift.addProperty("url", "");
        herCustomMessage(s, herToken, her, me, ImAppContext.TYPE_GIFT_TIP, gift, null);
        // One poll after both sends; the first wait below covers the call card, and the gift card
        // is then checked without waiting.
        StandInIm.get().pollOnce();

        assertTrue(d.waitUntil(3000, () -> showsText(root, "通话时长 01:23")));
        assertTrue(showsText(root, "玫瑰"));
        assertTrue(showsText(root, "送给你"));

        // the balance tip shows its words, and a tap on them opens the recharge sheet
        herCustomMessage(s, herToken, her, me, ImAppContext.TYPE_BALANCE_NOT_ENOUGH, "", "余额不足，充值后继续聊天");
        StandInIm.get().pollOnce();
        assertTrue(d.waitUntil(3000, () -> showsText(root, "余额不足，充值后继续聊天")));
        // The wait just above found this text, so withText returns a view here; the tap goes to
        // the text view itself.
        withText(root, "余额不足，充值后继续聊天").performClick();
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("rechargeRv")));
    }

    @Test
    public void aGiftSheSendsShowsAsItsCard() throws Exception {
        StubServer s = AppDriver.server();
        String myToken = s.loginAs(AppDriver.newPhone(), 1, "阿明");
        String herToken = s.loginAs(AppDriver.newPhone(), 0, "小美");
        long me = s.userByToken(myToken).uid, her = s.userByToken(herToken).uid;
        // She is given 100 coins directly in server state so the gift endpoint can charge her.
        s.state().users.get(her).coin = 100;
        View root = chatWith(s, myToken, her);

        // Gift 2 sent once to him by her token; the card is expected to show the name 爱心 and 送给你.
        assertEquals(10000, s.call("POST", "/api/service/sendGift", herToken, "{\"rid\":" + me + ",\"giftId\":2,\"giftNum\":1}").get("code").getAsInt());
        StandInIm.get().pollOnce();
        assertTrue(d.waitUntil(3000, () -> showsText(root, "爱心")));
        assertTrue(showsText(root, "送给你"));
    }
}
