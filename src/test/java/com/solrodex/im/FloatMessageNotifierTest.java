package com.solrodex.im;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.netease.nimlib.StandInIm;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zebra.login.UserSession;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppDriver;
import app.model.LoginResult;
import stubserver.StubServer;

/** A new message from another user, or a notice from the system account, shows the in-app banner over the screen she is on. */
@RunWith(RobolectricTestRunner.class)
public class FloatMessageNotifierTest {
    private final AppDriver d = new AppDriver();

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    /**
     * Logging out after the test leaves the IM client logged out for whatever runs next.
     */
    @After
    public void tearDown() {
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * Walks the view tree depth first for a TextView whose text equals this one exactly and which
     * isShown, meaning it and all its ancestors are visible and it is attached to a window.
     */
    private static boolean showsText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void newMessageOrSystemNoticeShowsTheBanner() throws Exception {
        StubServer s = AppDriver.server();
        String herToken = s.loginAs(AppDriver.newPhone(), 0, "小美");
        String hisToken = s.loginAs(AppDriver.newPhone(), 1, "阿明");
        long her = s.userByToken(herToken).uid, him = s.userByToken(hisToken).uid;
        LoginResult login = new LoginResult();
        login.authInfo = herToken;
        login.userInfo = new Gson().fromJson(s.call("GET", "/api/user/userinfo?uid=" + her, herToken, null).get("result"),
                com.zebra.common.model.UserInfo.class);
        login.userInfo.uid = her;
        UserSession.saveLoginResult(login);
        // Fresco is initialised at most once per process; the check skips the call when an earlier
        // test has already done it.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication());
        // The IM account is her uid as text, and the password is the IM token the server holds for
        // her; the test waits for LOGINED before anything is sent.
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(her), s.state().users.get(her).imToken));
        assertTrue(d.waitUntil(5000, () -> NIMClient.getStatus() == StatusCode.LOGINED));

        AppCompatActivity screen = d.launch(AppCompatActivity.class, null);
        s.call("POST", "/stub/im/send", hisToken, "{\"from\":\"" + him + "\",\"to\":\"" + her + "\",\"sessionType\":0,\"msgType\":0,\"content\":\"晚上好\"}");
        // pollOnce pulls the pending relay messages into the client a single time, which is how
        // they reach the app.
        StandInIm.get().pollOnce();
        // The banner is searched for in the activity's decor view, so it has to be added to that
        // window to be found.
        View decor = screen.getWindow().getDecorView();
        assertTrue(d.waitUntil(3000, () -> showsText(decor, "晚上好")));
        // the sender's name, from his user info
        assertTrue(d.waitUntil(3000, () -> showsText(decor, "阿明")));

        // someone fills in her invite code: the server's notice comes from the system IM account "3", which has a name
        s.call("POST", "/api/user/bing/invite/code", s.loginAs(AppDriver.newPhone(), 1, "阿强"),
                "{\"inviteCode\":\"" + s.state().users.get(her).inviteCode + "\"}");
        // A second poll is needed because the notice was sent after the first poll had run.
        StandInIm.get().pollOnce();
        assertTrue(d.waitUntil(3000, () -> showsText(decor, "阿强 填写了你的邀请码")));
        assertTrue(d.waitUntil(3000, () -> showsText(decor, "系统通知")));
    }
}
