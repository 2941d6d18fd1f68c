package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zebra.account.recharge.ui.RechargeActivity;
import app.archive.UserSessionHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import app.netty.CallingView;
import stubserver.StubServer;

/** The balance screen follows the long link's change_balance push while it stays open. */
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
}
