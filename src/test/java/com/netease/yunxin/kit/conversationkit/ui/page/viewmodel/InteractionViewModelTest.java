/*
 * Checks the interactions view model against the stub server and its IM relay. Two users are
 * logged in; she writes to him and he answers through /stub/im/send. The saved app login is his,
 * built from the server's own user info. After that, loadData must publish a page that holds
 * exactly her, with her contact id and her nickname.
 */
package com.netease.yunxin.kit.conversationkit.ui.page.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.conversationkit.ui.model.InteractionInfo;
import com.zebra.login.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.AppDriver;
import app.model.LoginResult;
import stubserver.StubServer;

/** The interactions list: after messages went both ways, the app's page of interactions holds her. */
@RunWith(RobolectricTestRunner.class)
public class InteractionViewModelTest {
    private final AppDriver d = new AppDriver();

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    /**
     * Posts a plain text P2P message, session type 0 and message type 0, straight to the relay
     * with no token; the text is placed into the JSON unchanged.
     */
    private static void say(StubServer s, long from, long to, String text) {
        s.call("POST", "/stub/im/send", null, "{\"from\":\"" + from + "\",\"to\":\"" + to + "\",\"sessionType\":0,\"msgType\":0,\"content\":\"" + text + "\"}");
    }

    @Test
    public void aPeerIExchangedMessagesWithIsListed() {
        StubServer s = AppDriver.server();
        String myToken = s.loginAs(AppDriver.newPhone(), 1, "阿明");
        String herToken = s.loginAs(AppDriver.newPhone(), 0, "小美");
        long me = s.userByToken(myToken).uid, her = s.userByToken(herToken).uid;
        LoginResult login = new LoginResult();
        login.authInfo = myToken;
        // The server's result object is parsed into UserInfo, and the uid is then set from the
        // server record.
        login.userInfo = new Gson().fromJson(s.call("GET", "/api/user/userinfo?uid=" + me, myToken, null).get("result"),
                com.zebra.common.model.UserInfo.class);
        login.userInfo.uid = me;
        UserSession.saveLoginResult(login);
        // She writes first and he answers, so messages have gone both ways before the list loads.
        say(s, her, me, "在吗");
        say(s, me, her, "在的");

        FragmentActivity host = d.launch(FragmentActivity.class, null);
        // The view model is scoped to a bare FragmentActivity that is launched only to host it.
        InteractionViewModel vm = new ViewModelProvider(host).get(InteractionViewModel.class);
        vm.loadData();
        // loadData delivers its page asynchronously, so the test waits up to five seconds for the
        // LiveData to hold a value.
        assertTrue(d.waitUntil(5000, () -> vm.getQueryLiveData().getValue() != null));
        FetchResult<List<InteractionInfo>> page = vm.getQueryLiveData().getValue();
        assertEquals(1, page.getData().size());
        assertEquals(String.valueOf(her), page.getData().get(0).getContactId());
        assertEquals("小美", page.getData().get(0).getFromNick());
    }
}
