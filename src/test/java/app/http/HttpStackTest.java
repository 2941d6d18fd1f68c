/*
 * Signs a stub-server user into UserSession and sends requests through the app's Retrofit
 * services, watching failures reported to a ModelResponseSubscriber and InvalidTokenEvents posted
 * on the default EventBus. setUp gives the device an android id, creates the user and registers
 * this class for events; tearDown unregisters it, clears the session and stops config polling so
 * it does not run on into later tests. One test checks that config polling leads to a device
 * report the server logs with the uid and device id; the other two check the error text for an
 * invalid token and for a banned account.
 */
package app.http;

import app.AppDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrodex.im.api.ImApi;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.UserInfo;
import com.zebra.common.system.ConfigManager;
import com.zebra.login.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.archive.UserSessionHelper;
import app.model.LoginResult;
import app.net.ServiceCache;
import app.response.ErrorMessages;
import event.InvalidTokenEvent;
import imdata.SocketConfig;
import stubserver.StubServer;

/** Requests through the app's Retrofit client: headers, the envelope and its error codes, config polling. */
@RunWith(RobolectricTestRunner.class)
public class HttpStackTest {
    private StubServer server;
    private String token;
    private long uid;
    /**
     * InvalidTokenEvents received by onEvent, held in a copy-on-write list because they can be
     * filled from whichever thread posts them.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    /**
     * Entries of the form "<code> <message>" added by getImToken's subscriber, with the message
     * looked up through ErrorMessages.
     */
    private final List<String> failures = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(InvalidTokenEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        server = AppDriver.server();
        // Gives the Robolectric device an android id before any request is made.
        android.provider.Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "http-test-device");
        token = server.loginAs(AppDriver.newPhone(), 1, "阿明");
        uid = server.userByToken(token).uid;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        UserSessionHelper.clearSession();
        // pollSubscription is only set once polling has started, hence the null check.
        if (ConfigManager.getInstance().pollSubscription != null) ConfigManager.getInstance().pollSubscription.unsubscribe();
    }

    /**
     * Stores a login with the given string as token, the setUp user's uid and status 1; passing a
     * string the server does not know makes requests carry an invalid token.
     */
    private void signIn(String authInfo) {
        LoginResult login = new LoginResult();
        login.authInfo = authInfo;
        login.userInfo = new UserInfo();
        login.userInfo.uid = uid;
        login.userInfo.status = 1;
        UserSession.saveLoginResult(login);
    }

    /**
     * Same main-looper polling as the other tests, with a 5 second limit.
     */
    private void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !ok.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok.getAsBoolean());
    }

    private void getImToken() {
        ServiceCache.getInstance(ImApi.class).getImToken().subscribe(new ModelResponseSubscriber<SocketConfig>() {
            @Override
            public void onResponseFailed(int code, String msg) {
                super.onResponseFailed(code, msg);
                // super runs first so the base subscriber's handling still happens; the entry
                // pairs the code with its mapped message, e.g. "100021" followed by the
                // banned-account text.
                failures.add(code + " " + ErrorMessages.getMessage(code, null));
            }
        });
    }

    @Test
    public void configIsPolledThenTheDeviceIsReportedWithTheCommonHeaders() throws Exception {
        signIn(token);
        // Clearing the config makes the wait below pass only once a fresh poll has stored one.
        ConfigManager.getInstance().config = null;
        ConfigManager.getInstance().resetAndStartPolling(null);
        waitFor(() -> ConfigManager.getInstance().getConfig() != null);
        StringBuilder log = new StringBuilder();
        waitFor(() -> {
            // drainLog hands each line out only once, so lines are kept in log to avoid missing a
            // report drained in an earlier pass.
            for (String l : server.drainLog()) log.append(l).append('\n');
            return log.indexOf("device report uid=" + uid + " deviceId=" + app.util.DeviceUtils.getDeviceId()) >= 0;
        });
        assertNotNull(ConfigManager.getInstance().getConfig().domain);
    }

    @Test
    public void anInvalidTokenPostsInvalidTokenEvent() throws Exception {
        signIn("not-a-token");
        getImToken();
        // Exactly one event is expected; a second post would keep the size from matching.
        waitFor(() -> events.size() == 1);
        assertEquals("30001 登录已失效，请重新登录", failures.get(0));
    }

    @Test
    public void aBannedUserGetsCode100021() throws Exception {
        signIn(token);
        // The ban is set only on the server's record; the local session still says status 1, so
        // the code can only come from the server's reply.
        server.state().users.get(uid).status = 2;
        getImToken();
        waitFor(() -> failures.size() == 1);
        assertEquals("100021 账号已被封禁", failures.get(0));
        // A banned account is reported without an InvalidTokenEvent.
        assertTrue(events.isEmpty());
    }
}
