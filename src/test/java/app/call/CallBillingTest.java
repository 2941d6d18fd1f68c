/*
 * Drives one-to-one call billing end to end. The man's requests go through the app's P2PApi, built
 * by ServiceCache, after his login result is saved in UserSession. The woman's accept, reject and
 * appraisal reads go straight to the server with her token. Each test works on fresh users from
 * setUp. Each test reads the server's State objects, such as coin balances and the Call record,
 * directly to check what every request changed.
 */
package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zebra.biz_common.response.DataResponse;
import com.zebra.common.model.UserInfo;
import com.zebra.login.UserSession;
import com.zebra.p2p.P2PApi;
import com.zebra.p2p.model.HangupReq;
import com.zebra.p2p.model.P2pPingReq;
import com.zebra.p2p.model.P2pPingResp;
import com.zebra.p2p.model.SettlementInfo;
import com.zebra.p2p.netty_receiver.InviteCallResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import app.model.LoginResult;
import app.net.ServiceCache;
import stubserver.State;
import stubserver.StubServer;

/**
 * A man calls a woman through the app's call API (P2PApi); the test plays the woman through the
 * server with her own token.
 */
@RunWith(RobolectricTestRunner.class)
public class CallBillingTest {
    /**
     * The server instance is shared across tests, but each setUp creates two new users, so
     * balances never carry over.
     */
    private StubServer server;
    private String man, woman;
    private State.User manUser, womanUser;

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Before
    public void setUp() {
        // The driver is built only for what its constructor prepares; the instance itself is not
        // kept.
        new AppDriver();
        server = AppDriver.server();
        man = server.loginAs(AppDriver.newPhone(), 1, "Man");
        woman = server.loginAs(AppDriver.newPhone(), 0, "Woman");
        manUser = server.userByToken(man);
        womanUser = server.userByToken(woman);
        // Setting isRealPerson on her record and giving him 1000 coins puts both users into the
        // state the call tests start from.
        womanUser.isRealPerson = 1;
        manUser.coin = 1000;
        manUser.oneDiscountMinutes = 0; // one free video minute only
        signIn(man, manUser.uid);
    }

    /** Hands the app the man's session the way the login stores it. */
    static void signIn(String token, long uid) {
        LoginResult login = new LoginResult();
        login.authInfo = token;
        login.userInfo = new UserInfo();
        login.userInfo.uid = uid;
        login.userInfo.status = 1;
        // Stored the same way a real login stores it, so later api() calls go out as the man.
        UserSession.saveLoginResult(login);
    }

    private P2PApi api() {
        return ServiceCache.getInstance(P2PApi.class);
    }

    @Test
    public void manCallsWomanAndPaysTheStartedMinutes() {
        // A result code of 10000 is what these tests expect on every accepted request, and the
        // invite's channelId becomes the streamId used for all later calls.
        DataResponse<InviteCallResp> invite = api().startCalling(2, womanUser.uid, "2.0", "profile").toBlocking().single();
        assertEquals(invite.msg, 10000, invite.code);
        long streamId = invite.result.acceptData.channelId;
        assertEquals(womanUser.uid, invite.result.oppositeUserInfo.uid);
        State.Call call = server.state().calls.get(streamId);
        assertEquals("inviting", call.state);

        // She accepts; the first minute is the man's free video minute.
        JsonObject accepted = server.call("POST", "/api/service/1v1/start", woman, "{\"streamId\":" + streamId + "}");
        assertEquals(10000, accepted.get("code").getAsInt());
        assertEquals("chatting", call.state);
        assertEquals(1000, manUser.coin);

        // A minute later the man's ping bills the second started minute at her video price.
        call.start -= 61_000;
        DataResponse<P2pPingResp> ping = api().ping(P2pPingReq.create(streamId)).toBlocking().single();
        assertEquals(10000, ping.code);
        assertTrue(ping.result.time >= 61);
        // minutesBilled counts the free first minute too. Only the second minute costs coins,
        // which takes 1000 down to 940, so her video price is 60 here.
        assertEquals(2, call.minutesBilled);
        assertEquals(1, call.freeMinutesUsed);
        assertEquals(940, manUser.coin);
        assertTrue(womanUser.bean > 0);

        HangupReq hangup = new HangupReq();
        hangup.streamId = streamId;
        hangup.endType = 1;
        // endType 1 marks the man's own hangup, and after it the server's Call record reads
        // "ended".
        assertEquals(10000, api().hangupCalling(hangup).toBlocking().single().code);
        assertEquals("ended", call.state);

        SettlementInfo mine = api().loadSettlementInfo(streamId).toBlocking().single().result;
        // His settlement shows the 60 coins he paid and no video income, while her appraisal below
        // reports exactly the beans credited to her.
        assertEquals(60, mine.boyAmount);
        assertEquals("0", mine.videoIncome);
        JsonObject hers = server.call("GET", "/api/service/1v1/appraise/get?streamId=" + streamId, woman, null);
        assertEquals(womanUser.bean, Double.parseDouble(hers.getAsJsonObject("result").get("videoIncome").getAsString()), 0.001);

        // A ping after the end is refused with 40034, which stops the pinging side.
        assertEquals(40034, api().ping(P2pPingReq.create(streamId)).toBlocking().single().code);
    }

    @Test
    public void womanRejectsAndTheManCannotCancelAnEndedInvite() {
        DataResponse<InviteCallResp> invite = api().startCalling(1, womanUser.uid, "2.0", "profile").toBlocking().single();
        long streamId = invite.result.acceptData.channelId;
        // A rejection ends the invite before any minute starts, so his coins stay at 1000.
        JsonObject rejected = server.call("GET", "/api/service/1v1/reject?streamId=" + streamId + "&endType=0", woman, null);
        assertEquals(10000, rejected.get("code").getAsInt());
        assertEquals("ended", server.state().calls.get(streamId).state);
        assertEquals(1000, manUser.coin);
        // Accepting the rejected invite is refused.
        assertEquals(40034, server.call("POST", "/api/service/1v1/start", woman, "{\"streamId\":" + streamId + "}").get("code").getAsInt());
    }

    @Test
    public void aManWithoutCoinsOrFreeMinutesCannotCall() {
        // All three sources he could pay a minute from are set to zero, and the invite is refused
        // with 40002 instead of 10000.
        manUser.coin = 0;
        manUser.videoFreeMinutes = 0;
        manUser.oneDiscountMinutes = 0;
        DataResponse<InviteCallResp> invite = api().startCalling(2, womanUser.uid, "2.0", "profile").toBlocking().single();
        assertEquals(40002, invite.code);
    }
}
