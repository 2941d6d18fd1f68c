/*
 * Drives the security screen using the base class's signIn, app driver, me and server(). It checks
 * binding an invitation code and its server errors, a teenager-mode password kept per uid in
 * SpUtils, and account deletion that ends at the launcher. Dialogs can hold hidden views with the
 * same ids as shown ones, so tapShown and findShown look only for shown views, and shown() reads
 * visibility without failing when a view is absent.
 */
package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.zebra.account.security.DeleteAccountActivity;
import com.zebra.account.security.VerifyPhoneNumberActivity;
import com.zebra.login.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.support.SpUtils;
import stubserver.State;

/** Account and security: invitation code, teenager mode, deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest extends AccountTestBase {

    @Test
    public void bindsAnInviteCode() {
        // The inviter signs in first; me is checked after the second sign-in, so it refers to the
        // invitee.
        State.User inviter = signIn("13900000101", 0, "邀请人");
        signIn("13900000102", 1, "新人");
        app.open("/security_activity");
        assertEquals("去绑定", app.text("invitationItemState"));

        app.tap("invitationItemBg");
        app.type("invitationInputEt", inviter.inviteCode);
        // a finger can tap the button only once it is enabled (6 characters or more)
        assertTrue(app.find("confirmBtn").isEnabled());
        app.tap("confirmBtn");
        assertTrue(app.waitUntil(3000, () -> "已加入".equals(app.text("invitationItemState"))));
        // invitedBy holds the inviter's uid as a string.
        assertEquals(String.valueOf(inviter.uid), me.invitedBy);
        assertEquals("邀请人", app.text("invitationNickName"));
    }

    @Test
    public void inviteCodeErrorsShowInTheDialog() {
        signIn("13900000103", 1, "甲");
        app.open("/security_activity");
        app.tap("invitationItemBg");
        // Six characters pass the length rule, so the rejection comes from the server.
        app.type("invitationInputEt", "ZZZZZZ");
        app.tap("confirmBtn");
        assertTrue(app.waitUntil(3000, () -> shown("errorTips")));
        assertEquals("无效邀请码，请确认后重新输入", app.text("errorTips"));

        // Registered more than 48 hours ago: the server answers 30017.
        me.regTime -= 49 * 3600_000L;
        // loginAs here only creates another user whose code can be entered; the app stays signed
        // in as me.
        State.User other = server().userByToken(server().loginAs("13900000104", 0, "乙"));
        app.type("invitationInputEt", other.inviteCode);
        app.tap("confirmBtn");
        assertTrue(app.waitUntil(3000, () -> shown("errorTips")));
        assertEquals("注册超过48小时不可绑定", app.text("errorTips"));
        assertNull(me.invitedBy);
    }

    @Test
    public void teenagerModeIsOpenedWithAFourCharacterPasswordKeptPerUser() {
        signIn("13900000105", 1, "丙");
        app.open("/security_activity");
        app.tap("teenagerModeItem");
        app.tap("tv_know");
        // Three characters do not advance, four move to the confirm step, and the same four again
        // open the mode.
        app.type("et_pwd", "123");
        assertFalse("确认密码".equals(app.text("titleTv")));
        app.type("et_pwd", "1234");
        assertEquals("确认密码", app.text("titleTv"));
        app.type("et_pwd", "1234");
        assertTrue(app.waitUntil(2000, () -> "关闭青少年模式".equals(app.text("tv_open"))));
        assertEquals("已开启", app.text("tv_teenager_open"));
        // The password and the open flag are stored under keys ending in the uid.
        assertEquals("1234", SpUtils.getDefault().getString("teenager_mode_pwd_" + me.uid, ""));
        assertTrue(SpUtils.getDefault().getBoolean("teenager_mode_open_" + me.uid, false));

        // Opened mode: closing needs the password; a wrong one shows the error.
        app.tap("tv_open");
        // The error line stays hidden until a wrong password is entered.
        assertFalse(shown("tv_error_tip"));
        app.type("et_pwd", "4321");
        assertEquals("密码错误，请重新输入", app.text("tv_error_tip"));
        app.type("et_pwd", "1234");
        assertFalse(SpUtils.getDefault().getBoolean("teenager_mode_open_" + me.uid, true));
        assertEquals("未开启", app.text("tv_teenager_open"));

        // Another account has no password of its own.
        signIn("13900000106", 1, "丁");
        // After the new sign-in the key uses the new uid and falls back to the empty default.
        assertEquals("", SpUtils.getDefault().getString("teenager_mode_pwd_" + me.uid, ""));
    }

    @Test
    public void deletingTheAccountLogsOutAndGoesToTheLauncher() {
        signIn("13900000107", 1, "戊");
        String phone = me.phone;
        app.open("/security_activity");
        app.tap("deleteItem");
        assertTrue(app.current() instanceof VerifyPhoneNumberActivity);
        app.tap("smsSendBtn");
        // The code is read from the server state, just as the SMS would carry it.
        assertTrue(app.waitUntil(3000, () -> server().state().smsCodes.containsKey(phone)));
        String code = server().state().smsCodes.get(phone);
        // the code field shows once the server's answer has reached the screen
        assertTrue(app.waitUntil(3000, () -> app.screen().contains("smsNumEt")));
        app.type("smsNumEt", code);
        assertTrue(app.waitUntil(3000, () -> app.current() instanceof DeleteAccountActivity));

        app.tap("deleteConfirmBtn");
        ((CheckBox) app.find("userAgreementCb")).setChecked(true);
        app.tap("deleteConfirmBtn");
        android.app.Activity deleteScreen = app.current();
        tapShown("dialogConfirm");
        // Waits for the reply without launching what the app starts next (the launcher goes on to
        // the login screen, which is another part's job).
        android.content.Intent next = null;
        // Up to 120 rounds of idling the main looper plus a 25 ms pause, about 3 seconds in all;
        // getNextStartedActivity reports a started intent without launching it, and the loop stops
        // at the first one.
        for (int i = 0; i < 120 && next == null; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            next = org.robolectric.Shadows.shadowOf(deleteScreen).getNextStartedActivity();
            if (next == null) sleep(25);
        }
        assertTrue(me.deleted);
        assertFalse(UserSession.isActive());
        assertEquals("com.valvatec.social.SplashActivity", next.getComponent().getClassName());
        assertTrue(deleteScreen.isFinishing());
    }

    /**
     * An interrupt only ends the pause early, and the caller's loop goes on.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }

    /** Taps the shown view with this id where a dialog holds a hidden one of the same id too. */
    private void tapShown(String idName) {
        // getIdentifier turns the id name into the app's resource id at run time.
        int id = app.app().getResources().getIdentifier(idName, "id", app.app().getPackageName());
        for (android.view.View root : app.roots()) {
            android.view.View v = findShown(root, id);
            if (v != null) {
                v.performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no shown " + idName);
    }

    private static android.view.View findShown(android.view.View v, int id) {
        // isShown also requires every ancestor to be visible, which rules out the copy inside a
        // hidden dialog.
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = findShown(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    private boolean shown(String id) {
        try {
            // An IllegalStateException from find, thrown when no view has the id, counts as not
            // shown.
            return app.find(id).isShown();
        } catch (IllegalStateException e) {
            return false;
        }
    }

}
