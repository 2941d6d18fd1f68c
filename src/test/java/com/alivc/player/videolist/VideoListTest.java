/*
 * Drives the video feed activity against the stub server. Each test logs in one user who publishes
 * a video by setting the video field of her user info, logs in a viewer, and saves the viewer's
 * token and uid into UserSession as the app's current login. It then launches VideoListActivity
 * and waits until the feed shows the publisher's nickname. The tests then check liking, a refresh
 * after recreation, playback with pause and the chat button, and the toast shown when the server
 * refuses a greeting.
 */
package com.alivc.player.videolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alivc.player.videolist.auivideofunctionlist.VideoListActivity;
import com.zebra.common.model.UserInfo;
import app.model.LoginResult;
import com.zebra.login.UserSession;
import com.solrodex.im.ui.MyChatP2PActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.AppDriver;
import stubserver.State;
import stubserver.StubServer;

/** The user video feed: videos come from GET api/user/video/list; like changes the server's count. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /**
     * Calls AppDriver.server() once before any test, so the stub server is running before the
     * first activity is launched.
     */
    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    @Test
    public void listsVideosAndLikesOne() {
        StubServer server = AppDriver.server();
        String other = server.loginAs(AppDriver.newPhone(), 0, "视频女孩");
        // A video URL under the stub server's own /oss path is what puts this user into the list
        // the feed requests.
        server.call("POST", "/api/user/update/userinfo", other, "{\"video\":\"" + server.baseUrl() + "/oss/video/a.mp4\"}");
        // The server-side record is kept so the test can later read its videoLikes set directly.
        State.User owner = server.userByToken(other);

        AppDriver d = new AppDriver();
        String token = server.loginAs(AppDriver.newPhone(), 1, "看视频");
        LoginResult login = new LoginResult();
        login.authInfo = token;
        login.userInfo = new UserInfo();
        login.userInfo.uid = server.userByToken(token).uid;
        login.userInfo.status = 1;
        // Only the token, uid and status are filled in; the activity reads the current login from
        // UserSession.
        UserSession.saveLoginResult(login);

        d.launch(VideoListActivity.class, new Intent(d.app(), VideoListActivity.class));
        assertTrue(d.waitUntil(10_000, () -> d.screen().contains("视频女孩")));
        // A newly published video starts with a like count of 0, shown in the row's tv_like_num
        // text.
        assertEquals("0", d.text("tv_like_num"));

        d.tap("iv_like");
        // The like is checked on the server first, where the publisher's videoLikes gains the
        // viewer's uid, and only then as the on-screen counter turning 1.
        assertTrue(d.waitUntil(10_000, () -> owner.videoLikes.contains(login.userInfo.uid)));
        assertTrue(d.waitUntil(5_000, () -> "1".equals(d.text("tv_like_num"))));
    }

    @Test
    public void aScreenRecreatedByARotationRefreshesFromTheFirstPage() {
        StubServer server = AppDriver.server();
        String other = server.loginAs(AppDriver.newPhone(), 0, "转屏视频");
        server.call("POST", "/api/user/update/userinfo", other, "{\"video\":\"" + server.baseUrl() + "/oss/video/d.mp4\"}");
        String token = server.loginAs(AppDriver.newPhone(), 1, "看视频");
        LoginResult login = new LoginResult();
        login.authInfo = token;
        login.userInfo = new UserInfo();
        login.userInfo.uid = server.userByToken(token).uid;
        login.userInfo.status = 1;
        UserSession.saveLoginResult(login);

        AppDriver d = new AppDriver();
        // An ActivityController is used instead of d.launch so the same activity can be recreated,
        // as a rotation would recreate it.
        ActivityController<VideoListActivity> c = Robolectric.buildActivity(VideoListActivity.class,
                new Intent(d.app(), VideoListActivity.class)).setup();
        assertTrue(d.waitUntil(10_000, () -> d.screen().contains("转屏视频")));
        c.recreate();
        d.waitFor(1000);
        // The recreated instance has to load the list again from the first page and show the
        // video; the screen dump is the failure message.
        assertTrue(d.screen(), d.waitUntil(10_000, () -> d.screen().contains("转屏视频")));
    }

    @Test
    public void playsTheFirstVideoPausesOnATapAndItsChatButtonOpensTheChat() {
        StubServer server = AppDriver.server();
        String other = server.loginAs(AppDriver.newPhone(), 0, "放视频");
        server.call("POST", "/api/user/update/userinfo", other, "{\"video\":\"" + server.baseUrl() + "/oss/video/b.mp4\"}");
        String token = server.loginAs(AppDriver.newPhone(), 1, "看视频");
        State.User me = server.userByToken(token);
        // heartSent gets the uid of every user the server holds, including users created by other
        // tests.
        for (State.User u : server.state().users.values()) me.heartSent.add(u.uid);
        LoginResult login = new LoginResult();
        login.authInfo = token;
        login.userInfo = new UserInfo();
        login.userInfo.uid = me.uid;
        login.userInfo.gender = 1;
        login.userInfo.status = 1;
        UserSession.saveLoginResult(login);

        AppDriver d = new AppDriver();
        d.launch(VideoListActivity.class, new Intent(d.app(), VideoListActivity.class));
        // Playback is detected on the server: some user's videoReads gaining the viewer's uid
        // shows the video was reported as watched.
        assertTrue(d.waitUntil(10_000, () -> server.state().users.values().stream().anyMatch(u -> u.videoReads.contains(me.uid))));
        // A tap on the root pauses the video, which is seen as the iv_play icon becoming visible.
        d.tap("fm_root");
        assertEquals(View.VISIBLE, d.find("iv_play").getVisibility());
        d.tap("tv_chat");
        // The chat button has to open MyChatP2PActivity; the screen dump is the failure message.
        assertTrue(d.screen(), d.current() instanceof MyChatP2PActivity);
    }

    @Test
    public void aHiTheServerRefusesAsUnverifiedShowsItsMessage() {
        StubServer server = AppDriver.server();
        String other = server.loginAs(AppDriver.newPhone(), 1, "视频男孩");
        server.call("POST", "/api/user/update/userinfo", other, "{\"video\":\"" + server.baseUrl() + "/oss/video/c.mp4\"}");
        String token = server.loginAs(AppDriver.newPhone(), 0, "看视频的她");
        LoginResult login = new LoginResult();
        login.authInfo = token;
        login.userInfo = new UserInfo();
        login.userInfo.uid = server.userByToken(token).uid;
        login.userInfo.gender = 0;
        login.userInfo.status = 1;
        // Both verify flags are 1 in the saved login, while the message expected below is the one
        // the server sends back when it refuses the greeting.
        login.userInfo.namedVerify = 1;
        login.userInfo.humanVerify = 1;
        UserSession.saveLoginResult(login);

        AppDriver d = new AppDriver();
        d.launch(VideoListActivity.class, new Intent(d.app(), VideoListActivity.class));
        assertTrue(d.waitUntil(10_000, () -> d.screen().contains("视频男孩")));
        d.tap("tv_accost");
        // The refusal text must appear among the toasts within five seconds; the toast list is
        // printed on failure.
        assertTrue(d.toasts().toString(), d.waitUntil(5_000, () -> d.toasts().contains("请先完成真人认证")));
    }
}
