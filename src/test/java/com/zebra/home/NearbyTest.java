/*
 * Checks the nearby page of the home tab, opened by launching HomeFeedTest.Host and clicking the
 * tab's title. Users are registered on the stub server with a city, and the signed-in user shares
 * a city with some of them. nearby finds the NearByFragment among the home fragment's child
 * fragments, list resolves suggestRv within that page, and nicks reads names from the adapter
 * rather than from views, so rows that are not laid out still count. One test grants location
 * permission up front; the other has the page ask for it and answers through the activity's
 * permission callback.
 */
package com.zebra.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.home.suggest_list.HomeData;
import com.zebra.home.suggest_list.NearbyAdapter;
import com.zebra.home.suggest_list.NearByFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.AppDriver;
import stubserver.StubServer;

/** The home tab's "附近" page lists the users of my city as the server orders them (opposite sex, online first); it needs location. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    /** Registers a user (another phone's app) who sets her city in her profile. */
    private static String register(int sex, String nick, String city) {
        StubServer server = AppDriver.server();
        String token = server.loginAs(AppDriver.newPhone(), sex, nick);
        // The city goes into a JSON body built by concatenation; the names used contain no quotes,
        // so the body stays valid.
        server.call("POST", "/api/user/update/userinfo", token, "{\"city\":\"" + city + "\"}");
        return token;
    }

    private static NearByFragment nearby(AppDriver d) {
        // The host's first fragment is the home tab, and the nearby page is one of its children;
        // if it is missing, the lookup throws with the screen dump.
        Fragment home = ((FragmentActivity) d.current()).getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof NearByFragment) return (NearByFragment) f;
        throw new IllegalStateException("no nearby page on " + d.screen());
    }

    private static RecyclerView list(AppDriver d) {
        // The id is resolved by name from the app's resources and searched only within the nearby
        // page, because the home tab's other list uses the same suggestRv id.
        return nearby(d).getView().findViewById(d.app().getResources().getIdentifier("suggestRv", "id", d.app().getPackageName()));
    }

    /** The nicks in the nearby list's adapter, in order. */
    private static List<String> nicks(AppDriver d) {
        List<String> out = new ArrayList<>();
        NearbyAdapter a = (NearbyAdapter) list(d).getAdapter();
        // A null adapter yields an empty list instead of throwing, so polling can start before the
        // adapter is set.
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            HomeData h = a.getItem(i);
            // Items that carry bannerData are skipped, so only user entries are compared.
            if (h != null && h.bannerData == null) out.add(h.nickName);
        }
        return out;
    }

    private static View withText(View v, String text) {
        // Unlike HomeFeedTest's shows, a match must also be shown, which passes over hidden copies
        // of the text on other pages; it returns the first such view depth-first, or null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the home tab and taps its "附近" title. */
    private static AppDriver openNearby() {
        AppDriver d = new AppDriver();
        d.launch(HomeFeedTest.Host.class, new Intent());
        View tab = withText(d.current().getWindow().getDecorView(), "附近");
        assertTrue(d.screen(), tab != null);
        tab.performClick();
        d.settle();
        return d;
    }

    @Test
    public void nearbyTabListsUsersOfMyCityInServerOrder() {
        // Granted before the page opens, so the list loads at once instead of showing the location
        // guide that the next test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        register(1, "近男", "衢州");
        register(0, "远女", "拉萨");
        register(0, "近女甲", "衢州");
        String offline = register(0, "近女乙", "衢州");
        // She shares sex and city with the other woman but is offline, so she should be listed
        // after her.
        AppDriver.server().userByToken(offline).online = false;
        String me = HomeFeedTest.signIn(AppDriver.newPhone(), 1, "阿强");
        AppDriver.server().call("POST", "/api/user/update/userinfo", me, "{\"city\":\"衢州\"}");

        AppDriver d = openNearby();
        // Waits for the last expected name, then compares the whole list, which also shows that
        // the user from the other city was left out.
        assertTrue(d.screen(), d.waitUntil(5000, () -> nicks(d).contains("近男")));
        // women before men, online before offline; the other city's user is left out
        List<String> expected = new ArrayList<>();
        expected.add("近女甲");
        expected.add("近女乙");
        expected.add("近男");
        assertEquals(expected, nicks(d));
        assertEquals(View.VISIBLE, list(d).getVisibility());
        // Beyond the adapter's data, the first woman's row is actually rendered and shown in the
        // list.
        assertTrue(d.screen(), withText(list(d), "近女甲") != null);
    }

    @Test
    public void withoutLocationTheGuideShowsAndOpeningItLoadsTheList() {
        // Robolectric sets up a new application for each test, so the grant from the other test
        // does not carry over and the guide appears.
        register(0, "同城女", "儋州");
        String me = HomeFeedTest.signIn(AppDriver.newPhone(), 1, "阿强");
        AppDriver.server().call("POST", "/api/user/update/userinfo", me, "{\"city\":\"儋州\"}");

        AppDriver d = openNearby();
        View guide = nearby(d).getView().findViewById(d.app().getResources().getIdentifier("cl_location", "id", d.app().getPackageName()));
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertTrue(d.screen(), d.screen().contains("\"开启定位，看看附近的人\""));
        // The short wait gives any load time to finish; an empty list afterwards shows that
        // nothing loads without the permission.
        d.waitFor(300);
        assertTrue(nicks(d).isEmpty());

        // "open" asks for location; the user allows it: the fix is uploaded and the list loads
        nearby(d).getView().findViewById(d.app().getResources().getIdentifier("tv_open", "id", d.app().getPackageName())).performClick();
        // Robolectric records the request instead of showing a dialog, so the test grants the
        // permission and delivers the result by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(d.current()).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is set on the application before the callback, so a permission check made
        // inside it passes.
        d.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(d.screen(), d.waitUntil(5000, () -> nicks(d).contains("同城女")));
        assertEquals(View.GONE, guide.getVisibility());
        // the guide's views went with it: the page shows only the list
        for (String id : new String[] {"tv_open", "tv_title", "iv_map"}) {
            assertFalse(id, nearby(d).getView().findViewById(d.app().getResources().getIdentifier(id, "id", d.app().getPackageName())).isShown());
        }
        // Once the permission is granted, the page has uploaded a location to the user's profile
        // on the server.
        assertFalse(AppDriver.server().userByToken(me).profile.get("location") == null);
    }
}
