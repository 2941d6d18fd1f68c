package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.waimai.router.Router;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import app.chat.ChatViewFactory;
import stubserver.StubServer;

/** The half_recharge bottom sheet: a gift the balance can't pay for opens it, with the balance and the products; at a zero balance the dialog guiding to the tasks shows too. */
@RunWith(RobolectricTestRunner.class)
public class HalfRechargeTest {
    private final AppDriver d = new AppDriver();
    private final StubServer server = AppDriver.server();

    @After
    public void tearDown() {
        com.zebra.login.UserSession.logout();
    }

    @Test
    public void aGiftTooDearForTheBalanceOpensTheSheetWithProducts() {
        Wallet.signIn(AppDriver.newPhone(), 1);
        long receiver = server.userByToken(server.loginAs(AppDriver.newPhone(), 0, "小美")).uid;
        FragmentActivity activity = d.launch(FragmentActivity.class, null);
        View panel = Router.getService(ChatViewFactory.class).createFloatingView(activity, false, receiver, 0);
        activity.setContentView(panel);
        assertTrue(d.waitUntil(5000, () -> d.find("pager") != null && d.find("pager").getVisibility() == View.VISIBLE));
        assertEquals("0", d.text("tv_balance"));

        // the first rose is the new user's free one; the second must be paid for, and the balance is 0
        d.waitFor(500);
        d.tap("tv_send");
        assertTrue(d.waitUntil(5000, () -> server.drainLog().stream().anyMatch(l -> l.startsWith("gift "))));
        d.waitFor(600);
        d.tap("tv_send");
        assertTrue(d.screen() + Wallet.latestToast(), d.waitUntil(5000, () -> visible("rechargeRv")));
        // five products, then the way to the full recharge page
        RecyclerView products = (RecyclerView) d.find("rechargeRv");
        assertTrue(d.waitUntil(5000, () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 6));
        assertEquals("0", d.text("balanceValueTv"));
        // the balance is still 0 once fetched: the dialog guiding to the tasks says why
        assertTrue(d.screen(), d.waitUntil(5000, () -> visible("tv_task")));
        assertEquals("余额不足，去充值或做任务领金币吧", d.text("tv_content"));
    }

    private boolean visible(String id) {
        try {
            return d.find(id) != null;
        } catch (IllegalStateException notShown) {
            return false;
        }
    }
}
