/*
 * Drives the server's conversation-list endpoints over HTTP alone, with no app screens. setUp
 * signs in a new man and woman for each test, send relays a plain text between their uids, and
 * list reads the first page of one list with a user's token. The tests check how one message and
 * its answer move the peer from the man's waiting-reply list to both users' interaction lists, and
 * what an empty list carries instead.
 */
package com.solrodex.im;

import app.AppDriver;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubserver.StubServer;

/** The lists behind the IM home tabs (ConversationApi), as the server builds them from relayed messages. */
public class ImListsServerTest {
    private StubServer server;
    private String man, woman;
    private long manUid, womanUid;

    @Before
    public void setUp() {
        server = AppDriver.server();
        // New phone numbers give each test its own users, so their lists start empty; the list
        // calls pass back the same sex value each user signed in with, 1 for him and 0 for her.
        man = server.loginAs(AppDriver.newPhone(), 1, "阿明");
        woman = server.loginAs(AppDriver.newPhone(), 0, "小美");
        manUid = server.userByToken(man).uid;
        womanUid = server.userByToken(woman).uid;
    }

    @After
    public void tearDown() {
    }

    private void send(long from, long to, String text) {
        // Sent with no token as a session-type 0, message-type 0 text; the text is spliced into
        // the JSON as is, so callers pass short texts without quote characters.
        server.call("POST", "/stub/im/send", null, "{\"from\":\"" + from + "\",\"to\":\"" + to + "\",\"sessionType\":0,\"msgType\":0,\"content\":\"" + text + "\"}");
    }

    private JsonArray list(String path, String token, int sex) {
        // Always the first page of up to 20 entries, which holds every entry these tests create;
        // the code is checked before result is read, so a failed call stops at that assertion.
        JsonObject r = server.call("GET", path + "?sex=" + sex + "&offset=0&size=20&sortMode=1", token, null);
        assertEquals(10000, r.get("code").getAsInt());
        return r.getAsJsonObject("result").getAsJsonArray("list");
    }

    @Test
    public void aPeerStaysWaitingUntilAnswered() {
        send(womanUid, manUid, "在吗");
        JsonArray waiting = list("/api/service/im/waiting/reply/list", man, 1);
        assertEquals(1, waiting.size());
        assertEquals(String.valueOf(womanUid), waiting.get(0).getAsJsonObject().get("uid").getAsString());
        assertEquals(0, list("/api/service/im/waiting/reply/list", woman, 0).size());

        send(manUid, womanUid, "在的");
        assertEquals(0, list("/api/service/im/waiting/reply/list", man, 1).size());
        // One reply is enough to put the peer on both users' interaction lists.
        assertEquals(1, list("/api/service/im/interaction/list", man, 1).size());
        assertEquals(1, list("/api/service/im/interaction/list", woman, 0).size());
    }

    @Test
    public void anEmptyListComesWithRecommendedUsers() {
        JsonObject r = server.call("GET", "/api/service/im/interaction/list?sex=1&offset=0&size=20&sortMode=1", man, null);
        JsonObject result = r.getAsJsonObject("result");
        assertEquals(0, result.getAsJsonArray("list").size());
        assertEquals(String.valueOf(womanUid), result.getAsJsonArray("userRecommendList").get(0).getAsJsonObject().get("uid").getAsString());
    }
}
