/*
 * Exercises UserSession and UserServiceImpl under Robolectric against the StubServer that
 * AppDriver.server() returns. The @Before method creates two users on the server, then makes the
 * first one the local session: it sets a UserInfo with status 1 and stores that user's token under
 * "auth_token", so each test starts signed in. One test checks the user service by polling the
 * server's own State.User records. The other subscribes this instance to the default EventBus
 * around logout and inspects the collected events afterwards.
 */
package com.zebra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zebra.common.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.AppDriver;
import app.support.SpUtils;
import event.Events;
import stubserver.State;
import stubserver.StubServer;

/** The session and the user service: fetch a user, follow, unfollow, log out. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private AppDriver d;
    private State.User me, other;
    /**
     * Filled by onEvent only while this instance is registered on the EventBus.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Subscribing to Object receives every event posted while registered, so the logout check can
     * search for a LogoutEvent without knowing what else is posted.
     */
    @Subscribe
    public void onEvent(Object e) {
        events.add(e);
    }

    @Before
    public void signedIn() {
        StubServer s = AppDriver.server();
        d = new AppDriver();
        // The server mints the token at login; the "me" record is looked up from that same token,
        // which the client later sends with its requests.
        String token = s.loginAs("15700005555", 1, "Me");
        other = s.userByToken(s.loginAs("15700006666", 0, "Other"));
        me = s.userByToken(token);
        UserInfo info = new UserInfo();
        info.uid = me.uid;
        // Status 1 is what StartTest uses for a session the launcher sends to the main screen; the
        // sign-up flow shows 0 before the profile is filled in.
        info.status = 1;
        UserSession.setUserInfo(info);
        SpUtils.getDefault().putString("auth_token", token);
    }

    @Test
    public void fetchesAUserFollowsAndUnfollows() {
        UserServiceImpl users = new UserServiceImpl();
        AtomicReference<UserInfo> got = new AtomicReference<>();
        // The callback arrives asynchronously, so the reference is polled for up to 5000 ms
        // instead of being read straight after the call.
        users.fetchUserInfoById(other.uid, got::set);
        assertTrue(d.waitUntil(5000, () -> got.get() != null));
        assertEquals("Other", got.get().getNick());

        users.follow(other.uid);
        // Follow and unfollow return nothing here, so success is read from the signed-in user's
        // follows set on the server.
        assertTrue(d.waitUntil(5000, () -> me.follows.contains(other.uid)));
        users.unfollow(other.uid);
        assertTrue(d.waitUntil(5000, () -> !me.follows.contains(other.uid)));
    }

    @Test
    public void logoutForgetsTheSessionAndTellsTheApp() {
        // Registered only around the logout call; the assertions run after unregistering.
        EventBus.getDefault().register(this);
        UserSession.logout();
        EventBus.getDefault().unregister(this);
        assertFalse(UserSession.isActive());
        assertNull(UserSession.getUserInfo());
        assertEquals("", UserSession.getAuthToken());
        // Because the default passed is true, a false result can only come from a stored false
        // value.
        assertFalse(SpUtils.getDefault().getBoolean("accept_agreement", true));
        assertTrue(events.stream().anyMatch(e -> e instanceof Events.LogoutEvent));
    }
}
