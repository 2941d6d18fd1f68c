/*
 * Signs in a fresh user, gives that user's server record free video minutes and one-yuan discount
 * minutes, then opens /card_bag and checks that the list holds exactly two cards, the free video
 * card first and the one-yuan video card second.
 */
package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import stubserver.State;
import stubserver.StubServer;

/** /card_bag: the user's free-call and coupon cards, in the server's tabs. */
@RunWith(RobolectricTestRunner.class)
public class CardBagTest {
    private final AppDriver d = new AppDriver();
    private final StubServer server = AppDriver.server();

    @After
    public void tearDown() {
        // Logging out after each test keeps this session from leaking into the next test's
        // sign-in.
        com.zebra.login.UserSession.logout();
    }

    @Test
    public void cardsAreListed() {
        String token = Wallet.signIn(AppDriver.newPhone(), 1);
        State.User me = server.userByToken(token);
        // The two minute fields are set on the server's own user record before the screen opens,
        // so the list's first fetch already sees them.
        me.videoFreeMinutes = 3;
        me.oneDiscountMinutes = 5;
        d.open("/card_bag");
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.find("rv") != null
                && ((RecyclerView) d.find("rv")).getAdapter().getItemCount() == 2));
        // Settling lays the rows out; without it findViewHolderForAdapterPosition can return null.
        d.settle();
        RecyclerView rv = (RecyclerView) d.find("rv");
        TextView title = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("免费视频卡", title.getText().toString());
        TextView second = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title);
        assertEquals("1元视频卡", second.getText().toString());
    }
}
