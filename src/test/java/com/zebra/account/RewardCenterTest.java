/*
 * Drives the reward center, the newcomer task strip, the system notice list and the card bag
 * against the server's per-user task state. Tests change tasksDone or notices on the server
 * directly, then wait for the screens to reload and read rows from bound view holders. The
 * newcomer strip is fetched from the router's FragmentProvider and added to whichever activity is
 * showing. Each test logs out at the end.
 */
package com.zebra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.waimai.router.Router;
import com.zebra.account.reward.NewTasksFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppDriver;
import app.chat.FragmentProvider;
import stubserver.State;
import stubserver.StubServer;

/**
 * /reward_center lists the server's tasks, a daily one with its progress, and a task's button opens its screen; the
 * newcomer strip claims the reward for finishing them all. A card's "去使用" in /card_bag opens a match.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardCenterTest {
    private final AppDriver d = new AppDriver();
    private final StubServer server = AppDriver.server();

    @After
    public void tearDown() {
        com.zebra.login.UserSession.logout();
    }

    @Test
    public void tasksAreListedAndTheAllTasksRewardIsClaimed() {
        String token = Wallet.signIn(AppDriver.newPhone(), 1);
        State.User me = server.userByToken(token);
        d.open("/reward_center");
        RecyclerView newcomer = (RecyclerView) d.find("rvNewcomer");
        RecyclerView daily = (RecyclerView) d.find("rvDaily");
        // A new user's lists hold 5 newcomer tasks and 2 daily ones; settle then binds the holders
        // read below.
        assertTrue(d.screen(), d.waitUntil(5000, () -> newcomer.getAdapter().getItemCount() == 5 && daily.getAdapter().getItemCount() == 2));
        d.settle();
        TextView first = newcomer.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_task_name);
        assertEquals("上传头像", first.getText().toString());
        // A new user starts at 0, so the later check for 100 coins measures the reward alone.
        assertEquals("0", d.text("curBalance"));
        TextView call = daily.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_task_name);
        // The daily call task shows its progress as done/required, here 0 of 1.
        assertEquals("完成一次通话可得30金币 (0/1)", call.getText().toString());

        // "upload a portrait" opens the profile editor
        newcomer.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.forward).performClick();
        d.settle();
        assertTrue(d.screen(), d.current() instanceof com.zebra.profile.edit.ProfileEditActivity);
        d.back();

        // every newcomer task done on the server: the strip's reward may be claimed
        me.tasksDone.addAll(java.util.Arrays.asList("portrait", "info", "posts", "notify", "verify"));
        FragmentActivity host = (FragmentActivity) d.current();
        // The provider's fragment must be a NewTasksFragment for the cast below; commitNow makes
        // its binding usable at once.
        Fragment strip = Router.getService(FragmentProvider.class).createFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, strip).commitNow();
        NewTasksFragment tasks = (NewTasksFragment) strip;
        // The flag can only turn true after the strip has loaded the five tasks that were just
        // marked done on the server.
        assertTrue(d.waitUntil(5000, () -> tasks.getAllTaskBean() != null && tasks.getAllCompleted()));
        tasks.mBinding.contentLayout.performClick();
        // all in tasksAwarded marks the claim on the server, and the coins go from 0 to 100.
        assertTrue(d.waitUntil(5000, () -> me.tasksAwarded.contains("all")));
        assertEquals(100, me.coin);
        // Once claimed, the strip hides its task layout.
        assertTrue(d.waitUntil(5000, () -> tasks.mBinding.taskLayout.getVisibility() != View.VISIBLE));
    }

    @Test
    public void theNewcomerStripShowsAMansTaskRewardInCoins() {
        Wallet.signIn(AppDriver.newPhone(), 1);
        d.open("/reward_center");
        FragmentActivity host = (FragmentActivity) d.current();
        NewTasksFragment tasks = (NewTasksFragment) Router.getService(FragmentProvider.class).createFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
        RecyclerView list = tasks.mBinding.taskList;
        // 20 s: in two whole-suite runs the strip's list had not filled within 5 s (alone it fills in 0.1-0.2 s)
        assertTrue(d.screen(), d.waitUntil(20_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5));
        d.settle();
        TextView status = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_task_complete_status);
        // A man's task reward is shown in coins.
        assertEquals("+20金币", status.getText().toString());
    }

    @Test
    public void aNoticeThatLeadsToTheRewardCenterOpensIt() {
        State.User me = server.userByToken(Wallet.signIn(AppDriver.newPhone(), 1));
        State.Notice n = new State.Notice();
        n.content = "任务奖励待领取";
        n.btnTitle = "去领取";
        // mroute decides which screen tapping the notice opens.
        n.mroute = "reward_center_activity";
        n.ctime = System.currentTimeMillis();
        me.notices.add(n);
        d.open("/system_notice");
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("去领取")));
        d.tap("cl_msg");
        assertTrue(d.screen(), d.current() instanceof com.zebra.account.reward.RewardCenterActivity);
    }

    @Test
    public void aFreeVideoCardsUseButtonOpensAVideoMatch() {
        Wallet.signIn(AppDriver.newPhone(), 1); // a new man holds a free video minute
        // Granting camera and microphone up front lets the match screen open without a permission
        // prompt.
        org.robolectric.Shadows.shadowOf(d.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        d.open("/card_bag");
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.screen().contains("免费视频卡")));
        d.tap("tv_action_1");
        assertTrue(d.screen(), d.waitUntil(5000, () -> d.current() instanceof com.zebra.p2p.ui.ZbP2pDispatchActivity));
        // The default 0 makes a missing extra fail; 2 is the video match type.
        assertEquals(2, d.current().getIntent().getIntExtra("matching_type", 0));
    }

    @Test
    public void afterNotificationsAreTurnedOnTheTasksReload() {
        State.User me = server.userByToken(Wallet.signIn(AppDriver.newPhone(), 1));
        d.open("/reward_center");
        RecyclerView newcomer = (RecyclerView) d.find("rvNewcomer");
        assertTrue(d.screen(), d.waitUntil(5000, () -> newcomer.getAdapter() != null && newcomer.getAdapter().getItemCount() == 5));
        d.settle();
        // "开启通知权限" opens the system's notification settings; back from there, the report is sent
        newcomer.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.forward).performClick();
        d.home();
        d.settle();
        assertTrue(d.waitUntil(5000, () -> me.tasksDone.contains("notify")));
        // The extra 300 ms lets the report's reply arrive, so posts is added after the report and
        // before the delayed reload.
        d.waitFor(300);
        // the list reloads two seconds after the report: a task finished meanwhile shows as done
        me.tasksDone.add("posts");
        // 2500 ms is past the two-second reload delay.
        d.waitFor(2500);
        // Position 2 is the posts task, finished only after the report.
        TextView posts = newcomer.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.forward);
        assertEquals("已完成", posts.getText().toString());
    }
}
