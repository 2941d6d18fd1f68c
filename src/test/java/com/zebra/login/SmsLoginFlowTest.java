/*
 * Drives the sign-up path through AppDriver screen by screen, checking the current activity after
 * each step and reading results back from the server's State. Logout comes first so the launcher
 * routes to LoginActivity. The agreement box is ticked before the phone button is tapped. The code
 * can only be read from the server's smsCodes map after the send button was tapped. The session
 * becomes active only after the profile form is committed.
 */
package com.zebra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvatec.social.MainActivity;
import com.valvatec.social.SplashActivity;
import com.zebra.login.info_complete.CompleteInfoActivity;
import com.zebra.login.sms_login.PhoneLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import stubserver.State;

/**
 * A new user walks the launcher, /login, /phone_login (code from the server), the first-login
 * profile and reaches the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginFlowTest {
    /**
     * A fixed number, unlike the AppDriver.newPhone() numbers used in other tests; the user is
     * later looked up by it with byPhone.
     */
    static final String PHONE = "15700001111";

    @BeforeClass
    public static void server() {
        // Called before any test so the server is up before the launcher makes its first request.
        AppDriver.server();
    }

    @Test
    public void newUserLogsInWithSmsCodeAndCompletesProfile() {
        // Clears any session left over, since StartTest shows that an active session makes the
        // launcher skip the login screen.
        UserSession.logout();
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class, new Intent());
        assertTrue(d.screen(), d.current() instanceof LoginActivity);
        assertEquals("手机号登录", d.text("login_by_phone"));
        assertEquals("本机号码一键登录", d.text("quick_login"));

        d.tap("login_user_agreement_cb");
        d.tap("login_by_phone");
        assertTrue(d.screen(), d.current() instanceof PhoneLoginActivity);

        d.type("phone_login_phone_num", PHONE);
        // The field formats its input: the 11 digits 15700001111 are shown grouped 3-4-4 as "157
        // 0000 1111".
        assertEquals("157 0000 1111", d.text("phone_login_phone_num"));
        d.tap("sms_send_btn");
        // The code never appears in the UI; the test waits until the server has recorded one for
        // this number, then reads it from smsCodes.
        assertTrue(d.screen(), d.waitUntil(5000, () -> AppDriver.server().state().smsCodes.containsKey(PHONE)));
        String code = AppDriver.server().state().smsCodes.get(PHONE);

        // Typing the code is enough to move on, with no submit tap; a new user then lands on
        // CompleteInfoActivity with status 0.
        d.type("phone_login_code", code);
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.current() instanceof CompleteInfoActivity));
        assertEquals(0, UserSession.getUserInfo().status);

        d.tap("info_complete_male_cb");
        d.type("info_complete_nick_et", "Tester");
        d.tap("infoCompleteCommitBtn");
        // The session turns active only after the commit, and the server's record then carries the
        // typed nick and status 1.
        assertTrue(d.waitUntil(5000, () -> UserSession.isActive()));
        State.User user = AppDriver.server().state().byPhone(PHONE);
        assertEquals("Tester", user.nick);
        assertEquals(1, user.status);

        assertTrue(d.screen(), d.waitUntil(5000, () -> d.current() instanceof MainActivity));
    }
}
