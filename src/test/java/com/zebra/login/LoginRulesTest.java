/*
 * Checks the login rules against the stub server: agreement gating, fallback from one-key login,
 * phone formatting, the resend countdown, wrong-code and ban handling, the adult check and logout
 * on a bad token. Every test starts logged out with the shared sms countdown cancelled. sendCode
 * drives the phone screen until the stub records a code, which tests then type back in. toast
 * reads the newest toast's text, either from the shadow or from the TextViews of a custom view.
 */
package com.zebra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zebra.common.model.UserInfo;
import com.zebra.login.info_complete.CompleteInfoActivity;
import com.zebra.login.sms_login.PhoneLoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import app.AppDriver;
import app.support.SpUtils;

/** The rules the login jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    private AppDriver d;

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    @Before
    public void loggedOut() {
        AppDriver.server();
        UserSession.logout();
        // Each test is a fresh start of the app: no countdown left over from an earlier one.
        countdown.CountDownManager.getInstance().cancel("verify_sms");
        d = new AppDriver();
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // Toasts made with plain text report it directly; toasts with a custom view do not, so
        // their TextViews are gathered instead.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        StringBuilder sb = new StringBuilder();
        collect(t.getView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText());
        // Walks depth-first and appends text in child order, with no separator.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Opens /phone_login, accepts the agreement and has a code sent to phone. */
    private String sendCode(String phone) {
        d.launch(PhoneLoginActivity.class, new Intent());
        d.type("phone_login_phone_num", phone);
        d.tap("login_user_agreement_cb");
        d.tap("sms_send_btn");
        // The code is read from the stub's state rather than from an SMS; the wait covers the
        // request being sent asynchronously.
        assertTrue(d.waitUntil(5000, () -> AppDriver.server().state().smsCodes.containsKey(phone)));
        return AppDriver.server().state().smsCodes.get(phone);
    }

    @Test
    public void agreementMustBeAcceptedBeforePhoneLogin() {
        LoginActivity login = d.launch(LoginActivity.class, new Intent());
        d.tap("login_by_phone");
        assertTrue(d.current() instanceof LoginActivity);
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("user_agreement_reconfirm"));
        d.tap("user_agreement_accept");
        assertTrue(d.screen(), d.current() instanceof PhoneLoginActivity);
        assertTrue(SpUtils.getDefault().getBoolean("accept_agreement", false));
    }

    @Test
    public void oneKeyLoginUnavailableFallsBackToPhoneLogin() {
        d.launch(LoginActivity.class, new Intent());
        d.tap("login_user_agreement_cb");
        d.tap("quick_login");
        assertTrue(d.screen(), d.current() instanceof PhoneLoginActivity);
    }

    @Test
    public void phoneIsShownAs344AndOnlyElevenDigitsCanBeSent() {
        PhoneLoginActivity a = d.launch(PhoneLoginActivity.class, new Intent());
        d.type("phone_login_phone_num", "1380013");
        // Digits are grouped three, four, four: seven digits show as two groups and eleven as
        // three, while phoneNumber keeps only the digits.
        assertEquals("138 0013", d.text("phone_login_phone_num"));
        assertFalse(a.smsSendButton.isEnabled());
        d.type("phone_login_phone_num", "13800138000");
        assertEquals("138 0013 8000", d.text("phone_login_phone_num"));
        assertEquals("13800138000", a.phoneNumber);
        assertTrue(a.smsSendButton.isEnabled());
    }

    @Test
    public void resendWaitsForTheCountdown() {
        sendCode("15700002222");
        PhoneLoginActivity a = (PhoneLoginActivity) d.current();
        assertTrue(d.waitUntil(5000, () -> !a.smsSendButton.isEnabled()));
        // The text is read just after the button disables, and the countdown may already have
        // ticked once, so either 59 or 60 is accepted.
        assertTrue(a.smsSendButton.getText().toString(), a.smsSendButton.getText().toString().matches("(59|60)秒后重新发送"));
        // The main looper's clock is advanced by hand: after 30 seconds the countdown is still
        // running, and after 61 in total it has ended and the button is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(a.smsSendButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(a.smsSendButton.isEnabled());
        assertEquals("获取验证码", a.smsSendButton.getText().toString());
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndKeepsTheScreen() {
        String code = sendCode("15700003333");
        // Chooses a code that is sure to differ from the real one.
        String wrong = code.equals("000000") ? "111111" : "000000";
        d.type("phone_login_code", wrong);
        // Typing the code alone submits it, with no tap; the wrong code leaves the user logged out
        // and on the same screen.
        assertTrue(d.waitUntil(5000, () -> "验证码错误".equals(toast())));
        assertTrue(d.current() instanceof PhoneLoginActivity);
        assertNull(UserSession.getUserInfo());
    }

    @Test
    public void bannedAccountGetsTheBanDialog() {
        String phone = "15700004444";
        AppDriver.server().loginAs(phone, 1, "Banned");
        // The ban is set in the stub after registration; logging in with the correct code then
        // brings up the forbidden_dialog and keeps the phone screen.
        AppDriver.server().state().byPhone(phone).status = 2;
        String code = sendCode(phone);
        d.type("phone_login_code", code);
        AppCompatActivity a = (AppCompatActivity) d.current();
        assertTrue(d.waitUntil(5000, () -> a.getSupportFragmentManager().findFragmentByTag("forbidden_dialog") != null));
        assertTrue(d.current() instanceof PhoneLoginActivity);
    }

    @Test
    public void onlyAdultsCanRegister() {
        Calendar c = Calendar.getInstance();
        // Exactly 18 years back counts as adult, one day later is under 18, and a null date is not
        // adult.
        c.add(Calendar.YEAR, -18);
        assertTrue(CompleteInfoActivity.isAdult(c.getTime()));
        c.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(CompleteInfoActivity.isAdult(c.getTime()));
        assertFalse(CompleteInfoActivity.isAdult(null));
    }

    @Test
    public void invalidTokenLogsOut() {
        UserInfo user = new UserInfo();
        user.uid = 424242;
        user.status = 1;
        UserSession.setUserInfo(user);
        // The stub does not know this token, so fetching user info with it should end the session.
        SpUtils.getDefault().putString("auth_token", "not-a-token");
        // With a uid, status 1 and a token, the session counts as active before the fetch.
        assertTrue(UserSession.isActive());
        new UserServiceImpl().fetchUserInfoById(424242, null);
        // The fetch completes asynchronously, so the test polls until the session is no longer
        // active.
        assertTrue(d.waitUntil(5000, () -> !UserSession.isActive()));
        assertEquals("", UserSession.getAuthToken());
    }
}
