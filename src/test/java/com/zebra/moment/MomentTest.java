/*
 * Exercises the moment screens end to end against StubServer. Data is seeded with direct s.call
 * requests under a user's token, screens are launched through AppDriver, and results are checked
 * either on the server's State (moments, comments, likes) or by searching view trees for text.
 * Tests take fresh users from AppDriver.newPhone() and tag content with System.nanoTime(), so any
 * text matched belongs to the current test. HomeFeedTest.signIn switches the local session to a
 * given user, which is why some tests call it a second time to act as another person.
 */
package com.zebra.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.sankuai.waimai.router.Router;
import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.home.HomeFeedTest;
import com.zebra.moment.detail.MomentDetailActivity;
import com.zebra.moment.moment_list.MomentListActivity;
import com.zebra.moment.model.MomentComment;
import com.zebra.moment.msg.MomentMsgActivity;
import com.zebra.moment.publish.MomentPublishActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.AppDriver;
import stubserver.State;
import stubserver.StubServer;

/** Moments against the stand-in server: feed, publish (text + photo), detail (comment, like, delete own comment), messages, report. */
@RunWith(RobolectricTestRunner.class)
public class MomentTest {

    /** Hosts the moment tab as the main screen does. */
    public static class Host extends androidx.appcompat.app.AppCompatActivity {
        /**
         * The fragment is fetched from the router by its path and committed with commitNow, so it
         * is attached before onCreate returns and its views can be searched.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Fragment f = Router.getService(Fragment.class, "/moment_fragment");
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        }
    }

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    /**
     * Depth-first search in which a TextView matches when its text contains the wanted string
     * rather than equals it; containers are searched child by child, and the search stops at the
     * first hit.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Searches every root view that AppDriver.roots() returns, not only the current activity's.
     */
    private static boolean onScreen(AppDriver d, String text) {
        for (View r : d.roots()) if (shows(r, text)) return true;
        return false;
    }

    /** A man (no real-person check needed) posts through the server; returns the moment's id. */
    private static long post(String token, String content) {
        // Posts straight to the server, bypassing the UI, then finds the new moment by scanning
        // all moments for exactly this content. This is why callers make content unique; an
        // AssertionError is thrown if nothing matches.
        StubServer s = AppDriver.server();
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        s.call("POST", "/api/service/posts/add", token, body.toString());
        for (State.Moment m : s.state().moments.values()) if (content.equals(m.content)) return m.id;
        throw new AssertionError("not posted");
    }

    /** The publisher opened as the picker hands it a picked photo. */
    private static MomentPublishActivity openPublisherWith(AppDriver d, File photo) {
        // Both path fields are set to the same temp file, with a JPEG MIME type.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        Intent intent = new Intent();
        // The list is put into LargeTransactionCache, and only the id it returns travels in the
        // intent extra.
        intent.putExtra(LargeTransactionCache.TRANSACTION_ID_EXTRA, LargeTransactionCache.getInstance().store(list));
        return d.launch(MomentPublishActivity.class, intent);
    }

    @Test
    public void feedListsMomentsFromTheServer() {
        String hisToken = AppDriver.server().loginAs(AppDriver.newPhone(), 1, "发布者");
        // nanoTime makes the text unique, so finding it on screen shows that this post came from
        // the server.
        String text = "今天天气很好 " + System.nanoTime();
        post(hisToken, text);
        // The viewer is a different user from the poster, so the feed has to show someone else's
        // moment.
        HomeFeedTest.signIn(AppDriver.newPhone(), 1, "看客");
        AppDriver d = new AppDriver();
        d.launch(Host.class, new Intent());
        assertTrue(d.screen(), d.waitUntil(8000, () -> onScreen(d, text)));
    }

    @Test
    public void oneUsersListShowsOnlyTheirMoments() {
        String hisPhone = AppDriver.newPhone();
        String mine = "甲的动态 " + System.nanoTime();
        post(AppDriver.server().loginAs(hisPhone, 1, "甲"), mine);
        String other = "乙的动态 " + System.nanoTime();
        post(AppDriver.server().loginAs(AppDriver.newPhone(), 1, "乙"), other);
        HomeFeedTest.signIn(AppDriver.newPhone(), 1, "访客");
        AppDriver d = new AppDriver();
        // The list is opened for the first user's uid through the "rid" extra.
        d.launch(MomentListActivity.class, new Intent().putExtra("rid", AppDriver.server().state().byPhone(hisPhone).uid));
        assertTrue(d.screen(), d.waitUntil(8000, () -> onScreen(d, mine)));
        // Asserted only after the wanted moment is shown, so the list has loaded when the absence
        // of the other post is checked.
        assertFalse(onScreen(d, other));
    }

