package com.zebra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zebra.profile.custom_msg.ChatSettingActivityOld;
import com.zebra.profile.custom_msg.CustomModelEditActivity;
import com.zebra.profile.custom_msg.CustomMsgFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.AppDriver;
import stubserver.State;

/** The older greeting screens: /custom_message_old's common phrases (added when a row's editing ends, 50 characters at most, deleted) and /custom_message_edit templates (two of text, image and voice). */
@RunWith(RobolectricTestRunner.class)
public class OldGreetingsTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    private static List<String> words(State.User me) {
        List<String> out = new ArrayList<>();
        for (State.Greeting g : me.greetings) out.add(g.word);
        return out;
    }

    private static EditText lastRow(RecyclerView rows) {
        View row = rows.getChildAt(rows.getChildCount() - 1);
        return row.findViewById(com.zebra.profile.R.id.customMsgEt);
    }

    /** Opens /custom_message_old's common phrases and adds one new row; gives the rows. */
    private static RecyclerView addPhraseRow(AppDriver d) {
        d.open("/custom_message_old");
        assertTrue(d.screen(), d.current() instanceof ChatSettingActivityOld);
        ((ViewPager) d.find("viewPager")).setCurrentItem(1);
        d.settle();
        View page = null;
        for (Fragment f : ((ChatSettingActivityOld) d.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomMsgFragment) page = f.getView();
        }

        // the list's first load (empty) lands before the new row is added
        d.waitFor(1500);
        page.findViewById(com.zebra.profile.R.id.addMsgBtn).performClick();
        d.settle();
        RecyclerView rows = page.findViewById(com.zebra.profile.R.id.customMsgRv);
        assertTrue(d.waitUntil(3000, () -> rows.getChildCount() == 1));
        return rows;
    }

    @Test
    public void aTemplateNeedsTwoOfTextImageAndVoice() throws Exception {
        State.User me = AppDriver.server().userByToken(ProfileSession.signIn(AppDriver.newPhone(), 0));
        AppDriver d = new AppDriver();
        d.open("/custom_message_edit");
        assertTrue(d.screen(), d.current() instanceof CustomModelEditActivity);
        CustomModelEditActivity edit = (CustomModelEditActivity) d.current();
        assertEquals("招呼内容审核通过后才会发送给对方，请勿填写违规内容", d.text("tvTip"));

        d.type("et_txt", "hi, shall we talk?");
        d.tap("tvSave");
        d.waitFor(500);
        assertTrue(words(me).isEmpty());

        // the picked photo (what the picture selector hands back) is uploaded: text and image make two
        File photo = File.createTempFile("template", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) { out.write(new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3}); }
        edit.uploadImage(Uri.fromFile(photo));
        assertTrue(d.waitUntil(5000, () -> edit.imagePending));
        // a second save within a second is ignored (the device clock)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        d.tap("tvSave");
        assertTrue(d.waitUntil(5000, () -> words(me).equals(List.of("hi, shall we talk?"))));
        // the template keeps its image: the list the screens read gives it back
        String image = AppDriver.server().call("GET", "/api/service/heart/word/list", me.token, null)
                .getAsJsonArray("result").get(0).getAsJsonObject().get("image").getAsString();
        assertTrue(image, image.startsWith(AppDriver.server().baseUrl() + "/oss/"));
    }

    @Test
    public void aPhraseIsAddedWhenEditingEndsKeptTo50AndDeleted() {
        State.User me = AppDriver.server().userByToken(ProfileSession.signIn(AppDriver.newPhone(), 1));
        AppDriver d = new AppDriver();
        RecyclerView rows = addPhraseRow(d);
        EditText row = lastRow(rows);
        row.setText("x".repeat(51));
        row.onEditorAction(EditorInfo.IME_ACTION_DONE);
        d.waitFor(500);
        assertTrue(words(me).isEmpty());

        // cleared and typed again, as a user does
        row.getText().clear();
        row.append("nice to meet you");
        row.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(d.waitUntil(5000, () -> words(me).equals(List.of("nice to meet you"))));

        // the list reloads after the add
        d.waitFor(1000);
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).findViewById(com.zebra.profile.R.id.customMsgDelete).performClick();
        assertTrue(d.waitUntil(5000, () -> words(me).isEmpty()));
        assertTrue(d.waitUntil(3000, () -> rows.getChildCount() == 0));
    }

    @Test
    public void anEmptiedNewRowIsRemovedOnce() {
        ProfileSession.signIn(AppDriver.newPhone(), 1);
        AppDriver d = new AppDriver();
        RecyclerView rows = addPhraseRow(d);
        // the user taps the new row and ends editing with nothing typed
        rows.getChildAt(0).performClick();
        lastRow(rows).onEditorAction(EditorInfo.IME_ACTION_DONE);
        d.waitFor(500);
        assertEquals(0, rows.getChildCount());
        assertEquals(List.of("删除成功"), d.toasts());
    }
}
