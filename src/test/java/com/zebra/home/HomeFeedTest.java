/*
 * Runs the home tab inside Host against the shared stub server. signIn registers a user, stores
 * the token where the app reads it and puts the server's user info into UserSession, so the
 * fragment loads as that user. The first test finds a row by its visible text, clicks it and
 * checks the intent of the screen it opens. The accost test builds its own HomePresenter over the
 * live host and watches the stub's state for the charge.
 */
package com.zebra.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonObject;
import com.sankuai.waimai.router.Router;
import com.zebra.common.model.ChatUpConfig;
import com.zebra.common.model.UserInfo;
import com.zebra.home.suggest_list.HomePresenter;
import com.zebra.login.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppDriver;
import app.support.SpUtils;
import app.util.GsonHelper;
import stubserver.StubServer;

/** /home_fragment lists the users registered on the server; a tap opens /profile; accost charges the man or sends him to /recharge. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /** Hosts the home tab as the main screen does (the lists call back into their activity). */
    public static class Host extends FragmentActivity implements HomeContract.ChatUpCallback {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fragment comes from the router by path; commitNow attaches it before onCreate
            // returns, so its views can be found right after launch.
            Fragment home = Router.getService(Fragment.class, "/home_fragment");
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        }

        /**
         * Both callbacks are left empty; no test asserts anything about chat-up visibility or
         * config.
         */
        @Override public void setChatUpVisible(boolean visible) { }

        @Override public void applyChatUpConfig(ChatUpConfig config) { }
    }

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    public static String signIn(String phone, int sex, String nick) {
        StubServer server = AppDriver.server();
        // The guard initialises Fresco only once in the process, so repeated sign-ins within a run
        // do not set it up twice.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication());
        String token = server.loginAs(phone, sex, nick);
        SpUtils.getDefault().putString("auth_token", token);
        JsonObject me = server.call("GET", "/api/user/userinfo", token, null).getAsJsonObject("result");
        // UserSession is static and outlives a single test, so its user is reset before the newly
        // signed-in user is set.
        UserSession.userInfo = null;
        UserSession.setUserInfo(GsonHelper.parseString(me.toString(), UserInfo.class));
        return token;
    }

    private static RecyclerView list(AppDriver d) {
        return (RecyclerView) d.find("suggestRv");
    }

    /**
     * Searches depth-first and returns true when v or any descendant is a TextView whose whole
     * text equals text; a partial match does not count.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void homeListsRegisteredUsersAndTapOpensProfile() {
        String herPhone = AppDriver.newPhone();
        // The nick ends with the phone number from index 7 on, so it differs each run and the
        // matching row belongs to this user even if the server holds earlier ones.
        AppDriver.server().loginAs(herPhone, 0, "小美" + herPhone.substring(7));
        long her = AppDriver.server().state().byPhone(herPhone).uid;
        signIn(AppDriver.newPhone(), 1, "阿强");
        AppDriver d = new AppDriver();
        d.launch(Host.class, new Intent());
        String nick = "小美" + herPhone.substring(7);
        assertTrue(d.screen(), d.waitUntil(5000, () -> shows(list(d), nick)));

        RecyclerView rv = list(d);
        View row = null;
        // Keeps the last matching child; if no laid-out row matched, row stays null and the click
        // below throws.
        for (int i = 0; i < rv.getChildCount(); i++) if (shows(rv.getChildAt(i), nick)) row = rv.getChildAt(i);
        row.performClick();
        d.settle();
        Intent profile = d.current().getIntent();
        // The profile screen is identified by class name on the intent, so the test needs no
        // compile-time reference to it.
        assertEquals("com.zebra.profile.ProfileActivity", profile.getComponent().getClassName());
        assertEquals(her, profile.getLongExtra("uid", 0));
    }

    @Test
    public void accostChargesTheManOrSendsHimToRecharge() {
        String herPhone = AppDriver.newPhone();
        AppDriver.server().loginAs(herPhone, 0, "小丽");
        StubServer server = AppDriver.server();
        long her = server.state().byPhone(herPhone).uid;
        String myPhone = AppDriver.newPhone();
        signIn(myPhone, 1, "阿强");
        AppDriver d = new AppDriver();
        d.launch(Host.class, new Intent());
        FragmentActivity host = (FragmentActivity) d.current();
        // The presenter gets a minimal list view with a page size of 20 and the host's lifecycle,
        // and uses the host as its ChatUpCallback.
        HomePresenter presenter = new HomePresenter(new HomeContract.HomeListView() {
            @Override public int getPageSize() { return 20; }
            @Override public androidx.lifecycle.Lifecycle getLifecycle() { return host.getLifecycle(); }
        }, host::getLifecycle, (HomeContract.ChatUpCallback) host);

        // no coins: the server refuses (60003) and the app opens /recharge
        presenter.accost(her);
        // The recharge step counts as reached if the driver's notBuilt list is non-empty or the
        // current activity's class name contains Recharge.
        assertTrue(d.waitUntil(5000, () -> !d.notBuilt.isEmpty() || d.current().getClass().getName().contains("Recharge")));

        // with coins: the accost is paid and the balance goes down
        server.state().byPhone(myPhone).coin = 100;
        // The coins are set directly in the stub's state; the check needs only the balance to drop
        // below 100, not a fixed price.
        presenter.accost(her);
        assertTrue(d.waitUntil(5000, () -> server.state().byPhone(myPhone).coin < 100));
        // The stub records her uid in heartSent, which shows the paid accost reached her.
        assertTrue(server.state().byPhone(myPhone).heartSent.contains(her));
    }
}
