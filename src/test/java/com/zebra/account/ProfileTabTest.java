/*
 * Hosts the profile fragment alone in a bare activity and checks it against the server's user:
 * nickname and coin balance, what a man and a woman see, where its counts and items lead, and the
 * newcomer reward whose balance change arrives by push. Each test signs in with a fresh phone so
 * users never collide, launches Host, waits until the profile has loaded and then taps through.
 * The session is cleared after each test so the next sign-in starts clean.
 */
package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zebra.account.contacts.ui.ContactsActivity;
import com.zebra.account.recharge.ui.RechargeActivity;
import com.zebra.home.HomeFeedTest;
import com.zebra.profile.ProfileActivity;
import com.zebra.profile.custom_msg.ChatSettingActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import app.archive.UserSessionHelper;
import app.netty.CallingView;
import stubserver.State;

/** The "me" tab: the user as the server holds it (its balance following the pushes), and its entries to the account screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    /**
     * The only content of this activity is ProfileFragment; commitNow adds it within onCreate
     * rather than on a later frame, so its views can be searched once the activity is up.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commitNow();
        }
    }

    @BeforeClass
    public static void server() {
        // Touching the server once here makes it exist before any test signs in.
        AppDriver.server();
    }

    @After
    public void tearDown() {
        UserSessionHelper.clearSession();
    }

    @Test
    public void showsTheServersBalanceAndOpensRecharge() {
        String phone = AppDriver.newPhone();
        HomeFeedTest.signIn(phone, 1, "我自己");
        // The coin count is changed on the server after sign-in but before launch, so 321 can only
        // reach the screen through the fragment's own load.
        AppDriver.server().state().byPhone(phone).coin = 321;
        AppDriver d = new AppDriver();
        d.launch(Host.class, new Intent());
        assertTrue(d.screen(), d.waitUntil(8000, () -> "321".equals(d.text("balanceCountTv"))));
        assertEquals("我自己", d.text("userNameTv"));
        d.tap("balanceItem");
        assertTrue(d.current() instanceof RechargeActivity);
    }

    /**
     * Signs in a fresh user with the given sex and nickname, launches the tab and returns only
     * once the nickname shows, which marks the profile as loaded; the screen dump is the failure
     * message.
     */
    private static AppDriver meTab(int sex, String nick) {
        String phone = AppDriver.newPhone();
        HomeFeedTest.signIn(phone, sex, nick);
        AppDriver d = new AppDriver();
        d.launch(Host.class, new Intent());
        assertTrue(d.screen(), d.waitUntil(8000, () -> nick.equals(d.text("userNameTv"))));
        return d;
    }

    @Test
    public void aManSeesNoVerifiedBadgeNorOrderManagerAWomanSeesOrderManager() {
        // sex 1 is checked as the man and 0 as the woman, each on its own driver after its own
        // sign-in.
        AppDriver man = meTab(1, "他");
        assertFalse(man.screen(), man.screen().contains("已认证"));
        assertFalse(man.screen().contains("接单管理"));
        assertTrue(man.screen().contains("设置"));
        AppDriver woman = meTab(0, "她");
        assertFalse(woman.screen().contains("已认证"));
        assertEquals(View.VISIBLE, woman.find("orderManagerItem").getVisibility());
        assertTrue(woman.screen().contains("接单管理"));
    }

    @Test
    public void countsOpenContactsOnTheirTabAndItemsTheirScreens() {
        AppDriver d = meTab(1, "我自己");
        d.tap("fansCountTv");
        // The fans count opens the contacts pager on page 2 and the follow tag on page 1; back
        // returns to the tab before each tap.
        assertEquals(2, ((ContactsActivity) d.current()).binding.viewPager.getCurrentItem());
        d.back();
        d.tap("followTag");
        assertEquals(1, ((ContactsActivity) d.current()).binding.viewPager.getCurrentItem());
        d.back();
        d.tap("sayHiItem");
        assertTrue(d.current() instanceof ChatSettingActivity);
        d.back();
        d.tap("profileHeader");
        // isSelf tells the profile screen that it shows the signed-in user.
        assertTrue(((ProfileActivity) d.current()).isSelf);
    }

    @Test
    public void theNewcomerRewardIsClaimedFromTheTabAndItsBalanceFollows() {
        String phone = AppDriver.newPhone();
        HomeFeedTest.signIn(phone, 1, "新人");
        State.User me = AppDriver.server().state().byPhone(phone);
        // All five newcomer tasks are marked done on the server, so the tab offers the reward.
        me.tasksDone.addAll(java.util.List.of("portrait", "info", "posts", "notify", "verify"));
        long coins = me.coin;
        AppDriver d = new AppDriver();
        UserSessionHelper.login(me.uid);
        // The realtime connection must be up and report isJoined(1) before launch; otherwise the
        // balance push that the last check waits for would not reach the app.
        assertTrue(d.waitUntil(10_000, () -> CallingView.getInstance().isConnected() && CallingView.getInstance().isJoined(1)));
        d.launch(Host.class, new Intent());
        assertTrue(d.screen(), d.waitUntil(8000, () -> d.screen().contains("+100钻石")));
        d.tap("cl_complete");
        // coins is read before the claim, so the server must show exactly 100 more before the
        // shown balance is checked.
        assertTrue(d.waitUntil(8000, () -> me.coin == coins + 100));
        // the change_balance push reaches the shown tab
        assertTrue(d.screen(), d.waitUntil(5000, () -> String.valueOf(coins + 100).equals(d.text("balanceCountTv"))));
    }
}
