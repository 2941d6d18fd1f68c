/*
 * Checks where SplashActivity routes by building it with Robolectric and reading which activity it
 * asked to start. Each test sets the session directly through UserSession before the build: logout
 * for the empty case, and a UserInfo with status 1 for the active case.
 */
package com.zebra.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valvatec.social.SplashActivity;
import com.zebra.common.model.UserInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;

/** The launcher: no session goes to the login, an active session to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    /**
     * The start may be recorded on the activity or on the application, so both shadows are checked
     * in that order; if neither has one, getComponent fails the test with a NullPointerException.
     */
    private static String startedBy(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) next = shadowOf(splash.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void withoutSessionLauncherOpensLogin() {
        UserSession.logout();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), startedBy(splash));
    }

    @Test
    public void withActiveSessionLauncherOpensMain() {
        UserInfo user = new UserInfo();
        user.uid = 10001;
        user.status = 1;
        // Only the local UserInfo is set here, with no token stored, before the launcher runs.
        UserSession.setUserInfo(user);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("com.valvatec.social.MainActivity", startedBy(splash));
    }
}
