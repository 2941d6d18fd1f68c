package com.valvatec.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zebra.common.accost.AccostMenuLayout;
import com.zebra.common.accost.ActivityBannerBean;
import com.zebra.common.system.ConfigManager;
import com.zebra.home.HomeFeedTest;
import com.zebra.login.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.netease.nimlib.StandInIm;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.AppDriver;
import app.archive.UserSessionHelper;
import app.netty.CallingView;
import app.support.SpUtils;
import stubserver.StubServer;

/** The main screen: it lands after sign-in, its tabs switch, its start-up dialogs (a newer version first), the sign-in banner, back, the long link, logout, call history. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    /** The class name of the fragment shown in the main container (the others are hidden). */
    private static String shown(AppDriver d) {
        FragmentActivity main = (FragmentActivity) d.current();
        int container = main.getResources().getIdentifier("mainContainer", "id", main.getPackageName());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == container && f.isAdded() && !f.isHidden()) return f.getClass().getSimpleName();
        }
        return null;
    }

    private static boolean visible(AppDriver d, String id) {
        try {
            d.find(id);
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** A man's first start: sign-in, then (balance too low for the heart dialog) the teenager tip, then the discount check. */
    private static void passStartupDialogs(AppDriver d) {
        // a fresh install: utilcode's SPUtils keeps its preferences across the tests of this JVM
        com.blankj.utilcode.util.SPUtils.getInstance().remove("last_discount_free_timestamp");
        assertTrue(d.screen(), d.waitUntil(5000, () -> visible(d, "iv_btn_bg")));
        d.tap("iv_close");
        assertTrue(d.screen(), d.waitUntil(5000, () -> visible(d, "tv_open")));
        d.tap("tv_open");
        // a new man has a free video minute: the free-discount dialog
        assertTrue(d.screen(), d.waitUntil(5000, () -> visible(d, "tv_not_now")));
        d.tap("tv_not_now");
        assertFalse(d.screen(), visible(d, "tv_not_now"));
    }

    @Test
    public void signedInUserLandsOnMainAndTabsSwitch() {
        HomeFeedTest.signIn(AppDriver.newPhone(), 1, "阿强");
        AppDriver d = new AppDriver();
        d.open("/splash_activity");
        d.waitFor(500);
        assertEquals(d.notBuilt.toString(), "MainActivity", d.current().getClass().getSimpleName());
        assertEquals("HomeFragment", shown(d));

        d.tap("navImClick");
        assertEquals("IMHomeFragment", shown(d));
        d.tap("navProfileClick");
        assertEquals("ProfileFragment", shown(d));
        d.tap("navMomentClick");
        assertEquals("MomentFragment", shown(d));
        d.tap("navHomeClick");
        assertEquals("HomeFragment", shown(d));
    }

    @Test
    public void aNewerVersionAsksToUpgradeBeforeSignInAndAboutOffersItAgain() {
        StubServer server = AppDriver.server();
        HomeFeedTest.signIn(AppDriver.newPhone(), 1, "阿明");
        server.state().upgrade = com.google.gson.JsonParser.parseString("{\"title\":\"发现新版本\",\"lastVersion\":\"1.70.00\","
                + "\"content\":\"修复已知问题\",\"limit\":false,\"packageUrl\":\"" + server.baseUrl() + "/oss/hear.apk\"}").getAsJsonObject();
        ConfigManager.getInstance().config = null; // a fresh start fetches the config
        try {
            AppDriver d = new AppDriver();
            d.open("/main_activity");
            assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("修复已知问题")));
            assertFalse(d.screen(), visible(d, "dialogNoMore"));
            d.tap("dialogCancel");
            // later: the start goes on with sign-in
            assertTrue(d.screen(), d.waitUntil(5000, () -> visible(d, "iv_btn_bg")));
            d.tap("iv_close");
            // the newer version puts a red dot on the setting screen's and the about screen's version row
            d.open("/setting");
            assertTrue(d.screen(), visible(d, "versionRedDot"));
            d.open("/about_activity");
            assertTrue(d.screen(), visible(d, "versionRedDot"));
            d.tap("versionCheck");
            assertTrue(d.screen(), d.screen().contains("发现新版本"));
        } finally {
            server.state().upgrade = null;
            ConfigManager.getInstance().config = null;
        }
    }

    /** The view holding a banner item that is not the accost entry (its data is tagged on it). */
    private static View serverBanner(View v) {
        Object data = v.getTag(com.youth.banner.R.id.banner_data_key);
        if (data instanceof ActivityBannerBean && !((ActivityBannerBean) data).isAccost() && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = serverBanner(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void startupDialogsThenTheSignInBannerThenBackAsksToStay() {
        HomeFeedTest.signIn(AppDriver.newPhone(), 1, "阿明");
        AppDriver d = new AppDriver();
        d.open("/main_activity");
        passStartupDialogs(d);
        // too few coins for the heart dialog: the accost menu shows the activity banners
        assertBannersLoad(d);
        // the sign-in banner opens the reward center
        serverBanner(d.find("activityBanner")).performClick();
        d.settle();
        assertEquals(d.screen(), "RewardCenterActivity", d.current().getClass().getSimpleName());
        d.back();

        // back on another tab returns to home; back on home shows the online users and stays
        d.tap("navMomentClick");
        d.back();
        assertEquals("HomeFragment", shown(d));
        d.back();
        assertTrue(d.screen(), visible(d, "tv_leave"));
        assertEquals("MainActivity", d.current().getClass().getSimpleName());
    }

    private static void assertBannersLoad(AppDriver d) {
        AccostMenuLayout menu = (AccostMenuLayout) d.find("accostMenu");
        assertTrue(d.screen(), d.waitUntil(5000, () -> menu.mBannerAdapter != null && menu.mBannerAdapter.getItemCount() > 0));
        assertTrue(d.screen(), visible(d, "activityBanner"));
    }

    @Test
    public void aWomansAccostMenuShowsTheActivityBanners() {
        HomeFeedTest.signIn(AppDriver.newPhone(), 0, "小雪");
        AppDriver d = new AppDriver();
        d.open("/main_activity");
        assertBannersLoad(d);
    }

    @Test
    public void backWithAnUnreadChatShowsItFirst() throws Exception {
        StubServer server = AppDriver.server();
        String her = server.loginAs(AppDriver.newPhone(), 0, "小美");
        long herUid = server.userByToken(her).uid;
        String me = HomeFeedTest.signIn(AppDriver.newPhone(), 1, "阿明");
        long myUid = server.userByToken(me).uid;
        AppDriver d = new AppDriver();
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(myUid), server.state().users.get(myUid).imToken));
        assertTrue(d.waitUntil(5000, () -> NIMClient.getStatus() == StatusCode.LOGINED));
        d.open("/main_activity");
        passStartupDialogs(d);

        server.call("POST", "/stub/im/send", null, "{\"from\":\"" + herUid + "\",\"to\":\"" + myUid + "\",\"sessionType\":0,\"msgType\":0,\"content\":\"在吗\"}");
        StandInIm.get().pollOnce();
        // the chat list loads once its tab has been shown
        d.tap("navImClick");
        d.waitFor(300);
        d.tap("navHomeClick");
        d.back();
        assertTrue(d.screen(), d.waitUntil(5000, () -> visible(d, "tv_unread")));
        assertEquals("1", d.text("tv_unread"));
        assertEquals("小美", d.text("tv_name"));
        assertEquals("去聊天", d.text("tv_go"));
        assertEquals("离开", d.text("tv_leave"));
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void longLinkReconnectsOnResume() {
        StubServer server = AppDriver.server();
        String token = HomeFeedTest.signIn(AppDriver.newPhone(), 0, "小雨");
        long uid = server.userByToken(token).uid;
        String joined = "long link: uid " + uid + " joined group 0";
        AppDriver d = new AppDriver();
        // a fresh process has no link (an earlier test's may still be up in this JVM)
        CallingView.INSTANCE.disconnect();
        assertTrue(d.waitUntil(5000, () -> !CallingView.INSTANCE.isConnected()));
        server.drainLog();
        UserSessionHelper.login(uid); // as the login screens hand the session over
        d.open("/main_activity");
        assertTrue(d.waitUntil(5000, () -> server.drainLog().contains(joined)));
        CallingView.INSTANCE.disconnect();
        assertTrue(d.waitUntil(5000, () -> !CallingView.INSTANCE.isConnected()));

        // back on the main screen, onResume finds the link down and connects again
        d.open("/setting");
        d.tap("backBtn");
        assertEquals("MainActivity", d.current().getClass().getSimpleName());
        assertTrue(d.waitUntil(5000, () -> server.drainLog().contains(joined)));
        assertTrue(d.waitUntil(5000, CallingView.INSTANCE::isConnected));
    }

    @Test
    public void logoutFromSettingGoesToLogin() {
        HomeFeedTest.signIn(AppDriver.newPhone(), 1, "阿强");
        AppDriver d = new AppDriver();
        d.open("/main_activity");
        d.open("/setting");
        assertEquals("SettingActivity", d.current().getClass().getSimpleName());
        d.tap("doNotDisturbTv");
        assertTrue(SpUtils.getDefault().getBoolean("zb_dnd"));
        // reopened, the switch shows the stored setting
        d.back();
        d.open("/setting");
        assertTrue(((android.widget.CompoundButton) d.find("doNotDisturbSwitch")).isChecked());
        d.tap("accountTv");
        assertEquals("SecurityActivity", d.current().getClass().getSimpleName());
        d.tap("backBtn");
        // no newer version: no red dot; the logout dialog has no "don't show again" row
        assertFalse(d.screen(), visible(d, "versionRedDot"));
        d.tap("logoutBtn");
        assertFalse(d.screen(), visible(d, "dialogNoMore"));
        d.tap("dialogConfirm");
        d.waitFor(800);
        // the setting screen clears the session; MainActivity hears LogoutEvent and opens /login
        assertEquals("LoginActivity", d.current().getClass().getSimpleName());
        assertNull(UserSession.getUserInfo());
    }

    @Test
    public void callHistoryListsTheServersRecord() {
        StubServer server = AppDriver.server();
        String herPhone = AppDriver.newPhone();
        String her = server.loginAs(herPhone, 0, "小美");
        server.state().byPhone(herPhone).isRealPerson = 1;
        String me = HomeFeedTest.signIn(AppDriver.newPhone(), 1, "阿强");
        long herUid = server.userByToken(her).uid;
        long streamId = server.call("GET", "/api/service/1v1/invite/start?rid=" + herUid + "&matchType=2", me, null)
                .getAsJsonObject("result").getAsJsonObject("acceptData").get("channelId").getAsLong();
        server.call("POST", "/api/service/1v1/start", her, "{\"streamId\":" + streamId + "}");
        server.call("POST", "/api/service/1v1/end", me, "{\"streamId\":" + streamId + ",\"endType\":1}");

        AppDriver d = new AppDriver();
        d.open("/main_activity");
        d.tap("navImClick");
        ViewPager pages = (ViewPager) d.find("imVp");
        pages.setCurrentItem(2);
        RecyclerView list = (RecyclerView) d.find("p2pHistoryRv");
        assertTrue(d.screen(), d.waitUntil(5000, () -> list.getAdapter().getItemCount() == 1));
        d.waitFor(100);
        View row = list.getChildAt(0);
        assertEquals("小美", ((TextView) row.findViewById(row.getResources().getIdentifier("tv_name", "id", row.getContext().getPackageName()))).getText().toString());
    }
}
