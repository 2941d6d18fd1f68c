/*
 * Drives the withdrawal flow through AppDriver against the stub server. Each test signs a woman in
 * through Wallet and, where needed, changes her server-side State.User. It then refreshes the
 * app's cached profile with Wallet.storeUser, opens routes and taps views by id name. Assertions
 * read both the screen and the server's records, so a passing run shows the server stored what the
 * app sent. The first test covers the refusal for unverified users, the second binding and
 * spending, and the third how an edited card comes back from the bind page.
 */
package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import com.zebra.account.withdraw.WithdrawActivity;
import stubserver.State;
import stubserver.StubServer;

/** /withdraw_activity and /bind_bank: verification first, then an account, then a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * A fresh driver for each test and the shared stub server; tearDown logs the session out so no
     * signed-in user carries into the next test.
     */
    private final AppDriver d = new AppDriver();
    private final StubServer server = AppDriver.server();

    @org.junit.After
    public void tearDown() {
        com.zebra.login.UserSession.logout();
    }

    @Test
    public void anUnverifiedUserIsSentToVerificationBeforeBinding() {
        Wallet.signIn("13900000301", 0);
        d.open("/withdraw_activity", "cny=50", "consume_diamond=5000", "productId=atm_50");
        // With no verification flags set, tapping bind does not open the bind page; it shows the
        // toast and starts the verification screen instead.
        d.find("withdrawBindAlipay").performClick();
        assertEquals("您还未实名认证，请先完成认证", Wallet.latestToast());
        Intent next = shadowOf(d.current()).getNextStartedActivity();
        assertEquals("com.zebra.verify.ui.VerifyCenterActivity", next.getComponent().getClassName());
    }

    @Test
    public void aVerifiedUserBindsABankCardAndWithdraws() {
        String token = Wallet.signIn("13900000302", 0);
        State.User me = server.userByToken(token);
        // the real-person and real-name checks were passed earlier (the verification screens' job)
        me.isRealPerson = 1;
        me.isRealName = 1;
        me.bean = 6000;
        // The flags and balance were changed on the server only, so storeUser reloads the profile
        // and the app sees them before any screen opens.
        Wallet.storeUser(token);

        d.open("/bind_bank", "bind_type=2");
        d.type("accountNumEt", "6222020200112233445");
        // Typed with spaces; the assertion below expects the server to store the digits without
        // them.
        d.type("phoneNumEt", "139 0000 0302");
        d.tap("bindConfirmBtn");
        assertTrue(d.waitUntil(5000, () -> me.withdrawAccounts.containsKey(2)));
        assertEquals("6222020200112233445", me.withdrawAccounts.get(2)[0]);
        assertEquals("13900000302", me.withdrawAccounts.get(2)[1]);

        d.open("/withdraw_activity", "cny=50", "consume_diamond=5000", "productId=atm_50");
        assertTrue(d.waitUntil(5000, () -> d.screen().contains("银行卡（3445）")));
        d.tap("withdrawBankCb");
        d.tap("withdrawBtn");
        // The route asks for 5000 beans for 50 yuan, so the balance falls from 6000 to 1000.
        assertTrue(d.waitUntil(5000, () -> me.bean == 1000));
        assertEquals("提现50元到银行卡", me.exchanges.get(0).title);
    }

    @Test
    public void aCardEditedWhileAlipayWasLastUsedStaysSelected() {
        String token = Wallet.signIn("13900000303", 0);
        State.User me = server.userByToken(token);
        me.isRealPerson = 1;
        me.isRealName = 1;
        me.withdrawAccounts.put(1, new String[]{"pay@example.com", "13900000303"});
        me.withdrawAccounts.put(2, new String[]{"6222020200112233445", "13900000303"});
        Wallet.storeUser(token);

        d.open("/withdraw_activity", "cny=50", "consume_diamond=5000", "productId=atm_50");
        // With both accounts stored, the page starts with Alipay selected; the edited card
        // returned under requestEditBank must move the choice to the bank card.
        assertTrue(d.waitUntil(5000, () -> ((CheckedTextView) d.find("withdrawAlipayCb")).isChecked()));
        // the bind page hands back the edited card
        Intent data = new Intent().putExtra("account", "6222020200199887766").putExtra("phone", "13900000303");
        ((WithdrawActivity) d.current()).onActivityResult(WithdrawActivity.requestEditBank, Activity.RESULT_OK, data);
        d.settle();
        assertTrue(((CheckedTextView) d.find("withdrawBankCb")).isChecked());
        assertFalse(((CheckedTextView) d.find("withdrawAlipayCb")).isChecked());
    }
}
