/*
 * Builds records on the server through a gift and bank API calls, then opens the record screens
 * and reads their rows from bound view holders. list waits for an exact row count and settles. tx
 * and hhmm turn a row and a stored timestamp into comparable strings, so expected times come from
 * the server's own records. One test covers coin and income transactions; the other covers
 * exchange and withdrawal records.
 */
package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zebra.account.transaction.ExchangeRecordActivity;
import com.zebra.account.transaction.ExchangeRecordAdapter;
import com.zebra.account.transaction.TransactionActivity;
import com.zebra.account.transaction.TransactionAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.AppDriver;
import stubserver.State;
import stubserver.StubServer;

/** /recharge_record and /exchange_record: the signed-in user's records on the server, listed page by page. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private final AppDriver d = new AppDriver();
    private final StubServer server = AppDriver.server();

    @After
    public void tearDown() {
        com.zebra.login.UserSession.logout();
    }

    private RecyclerView list(int rows) {
        RecyclerView rv = (RecyclerView) d.find("common_recyclerview");
        // The count must match exactly, so a missing or extra row fails; settle then binds the
        // holders, which findViewHolderForAdapterPosition needs before positions can be read.
        assertTrue(d.screen(), d.waitUntil(5000, () -> rv.getAdapter().getItemCount() == rows));
        d.settle();
        return rv;
    }

    private static String hhmm(long ms) {
        // Uses the default locale so the expected time is formatted as the rows format it.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(ms));
    }

    /** title, value, unit and the time of day of a transaction row. */
    private static String tx(RecyclerView rv, int pos) {
        TransactionAdapter.TransactionVh h = (TransactionAdapter.TransactionVh) rv.findViewHolderForAdapterPosition(pos);
        // Only the part after the last space of the date text is kept, for example a text ending
        // in 09:05 gives 09:05.
        String date = h.binding.transDate.getText().toString();
        return h.binding.transactionTitle.getText() + " " + h.binding.transValue.getText() + " " + h.binding.transUnitTv.getText()
                + " " + date.substring(date.lastIndexOf(' ') + 1);
    }

    @Test
    public void coinAndIncomeRecordsAreListed() {
        String token = Wallet.signIn("13900000301", 0);
        State.User me = server.userByToken(token);
        Wallet.giftFromAnotherMan("13900000302", me.uid, "coin_980", 4, 1); // 520 coins -> 260 income
        // A code of 10000 is taken as success; ex_100 swaps 100 income for 100 coins.
        assertEquals(10000, server.call("POST", "/api/bank/atm/exchange", token, "{\"productId\":\"ex_100\"}").get("code").getAsInt());
        // The time comes from the server's stored record, so the expected minute matches even if
        // the clock moved on since the call.
        String at = hhmm(me.txs.get(1).ctime);

        // from the balance screen: the coin account
        d.open("/recharge_record", "transaction_type=1");
        assertTrue(d.current() instanceof TransactionActivity);
        assertEquals("交易明细", d.text("titleTv"));
        RecyclerView rv = list(2); // the exchange and the end-of-list tip
        assertEquals("收益兑换 +100 金币 " + at, tx(rv, 0));
        assertEquals(View.VISIBLE, ((TransactionAdapter.TransactionVh) rv.findViewHolderForAdapterPosition(1)).binding.tvTip.getVisibility());

        // from the income screen: the income account, newest first
        d.back();
        // transaction_type=2 lists the income account for the same user.
        d.open("/recharge_record", "transaction_type=2");
        assertEquals("收入明细", d.text("titleTv"));
        rv = list(3);
        assertEquals("兑换金币 -100 收益 " + at, tx(rv, 0));
        // The gift row names the gift and its count together with the 260 income it gave.
        assertEquals("收到礼物 跑车 x1 +260 收益 " + hhmm(me.txs.get(2).ctime), tx(rv, 1));
    }

    @Test
    public void exchangesAndWithdrawalsAreListed() {
        String token = Wallet.signIn("13900000303", 0);
        State.User me = server.userByToken(token);
        Wallet.giftFromAnotherMan("13900000304", me.uid, "coin_980", 4, 1); // 260 income
        assertEquals(10000, server.call("POST", "/api/bank/atm/exchange", token, "{\"productId\":\"ex_100\"}").get("code").getAsInt());
        // The income is raised on the server state directly, since gifts alone leave too little
        // for the smallest withdrawal.
        me.bean += 5000; // as if more gifts came in: enough for the smallest withdrawal
        // A withdrawal account is bound before the preorder; the reply to this call is not
        // checked.
        server.call("POST", "/api/bank/atm/edit", token, "{\"account\":\"xiaomei@example.com\",\"phone\":\"13900000303\",\"type\":1}");
        assertEquals(10000, server.call("POST", "/api/bank/atm/preorder", token, "{\"productId\":\"atm_50\",\"atmType\":1}").get("code").getAsInt());
        // Same pattern as the record rows' date text, so stored times can be compared as shown.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        d.open("/exchange_record");
        assertTrue(d.current() instanceof ExchangeRecordActivity);
        RecyclerView rv = list(3);
        // newest first: the withdrawal waits for review, so it has no done time
        ExchangeRecordAdapter.ExchangeRecordVh w = (ExchangeRecordAdapter.ExchangeRecordVh) rv.findViewHolderForAdapterPosition(0);
        assertEquals("提现50元到支付宝", w.binding.transactionTitle.getText().toString());
        assertEquals("审核中", w.binding.transStatus.getText().toString());
        // The pending withdrawal shows only its creation time.
        assertEquals(f.format(new Date(me.exchanges.get(0).time)), w.binding.transDate.getText().toString());
        assertEquals(View.GONE, w.binding.doneDate.getVisibility());
        ExchangeRecordAdapter.ExchangeRecordVh e = (ExchangeRecordAdapter.ExchangeRecordVh) rv.findViewHolderForAdapterPosition(1);
        assertEquals("兑换100金币", e.binding.transactionTitle.getText().toString());
        assertEquals("收益", e.binding.transUnitTv.getText().toString());
        assertTrue(e.binding.transValue.getText().toString().startsWith("-100"));
        assertEquals("已完成", e.binding.transStatus.getText().toString());
        assertEquals(View.VISIBLE, e.binding.doneDate.getVisibility());
        // The finished exchange also shows its done time, taken from the server record.
        assertEquals(f.format(new Date(me.exchanges.get(1).done)), e.binding.doneDate.getText().toString());
    }
}
