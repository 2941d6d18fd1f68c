/*
 * Checks the visitor list screen against the stub server. The user whose profile is visited signs
 * in through HomeFeedTest.signIn. Visits come either from real profile requests by another
 * logged-in user or are written straight into State.User.visitors, and VisitorActivity is then
 * launched to read what it shows. OnlineStatusManager polls online states, so each test stops its
 * polling at the end.
 */
package com.zebra.account.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.zebra.account.visitor.ui.VisitorActivity;
import com.zebra.home.HomeFeedTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import stubserver.State;
import stubserver.StubServer;
import zebra.online.OnlineStatusManager;

/** /visitor lists who opened the user's profile, with how often each came, as the server recorded the visits, with their online state; it pages. */
@RunWith(RobolectricTestRunner.class)
public class VisitorListTest {
    /**
     * Starts the shared stub server once, before any test of the class.
     */
    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    @Test
    public void visitorOfMyProfileIsListed() {
        StubServer server = AppDriver.server();
        String myPhone = AppDriver.newPhone();
        HomeFeedTest.signIn(myPhone, 1, "阿强");
        long me = server.state().byPhone(myPhone).uid;
        String herPhone = AppDriver.newPhone();
        // The visitor's nickname ends with the characters of her phone from index 7 on, which the
        // screen check below uses to find her row.
        String her = server.loginAs(herPhone, 0, "访客" + herPhone.substring(7));
        // Two profile requests with source=home are recorded by the server as two visits from her.
        server.call("GET", "/api/user/userinfo?rid=" + me + "&source=home", her, null);
        server.call("GET", "/api/user/userinfo?rid=" + me + "&source=home", her, null);
        AppDriver d = new AppDriver();
        d.launch(VisitorActivity.class, new Intent());
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("访客" + herPhone.substring(7))));
        // her row counts her two visits
        assertTrue(d.screen(), d.screen().contains("tv_visit_count (AppCompatTextView) \"2\""));

        // she leaves the app: at the next poll of the online states her row's flag goes out
        RecyclerView list = (RecyclerView) d.find("common_recyclerview");
        // The online flag is looked up by resource name in the first row, which is hers since she
        // is the only visitor.
        View flag = list.getChildAt(0).findViewById(d.app().getResources().getIdentifier("itemOnline", "id", d.app().getPackageName()));
        assertEquals(View.VISIBLE, flag.getVisibility());
        server.state().byPhone(herPhone).online = false;
        OnlineStatusManager.getInstance().requestStates(); // the poll's next tick
        // The row is fetched again on every check instead of reusing the first flag view, since a
        // RecyclerView may rebind its rows when the new states arrive.
        assertTrue(d.screen(), d.waitUntil(5000, () -> list.getChildAt(0).findViewById(flag.getId()).getVisibility() != View.VISIBLE));
        OnlineStatusManager.getInstance().stopPolling();
    }

    @Test
    public void theListPagesPastForty() {
        StubServer server = AppDriver.server();
        String myPhone = AppDriver.newPhone();
        HomeFeedTest.signIn(myPhone, 1, "阿强");
        State.User me = server.state().byPhone(myPhone);
        for (int i = 0; i < 45; i++) {
            long uid = server.userByToken(server.loginAs(AppDriver.newPhone(), 0, "访客" + i)).uid;
            // Each visit is written directly into the server state as uid, time and count, so no
            // profile requests are needed.
            me.visitors.add(new long[]{uid, System.currentTimeMillis(), 1});
        }
        AppDriver d = new AppDriver();
        d.launch(VisitorActivity.class, new Intent());
        RecyclerView list = (RecyclerView) d.find("common_recyclerview");
        RefreshLayout refresh = (RefreshLayout) d.find("common_refresh_layout");
        // The first page holds 20 rows; two load-more calls bring 40 and then all 45, so the last
        // page is a partial one.
        assertTrue(d.screen(), d.waitUntil(5000, () -> list.getAdapter().getItemCount() == 20));
        refresh.autoLoadMore();
        assertTrue(d.screen(), d.waitUntil(5000, () -> list.getAdapter().getItemCount() == 40));
        d.waitFor(1000); // the footer's finish
        refresh.autoLoadMore();
        assertTrue(d.screen(), d.waitUntil(5000, () -> list.getAdapter().getItemCount() == 45));
        OnlineStatusManager.getInstance().stopPolling();
    }
}
