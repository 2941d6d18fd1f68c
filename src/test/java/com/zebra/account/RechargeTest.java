/*
 * Drives the recharge screen against the stub server, using the pay SDK's testResult hook to
 * choose the payment answer. It covers the product list, one deposit order per tap, cancelled and
 * paid payments, the tap guard, the pending-order guard, and the offers shown when leaving. Orders
 * are read straight from the server state by uid, and popups are found by walking every window
 * root. The slow-network tests swap RxJava's io scheduler for a TestScheduler, so the order
 * request is held until triggerActions runs. tearDown resets the pay answer, the session and
 * today's offer count so that no test leaks into the next.
 */
package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.core.BasePopupView;
import com.zebra.account.recharge.ui.RechargeActivity;
import com.zebra.common.ui.dialog.PayFailedGuideDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.AppDriver;
import stubserver.State;
import stubserver.StubServer;

/** /recharge: products from the server, a deposit order per tap, the pay stand-ins' answers, and the offers shown on leaving. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private final AppDriver d = new AppDriver();
    private final StubServer server = AppDriver.server();

    @After
    public void tearDown() {
        // A non-null map answers the pay call, as in the paid-order test; clearing it keeps later
        // tests from paying.
        PayTask.testResult = null;
        com.zebra.login.UserSession.logout();
        // One test sets today's showing count to 3; removing it keeps that cap from hiding the
        // offer in later tests.
        app.support.SpUtils.getDefault().remove(todaysOfferCountKey());
    }

    /** The first-charge offer counts its showings under the date they fall on. */
    private static String todaysOfferCountKey() {
        // A fixed locale keeps the date part in ASCII digits whatever the device locale is, so the
        // key is the prefix followed by today's yyyy-MM-dd.
        return "has_6_recharge_chance_" + new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date());
    }

    /**
     * The server state holds every user's orders, so filtering by uid keeps orders left by other
     * tests out of the counts.
     */
    private List<State.Order> orders(long uid) {
        List<State.Order> out = new ArrayList<>();
        for (State.Order o : server.state().orders.values()) if (o.uid == uid) out.add(o);
        return out;
    }

    private RechargeActivity openRecharge() {
        d.open("/recharge");
        RechargeActivity a = (RechargeActivity) d.current();
        RecyclerView rv = a.rechargeFragment.rechargeRv;
        // At least four products must be listed before returning, since tests then click the
        // products at positions 1 and 2.
        assertTrue(d.waitUntil(5000, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 4));
        return a;
    }

    private boolean payFailedGuideShown() {
        return shown(PayFailedGuideDialog.class);
    }

    /**
     * Only a popup of the given class that reports isShow() counts; one still attached after
     * dismissal does not.
     */
    private boolean shown(Class<? extends BasePopupView> popup) {
        for (android.view.View root : d.roots()) {
            if (find(root, popup) != null) return true;
        }
        return false;
    }

    /**
     * Depth-first search that returns the first matching, shown popup under v.
     */
    private static android.view.View find(android.view.View v, Class<? extends BasePopupView> popup) {
        if (popup.isInstance(v) && ((BasePopupView) v).isShow()) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = find(g.getChildAt(i), popup);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The pay stand-in's cancel reaches the screen: on a channel with retention offers the pay-failed guide shows. */
    private boolean failureShown(int ordersBefore, long uid) {
        // With ordersBefore 0, exactly one order must exist for uid; on a channel without
        // retention dialogs that is enough, otherwise the pay-failed guide must also be visible.
        return orders(uid).size() == ordersBefore + 1
                && (!app.channel.ChannelHelper.INSTANCE.isRetainDialogEnabled() || payFailedGuideShown());
    }

    @Test
    public void productsAreListedAndAWechatOrderStaysUnpaidWithoutWechat() {
        String token = Wallet.signIn("13900000101", 1);
        long uid = server.userByToken(token).uid;
        RechargeActivity a = openRecharge();
        assertEquals("0", d.text("balanceTv"));
        // coin_60 is preselected, and the default channel turns out to be weixin.
        assertEquals("coin_60", a.rechargeFragment.mSelectedPurchase.productId);

        d.tap("rechargeBtn");
        // With no WeChat app present the order is still created, but payment never completes, so
        // it stays unpaid and the coins stay at 0.
        assertTrue(d.waitUntil(5000, () -> failureShown(0, uid)));
        State.Order order = orders(uid).get(0);
        assertEquals("weixin", order.channel);
        assertFalse(order.paid);
        assertEquals(0, server.state().users.get(uid).coin);
    }

    @Test
    public void anAlipayOrderIsCancelledByThePayStandInAndMayBeTriedAgainAtOnce() {
        String token = Wallet.signIn("13900000102", 1);
        long uid = server.userByToken(token).uid;
        RechargeActivity a = openRecharge();
        d.tap("alipayTv");
        RecyclerView rv = a.rechargeFragment.rechargeRv;
        // The second product is checked, and the order must then carry coin_300; settle lets the
        // click update mSelectedPurchase before the recharge tap.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.productCb).performClick();
        d.settle();
        d.tap("rechargeBtn");
        assertTrue(d.waitUntil(5000, () -> failureShown(0, uid)));
        assertEquals("alipay", orders(uid).get(0).channel);
        assertEquals("coin_300", orders(uid).get(0).productId);
        assertFalse(orders(uid).get(0).paid);
        // the cancel clears the one-second tap guard: a second tap right away makes a new order
        a.rechargeFragment.handleRechargeClick(a.rechargeFragment.mSelectedPurchase);
        assertTrue(d.waitUntil(5000, () -> orders(uid).size() == 2));
        assertEquals("0", d.text("balanceTv"));
    }

    @Test
    public void aSecondTapWhileTheFirstOrderIsPendingMakesOneOrder() {
        String token = Wallet.signIn(AppDriver.newPhone(), 1);
        long uid = server.userByToken(token).uid;
        openRecharge();
        // a slow network: the order request waits until the io scheduler runs
        rx.schedulers.TestScheduler io = new rx.schedulers.TestScheduler();
        // Every io request gets the TestScheduler until the finally block restores the default,
        // even if a tap throws.
        rx.plugins.RxJavaHooks.setOnIOScheduler(s -> io);
        try {
            d.tap("rechargeBtn");
            // 1100 ms is past the one-second tap guard, so only the pending-order check can stop
            // the second tap; triggerActions then releases every held request together.
            d.waitFor(1100);
            d.tap("rechargeBtn");
            io.triggerActions();
        } finally {
            rx.plugins.RxJavaHooks.setOnIOScheduler(null);
        }
        assertTrue(d.waitUntil(5000, () -> failureShown(0, uid)));
        // The extra 300 ms gives a second order, if one was sent, time to reach the server before
        // the count.
        d.waitFor(300);
        assertEquals(1, orders(uid).size());
    }

    @Test
    public void aPaidAlipayOrderRaisesTheBalanceShownOnReturn() {
        String token = Wallet.signIn("13900000103", 1);
        long uid = server.userByToken(token).uid;
        // Set before the screen opens, so the first pay call receives the success status.
        PayTask.testResult = Collections.singletonMap("resultStatus", "9000");
        RechargeActivity a = openRecharge();
        d.tap("alipayTv");
        d.tap("rechargeBtn");
        assertTrue(d.waitUntil(5000, () -> orders(uid).size() == 1));
        d.waitFor(300);
        // On the success path the pay-failed guide must stay hidden.
        assertFalse(payFailedGuideShown());
        // the pay provider notifies the server, which credits the coins
        assertTrue(server.markOrderPaid(orders(uid).get(0).orderId));
        // back from the pay app, the screen reads the balance again
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        // 60 is what the preselected coin_60 product gives, going from 0 to 60.
        assertTrue(d.waitUntil(5000, () -> "60".equals(d.text("balanceTv"))));
        assertEquals(60, server.state().users.get(uid).coin);
    }

    @Test
    public void leavingOffersTheFirstChargeProductThenTheBonusOfTheChosenOne() {
        Wallet.signIn(AppDriver.newPhone(), 1);
        // A last-shown time of 0 lies far in the past, so the first-charge offer is due on
        // leaving.
        app.support.SpUtils.getDefault().putLong("last_has_6_recharge_chance_timestamp", 0);
        RechargeActivity a = openRecharge();
        d.back();
        assertTrue(d.screen(), d.waitUntil(3000, () -> shown(com.zebra.account.recharge.dialog.Has6RechargeChanceDialog.class)));
        assertEquals("金币 限时优惠 领取", d.text("tv_4") + " " + d.text("tv_5") + " " + d.text("tv_get"));
        // Back only brings up the offer and leaves the screen open; the second back closes the
        // offer.
        assertFalse(a.isFinishing());
        d.back();

        // shown once in three minutes: next, the product chosen offers the coins it gives on top
        a = openRecharge();
        // The product at position 2 offers 98 coins on top, and 1078 in all, which is 980 + 98.
        a.rechargeFragment.rechargeRv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.productCb).performClick();
        d.settle();
        d.back();
        assertTrue(d.screen(), d.waitUntil(3000, () -> shown(com.zebra.account.recharge.dialog.FavorableRechargeChanceDialog.class)));
        assertEquals("98", d.text("tv_extra_gift"));
        assertEquals("1078", d.text("tv_coin"));
        assertEquals("领取", d.text("tv_get"));
    }

    @Test
    public void theFirstChargeOfferStopsAfterThreeShowingsOnTheSameDate() {
        Wallet.signIn(AppDriver.newPhone(), 1);
        app.support.SpUtils.getDefault().putLong("last_has_6_recharge_chance_timestamp", 0);
        // A count of 3 for today means the offer has already been shown three times, so back
        // finishes the screen without it.
        app.support.SpUtils.getDefault().putInt(todaysOfferCountKey(), 3);
        RechargeActivity a = openRecharge();
        d.back();
        d.settle();
        assertFalse(d.screen(), shown(com.zebra.account.recharge.dialog.Has6RechargeChanceDialog.class));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSecondGetOnTheOfferWhileTheFirstOrderIsPendingMakesOneOrder() {
        String token = Wallet.signIn(AppDriver.newPhone(), 1);
        long uid = server.userByToken(token).uid;
        // A last-shown time of now skips the first-charge offer, so leaving with a product picked
        // brings the favorable offer, whose get button places the order.
        app.support.SpUtils.getDefault().putLong("last_has_6_recharge_chance_timestamp", System.currentTimeMillis());
        RechargeActivity a = openRecharge();
        a.rechargeFragment.rechargeRv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.productCb).performClick();
        d.settle();
        d.back();
        assertTrue(d.screen(), d.waitUntil(3000, () -> shown(com.zebra.account.recharge.dialog.FavorableRechargeChanceDialog.class)));
        // a slow network: the order request waits until the io scheduler runs
        rx.schedulers.TestScheduler io = new rx.schedulers.TestScheduler();
        rx.plugins.RxJavaHooks.setOnIOScheduler(s -> io);
        try {
            d.tap("tv_get");
            // As with the recharge button, 1100 ms passes the tap guard, leaving the pending order
            // as the only thing that can block the second get.
            d.waitFor(1100);
            d.tap("tv_get");
            io.triggerActions();
        } finally {
            rx.plugins.RxJavaHooks.setOnIOScheduler(null);
        }
        d.waitFor(300);
        assertEquals(1, orders(uid).size());
    }
}