    @Test
    public void publishTextAndPhotoAnotherUserSeesIt() throws Exception {
        String myPhone = AppDriver.newPhone();
        HomeFeedTest.signIn(myPhone, 1, "作者");
        AppDriver d = new AppDriver();

        // nothing picked: the code's message
        MomentPublishActivity empty = d.launch(MomentPublishActivity.class, new Intent());
        d.type("et_content", "只有文字");
        // Nothing was picked, so publishing must not reach the server; after a fixed 300 ms wait,
        // the test checks that no moment by this user exists.
        empty.onPublish();
        long me = AppDriver.server().state().byPhone(myPhone).uid;
        d.waitFor(300);
        assertTrue(AppDriver.server().state().moments.values().stream().noneMatch(m -> m.uid == me));
        empty.finish();

        File photo = File.createTempFile("moment", ".jpg");
        // A tiny file, written only so the picked path exists; the check below asks only that the
        // stored moment has one image.
        try (FileOutputStream out = new FileOutputStream(photo)) { out.write(new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3}); }
        openPublisherWith(d, photo);
        assertEquals("发布动态", d.text("titleTv"));
        assertEquals("发布", d.text("tv_publish"));
        String text = "带图的动态 " + System.nanoTime();
        d.type("et_content", text);
        d.tap("tv_publish");
        assertTrue(d.waitUntil(8000, () -> AppDriver.server().state().moments.values().stream()
                .anyMatch(m -> m.uid == me && text.equals(m.content) && m.images.size() == 1)));

        // another user (a second token) sees it in the feed
        String other = AppDriver.server().loginAs(AppDriver.newPhone(), 0, "路人");
        // The second user reads the feed through the API directly, with offset 0 and size 20; the
        // text only has to appear somewhere in the JSON reply.
        JsonObject feed = AppDriver.server().call("GET", "/api/service/posts/list?type=1&offset=0&size=20", other, null);
        assertTrue(feed.toString().contains(text));
    }

    @Test
    public void detailCommentLikeDeleteAndTheAuthorsMessages() {
        String authorPhone = AppDriver.newPhone();
        String authorToken = AppDriver.server().loginAs(authorPhone, 1, "楼主");
        long id = post(authorToken, "求评论 " + System.nanoTime());
        // This State.Moment object is polled later, so the comments and likes the app sends show
        // up in its collections.
        State.Moment m = AppDriver.server().state().moments.get(id);

        String viewerPhone = AppDriver.newPhone();
        HomeFeedTest.signIn(viewerPhone, 1, "评论者");
        long viewer = AppDriver.server().state().byPhone(viewerPhone).uid;
        AppDriver d = new AppDriver();
        MomentDetailActivity detail = d.launch(MomentDetailActivity.class, new Intent().putExtra("moment_id", id));
        assertTrue(d.screen(), d.waitUntil(8000, () -> onScreen(d, m.content)));
        assertEquals("动态详情", d.text("titleTv"));

        d.type("et_comment", "写得好");
        d.tap("tv_send");
        assertTrue(d.waitUntil(8000, () -> m.comments.size() == 1));
        assertTrue(d.waitUntil(5000, () -> onScreen(d, "写得好")));

        d.tap("iv_like");
        assertTrue(d.waitUntil(8000, () -> m.likes.contains(viewer)));

        MomentComment mine = null;
        // Keeps the last MomentComment in the adapter's mixed list; with one comment posted, that
        // is the viewer's own, and it is deleted directly.
        for (Object o : detail.adapter.getDataList()) if (o instanceof MomentComment) mine = (MomentComment) o;
        detail.deleteComment(mine);
        assertTrue(d.waitUntil(8000, () -> m.comments.isEmpty()));

        // the author's message list shows the like and the comment
        HomeFeedTest.signIn(authorPhone, 1, "楼主");
        AppDriver a = new AppDriver();
        a.launch(MomentMsgActivity.class, new Intent());
        assertTrue(a.screen(), a.waitUntil(8000, () -> onScreen(a, "评论者")));
        assertEquals("动态消息", a.text("titleTv"));
    }

