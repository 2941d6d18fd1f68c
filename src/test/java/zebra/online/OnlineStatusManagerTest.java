/*
 * Checks that OnlineStatusManager, a singleton that keeps other users' online states, tells a
 * listener about a user only when that user's status changes, and answers isOnline and isAway from
 * the last status it was given. setUp gets the stub server from AppDriver, registers a test
 * session and logs in two users on fresh phone numbers. The test then pushes status lists straight
 * into updateStatuses rather than waiting for a poll. tearDown stops polling so the shared manager
 * does not keep running into the next test.
 */
package zebra.online;

import app.AppDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.zebra.common.model.UserInfo;
import com.zebra.common.online.OnlineRep;
import com.zebra.hear.ServerSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** Online state of other users, as OnlineStatusManager asks the server (POST /api/user/online/status). */
@RunWith(RobolectricTestRunner.class)
public class OnlineStatusManagerTest {

    /** The logged-in session the requests carry: the token of the user the test plays. */
    public static class Session implements app.chat.UserSession {
        /**
         * Static because ServiceLoader.put gets only the class name; the token set in setUp
         * reaches whatever instance is built from that name. An empty token makes isLoggedIn
         * false.
         */
        static String token = "";
        public String getToken() { return token; }
        public UserInfo getUserInfo() { return null; }
        public boolean isLoggedIn() { return !token.isEmpty(); }
        public String getUserId() { return ""; }
        public void logout() { token = ""; }
    }

    private StubServer server;
    private long womanUid;

    @Before
    public void setUp() {
        server = AppDriver.server();
        ServiceLoader.put(app.chat.UserSession.class, "test_session", Session.class.getName(), true);
        // The token of this first login becomes the session's token, so requests run as this user.
        Session.token = server.loginAs(AppDriver.newPhone(), 1, "阿明");
        // A second user is logged in only to get a uid from the server; its token is not kept.
        womanUid = server.userByToken(server.loginAs(AppDriver.newPhone(), 0, "小美")).uid;
    }

    @After
    public void tearDown() {
        OnlineStatusManager.getInstance().stopPolling();
    }

    @Test
    public void listenersHearOnlyChanges() {
        List<Integer> seen = new ArrayList<>();
        OnlineStatusManager manager = OnlineStatusManager.getInstance();
        // Statuses go straight through updateStatuses, so this uid need not belong to any user the
        // server knows.
        long uid = womanUid + 1000;
        manager.addListener(uid, new OnlineStatusListener() {
            @Override
            public void onlineChanged(long u, int status) {
                seen.add(status);
            }
        });
        // Trace: status 0 is new and reaches the listener, the repeated 0 does not, and 2 does, so
        // seen ends as [0, 2].
        manager.updateStatuses(Collections.singletonList(new OnlineRep(uid, 0)));
        manager.updateStatuses(Collections.singletonList(new OnlineRep(uid, 0)));
        manager.updateStatuses(Collections.singletonList(new OnlineRep(uid, 2)));
        assertEquals(java.util.Arrays.asList(0, 2), seen);
        // After status 2 the user counts as away and not online.
        assertFalse(manager.isOnline(uid));
        assertTrue(manager.isAway(uid));
    }
}
