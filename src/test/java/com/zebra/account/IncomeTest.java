/*
 * Signs a woman in, has a second account send her gifts, and then drives the income screen to swap
 * part of that income for coins. It checks the shown value, her server-side balances, the toast
 * and the exchange record. A second test taps exchange for a user who has no income and expects
 * the refusal toast. The session is logged out after each test.
 */
package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zebra.account.income.IncomeHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import stubserver.State;
import stubserver.StubServer;

/** /income_activity: income from gifts is exchanged for gold coins; both balances change. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {
    private final AppDriver d = new AppDriver();
    private final StubServer server = AppDriver.server();

    @org.junit.After
    public void tearDown() {
        com.zebra.login.UserSession.logout();
    }

    @Test
    public void incomeIsExchangedForCoins() {
        String token = Wallet.signIn("13900000201", 0);
        State.User me = server.userByToken(token);
        Wallet.giftFromAnotherMan("13900000202", me.uid, "coin_980", 4, 1); // 520 coins -> 260 income
        Wallet.storeUser(token);

        d.open("/income_activity");
        assertTrue(d.current() instanceof IncomeHomeActivity);
        assertEquals("260", d.text("incomeHomeValue"));
        // not verified: only the gold tab, its first option (100 income -> 100 coins) picked
        assertTrue(d.waitUntil(5000, () -> d.find("exchangeBtn").isEnabled()));
        d.tap("exchangeBtn");
        // 260 income minus the 100 exchanged leaves 160; waiting on the shown text also covers the
        // screen's reload after the server replies.
        assertTrue(d.waitUntil(5000, () -> "160".equals(d.text("incomeHomeValue"))));
        // bean is the income balance on the server (260 - 100 = 160), and coin rises from 0 to 100
        // for this 100-income option.
        assertEquals(160.0, me.bean, 0.001);
        assertEquals(100, me.coin);
        assertEquals("兑换成功，可在[我的余额]中查看兑换记录", Wallet.latestToast());

        // the exchange is listed in the records
        d.tap("exchangeDetailBtn");
        assertTrue(d.waitUntil(5000, () -> d.screen().contains("兑换100金币")));
    }

    @Test
    public void tooLittleIncomeIsRefusedOnTheScreen() {
        // No gifts are sent here, so the income is zero and the only visible outcome of the tap is
        // the toast.
        Wallet.signIn("13900000203", 0);
        d.open("/income_activity");
        assertTrue(d.waitUntil(5000, () -> d.find("exchangeBtn").isEnabled()));
        d.tap("exchangeBtn");
        assertEquals("钻石余额不足，无法兑换", Wallet.latestToast());
    }
}