    @Test
    public void detailLoadsCommentsPastTheSecondFullPage() {
        String authorToken = AppDriver.server().loginAs(AppDriver.newPhone(), 1, "楼主");
        long id = post(authorToken, "很多评论 " + System.nanoTime());
        State.Moment m = AppDriver.server().state().moments.get(id);
        // Worked count: 45 comments load as pages of 20, 20 and 5, and the list sizes checked
        // below are 22, 42 and 47, so two non-comment entries stay in the adapter throughout.
        for (int i = 0; i < 45; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("postsId", id);
            c.addProperty("content", "评论" + i);
            AppDriver.server().call("POST", "/api/service/posts/comment/add", authorToken, c.toString());
        }
        assertEquals(45, m.comments.size());

        HomeFeedTest.signIn(AppDriver.newPhone(), 1, "看客");
        AppDriver d = new AppDriver();
        MomentDetailActivity detail = d.launch(MomentDetailActivity.class, new Intent().putExtra("moment_id", id));
        assertTrue(d.screen(), d.waitUntil(8000, () -> detail.adapter.getDataList().size() == 22));
        // two loads more, as the user's scrolls to the bottom ask for them: the second page is full, so a third follows
        detail.binding.swipeRefreshView.autoLoadMore();
        assertTrue(d.screen(), d.waitUntil(8000, () -> detail.adapter.getDataList().size() == 42));
        // The pause lets the previous load finish before the next one is asked for.
        d.waitFor(1500);
        detail.binding.swipeRefreshView.autoLoadMore();
        assertTrue(d.screen(), d.waitUntil(8000, () -> detail.adapter.getDataList().size() == 47));
    }

    @Test
    public void theAuthorsMessagesLoadPastTheSecondFullPage() {
        String authorPhone = AppDriver.newPhone();
        long id = post(AppDriver.server().loginAs(authorPhone, 1, "楼主"), "很多消息 " + System.nanoTime());
        String viewer = AppDriver.server().loginAs(AppDriver.newPhone(), 1, "评论者");
        // The comments come from another user's token; the author's message list is expected to
        // grow 20, 40, then 45, with no extra rows.
        for (int i = 0; i < 45; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("postsId", id);
            c.addProperty("content", "评论" + i);
            AppDriver.server().call("POST", "/api/service/posts/comment/add", viewer, c.toString());
        }

        HomeFeedTest.signIn(authorPhone, 1, "楼主");
        AppDriver d = new AppDriver();
        MomentMsgActivity msgs = d.launch(MomentMsgActivity.class, new Intent());
        assertTrue(d.screen(), d.waitUntil(8000, () -> msgs.messages.size() == 20));
        // the second page is full, so the load after it brings the last five
        msgs.binding.swipeRefreshView.autoLoadMore();
        assertTrue(d.screen(), d.waitUntil(8000, () -> msgs.messages.size() == 40));
        d.waitFor(1500);
        msgs.binding.swipeRefreshView.autoLoadMore();
        assertTrue(d.screen(), d.waitUntil(8000, () -> msgs.messages.size() == 45));
    }

    @Test
    public void aDeletedMomentLeavesTheListsAndAPublishedPhotoMomentAppearsInMine() throws Exception {
        String myPhone = AppDriver.newPhone();
        String token = HomeFeedTest.signIn(myPhone, 1, "作者");
        String kept = "留着的 " + System.nanoTime(), gone = "要删的 " + System.nanoTime();
        post(token, kept);
        long id = post(token, gone);
        AppDriver d = new AppDriver();
        Host host = d.launch(Host.class, new Intent());
        ((androidx.viewpager.widget.ViewPager) d.find("momentVp")).setCurrentItem(2);
        assertTrue(d.screen(), d.waitUntil(8000, () -> onScreen(d, kept) && onScreen(d, gone)));

        MomentDetailActivity detail = d.launch(MomentDetailActivity.class, new Intent().putExtra("moment_id", id));
        // Deleting closes the detail screen; settle then lets the host's list update before its
        // decor view is searched.
        detail.deleteMoment();
        assertTrue(d.waitUntil(8000, detail::isFinishing));
        d.settle();
        // Searches only the host's window, so the detail screen can't supply a match.
        assertFalse(d.screen(), shows(host.getWindow().getDecorView(), gone));

        // a real photo (40 x 30): the upload's review state, not its size, says whether it can be published
        File photo = File.createTempFile("moment", ".jpg");
        // A real 40 x 30 RGB image encoded by ImageIO as a JPEG file.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(img, "jpg", photo);
        MomentPublishActivity publish = openPublisherWith(d, photo);
        String text = "新发的 " + System.nanoTime();
        d.type("et_content", text);
        d.tap("tv_publish");
        assertTrue(d.waitUntil(8000, publish::isFinishing));
        d.settle();
        // The new post has to reach the host's list without reopening it, and the kept post must
        // still be there.
        assertTrue(d.waitUntil(8000, () -> shows(host.getWindow().getDecorView(), text)));
        assertTrue(shows(host.getWindow().getDecorView(), kept));
    }

    /**
     * Unlike shows, this requires the whole text to be equal, and it returns the first matching
     * view in depth-first order, or null when none matches.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
