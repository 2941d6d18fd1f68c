/*
 * Runs the recharge screen: it shows the current balance, embeds a FullRechargeFragment that holds
 * the product choice, and starts a recharge through that fragment when the recharge button is
 * tapped. The balance comes from three sources: the cached and freshly fetched user on each
 * resume, UserInfoUpdateEvent posts on EventBus, and "change_balance" messages from MsgDispatcher.
 * onCreate registers with EventBus and MsgDispatcher, and onDestroy undoes both. Back presses are
 * offered to the fragment first, and a RechargeCloseEvent closes the screen.
 */
package com.zebra.account.recharge.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.archive.MoneyFormatter;
import app.archive.Resource;
import app.archive.WebUrls;
import app.channel.ChannelHelper;
import app.chat.UserRepository;
import app.netty.MsgDispatcher;
import app.richtext.SpanLinkMovementMethod;
import app.richtext.SpannableBuilder;
import app.support.AesUtils;
import app.util.GsonHelper;

import com.ac.netty.msg.NettyMsgBody;
import com.blankj.utilcode.util.FragmentUtils;
import com.google.gson.reflect.TypeToken;
import com.zebra.account.AppResources;
import com.zebra.account.databinding.ActivityRechargeBinding;
import com.zebra.common.model.BalanceChangeMsg;
import com.zebra.common.model.UserInfo;

import androidx.annotation.Nullable;

import app.netty.listener.NettyListener;

import event.Events;

import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.zebra.login.WebLinkSpan;

import com.sankuai.waimai.router.annotation.RouterUri;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import org.greenrobot.eventbus.ThreadMode;

import androidx.core.graphics.Insets;

import com.sankuai.waimai.router.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The same route the adapters' more tiles open.
 */
