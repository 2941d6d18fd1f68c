/*
 * Calls the MessageApi service the router hands out, with no screen open. It logs two users in on
 * the server and puts the first into UserSession by hand. It then adds one greeting word for her,
 * asks the API for the other user's profile and for her messages, and pumps the main looper until
 * both callbacks have fired.
 */
package com.zebra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.waimai.router.Router;
import com.zebra.common.model.CustomMessage;
import com.zebra.common.model.UserInfo;
import com.zebra.common.model.UserProfile;
import com.zebra.login.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.AppDriver;
import app.chat.MessageApi;
import app.model.LoginResult;
import stubserver.StubServer;

/** The router's MessageApi answers with the server's profile and the user's greeting messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageApiTest {
    /**
     * Polls every 20 ms for up to five seconds, idling the main looper on each round so that
     * posted callbacks run; if the condition already holds, the loop body never runs, and the
     * final assert fails only when it never became true.
     */
    private void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5_000; !ok.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok.getAsBoolean());
    }

    @Test
    public void profileAndGreetingsComeFromTheServer() throws Exception {
        StubServer server = AppDriver.server();
        android.provider.Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "message-api-test-device");
        String token = server.loginAs(AppDriver.newPhone(), 0, "小美");
        String other = server.loginAs(AppDriver.newPhone(), 1, "阿明");
        long otherUid = server.userByToken(other).uid;
        // Adds the greeting on the server under her token, before the API is asked for her
        // messages.
        server.call("POST", "/api/service/add/heart/word", token, "{\"word\":\"你好呀\"}");
        LoginResult login = new LoginResult();
        login.authInfo = token;
        login.userInfo = new UserInfo();
        login.userInfo.uid = server.userByToken(token).uid;
        login.userInfo.status = 1;
        // The login result is built by hand from her token and uid, with status 1, so UserSession
        // holds her as the signed-in user without any login screen.
        UserSession.saveLoginResult(login);

        MessageApi api = Router.getService(MessageApi.class);
        AtomicReference<UserProfile> profile = new AtomicReference<>();
        AtomicReference<List<CustomMessage>> words = new AtomicReference<>();
        // Both requests are started before the single wait; each callback stores its result in an
        // AtomicReference that waitFor reads.
        api.fetchData(otherUid, profile::set);
        api.getAllMessages(words::set);
        waitFor(() -> profile.get() != null && words.get() != null);
        // The profile fetched by uid carries the other user's login name.
        assertEquals("阿明", profile.get().getNick());
        assertTrue(words.get().stream().anyMatch(m -> "你好呀".equals(m.content)));
    }
}
