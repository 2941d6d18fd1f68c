package com.solrodex.im;

import app.AppDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonArray;
import com.netease.nimlib.StandInIm;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.sankuai.waimai.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.chat.ServiceController;
import stubserver.StubServer;

/** Two users exchange text through the IM relay; the IM home lists the conversation with its unread count. */
@RunWith(RobolectricTestRunner.class)
public class ImHomeConversationTest {
    private StubServer server;
    private long me, her;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        String myToken = server.loginAs(AppDriver.newPhone(), 1, "阿明");
        String herToken = server.loginAs(AppDriver.newPhone(), 0, "小美");
        me = server.userByToken(myToken).uid;
        her = server.userByToken(herToken).uid;
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication());
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(me), server.state().users.get(me).imToken));
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
    }

    @After
    public void tearDown() {
        NIMClient.getService(AuthService.class).logout();
    }

    private void waitFor(java.util.function.BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 100 && !ok.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok.getAsBoolean());
    }

    private void herSays(String text) throws Exception {
        server.call("POST", "/stub/im/send", null, "{\"from\":\"" + her + "\",\"to\":\"" + me + "\",\"sessionType\":0,\"msgType\":0,\"content\":\"" + text + "\"}");
        StandInIm.get().pollOnce();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    @Test
    public void textGoesBothWaysAndTheListShowsTheUnreadCount() throws Exception {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Fragment home = Router.getService(Fragment.class, "/im_home");
        assertTrue(home instanceof IMHomeFragment);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        herSays("你好呀");
        herSays("在吗");

        View root = home.requireView();
        List<View> unread = new ArrayList<>();
        collect(root, com.netease.yunxin.kit.conversationkit.ui.R.id.conversation_unread_tv, unread);
        // the conversation list and the waiting-reply list both show her conversation
        assertEquals(2, unread.size());
        for (View u : unread) assertEquals("2", ((TextView) u).getText().toString());
        List<View> message = new ArrayList<>();
        collect(root, com.netease.yunxin.kit.conversationkit.ui.R.id.conversation_message_tv, message);
        assertEquals("在吗", ((TextView) message.get(0)).getText().toString());
        List<ConversationBean> conversations = ((IMHomeFragment) home).getConversations();
        assertEquals(String.valueOf(her), conversations.get(0).infoData.getContactId());
        assertEquals(2, Router.getService(ServiceController.class).getStatus(c.get()));

        // the app answers; the other user reads it from the relay
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(String.valueOf(her), SessionTypeEnum.P2P, "在的"), false);
        JsonArray[] got = new JsonArray[1];
        waitFor(() -> {
            got[0] = server.call("GET", "/stub/im/poll?account=" + her + "&after=0", null, null).getAsJsonArray("result");
            return got[0].size() == 1;
        });
        assertEquals("在的", got[0].get(0).getAsJsonObject().get("content").getAsString());
        assertNotNull(home.getView());
    }

    @Test
    public void eachConversationIsOneRowOfTheList() throws Exception {
        long amy = server.userByToken(server.loginAs(AppDriver.newPhone(), 0, "小丽")).uid;
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Fragment home = Router.getService(Fragment.class, "/im_home");
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        herSays("你好呀");
        server.call("POST", "/stub/im/send", null, "{\"from\":\"" + amy + "\",\"to\":\"" + me + "\",\"sessionType\":0,\"msgType\":0,\"content\":\"在吗\"}");
        StandInIm.get().pollOnce();
        shadowOf(Looper.getMainLooper()).idle();

        List<View> rows = new ArrayList<>();
        collect(home.requireView(), com.netease.yunxin.kit.conversationkit.ui.R.id.conversation_name_tv, rows);
        // both conversations, in the conversation list and in the waiting-reply list
        assertEquals(4, rows.size());
    }
}
