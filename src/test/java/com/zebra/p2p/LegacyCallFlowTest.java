/*
 * Drives the legacy call screens started through P2pLauncher and the call panel, in Robolectric
 * against the stub server. Each test logs a fresh user and peer in on the server and saves only
 * the user's login result in UserSession, so no long link carries the peer's side. chainMessage
 * instead feeds the peer's call-chain messages straight to CallEvents.StartCallHandler and lets
 * the app settle. Tests check the fragments P2PChatDispatchActivity puts up for voice and video,
 * the texts and toasts shown, P2pCallState, timeouts driven by the main looper, and the receiver's
 * summary.
 */
package com.zebra.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.common.model.UserInfo;
import com.zebra.login.UserSession;
import com.zebra.p2p.model.P2PCallBundle;
import com.zebra.p2p.model.P2PUser;
import com.zebra.p2p.ui.AudioCallFragment;
import com.zebra.p2p.ui.P2PAudioChatFragment;
import com.zebra.p2p.ui.P2PCallPanelActivity;
import com.zebra.p2p.ui.P2PChatDispatchActivity;
import com.zebra.p2p.ui.P2PChatReceiveFinishedActivity;
import com.zebra.p2p.ui.P2PVideoChatFragment;
import com.zebra.p2p.ui.VideoCallFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.AppDriver;
import app.model.LoginResult;
import app.p2p.CallEvents;
import app.p2p.P2pCallState;
import app.p2p.P2pLauncher;
import app.p2p.R2;
import stubserver.State;
import stubserver.StubServer;