@RouterUri(path = "/recharge")
public class RechargeActivity extends AppCompatActivity implements NettyListener<Object> {
    /**
     * Created in onCreate; the recharge button and back handling both go through it.
     */
    public FullRechargeFragment rechargeFragment;
    public ActivityRechargeBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outside the secondary channel the layout draws edge to edge under the status bar, and
        // applyWindowInsets then pushes the content down by the status bar height.
        if (!ChannelHelper.INSTANCE.isSecondaryChannel()) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }

        binding = ActivityRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        findViewById(Resource.Id.backBtn).setOnClickListener(v -> onBackPressed());
        TextView titleTv = findViewById(Resource.Id.titleTv);
        titleTv.setText("余额");
        if (!ChannelHelper.INSTANCE.isSecondaryChannel()) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, i) -> applyWindowInsets(v, i));
        } else {
            // The secondary channel keeps normal window fitting, so it needs no insets listener,
            // only a white background.
            binding.getRoot().setBackgroundColor(Color.WHITE);
        }

        binding.rechargeRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultUriRequest routeBuilder = new DefaultUriRequest(RechargeActivity.this, "/recharge_record");
                routeBuilder.putExtra("transaction_type", 1);
                routeBuilder.start();
            }
        });
        rechargeFragment = new FullRechargeFragment();
        // The commit runs asynchronously, so the fragment is not yet visible when onCreate
        // returns; onRechargeClick checks isVisible for that reason.
        getSupportFragmentManager().beginTransaction().replace(AppResources.IdRes.rechargeContent, rechargeFragment).commit();

        // Delivers "change_balance" messages to onReceiveNettyText until onDestroy unregisters
        // this listener.
        MsgDispatcher.getInstance().register(1, "change_balance", this);

        initAgreement();

        binding.rechargeBtn.setOnClickListener(v -> onRechargeClick(v));
    }

    /**
     * Builds the agreement line: a plain prefix followed by the agreement title, colored per
     * channel. Only the title is clickable, and it opens the recharge agreement URL through
     * WebLinkSpan.
     */
    public final void initAgreement() {
        SpannableBuilder ssb = new SpannableBuilder();
        ssb.appendString("充值即阅读并同意");

        // start marks where the title begins, so the click span covers exactly the title, from
        // start to the length after the title is appended.
        int start = ssb.getLength();
        if (ChannelHelper.INSTANCE.isSecondaryChannel()) {
            ssb.pushSpan(new ForegroundColorSpan(0xfffd4186))
                    .appendString("《充值协议》")
                    .popSpan();
        } else {
            ssb.pushSpan(new ForegroundColorSpan(0xffc06aff))
                    .appendString("《充值协议》")
                    .popSpan();
        }
        ssb.appendClickSpan(new WebLinkSpan(WebUrls.getRechargeUrl()), start, ssb.getLength(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.paymentUserAgreement.setTextIsSelectable(false);
        binding.paymentUserAgreement.setText(ssb.build());
        // Without a movement method the TextView would not pass taps to the click span.
        binding.paymentUserAgreement.setMovementMethod(SpanLinkMovementMethod.getInstance());
        binding.paymentUserAgreement.setOnClickListener(RechargeActivity::onAgreementClick);
    }

    public static void onAgreementClick(View view) {
    }

    /**
     * Only the status bar's top inset is used, as the top margin of topSpace; a 72 px status bar
     * gives a 72 px margin. Returning CONSUMED keeps the insets from reaching child views.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets sysbarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
        ViewGroup.MarginLayoutParams topLayoutParam = (ViewGroup.MarginLayoutParams) binding.topSpace.getLayoutParams();
        topLayoutParam.topMargin = sysbarInsets.top;
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * binding is null until onCreate inflates it, so early calls are ignored.
     */
    public final void setBalanceText(int balance) {
        if (binding != null)
            binding.balanceTv.setText(MoneyFormatter.formatInt(balance));
    }

    private void onRechargeClick(View view) {
        // The button acts only once the fragment is visible, and it hands the fragment its own
        // current selection, mSelectedPurchase.
        if (rechargeFragment.isVisible()) {
            rechargeFragment.handleRechargeClick(rechargeFragment.mSelectedPurchase);
        }
    }

    @Override
    public void onBackPressed() {
        // If the fragment implements the back-click interface, it decides: super runs only when
        // onBackClick returns true, so returning false keeps the screen open. Otherwise back
        // behaves normally.
        if (rechargeFragment != null && rechargeFragment instanceof FragmentUtils.OnBackClickListener) {
            if (rechargeFragment.onBackClick()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        MsgDispatcher.getInstance().unregister(this);
    }

    /**
     * Lets other screens close this one; it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.RechargeCloseEvent event) {
        finish();
    }

    @Override
    public void onReceiveNettyText(String msg, String bizType, int nettyId, long tid) {
        // The message is ignored if it has no type or another type, its body fails to parse, its
        // data is missing, its balance is -1, or the activity is finishing.
        if (bizType == null) {
            return;
        }
        if (bizType.equals("change_balance")) {
            final NettyMsgBody<BalanceChangeMsg> response = GsonHelper.parseStringType(msg, new TypeToken<NettyMsgBody<BalanceChangeMsg>>() {
            }.getType());
            if (response != null && response.getData() != null && !isFinishing()) {
                int balance = response.getData().getBalance();
                if (balance != -1) {
                    // runOnUiThread moves the view update to the main thread when this callback
                    // runs elsewhere, and runs it at once when already there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setBalance(RechargeActivity.this, balance);
                        }
                    });
                }
            }
        }
    }

    public static void setBalance(RechargeActivity rechargeActivity, int balance) {
        rechargeActivity.setBalanceText(balance);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The repository is looked up through Router once and then cached. If the lookup returns
        // null, the balance is not refreshed on this resume.
        if (userService == null) {
            userService = Router.getService(UserRepository.class);
        }

        if (userService != null) {
            // The cached user's balance shows immediately. A fresh fetch by the current uid then
            // replaces it through onUserInfoChanged, and this repeats on every resume.
            UserInfo info = userService.getCurrentUser();
            if (info != null) {
                updateBalance(info);
            }
            userService.fetchUserInfoById(AesUtils.getCurrentUid(), userInfo -> onUserInfoChanged(userInfo));
        }
    }

    private void onUserInfoChanged(UserInfo userInfo) {
        // The fetch result can arrive after the user has left, so a finishing activity skips the
        // update.
        if (isFinishing()) {
            return;
        }
        updateBalance(userInfo);
    }

    /**
     * Delivered on the main thread, so the balance view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.UserInfoUpdateEvent event) {
        // Only updates for the uid matching AesUtils.getCurrentUid(), the same value used for
        // the fetch, change the balance.
        if (event != null && event.user != null && event.user.uid == AesUtils.getCurrentUid()) {
            updateBalance(event.user);
        }
    }

    /**
     * All three balance sources end here; a null user leaves the shown balance unchanged.
     */
    public final void updateBalance(UserInfo info) {
        if (info == null) {
            return;
        }
        setBalanceText(info.balance);
    }

    /**
     * Filled lazily in onResume and reused on later resumes.
     */
    public UserRepository userService;
}
