package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.sankuai.waimai.router.Router;
import com.zebra.account.recharge.ui.RechargeActivity;
import app.archive.UserSessionHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import app.chat.ChatViewFactory;
import com.zebra.login.UserSession;
import app.netty.CallingView;
import stubserver.StubServer;

/** The balance screen, the half_recharge sheet, the gift panel and the cached user follow the long link's change_balance push while it stays open. */
@RunWith(RobolectricTestRunner.class)
public class BalancePushTest {
    private final AppDriver d = new AppDriver();
    private final StubServer server = AppDriver.server();

    @After
    public void tearDown() {
        UserSessionHelper.clearSession();
    }

    @Test
    public void aPaymentPushedOverTheLinkUpdatesTheShownBalance() {
        String token = Wallet.signIn(AppDriver.newPhone(), 1);
        long uid = server.userByToken(token).uid;
        UserSessionHelper.login(uid);
        assertTrue(d.waitUntil(10_000, () -> CallingView.getInstance().isConnected() && CallingView.getInstance().isJoined(1)));

        d.open("/recharge");
        assertTrue(d.screen(), d.current() instanceof RechargeActivity);
        assertTrue(d.waitUntil(5000, () -> "0".equals(d.text("balanceTv"))));

        // paid elsewhere (another device, the pay provider's notice): only the push tells this screen
        JsonObject order = server.call("GET", "/api/payment/alipay/deposit/initial?productId=coin_60&channel=alipay", token, null);
        assertTrue(server.markOrderPaid(order.getAsJsonObject("result").get("orderId").getAsString()));
        assertTrue(d.screen(), d.waitUntil(5000, () -> "60".equals(d.text("balanceTv"))));
        assertEquals(60, server.userByToken(token).coin);
    }

    @Test
    public void theOpenRechargeSheetAndGiftPanelFollowAPaymentAndASpend() {
        String token = Wallet.signIn(AppDriver.newPhone(), 1);
        UserSessionHelper.login(server.userByToken(token).uid);
        assertTrue(d.waitUntil(10_000, () -> CallingView.getInstance().isConnected() && CallingView.getInstance().isJoined(1)));
        long her = server.userByToken(server.loginAs(AppDriver.newPhone(), 0, "小美")).uid;
        FragmentActivity activity = d.launch(FragmentActivity.class, null);
        activity.setContentView(Router.getService(ChatViewFactory.class).createFloatingView(activity, false, her, 0));
        assertTrue(d.waitUntil(5000, () -> d.find("pager").getVisibility() == View.VISIBLE));
        // the free rose, then one the balance of 0 can't pay for: the sheet opens, and with it the guide to tasks
        d.waitFor(500);
        d.tap("tv_send");
        d.waitFor(600);
        d.tap("tv_send");
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("balanceValueTv") && d.screen().contains("tv_task")));
        d.back();

        JsonObject order = server.call("GET", "/api/payment/alipay/deposit/initial?productId=coin_60&channel=alipay", token, null);
        assertTrue(server.markOrderPaid(order.getAsJsonObject("result").get("orderId").getAsString()));
        assertTrue(d.screen(), d.waitUntil(5000, () -> "60".equals(d.text("balanceValueTv")) && "60".equals(d.text("tv_balance"))));
        assertEquals(60, UserSession.getUserInfo().balance);

        // spent from another device (a gift sent there): the panel shows what the server holds
        server.call("POST", "/api/service/sendGift", token, "{\"rid\":" + her + ",\"giftId\":2,\"giftNum\":1}");
        assertTrue(d.screen(), d.waitUntil(5000, () -> "8".equals(d.text("tv_balance")) && "8".equals(d.text("balanceValueTv"))));
    }
}