/**
 * The legacy call flow through P2pLauncher: the call panel, P2PChatDispatchActivity with its
 * controllers and fragments, and the receiver's end-of-call summary. The peer's side of the call
 * chain arrives as the long link hands it to CallEvents.StartCallHandler.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyCallFlowTest {
    /**
     * A new AppDriver per test, set up before each one.
     */
    private AppDriver app;
    /**
     * The signed-in user and the peer on the other end of every call, both fresh server accounts
     * per test.
     */
    private State.User me, peer;

    @BeforeClass
    public static void startServer() {
        // Starts the shared stub server once for the class.
        AppDriver.server();
    }

    @Before
    public void setUp() {
        app = new AppDriver();
        StubServer server = AppDriver.server();
        // Fresh phone numbers give each test its own accounts; the 0 and 1 follow P2pTestUsers,
        // where the woman logs in with 0 and the man with 1.
        String myToken = server.loginAs(AppDriver.newPhone(), 0, "Lily");
        String peerToken = server.loginAs(AppDriver.newPhone(), 1, "Wang");
        me = server.userByToken(myToken);
        peer = server.userByToken(peerToken);
        // Builds the login result by hand with just the token, uid and status, and stores it the
        // way the login does; UserSessionHelper.login is not called here, unlike in
        // P2pTestUsers.signIn.
        LoginResult login = new LoginResult();
        login.authInfo = myToken;
        login.userInfo = new UserInfo();
        login.userInfo.uid = me.uid;
        login.userInfo.status = 1;
        UserSession.saveLoginResult(login);
        shadowOf(app.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /**
     * Builds the peer as the P2P screens take it, from his server uid, nick and portrait.
     */
    private P2PUser peerUser() {
        P2PUser user = new P2PUser();
        user.setUid(peer.uid);
        user.setNick(peer.nick);
        user.setAvatar(peer.portrait);
        return user;
    }

    /** A message of the peer's call chain as the long link delivers it. */
    private void chainMessage(String seqId, String operate) throws Exception {
        // The peer's message carries its sequence id, the operation and reason 0; the same
        // sequence id is also passed in the third argument.
        JSONObject data = new JSONObject().put("seqId", seqId).put("operate", operate).put("reason", 0);
        // Calls the handler directly, as the long link would on delivering the event.
        new CallEvents.StartCallHandler().onEvent(operate, data.toString(), new JSONObject().put("seqId", seqId));
        // Lets the app run what the message set off before the test checks the screen.
        app.settle();
    }

    private static List<Fragment> fragments(Activity activity) {
        // Every activity these tests inspect is a FragmentActivity, so the cast holds for them.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
    }

    private String string(int resId) {
        return app.app().getString(resId);
    }

    /** The text of the last toast (the app's toasts carry it in a custom view). */
    private static String toastText() {
        // Null when no toast has been shown yet.
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : text(t.getView());
    }

    /**
     * Searches depth-first and returns the first TextView's text in child order, so a toast with
     * two labels yields the first one; returns null when the tree has no TextView.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String s = text(((android.view.ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    @Test
    public void callPanelPicksVoiceOrVideoAndTheCallerCanCancel() {
        // The same panel intent is launched twice, once for voice and once for video.
        Intent panel = new Intent(app.app(), P2PCallPanelActivity.class)
                .putExtra(P2PCallPanelActivity.BUNDLE_KEY, new P2PCallBundle(peer.uid, 0, peer.nick, peer.portrait, 60, 30));

        // Voice: dispatch type 1, the caller's ringing screen with only the cancel button.
        app.launch(P2PCallPanelActivity.class, panel);
        app.tap("item_1v1_call_voice");
        Activity call = app.current();
        assertTrue(call instanceof P2PChatDispatchActivity);
        // The dispatch type picks the screen: 1 for voice, 2 for video.
        assertEquals(1, call.getIntent().getIntExtra(P2PChatDispatchActivity.DISPATCH_TYPE_KEY, 0));
        assertTrue(fragments(call).get(0) instanceof AudioCallFragment);
        assertEquals(peer.nick, app.text("name_view"));
        assertEquals(string(R2.TextRes.chat_call_on), app.text("call_hint_view"));
        // The accept button is hidden on the caller's side; only cancel is shown.
        assertEquals(View.GONE, call.findViewById(R2.Id.accept_call_view).getVisibility());
        // P2pCallState reads 2 while his call rings and returns to 0 after he cancels.
        assertEquals(2, P2pCallState.getInstance().getState());

        app.tap("cancel_call_view");
        // Cancelling finishes the dispatch activity and toasts the cancel prompt.
        assertTrue(call.isFinishing());
        assertEquals(string(R2.TextRes.chat_prompt_callcancel), toastText());
        assertEquals(0, P2pCallState.getInstance().getState());

        // Video: dispatch type 2, the in-call video screen waits in preview under the ringing screen.
        app.launch(P2PCallPanelActivity.class, panel);
        app.tap("item_1v1_call_video");
        call = app.current();
        assertEquals(2, call.getIntent().getIntExtra(P2PChatDispatchActivity.DISPATCH_TYPE_KEY, 0));
        assertTrue(fragments(call).get(0) instanceof P2PVideoChatFragment);
        assertTrue(fragments(call).get(1) instanceof VideoCallFragment);
        assertEquals(string(R2.TextRes.chat_call_on), app.text("call_hint_view"));
        // The video chat fragment sits under the ringing fragment with its controls invisible
        // until the call connects.
        assertEquals(View.INVISIBLE, call.findViewById(R2.Id.interactive_container).getVisibility());
    }

    @Test
    public void incomingCallRingsUntilTheCallerCancels() throws Exception {
        // A start time counts from process start, so the first incoming call is refused and clears it.
        P2pLauncher.startDispatchChat(app.app(), peerUser());
        app.settle();
        assertEquals(string(R2.TextRes.chat_prompt_callcancel1), toastText());
        assertFalse(app.current() instanceof P2PChatDispatchActivity);

        // The second launch comes after the refusal cleared the start time, so this call rings.
        P2pLauncher.startDispatchChat(app.app(), peerUser());
        app.settle();
        Activity call = app.current();
        assertTrue(call instanceof P2PChatDispatchActivity);
        assertTrue(fragments(call).get(0) instanceof AudioCallFragment);
        assertEquals(peer.nick, app.text("name_view"));
        assertEquals(string(R2.TextRes.chat_call_voice), app.text("call_hint_view"));
        // The receiver gets both accept and do-not-disturb buttons, unlike the caller.
        assertNotNull(app.find("accept_call_view"));
        assertNotNull(app.find("not_disturb_view"));

        // The start message must precede the cancel; both share one sequence id, so they belong to
        // one call chain.
        chainMessage("seq-1", CallEvents.EVENT_START_CALL);
        chainMessage("seq-1", CallEvents.EVENT_CANCEL_CALL);
        assertTrue(call.isFinishing());
        assertEquals(string(R2.TextRes.chat_prompt_callcancel1), toastText());
    }

    @Test
    public void anUnansweredCallHintsTheCallerAt20sAndClosesAt60s() {
        app.launch(P2PCallPanelActivity.class, new Intent(app.app(), P2PCallPanelActivity.class)
                .putExtra(P2PCallPanelActivity.BUNDLE_KEY, new P2PCallBundle(peer.uid, 0, peer.nick, peer.portrait, 60, 30)));
        app.tap("item_1v1_call_voice");
        Activity call = app.current();
        assertTrue(call instanceof P2PChatDispatchActivity);

        // Past 20 s the timeout hint is toasted, but the call stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(string(R2.TextRes.chat_prompt_timeout), toastText());
        assertFalse(call.isFinishing());
        // 21 s plus 40 s is 61 s, past the 60 s at which the unanswered call closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(call.isFinishing());
    }

    @Test
    public void theCallersLastFreeMinuteOffersTheRechargeSheet() {
        Intent intent = P2pLauncher.createFreeMinutesIntent(app.app(), 7002L, true, 1);
        // The peer travels through LargeTransactionCache instead of as a plain extra, just as the
        // launcher's intent expects.
        LargeTransactionCache.getInstance().putInIntent(peerUser(), intent);
        app.app().startActivity(intent);
        app.settle();
        assertTrue(app.current() instanceof P2PChatDispatchActivity);

        // With one free minute, the first second already is in its last minute.
        assertTrue(app.waitUntil(3000, () -> string(res.R.string.free_voucher_useing_msg2_bb).equals(app.text("p2p_chat_room_coupon_notice"))));
        assertNotNull(app.find("rechargeBtn"));
        RecyclerView products = (RecyclerView) app.find("rechargeRv");
        // The recharge list fills in asynchronously, so the wait lasts until its adapter holds six
        // products.
        assertTrue(app.waitUntil(3000, () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 6));
    }

    @Test
    public void hidingTheBalanceWarningHidesOnlyItsBanner() {
        Intent intent = P2pLauncher.createFreeMinutesIntent(app.app(), 7003L, false, 0);
        LargeTransactionCache.getInstance().putInIntent(peerUser(), intent);
        app.app().startActivity(intent);
        app.settle();
        Activity call = app.current();
        // The first fragment of this dispatch screen is the audio chat fragment, so the cast
        // holds.
        P2PAudioChatFragment chat = (P2PAudioChatFragment) fragments(call).get(0);

        // The warning's visibility is set through the fragment's callback directly; the peer's
        // name must stay shown.
        chat.onBalanceWarningVisibleChange(false);
        assertEquals(View.INVISIBLE, call.findViewById(R2.Id.balance_warning_view).getVisibility());
        assertEquals(peer.nick, app.text("name_view"));
    }

    @Test
    public void receiverSeesDurationAndIncomeWhenTheCallerQuits() throws Exception {
        Intent intent = P2pLauncher.createFreeMinutesIntent(app.app(), 7001L, false, 0);
        LargeTransactionCache.getInstance().putInIntent(peerUser(), intent);
        app.app().startActivity(intent);
        app.settle();
        Activity call = app.current();
        assertTrue(fragments(call).get(0) instanceof P2PAudioChatFragment);
        assertEquals(peer.nick, app.text("name_view"));
        // Waiting for the timer to read one second shows the call is running before the peer
        // quits.
        assertTrue(app.waitUntil(3000, () -> "00:00:01".equals(app.text("timer_view"))));

        chainMessage("seq-2", CallEvents.EVENT_START_CALL);
        // A quit message from the peer, after a start in the same chain, ends the call on the
        // receiver's side.
        chainMessage("seq-2", CallEvents.EVENT_QUIT_CALL);
        assertTrue(call.isFinishing());
        Activity summary = app.current();
        assertTrue(summary instanceof P2PChatReceiveFinishedActivity);
        // The call lasted only seconds, so the summary's timer stays below ten and her income is
        // 0.
        assertTrue(app.text("timer_view").startsWith("00:00:0"));
        assertEquals("0", app.text("income_view"));
    }
}
