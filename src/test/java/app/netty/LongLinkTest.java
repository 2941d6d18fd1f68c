/*
 * Signs a user in with profile data fetched from the stub server, registers a listener for
 * "change_balance" pushes and pays for a 60-coin product three times, checking the balance each
 * push carries. The first payment arrives over the connected link; before the second the test
 * closes the socket channel and waits for CallingView to start its HTTP poll timer; before the
 * third it waits for the reconnect, a fresh join logged by the server and the timer gone. Balances
 * are kept in arrival order, so 60, 120 and 180 show each payment's push came through in turn.
 */
package app.netty;

import app.AppDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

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
import app.netty.listener.NettyListener;
import com.zebra.login.UserSession;
import stubserver.StubServer;

/**
 * The session's long link: it connects to the server named by the setting, authenticates, gets the
 * server's pushes routed by action, falls back to polling while down and reconnects.
 */
@RunWith(RobolectricTestRunner.class)
public class LongLinkTest {
    private StubServer server;
    private String token;
    private long uid;
    /**
     * Copy-on-write because the listener fills it from the dispatcher's thread while the test
     * thread reads it.
     */
    private final List<String> balances = new CopyOnWriteArrayList<>();
    private final NettyListener<Object> listener = new NettyListener<Object>() {
        @Override
        public void onReceiveNettyText(String body, String action, int msgType, long groupId) {
            // Parses the whole body and takes data.balance as a string, e.g. "60".
            balances.add(new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data").get("balance").getAsString());
        }
    };

    @Before
    public void setUp() {
        server = AppDriver.server();
        // A device's android id, which Robolectric's device lacks.
        android.provider.Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "long-link-test-device");
        token = server.loginAs(AppDriver.newPhone(), 1, "阿明");
        uid = server.userByToken(token).uid;
        LoginResult login = new LoginResult();
        login.authInfo = token;
        // The profile comes from the server's userinfo reply so the session holds the user's real
        // details; uid is then set explicitly.
        login.userInfo = new Gson().fromJson(server.call("GET", "/api/user/userinfo?uid=" + uid, token, null).get("result"),
                com.zebra.common.model.UserInfo.class);
        login.userInfo.uid = uid;
        UserSession.saveLoginResult(login);
        // Registered under type 1 for the one action; tearDown unregisters it so later tests do
        // not feed this list.
        MsgDispatcher.getInstance().register(1, "change_balance", listener);
    }

    @After
    public void tearDown() {
        MsgDispatcher.getInstance().unregister(listener);
        UserSessionHelper.clearSession();
    }

    /**
     * Like the other helpers but with a caller-chosen limit and 50 ms steps.
     */
    private void waitFor(BooleanSupplier ok, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; !ok.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok.getAsBoolean());
    }

    /**
     * Drained server lines kept across calls, since drainLog hands each line out only once.
     */
    private final StringBuilder log = new StringBuilder();

    private boolean logged(String line) {
        for (String l : server.drainLog()) log.append(l).append('\n');
        return log.indexOf(line) >= 0;
    }

    private void pay() {
        // Creates an order for coin_60; marking it paid is what the test expects to produce a
        // change_balance push.
        JsonObject order = server.call("GET", "/api/payment/alipay/deposit/initial?productId=coin_60&channel=alipay", token, null);
        assertTrue(server.markOrderPaid(order.getAsJsonObject("result").get("orderId").getAsString()));
    }

    @Test
    public void pushesArriveOverTheLinkAndByPollingWhileItIsDown() throws Exception {
        CallingView link = CallingView.getInstance();
        UserSessionHelper.login(uid);

        // IM login and the long link's auth in the global room, on the server the setting names.
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED && link.isConnected() && link.isJoined(1)
                && logged("long link: uid " + uid + " joined group 0"), 10_000);

        pay();
        waitFor(() -> balances.size() == 1, 5_000);
        assertEquals("60", balances.get(0));

        // The link drops: the push is kept by the server and fetched by the HTTP poll.
        link.socket.getChannel().close();
        // Down means both the link reporting disconnected and the HTTP fallback timer existing.
        waitFor(() -> !link.isConnected() && link.httpTimer != null, 5_000);
        pay();
        waitFor(() -> balances.size() == 2, 5_000);
        assertEquals("120", balances.get(1));

        // The reconnect timer brings the link back and the room is authenticated again.
        log.setLength(0);
        // The longer 12 second limit leaves time for the reconnect timer to fire; clearing log
        // above means this join must be a new line.
        waitFor(() -> link.isConnected() && logged("long link: uid " + uid + " joined group 0") && link.httpTimer == null, 12_000);
        pay();
        waitFor(() -> balances.size() == 3, 5_000);
        assertEquals("180", balances.get(2));
    }
}
