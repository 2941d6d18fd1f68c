package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zebra.account.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** Feedback, system notices, contacts and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackNoticeContactsTest extends AccountTestBase {

    @Test
    public void sendsFeedbackAndCopiesTheContact() {
        signIn("13900000201", 1, "反馈");
        app.open("/feedback_activity");
        app.type("feedbackContentEt", "通话没有声音");
        app.type("feedbackPhoneEt", "13900000201");
        app.tap("feedbackCommitBtn");
        // The cleared content field marks the finished submit; only then is the last server
        // feedback entry read, whose index 1 holds the content.
        assertTrue(app.waitUntil(3000, () -> "".equals(app.text("feedbackContentEt"))));
        String[] last = server().state().feedback.get(server().state().feedback.size() - 1);
        assertEquals("通话没有声音", last[1]);
        assertEquals("感谢您的反馈\n我们会尽快与您取得联系", toastText());

        app.tap("feedbackContact");
        ClipboardManager cm = (ClipboardManager) app.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@company.example", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void blankFeedbackCannotBeSentAndTheServerMessageIsShown() {
        signIn("13900000202", 1, "空白");
        app.open("/feedback_activity");
        app.type("feedbackPhoneEt", "13900000202");
        // Whitespace-only content keeps the button disabled, so submitFeedback is called directly
        // to reach the validation toast.
        app.type("feedbackContentEt", "   ");
        assertFalse(app.find("feedbackCommitBtn").isEnabled());
        ((FeedbackActivity) app.current()).submitFeedback();
        assertTrue(app.waitUntil(3000, () -> toastText() != null));
        assertEquals("请填写问题描述", toastText());
    }

    @Test
    public void readsTheNoticesTheServerHolds() {
        State.User u = signIn("13900000203", 1, "通知");
        long now = System.currentTimeMillis();
        // Notice i is (25 - i) minutes old: 通知0 is 25 minutes old, 通知24 one minute. Each is
        // inserted at index 0, so the list ends with 通知24 first.
        for (int i = 0; i < 25; i++) {
            State.Notice n = new State.Notice();
            n.content = "通知" + i;
            n.ctime = now - (25 - i) * 60_000L;
            u.notices.add(0, n);
        }
        app.open("/system_notice");
        RecyclerView list = (RecyclerView) app.find("rv_list");
        // Only 20 of the 25 notices arrive on the first page; the five older ones wait for the
        // pull-down.
        assertTrue(app.waitUntil(3000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20));
        // The latest page, oldest first: the newest notice is the last row.
        assertTrue(app.screen().contains("通知24"));
        // plain notices (no image, no link) show their text and no button
        assertTrue(app.screen(), app.screen().contains("tv_msg_content (AppCompatTextView) \"通知24\""));
        assertFalse(app.screen(), app.screen().contains("tv_go"));
        // The first page shows 通知5 through 通知24, so 通知4 is on the older page; the closing quote
        // makes the match require the whole row text.
        assertFalse(app.screen().contains("通知4\""));
        // Pulling the list down loads the older notices.
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) app.find("page_refresh")).autoRefresh();
        assertTrue(app.screen(), app.waitUntil(3000, () -> list.getAdapter().getItemCount() == 25));
    }

    @Test
    public void contactsListFriendsFollowingAndFans() {
        // Each signIn replaces app and me, so whoever signs in last owns the session; the two
        // others are signed in first.
        State.User her = signIn("13900000205", 0, "她");
        State.User fan = signIn("13900000206", 0, "粉丝");
        State.User me = signIn("13900000204", 1, "我");
        me.follows.add(her.uid);
        her.follows.add(me.uid);
        fan.follows.add(me.uid);
        app.open("/contacts", "index=2");
        // The fans tab is open: both who follow me, the friend marked as followed both ways.
        assertTrue(app.waitUntil(3000, () -> app.screen().contains("\"粉丝\"") && app.screen().contains("\"她\"")));
        assertTrue(app.screen().contains("\"互相关注\""));
        // Opening the fans tab leaves the server's new-fan count for this user at 0.
        assertEquals(0, me.newFans);
    }

    @Test
    public void aboutShowsTheVersionAndSaysItIsTheLatest() {
        signIn("13900000207", 1, "关于");
        // A fresh SystemConfig replaces whatever config earlier tests left, so the about screen
        // and the version check start from defaults.
        com.zebra.common.system.ConfigManager.getInstance().config = new com.zebra.common.system.SystemConfig();
        app.open("/about_activity");
        assertEquals("1.6.2", app.text("appVersionTv"));
        assertEquals("《用户协议》", app.text("userAgreementTv"));
        app.tap("versionCheck");
        assertEquals("已经是最新版本", toastText());
    }

    /** The text of the latest toast; the app's toasts carry it in their own view. */
    private static String toastText() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String plain = ShadowToast.getTextOfLatestToast();
        // Toasts with a plain message come back from the shadow; custom-view toasts return null
        // here and fall through to the view search.
        if (plain != null) return plain;
        return firstText(t.getView());
    }

    private static String firstText(android.view.View v) {
        // Empty TextViews are skipped so the search keeps going past a blank label; null comes
        // back only if no view in the tree holds text.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String s = firstText(g.getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }
}
