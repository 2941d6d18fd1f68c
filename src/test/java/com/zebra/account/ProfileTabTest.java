package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zebra.account.recharge.ui.RechargeActivity;
import com.zebra.home.HomeFeedTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;

/** The "me" tab: the user as the server holds it, and its entries to the account screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commitNow();
        }
    }

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    @Test
    public void showsTheServersBalanceAndOpensRecharge() {
        String phone = AppDriver.newPhone();
        HomeFeedTest.signIn(phone, 1, "我自己");
        AppDriver.server().state().byPhone(phone).coin = 321;
        AppDriver d = new AppDriver();
        d.launch(Host.class, new Intent());
        assertTrue(d.screen(), d.waitUntil(8000, () -> "321".equals(d.text("balanceCountTv"))));
        assertEquals("我自己", d.text("userNameTv"));
        d.tap("balanceItem");
        assertTrue(d.current() instanceof RechargeActivity);
    }
}
