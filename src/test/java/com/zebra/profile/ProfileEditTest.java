/*
 * Robolectric tests that drive the profile-edit screen through AppDriver against the shared
 * server. Each test signs a new user in with ProfileSession, opens a route, acts on views found by
 * id name, and then checks the screen, the server's stored user record, or both. Most tests first
 * wait until nickEdit is filled, which shows the form has loaded before any field is touched.
 * Edits are read back three ways: from the server record, on /profile, and through another user's
 * API call. Other tests check the wheel defaults, the portrait picker's intent, and the
 * keep-screen-on flag while recording.
 */
package com.zebra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zebra.profile.edit.ProfileEditActivity;

import com.google.gson.JsonObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;

/**
 * /edit_profile: nickname, signature and each wheel's pick go to the server; /profile and another user's view show
 * them. The portrait's picker offers its choices.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Runs once before the class's tests so that the server is up before the first screen asks it
     * for data.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void editedNicknameAndSignatureShowOnProfileAndToOthers() throws Exception {
        AppDriver d = new AppDriver();
        // Signs in a new woman (sex 0) and puts her token and uid where the app reads its session.
        // The uid is needed later for the /profile route and for the other user's lookup.
        String token = ProfileSession.signIn(AppDriver.newPhone(), 0);
        long uid = ProfileSession.uid(token);

        d.open("/edit_profile");
        assertTrue(d.current() instanceof ProfileEditActivity);
        // The form is filled only after the profile load answers, so the edits below are made on a
        // loaded form and do not race that load.
        assertTrue(d.waitUntil(5000, () -> !d.text("nickEdit").isEmpty()));
        assertEquals("编辑资料", d.text("titleTv"));
        // no portrait under review: no upload state over the portrait
        assertFalse(d.screen(), d.screen().contains("portraitUploadState"));

        // Each field is committed with the DONE editor action, not just by typing.
        d.type("nickEdit", "Lily");
        ((EditText) d.find("nickEdit")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        d.type("signatureEdit", "hello there");
        ((EditText) d.find("signatureEdit")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Lets queued main-thread work run before the server record is polled.
        d.settle();
        // Both values must match on the server's record before the test goes on, because the
        // /profile check below reads them back from there.
        assertTrue(d.waitUntil(5000, () -> AppDriver.server().userByToken(token).nick.equals("Lily")
                && AppDriver.server().userByToken(token).mySign.equals("hello there")));

        // The uid goes with a trailing L, so uid 42 is opened as "uid=42L", the same form every
        // /profile open in these tests uses.
        d.open("/profile", "uid=" + uid + "L");
        assertTrue(d.current() instanceof ProfileActivity);
        assertTrue(d.waitUntil(5000, () -> d.text("profileNickName").equals("Lily")));
        assertTrue(d.waitUntil(5000, () -> d.text("profileSignature").equals("hello there")));
        // her own profile has no accost button
        assertFalse(d.screen(), d.screen().contains("tv_accost"));

        // The second user signs in only on the server, not through ProfileSession, so the app's
        // session stays hers. The viewer's token then asks for her userinfo by rid.
        String other = AppDriver.server().loginAs(AppDriver.newPhone(), 1, "viewer");
        JsonObject seen = AppDriver.server().call("GET", "/api/user/userinfo?rid=" + uid + "&source=1", other, null);
        assertEquals("Lily", seen.getAsJsonObject("result").get("nick").getAsString());
        assertEquals("hello there", seen.getAsJsonObject("result").get("mySign").getAsString());
    }

    @Test
    public void nicknameWithASpaceIsNotSaved() throws Exception {
        AppDriver d = new AppDriver();
        String token = ProfileSession.signIn(AppDriver.newPhone(), 1);
        d.open("/edit_profile");
        assertTrue(d.waitUntil(5000, () -> !d.text("nickEdit").isEmpty()));
        String before = AppDriver.server().userByToken(token).nick;
        // "a b" holds a space. After DONE and half a second, the server's nick must still equal
        // the value captured before typing.
        d.type("nickEdit", "a b");
        ((EditText) d.find("nickEdit")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        d.waitFor(500);
        assertEquals(before, AppDriver.server().userByToken(token).nick);
    }

    @Test
    public void eachWheelSavesItsPickToTheServer() throws Exception {
        AppDriver d = new AppDriver();
        String token = ProfileSession.signIn(AppDriver.newPhone(), 0);
        d.open("/edit_profile");
        assertTrue(d.waitUntil(5000, () -> !d.text("nickEdit").isEmpty()));
        // Age is read before the wheels run because the expected birthday below is derived from
        // it.
        int age = AppDriver.server().userByToken(token).age;
        // Each row opens its wheel, and completeEdit accepts whatever the wheel shows first. The
        // saved values asserted below are therefore the wheels' defaults.
        for (String row : new String[]{"birthdayTv", "heightEdit", "weightEdit", "affectiveEdit", "educationEdit", "workEdit"}) {
            d.tap(row);
            d.waitFor(500);
            d.tap("completeEdit");
        }
        // The work row shows the option and the job joined by a hyphen, and the server stores them
        // apart as jobOpt and job.
        assertEquals("IT/互联网-程序员", d.text("workEdit"));
        java.util.Map<String, String> saved = AppDriver.server().userByToken(token).profile;
        assertTrue(d.waitUntil(5000, () -> "程序员".equals(saved.get("job"))));
        assertEquals("165", saved.get("height"));
        assertEquals("50", saved.get("weight"));
        assertEquals("单身", saved.get("marriage"));
        assertEquals("大专", saved.get("edu"));
        assertEquals("IT/互联网", saved.get("jobOpt"));
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        // The birthday wheel's default is 1 January of the current year minus the age. With age 25
        // in year Y, the expected value is "(Y-25)-01-01".
        assertEquals((year - age) + "-01-01", AppDriver.server().userByToken(token).birthday);
    }

    @Test
    public void portraitPickerOffersItsChoicesAndAGrantedAlbumOpensAtOnce() {
        AppDriver d = new AppDriver();
        ProfileSession.signIn(AppDriver.newPhone(), 1);
        // With the album permission already granted, choosing the album starts the pick intent
        // with no permission prompt.
        shadowOf(d.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        d.open("/edit_profile");
        d.tap("portraitIv");
        ListView sheet = (ListView) d.find("dialog_alert_list");
        StringBuilder choices = new StringBuilder();
        // Each row's item_text is appended with a trailing space, which is why the expected string
        // ends in a space.
        for (int i = 0; i < sheet.getChildCount(); i++) {
            TextView item = sheet.getChildAt(i).findViewById(com.zebra.hear.R.id.item_text);
            choices.append(item.getText()).append(' ');
        }
        assertEquals("拍照 从相册选取 取消 ", choices.toString());

        // Row 1 is the album choice. Idling the main looper lets the queued work start the
        // activity so the shadow can record it.
        sheet.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(d.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
    }

    @Test
    public void recordingThatRunsToItsLimitLetsTheScreenSleepAgain() {
        AppDriver d = new AppDriver();
        ProfileSession.signIn(AppDriver.newPhone(), 1);
        // The audio permission is granted beforehand so the tap starts recording straight away.
        shadowOf(d.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        d.open("/edit_profile");
        assertTrue(d.waitUntil(5000, () -> !d.text("nickEdit").isEmpty()));
        android.view.Window window = d.current().getWindow();
        d.tap("bg_audio");
        assertEquals("正在录制...", d.text("tv_audio_status"));
        // Keep-screen-on is set while recording runs.
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // the recorder stops itself at 30 seconds
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        d.settle();
        // After 30 simulated seconds the flag must be cleared, with no explicit stop.
        assertEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
