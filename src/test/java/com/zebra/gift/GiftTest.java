package com.zebra.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.sankuai.waimai.router.Router;
import com.zebra.gift.view.GiftAnimView;
import com.zebra.gift.view.GiftDisplayView;
import com.zebra.login.UserSession;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.AppDriver;
import app.archive.UserSessionHelper;
import app.chat.ChatViewFactory;
import app.model.LoginResult;
import app.netty.CallingView;
import app.netty.MsgDispatcher;
import app.netty.listener.NettyListener;
import stubserver.StubServer;

/** Gifts: the panel sends one to another user and its bag shows the count held, the receiver's gift display plays what arrives. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    private final AppDriver d = new AppDriver();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private NettyListener<Object> listener;

    @BeforeClass
    public static void server() {
        // Another test class may have pointed the setting elsewhere since the shared server started.
        System.setProperty("server.url", AppDriver.server().baseUrl());
        System.setProperty("server.socket", "localhost:" + AppDriver.server().socketPort());
    }

    @After
    public void tearDown() {
        if (listener != null) MsgDispatcher.getInstance().unregister(listener);
        UserSessionHelper.clearSession();
    }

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

    private static void pay(String token) {
        JsonObject order = s().call("GET", "/api/payment/alipay/deposit/initial?productId=coin_60&channel=alipay", token, null);
        assertTrue(s().markOrderPaid(order.getAsJsonObject("result").get("orderId").getAsString()));
    }

    /** The gift panel, as a chat shows it, for a gift to the given user. */
    private void openPanelTo(String token) {
        FragmentActivity activity = d.launch(FragmentActivity.class, null);
        View panel = Router.getService(ChatViewFactory.class).createFloatingView(activity, false, uid(token), 0);
        activity.setContentView(panel);
        assertTrue(d.waitUntil(5000, () -> d.find("pager") != null && d.find("pager").getVisibility() == View.VISIBLE));
    }

    private boolean logged(String line) {
        log.addAll(s().drainLog());
        for (String l : log) if (l.contains(line)) return true;
        return false;
    }

    @Test
    public void panelSendsTheSelectedGift() {
        String sender = s().loginAs("13800000301", 1, "送礼人");
        String receiver = s().loginAs("13800000302", 2, "收礼人");
        pay(sender);
        loginApp(sender);
        openPanelTo(receiver);
        assertEquals("60", d.text("tv_balance"));
        assertFalse(d.screen(), d.screen().contains("暂无礼物"));

        // The first gift is selected by default; send gives one of it to the user on the other end.
        d.tap("tv_send");
        assertTrue(d.screen() + log, d.waitUntil(5000, () -> logged("gift 玫瑰 x1 from " + uid(sender) + " to " + uid(receiver))));
    }

    @Test
    public void theBagShowsHowManyOfAGiftAreHeld() {
        String me = s().loginAs("13800000305", 1, "新人"); // a new man gets a rose in his bag
        String her = s().loginAs("13800000306", 2, "收礼人");
        loginApp(me);
        openPanelTo(her);
        d.tap("tv_bag");
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("tv_price (TextView) \"1个\"")));
    }

    @Test
    public void afterTheLastOfABagGiftIsSentTheNextSendGivesAGiftStillHeld() {
        String me = s().loginAs("13800000307", 1, "新人"); // a new man gets a rose in his bag
        String her = s().loginAs("13800000308", 2, "收礼人");
        loginApp(me);
        openPanelTo(her);
        s().userByToken(me).bag.put(2L, 1); // and then a heart
        d.tap("tv_bag");
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("tv_price (TextView) \"1个\"")));

        d.tap("tv_send");
        assertTrue(d.screen() + log, d.waitUntil(5000, () -> logged("gift 玫瑰 x1 from " + uid(me) + " to " + uid(her))));
        assertTrue(d.screen(), d.waitUntil(5000, () -> !d.screen().contains("\"玫瑰\"")));
        d.waitFor(600); // the send button takes one tap per half second
        d.tap("tv_send");
        assertTrue(d.screen() + log, d.waitUntil(5000, () -> logged("gift 爱心 x1 from " + uid(me) + " to " + uid(her))));
    }

    @Test
    public void receivedGiftPlaysInTheGiftDisplay() {
        String sender = s().loginAs("13800000303", 1, "送礼人");
        String receiver = s().loginAs("13800000304", 2, "收礼人");
        pay(sender);
        loginApp(receiver);
        CallingView link = CallingView.getInstance();
        UserSessionHelper.login(uid(receiver));
        assertTrue(d.waitUntil(10_000, () -> NIMClient.getStatus() == StatusCode.LOGINED && link.isConnected() && link.isJoined(1)));

        // The chat screen's card view, fed by the long link's action_receive_gift as the chat screen registers it.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).create();
        ChatViewFactory gifts = Router.getService(ChatViewFactory.class);
        GiftDisplayView display = (GiftDisplayView) gifts.createCardView(screen.get(), uid(sender), 0);
        screen.get().setContentView(display);
        screen.start().resume().visible();
        // A frame passes, so the window's visibility reaches its views (the drawee fetches only when shown).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        listener = new NettyListener<Object>() {
            @Override
            public void onReceiveNettyText(String text, String action, int msgType, long groupId) {
                gifts.showMessage(text);
            }
        };
        MsgDispatcher.getInstance().register(1, "action_receive_gift", listener);
        d.settle();

        JsonObject req = new JsonObject();
        req.addProperty("giftId", 2);
        req.addProperty("rid", uid(receiver));
        req.addProperty("giftNum", 1);
        req.addProperty("streamId", 0);
        assertEquals(10000, s().call("POST", "/api/service/sendGift", sender, req.toString()).get("code").getAsInt());

        // The gift's animation goes into the display's animation view, which plays it.
        GiftAnimView anim = (GiftAnimView) display.getChildAt(0);
        assertNotNull(anim);
        assertTrue(d.waitUntil(5000, () -> anim.isPlaying() && anim.webpView.getView().getVisibility() == View.VISIBLE
                && String.valueOf(((SimpleDraweeView) anim.webpView.getView()).getController()).contains("gift/2.webp")));
    }
}
