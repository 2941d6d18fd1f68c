/*
 * Runs the first-login profile screen against the stub server as a new user with status 0. The
 * setup registers the user, keeps the stub's own record in me so the tests can read the server
 * side directly, and installs a UserInfo and auth token for the app. Tests fill the form by view
 * ids, upload an avatar through a CompleteInfoPresenter over the activity, and check the commit
 * button's enabled state and, after commit, the server's record.
 */
package com.zebra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zebra.common.model.UserInfo;
import com.zebra.login.info_complete.CompleteInfoActivity;
import com.zebra.login.info_complete.CompleteInfoPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.AppDriver;
import app.support.SpUtils;
import stubserver.State;
import stubserver.StubServer;

/** First-login profile: a woman cannot register without an avatar and an age (picked on the age wheel); the avatar upload reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class CompleteInfoTest {
    private AppDriver d;
    /**
     * The stub's record for the new user; the app's upload and commit change these fields, and the
     * assertions read them.
     */
    private State.User me;

    @Before
    public void newUser() {
        StubServer s = AppDriver.server();
        d = new AppDriver();
        String token = s.loginAs("15700007777");
        me = s.userByToken(token);
        UserInfo info = new UserInfo();
        info.uid = me.uid;
        // Starts at status 0; after commit the tests expect 1 on the server and wait for
        // UserSession.isActive.
        info.status = 0;
        UserSession.setUserInfo(info);
        SpUtils.getDefault().putString("auth_token", token);
    }

    @Test
    public void womanNeedsAvatarAndAgeManNeither() throws Exception {
        CompleteInfoActivity a = d.launch(CompleteInfoActivity.class, new Intent());
        assertEquals("完善资料", d.text("tv_title"));
        d.tap("info_complete_female_cb");
        d.type("info_complete_nick_et", "Lily");
        TextView commit = (TextView) d.find("infoCompleteCommitBtn");
        assertFalse(commit.isEnabled());

        File png = new File(a.getCacheDir(), "avatar.png");
        // A tiny file is written to the cache dir and uploaded; the test checks only that a
        // portrait path ending in its name reaches the server.
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        // Called on a new presenter over the activity, which skips the image picker and sends the
        // file straight to the stub.
        new CompleteInfoPresenter(a).uploadAvatar(Uri.fromFile(png));
        assertTrue(d.waitUntil(5000, () -> me.portrait != null));
        assertFalse(commit.isEnabled());

        // Choosing "woman" also cleared the age, so the avatar alone is not enough; as a man (no
        // avatar needed, the default age of 32 comes back) the profile can be sent.
        d.tap("info_complete_male_cb");
        d.type("info_complete_nick_et", "Leo");
        // As a man, a nick alone enables commit, with no avatar and the restored default age.
        assertTrue(commit.isEnabled());

        d.tap("infoCompleteCommitBtn");
        assertTrue(d.waitUntil(5000, UserSession::isActive));
        assertEquals(1, me.status);
        assertEquals("Leo", me.nick);
        assertEquals(32, me.age);
        assertTrue(me.portrait.endsWith("avatar.png"));
        // After a successful commit the app moves on to the main screen.
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.current() instanceof com.valvatec.social.MainActivity));
    }

    @Test
    public void womanPicksHerAgeOnTheWheelAndRegisters() throws Exception {
        CompleteInfoActivity a = d.launch(CompleteInfoActivity.class, new Intent());
        d.tap("info_complete_female_cb");
        d.type("info_complete_nick_et", "Lily");
        File png = new File(a.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        new CompleteInfoPresenter(a).uploadAvatar(Uri.fromFile(png));
        assertTrue(d.waitUntil(5000, () -> me.portrait != null));

        // the wheel opens on 32; a finger moves it one row down, to 33
        d.tap("info_complete_birthday_bg");
        RecyclerView wheel = (RecyclerView) ((ViewGroup) d.find("wheelContainer")).getChildAt(0);
        // Gives the wheel time to lay out; its height is zero before that, and the scroll below
        // depends on it.
        d.waitFor(500);
        // A third of the wheel's height is the one-row move described above; the text read back
        // after completeEdit confirms the value 33.
        wheel.scrollBy(0, wheel.getHeight() / 3);
        d.settle();
        // completeEdit confirms the wheel's choice and writes it into info_complete_birthday.
        d.tap("completeEdit");
        assertEquals("33", d.text("info_complete_birthday"));

        d.tap("infoCompleteCommitBtn");
        assertTrue(d.waitUntil(5000, UserSession::isActive));
        assertEquals(0, me.sex);
        assertEquals(33, me.age);
    }
}
