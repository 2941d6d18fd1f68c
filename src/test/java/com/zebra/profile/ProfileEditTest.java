package com.zebra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zebra.profile.edit.ProfileEditActivity;

import com.google.gson.JsonObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;

/** /edit_profile: nickname and signature go to the server; /profile and another user's view show them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void editedNicknameAndSignatureShowOnProfileAndToOthers() throws Exception {
        AppDriver d = new AppDriver();
        String token = ProfileSession.signIn(AppDriver.newPhone(), 0);
        long uid = ProfileSession.uid(token);

        d.open("/edit_profile");
        assertTrue(d.current() instanceof ProfileEditActivity);
        assertTrue(d.waitUntil(5000, () -> !d.text("nickEdit").isEmpty()));

        d.type("nickEdit", "Lily");
        ((EditText) d.find("nickEdit")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        d.type("signatureEdit", "hello there");
        ((EditText) d.find("signatureEdit")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        d.settle();
        assertTrue(d.waitUntil(5000, () -> AppDriver.server().userByToken(token).nick.equals("Lily")
                && AppDriver.server().userByToken(token).mySign.equals("hello there")));

        d.open("/profile", "uid=" + uid + "L");
        assertTrue(d.current() instanceof ProfileActivity);
        assertTrue(d.waitUntil(5000, () -> d.text("profileNickName").equals("Lily")));
        assertTrue(d.waitUntil(5000, () -> d.text("profileSignature").equals("hello there")));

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
        d.type("nickEdit", "a b");
        ((EditText) d.find("nickEdit")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        d.waitFor(500);
        assertEquals(before, AppDriver.server().userByToken(token).nick);
    }
}
