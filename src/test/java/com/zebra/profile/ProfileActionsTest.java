/*
 * Creates a user named Rose, signs in a second user and opens Rose's /profile. Follow and unfollow
 * go through the page's follow button; block and unblock go through the activity's presenter. Each
 * step is checked in the signed-in user's follows and blacks lists on the server.
 */
package com.zebra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import stubserver.State;

/** Another user's /profile: follow, unfollow, block. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActionsTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void followUnfollowAndBlockAnotherUser() {
        AppDriver d = new AppDriver();
        String other = AppDriver.server().loginAs(AppDriver.newPhone(), 0, "Rose");
        // Rose's uid is taken from her token before the second user signs in.
        long otherUid = ProfileSession.uid(other);
        String token = ProfileSession.signIn(AppDriver.newPhone(), 1);
        State.User me = AppDriver.server().userByToken(token);

        d.open("/profile", "uid=" + otherUid + "L");
        // Her nickname showing means the profile has loaded, so the follow button's label can be
        // checked.
        assertTrue(d.waitUntil(5000, () -> d.text("profileNickName").equals("Rose")));
        assertEquals("关注", d.text("profileFollow"));

        d.tap("profileFollow");
        // The first tap adds her uid to his server-side follows.
        assertTrue(d.waitUntil(5000, () -> me.follows.contains(otherUid)));
        // the second tap unfollows once the page shows the follow (its follow button reads 已关注)
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("\"已关注\"")));
        d.tap("profileFollow");
        // The second tap removes her uid from his follows again.
        assertTrue(d.waitUntil(5000, () -> !me.follows.contains(otherUid)));

        // Block goes through the report sheet's block entry and its confirmation.
        ((ProfileActivity) d.current()).presenter.blockUser(otherUid);
        // Blocking adds her uid to his blacks list; unblockUser then removes it.
        assertTrue(d.waitUntil(5000, () -> me.blacks.contains(otherUid)));
        ((ProfileActivity) d.current()).presenter.unblockUser(otherUid);
        assertTrue(d.waitUntil(5000, () -> !me.blacks.contains(otherUid)));
    }
}
