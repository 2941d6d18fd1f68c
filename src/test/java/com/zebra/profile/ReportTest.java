/*
 * Tests reporting through the app against the shared server. Counts are compared against the
 * server's reports list size taken at the start of each test, because that list is shared and
 * grows across tests. The withText and onScreen helpers find visible views by exact text across
 * every window root, which reaches the moment's popup menu. The tests cover the character limit,
 * checking and unchecking reasons, an image deleted mid-upload, and the moment report's target
 * fields.
 */
package com.zebra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zebra.moment.ReportMomentActivity;
import com.zebra.moment.detail.MomentDetailActivity;
import com.zebra.profile.report.ReportUserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.AppDriver;
import stubserver.State;

/** Reports: a user from the profile's report sheet (/report_user), a moment from its detail menu (/report_moment). */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Runs once so the server is up before the first test.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /**
     * Depth-first search that returns the first view whose text equals the given string exactly,
     * or null if none does.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Looks through each window root in turn, dialogs and popups included. In each root it checks
     * isShown only on the first match, then moves to the next root.
     */
    private static View onScreen(AppDriver d, String text) {
        for (View r : d.roots()) {
            View v = withText(r, text);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    @Test
    public void reportAUserFromTheProfileWithAReasonAndAtMost200Characters() {
        AppDriver d = new AppDriver();
        String other = AppDriver.server().loginAs(AppDriver.newPhone(), 0, "Spam");
        long otherUid = ProfileSession.uid(other);
        ProfileSession.signIn(AppDriver.newPhone(), 1);
        // Baseline for the shared reports list: the new report must land at index before.
        int before = AppDriver.server().state().reports.size();

        d.open("/profile", "uid=" + otherUid + "L");
        assertTrue(d.waitUntil(5000, () -> d.text("profileNickName").equals("Spam")));
        d.tap("profileReport");
        d.tap("dialogReport");
        assertTrue(d.screen(), d.current() instanceof ReportUserActivity);
        assertEquals("举报", d.text("reportTitle"));

        // At 201 characters the commit button is disabled and the counter reads "201/200", which
        // puts the limit at 200.
        d.type("reportInputEt", "x".repeat(201));
        assertFalse(d.find("reportCommit").isEnabled());
        assertEquals("201/200", d.text("reportCountTv"));

        // text but the pre-checked first reason unchecked: nothing is sent
        d.type("reportInputEt", "sends ads");
        assertTrue(d.find("reportCommit").isEnabled());
        ((ViewGroup) d.find("reportReasonRv")).getChildAt(0).performClick();
        d.tap("reportCommit");
        d.waitFor(300);
        assertEquals(before, AppDriver.server().state().reports.size());

        ((ViewGroup) d.find("reportReasonRv")).getChildAt(0).performClick();
        ((ViewGroup) d.find("reportReasonRv")).getChildAt(2).performClick();
        d.tap("reportCommit");
        assertTrue(d.waitUntil(5000, () -> AppDriver.server().state().reports.size() == before + 1));
        State.Report rep = AppDriver.server().state().reports.get(before);
        assertEquals(otherUid, rep.rid);
        assertEquals("1,3", rep.type);
        assertEquals("sends ads", rep.content);
        // A successful report closes the screen.
        assertTrue(d.waitUntil(3000, () -> !(d.current() instanceof ReportUserActivity)));
    }

    @Test
    public void anImageDeletedWhileItUploadsIsNotSent() throws Exception {
        AppDriver d = new AppDriver();
        String other = AppDriver.server().loginAs(AppDriver.newPhone(), 0, "Spam");
        long otherUid = ProfileSession.uid(other);
        ProfileSession.signIn(AppDriver.newPhone(), 1);
        int before = AppDriver.server().state().reports.size();
        shadowOf(d.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        d.open("/report_user", "uid=" + otherUid + "L");
        ReportUserActivity report = (ReportUserActivity) d.current();

        // The first image slot opens the same sheet; child 1 is the album choice.
        d.tap("iv_bg_1");
        ((ListView) d.find("dialog_alert_list")).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(report).getNextStartedActivity();
        File png = new File(d.app().getCacheDir(), "report.png");
        // A few bytes are written to a cache file, whose URI is handed back as the picked image.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // the server answers nothing (the upload included) until the picked image is deleted
        synchronized (AppDriver.server().state()) {
            // Delivering the picked image, waiting for the delete icon, and deleting all happen
            // while the state's monitor is held. The upload therefore cannot be answered until
            // after the delete.
            shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            d.waitFor(500);
            assertTrue(d.screen(), report.binding.ivDel1.isShown());
            d.tap("iv_del_1");
        }
        d.waitFor(1000); // the upload's late answer

        d.type("reportInputEt", "sends ads");
        d.tap("reportCommit");
        assertTrue(d.waitUntil(5000, () -> AppDriver.server().state().reports.size() == before + 1));
        // The late upload answer must not bring the deleted image back, so the report goes out
        // with an empty images list.
        assertEquals(List.of(), AppDriver.server().state().reports.get(before).images);
    }

    @Test
    public void reportAMomentFromItsDetailMenu() {
        String author = AppDriver.server().loginAs(AppDriver.newPhone(), 1, "Poster");
        // nanoTime makes the content unique, so the scan over all moments finds this post and the
        // onScreen text match hits only it.
        String content = "buy cheap coins " + System.nanoTime();
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        AppDriver.server().call("POST", "/api/service/posts/add", author, body.toString());
        long id = 0;
        // id stays 0 if no moment matches.
        for (State.Moment m : AppDriver.server().state().moments.values()) if (content.equals(m.content)) id = m.id;
        ProfileSession.signIn(AppDriver.newPhone(), 1);
        int before = AppDriver.server().state().reports.size();

        AppDriver d = new AppDriver();
        // Opened by class with the moment_id extra rather than by route.
        d.launch(MomentDetailActivity.class, new Intent().putExtra("moment_id", id));
        assertTrue(d.screen(), d.waitUntil(8000, () -> onScreen(d, content) != null));
        d.tap("iv_more");
        View report = onScreen(d, "举报该动态");
        assertTrue(d.screen(), report != null);
        ((View) report.getParent()).performClick();
        assertNull(d.screen(), onScreen(d, "举报该动态")); // the menu closes
        d.settle();
        assertTrue(d.screen(), d.current() instanceof ReportMomentActivity);
        assertEquals("举报动态", d.text("reportTitle"));

        // the first reason is pre-checked; "其它" is added
        ((ViewGroup) d.find("reportReasonRv")).getChildAt(7).performClick();
        d.tap("reportCommit");
        long momentId = id;
        assertTrue(d.waitUntil(5000, () -> AppDriver.server().state().reports.size() == before + 1));
        State.Report rep = AppDriver.server().state().reports.get(before);
        // targetType 1 marks a moment as the reported target.
        assertEquals(1, rep.targetType);
        assertEquals(momentId, rep.targetId);
        assertEquals("1,8", rep.type);
    }
}
