/*
 * Registers a listener for action_moment_msg_count and dispatches two datagrams of type 1, one
 * with another action and one with the registered action. Only the second reaches the listener,
 * and it receives the whole body text, not just its data. ActionParser returns null both for text
 * that is not JSON and for JSON without an action field.
 */
package app.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ac.netty.msg.DownLinkDatagram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.netty.listener.NettyListener;

/** The moment message badge rests on this: a long-link body reaches the listener of its action. */
@RunWith(RobolectricTestRunner.class)
public class MomentCountDispatchTest {

    /**
     * Builds a datagram with the given type and body, as the link hands it to the dispatcher.
     */
    private static DownLinkDatagram datagram(int type, String body) {
        DownLinkDatagram d = new DownLinkDatagram();
        d.setMType(type);
        d.setBodyString(body);
        return d;
    }

    @Test
    public void aBodyReachesOnlyTheListenerOfItsAction() {
        List<String> got = new ArrayList<>();
        NettyListener<Object> badge = new NettyListener<Object>() {
            @Override
            public void onReceiveNettyText(String text, String action, int msgType, long groupId) {
                got.add(action + ":" + text);
            }
        };
        MsgDispatcher.getInstance().register(1, "action_moment_msg_count", badge);
        // The finally block unregisters even when an assertion fails, so the listener is not left
        // in the singleton for other tests.
        try {
            MsgDispatcher.getInstance().dispatch(datagram(1, "{\"action\":\"other\",\"data\":{}}"));
            MsgDispatcher.getInstance().dispatch(datagram(1, "{\"action\":\"action_moment_msg_count\",\"data\":{\"count\":2}}"));
            assertEquals(1, got.size());
            // The listener gets the full body, action and data included.
            assertEquals("action_moment_msg_count:{\"action\":\"action_moment_msg_count\",\"data\":{\"count\":2}}", got.get(0));
        } finally {
            MsgDispatcher.getInstance().unregister(badge);
        }
    }

    @Test
    public void aBodyWithoutActionHasNone() {
        assertNull(app.netty.util.ActionParser.parse("not json"));
        assertNull(app.netty.util.ActionParser.parse("{\"data\":1}"));
    }
}
