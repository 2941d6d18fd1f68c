/*
 * Exercises text and voice greetings on the profile module's screens against the stub server. Text
 * greetings are added on /custom_message through its add dialog. They are then reordered by a drag
 * in the chat's picker fragment, hosted by PickerHost, and one is deleted back on /custom_message.
 * Each step is checked twice: in the server user's greetings through words, and in the visible
 * rows through rows. The voice tests check that the recorder panel opens only from its add button,
 * and that leaving mid-recording clears the keep-screen-on flag and stores nothing.
 */
package com.zebra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.waimai.router.Router;
import com.zebra.common.model.CustomMessage;
import com.zebra.profile.custom_msg.ChatSettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.AppDriver;
import app.chat.FragmentFactory;
import app.chat.MessageClickListener;
import stubserver.State;

/** Greetings: add and delete text greetings on /custom_message, reorder them by dragging in the chat's picker (/custom_message_dialog). */
@RunWith(RobolectricTestRunner.class)
public class GreetingsTest {

    /** Hosts the greeting picker (the chat's FragmentFactory) as the chat screen does. */
    public static class PickerHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The listener's callbacks do nothing here, since only the picker's drag reorder is
            // exercised through it.
            Fragment f = Router.getService(FragmentFactory.class).createClickFragment(new MessageClickListener() {
                @Override public void clickAudio(CustomMessage msg) { }
                @Override public void clickImg(CustomMessage msg) { }
                @Override public void dismiss() { }
                @Override public void clickText(CustomMessage message) { }
            });
            // commitNow adds the fragment before onCreate returns, so the test's find("rv") right
            // after launch can reach the picker's list.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        }
    }

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    private static List<String> words(State.User me) {
        List<String> out = new ArrayList<>();
        // Keeps only type 1 greetings, in the server's order, so the result compares directly with
        // the on-screen rows.
        for (State.Greeting g : me.greetings) if (g.type == 1) out.add(g.word);
        return out;
    }

    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Only attached children are read, which is enough for the two rows used here.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(com.zebra.profile.R.id.tv_content);
            out.add(t.getText().toString());
        }
        return out;
    }

    private void add(AppDriver d, String text) {
        d.tap("addMsgBtn");
        // Also checks that the text dialog opened, by its title and cancel labels.
        assertEquals("文字招呼 取消", d.text("tv_title") + " " + d.text("tv_cancel"));
        d.type("et_content", text);
        d.tap("tv_add");
        // Waits 600 ms after saving; callers still wait separately for the server to hold the new
        // greeting.
        d.waitFor(600);
    }

    @Test
    public void voiceGreetingRecorderOpensOnlyFromItsAddButton() {
        ProfileSession.signIn(AppDriver.newPhone(), 0);
        AppDriver d = new AppDriver();
        d.open("/custom_message", "index=1");
        // The recorder panel is looked up before the list loads; its parent holds the add button
        // clicked below.
        View recorder = d.current().findViewById(com.zebra.profile.R.id.cl_bottom);
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("addMsgBtn")));
        // the recorder and its hint stay closed until add is tapped
        assertFalse(d.screen(), d.screen().contains("tv_long_press_tip"));
        ((View) recorder.getParent()).findViewById(com.zebra.profile.R.id.addMsgBtn).performClick();
        d.settle();
        // Both the hint and the panel itself must be shown after the tap.
        assertTrue(d.screen(), d.screen().contains("tv_long_press_tip") && recorder.isShown());
    }

    @Test
    public void leavingWhileRecordingAVoiceGreetingCancelsTheRecording() {
        ProfileSession.signIn(AppDriver.newPhone(), 0);
        AppDriver d = new AppDriver();
        // Recording needs RECORD_AUDIO, so it is granted before the press on the record view.
        org.robolectric.Shadows.shadowOf(d.app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        d.open("/custom_message", "index=1");
        View recorder = d.current().findViewById(com.zebra.profile.R.id.cl_bottom);
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("addMsgBtn")));
        ((View) recorder.getParent()).findViewById(com.zebra.profile.R.id.addMsgBtn).performClick();
        d.settle();
        // hold the record button, then leave the app while recording
        recorder.findViewById(com.zebra.profile.R.id.view_record)
                .dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        android.view.Window window = d.current().getWindow();
        int keepOn = android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // While recording, the window keeps the screen on.
        assertEquals(keepOn, window.getAttributes().flags & keepOn);
        // Counts the server's stored OSS objects so that any upload after leaving would show up as
        // a difference.
        int stored = AppDriver.server().state().oss.size();
        d.home();
        // Leaving the app clears the keep-screen-on flag.
        assertEquals(0, window.getAttributes().flags & keepOn);
        // the 30 s limit passes while away: nothing is recorded on or uploaded
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        d.waitFor(1000);
        assertEquals(stored, AppDriver.server().state().oss.size());
    }

    @Test
    public void addReorderAndDeleteTextGreetings() throws Exception {
        // The server's live user object for the signed-in token, read by words() in later waits.
        State.User me = AppDriver.server().userByToken(ProfileSession.signIn(AppDriver.newPhone(), 1));
        AppDriver d = new AppDriver();

        d.open("/custom_message");
        assertTrue(d.screen(), d.current() instanceof ChatSettingActivity);
        add(d, "hello there");
        assertTrue(d.waitUntil(5000, () -> words(me).size() == 1));
        add(d, "shall we talk");
        assertTrue(d.waitUntil(5000, () -> words(me).size() == 2));
        RecyclerView list = (RecyclerView) d.find("rv");
        assertTrue(d.screen(), d.waitUntil(5000, () -> rows(list).equals(List.of("hello there", "shall we talk"))));
        // The settings screen is closed before the picker is launched.
        d.current().finish();
        d.settle();

        // the picker: drag the first greeting below the second
        d.launch(PickerHost.class, new Intent());
        RecyclerView picker = (RecyclerView) d.find("rv");
        assertTrue(d.waitUntil(5000, () -> picker.getChildCount() == 2));
        // ItemTouchHelper keeps its callback in the private field mCallback; reading it through
        // reflection lets the test call onMove and clearView directly instead of faking a touch
        // drag.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) f.get(
                ((com.drake.brv.BindingAdapter) picker.getAdapter()).getItemTouchHelper());
        RecyclerView.ViewHolder first = picker.getChildViewHolder(picker.getChildAt(0));
        // Moves the first row onto the second, swapping their places.
        drag.onMove(picker, first, picker.getChildViewHolder(picker.getChildAt(1)));
        // clearView ends the drag; the server's new order is only checked after it.
        drag.clearView(picker, first);
        // The new order must reach both the server and the picker's rows.
        assertTrue(d.waitUntil(5000, () -> words(me).equals(List.of("shall we talk", "hello there"))));
        assertTrue(d.waitUntil(5000, () -> rows(picker).equals(List.of("shall we talk", "hello there"))));
        d.current().finish();
        d.settle();

        // delete the first one on the settings screen
        d.open("/custom_message");
        RecyclerView again = (RecyclerView) d.find("rv");
        // Reopening the settings screen shows the order saved from the picker.
        assertTrue(d.waitUntil(5000, () -> rows(again).equals(List.of("shall we talk", "hello there"))));
        // Deletes row 0, which is now "shall we talk", leaving only "hello there" on the server
        // and on screen.
        again.getChildAt(0).findViewById(com.zebra.profile.R.id.iv_delete).performClick();
        assertTrue(d.waitUntil(5000, () -> words(me).equals(List.of("hello there"))));
        assertTrue(d.waitUntil(5000, () -> rows(again).equals(List.of("hello there"))));
    }
}
