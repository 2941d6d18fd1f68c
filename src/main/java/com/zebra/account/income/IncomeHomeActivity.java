/*
 * Runs the income screen: it shows the user's income balance and lets the user trade that balance
 * either for a reward paid out through a withdrawal screen (type 1, shown only to fully verified
 * users) or for coins (type 2, exchanged in place through ExchangeVM). onCreate builds the pager
 * pages, the tab indicator and the ViewModel observers. The option lists report the picked item
 * through onExchangeItem, and onPageChanged keeps the exchange button and the rule text in step
 * with the visible page. Event-bus events and a user re-fetch after a coin exchange keep the shown
 * balance current.
 */
package com.zebra.account.income;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import app.archive.MoneyFormatter;
import app.archive.Resource;

import app.base.BaseApplication;

import app.callback.ExchangeItemListener;

import app.channel.ChannelHelper;

import app.chat.Callback2;
import app.chat.UserRepository;

import com.ixdeza.widget.indicator.ScaleTransitionPagerTitleView;
import com.ixdeza.widget.indicator.SelectedBoldIndicatorTextView;
import com.zebra.account.databinding.ActivityIncomeHomeBinding;
import com.zebra.account.income.model.ExchangeItem;
import com.zebra.account.income.model.ExchangeRuleBean;
import com.zebra.biz_common.FragmentAdapter;
import com.zebra.biz_common.vm.FetchResultObserver;
import com.zebra.common.model.UserInfo;

import app.util.DisplayUtil;

import app.response.ErrorMessages;

import org.greenrobot.eventbus.Subscribe;

import event.Events;

import androidx.core.graphics.Insets;

import java.util.List;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.sankuai.waimai.router.Router;

import com.sankuai.waimai.router.annotation.RouterUri;

import rx.Subscription;

import app.support.EventBusHelper;

import app.toast.CustomToast;

import app.util.DisplayUtil;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;

import event.WithdrawSuccessEvent;

@RouterUri(path = "/income_activity")
public class IncomeHomeActivity extends AppCompatActivity implements View.OnClickListener, ExchangeItemListener {

    public ActivityIncomeHomeBinding binding;
    public CommonNavigator navigator;
    public FragmentAdapter adapter;
    /**
     * Last reward option (type 1) reported by the reward page; it is null until one is picked, and
     * it is cleared after a withdrawal succeeds.
     */
    public ExchangeItem diamondItem;
    /**
     * Last coin option (type 2) reported by the coin page; while it is null the coin exchange does
     * nothing.
     */
    public ExchangeItem coinItem;
    public UserInfo userInfo;
    public UserRepository userService;
    public Subscription subscription;
    public ExchangeVM viewModel;
    /**
     * Item count the pager height was last sized for; it starts at 0 and lets updateListHeight
     * skip relayout when the count is unchanged.
     */
    public int listSize;
    /**
     * Decides whether the reward page exists; when true, page 0 is the reward page and page 1 is
     * coins, otherwise coins is the only page at index 0.
     */
    public boolean fullVerified = false;

    // 处理系统栏区域避让
    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        // 获取系统栏高度
        Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        //顶部占位View的上边距
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.topSpace.getLayoutParams();
        // Pushes the top placeholder below the status bar, because the window is drawn edge to
        // edge in this mode.
        params.topMargin = statusInsets.top;

        // Consuming the insets stops them from reaching child views, so only the placeholder
        // margin makes room for the system bars.
        return WindowInsetsCompat.CONSUMED;
    }

    private void showExchangeRule(ExchangeRuleBean rule) {
        // 显示兑换规则
        binding.exchangeIntroTv.setText(rule.getContent());
        binding.exchangeIntroTag.setText(rule.getTitle());
    }

    @Override
    public void onExchangeItem(int type, ExchangeItem item) {
        // The type values match the ones given to the fragments in onCreate: 1 for the reward list
        // and 2 for the coin list.
        if (type == 1) {
            diamondItem = item;
        } else {
            coinItem = item;
        }
        // The button state follows the visible page, not the page that reported the item. The
        // reward option must also report enable(), while any non-null coin option enables the
        // button.
        if (fullVerified && binding.incomeVp.getCurrentItem() == 0) {
            binding.exchangeBtn.setEnabled(diamondItem != null && diamondItem.enable());
        } else {
            binding.exchangeBtn.setEnabled(coinItem != null);
        }
    }

    public final void onExchangeClick() {
        // The same page test as onPageChanged, so the click acts on whichever list is in view.
        if (fullVerified && binding.incomeVp.getCurrentItem() == 0) {
            exchangeDiamond();
        } else {
            exchangeCoin();
        }
    }

    public final void exchangeCoin() {
        if (coinItem == null) {
            return;
        }
        // Balance check against the cached userInfo. For example, an income of 500 against an
        // option costing 600 shows the toast and sends no request.
        if (userInfo.incomeValue < coinItem.consumeDiamond) {
            // 钻石余额不足, 无法兑换
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), "钻石余额不足，无法兑换").show();
            return;
        }
        // The result comes back through the exchangeResult observer set in onCreate, which
        // refreshes the user on success.
        viewModel.exchange(coinItem);
    }

    public final void setupIndicator(MagicIndicator magicIndicator) {
        // Adjust mode is off, so tabs keep their natural width instead of splitting the bar
        // evenly.
        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the fragment adapter, so the adapter must be filled before this method
                // runs, as it is in onCreate.
                return adapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(0f);
                // The alternate channel gets a thinner, wider line with no offset. Other channels
                // get a 4dp line, 16dp wide, raised 4dp. Both use the same pink colour.
                if (ChannelHelper.INSTANCE.isAlternateChannel()) {
                    indicator.setLineHeight(DisplayUtil.dpToPxWithContext(context, 3));
                    indicator.setLineWidth(DisplayUtil.dpToPxWithContext(context, 20));
                    indicator.setRoundRadius(DisplayUtil.dpToPxWithContext(context, 1));
                } else {
                    indicator.setYOffset(DisplayUtil.dpToPxWithContext(context, 4));
                    indicator.setLineHeight(DisplayUtil.dpToPxWithContext(context, 4));
                    indicator.setLineWidth(DisplayUtil.dpToPxWithContext(context, 16));
                    indicator.setRoundRadius(DisplayUtil.dpToPxWithContext(context, 2));
                }
                indicator.setColors(getResources().getColor(commonres.R.color.color_fd4186));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Both branches style the title the same way and differ only in the view class. A
                // tap selects that page, and this fires onPageSelected and therefore
                // onPageChanged.
                if (ChannelHelper.INSTANCE.isAlternateChannel()) {
                    SelectedBoldIndicatorTextView titleView = new SelectedBoldIndicatorTextView(context);
                    titleView.setMinScale(1.0f);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    titleView.setNormalColor(getResources().getColor(commonres.R.color.color_666666));
                    titleView.setSelectedColor(getResources().getColor(commonres.R.color.color_222222));
                    titleView.setText(adapter.getPageTitle(index));
                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.incomeVp.setCurrentItem(index);
                        }
                    });
                    return titleView;
                } else {
                    ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                    titleView.setMinScale(1.0f);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    titleView.setNormalColor(getResources().getColor(commonres.R.color.color_666666));
                    titleView.setSelectedColor(getResources().getColor(commonres.R.color.color_222222));
                    titleView.setText(adapter.getPageTitle(index));
                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.incomeVp.setCurrentItem(index);
                        }
                    });
                    return titleView;
                }
            }
        });
        magicIndicator.setNavigator(navigator);
        // The binding keeps the indicator's scroll and selection in sync with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, binding.incomeVp);
    }

    public final void updateListHeight(boolean animation) {
        List<ExchangeItem> cnyItems = viewModel.cnyItems.getValue();
        List<ExchangeItem> goldItems = viewModel.goldItems.getValue();
        // Nothing is resized until both lists have delivered a value, because either one may
        // decide the height after a page switch.
        if (cnyItems != null && goldItems != null) {
            try {
                int lastSize = listSize;
                // Example: for a verified user on page 0 with 4 reward items, listSize becomes 4.
                // On page 1 with 2 coin items it becomes 2.
                listSize = fullVerified && binding.incomeVp.getCurrentItem() == 0 ? cnyItems.size() : goldItems.size();
                // When both counts are equal, even both 0 at start, the height is left unchanged
                // and no transition runs.
                if (lastSize == listSize) {
                    return;
                }
                if (animation) {
                    // The animated path is used for page switches. Data updates pass false and
                    // resize at once.
                    TransitionSet transition = new AutoTransition();
                    transition.setDuration(200);
                    TransitionManager.beginDelayedTransition(binding.getRoot(), transition);
                }
                ViewGroup.LayoutParams viewParams = binding.incomeVp.getLayoutParams();
                if (viewParams != null) {
                    // 每个选项高 62dp
                    viewParams.height = DisplayUtil.dpToPxRounded(62 * listSize);
                    binding.incomeVp.setLayoutParams(viewParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void onPageChanged(int page) {
        if (fullVerified && page == 0) {
            binding.exchangeBtn.setEnabled(diamondItem != null && diamondItem.enable());
            // The exchange rule block belongs only to the reward page and is hidden on the coin
            // page.
            binding.exchangeIntroGroup.setVisibility(View.VISIBLE);
        } else {
            binding.exchangeBtn.setEnabled(coinItem != null);
            binding.exchangeIntroGroup.setVisibility(View.GONE);
        }
        // Resizes with animation because the new page can hold a different number of items.
        updateListHeight(true);
    }

    public final void openExchangeRecord() {
        DefaultUriRequest builder = new DefaultUriRequest(this, "/exchange_record");
        // Both record screens are opened with transaction_type 2.
        builder.putExtra("transaction_type", 2);
        builder.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches the three buttons registered in onCreate by view id.
        if (id == com.zebra.account.R.id.incomeDetailBtn) {
            openRechargeRecord();
        } else if (id == com.zebra.account.R.id.exchangeDetailBtn) {
            openExchangeRecord();
        } else if (id == com.zebra.account.R.id.exchangeBtn) {
            onExchangeClick();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing is turned on only outside the alternate channel, matching the
        // insets listener installed below.
        if (!ChannelHelper.INSTANCE.isAlternateChannel()) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
        binding = ActivityIncomeHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findViewById(Resource.Id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleTv = findViewById(Resource.Id.titleTv);
        titleTv.setText("收益");
        if (!ChannelHelper.INSTANCE.isAlternateChannel()) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), this::applyWindowInsets);
        }

        userService = Router.getService(UserRepository.class);
        // Without the user service the screen cannot read the balance, so it closes at once.
        if (userService == null) {
            finish();
            return;
        }
        userInfo = userService.getCurrentUser();
        if (userInfo == null) {
            // Without a current user, setup stops here: no pages, listeners, indicator or
            // ViewModel are created.
            return;
        }

        binding.incomeHomeValue.setText(MoneyFormatter.formatNumber(userInfo.incomeValue));
        binding.tvExchangeAmountTip.setText(MoneyFormatter.formatExchangeHint(userInfo.incomeValue));
        binding.incomeDetailBtn.setOnClickListener(this);
        binding.exchangeDetailBtn.setOnClickListener(this);
        binding.exchangeBtn.setOnClickListener(this);

        adapter = new FragmentAdapter(getSupportFragmentManager());
        fullVerified = userInfo.isFullVerify();
        // The reward page is added first, so it takes index 0. Its tab label depends on the
        // channel.
        if (fullVerified) {
            ExchangeOptionListFragment cnyFragment = new ExchangeOptionListFragment();
            cnyFragment.setExchangeType(1);
            adapter.addFragment(cnyFragment, ChannelHelper.INSTANCE.isAlternateChannel() ? "兑换奖励" : "奖励");
        } else {
            // The exchange-amount hint is hidden for users who are not fully verified, since they
            // get no reward page.
            binding.tvExchangeAmountTip.setVisibility(View.GONE);
        }
        ExchangeOptionListFragment goldFragment = new ExchangeOptionListFragment();
        goldFragment.setExchangeType(2);
        adapter.addFragment(goldFragment, ChannelHelper.INSTANCE.isAlternateChannel() ? "兑换金币" : "金币");
        binding.incomeVp.setAdapter(adapter);
        // Page selection drives button state, rule visibility and pager height through
        // onPageChanged.
        binding.incomeVp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                onPageChanged(position);
            }
        });
        // Must run after the pager adapter is set, because the navigator counts pages and the
        // helper binds to the pager.
        setupIndicator(binding.incomeIndicator);

        viewModel = new ViewModelProvider(this).get(ExchangeVM.class);
        // Each list update resizes the pager without animation, so the visible page fits its
        // items.
        viewModel.cnyItems.observe(this, new Observer<List<ExchangeItem>>() {
            @Override
            public void onChanged(List<ExchangeItem> list) {
                updateListHeight(false);
            }
        });
        viewModel.goldItems.observe(this, new Observer<List<ExchangeItem>>() {
            @Override
            public void onChanged(List<ExchangeItem> list) {
                updateListHeight(false);
            }
        });
        // The rule content and title fill the block that onPageChanged shows only on the reward
        // page.
        viewModel.exchangeRule.observe(this, this::showExchangeRule);
        viewModel.loadGoldList();
        viewModel.exchangeResult.observe(this, new FetchResultObserver<Void>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                // Maps the error code to a message. An empty result falls back to a generic retry
                // text.
                String errorHint = ErrorMessages.errorCodes.getMessage(errorCode, errorMessage);
                CustomToast.createShortToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(errorHint) ? "兑换失败，请稍后重试~" : errorHint).show();
            }

            @Override
            public void onSuccess(Void data) {
                super.onSuccess(data);
                CustomToast.createShortToastFromText(BaseApplication.getInstance(), "兑换成功，可在[我的余额]中查看兑换记录").show();
                // After a coin exchange, the balance is fetched again so the label shows the
                // reduced income.
                refreshUserInfo();
            }
        });
        // Selecting the first page does not fire onPageSelected, so the first page's state is
        // applied by hand here.
        onPageChanged(0);
        viewModel.loadExchangeRule();
        EventBusHelper.post(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight user fetch so its callback cannot run after the screen is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBusHelper.unregisterIfRegistered(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WithdrawSuccessEvent event) {
        // After a withdrawal, the reward list is reloaded and the old selection dropped. The
        // button stays disabled until a new option is reported.
        viewModel.loadCnyList();
        diamondItem = null;
        binding.exchangeBtn.setEnabled(false);
    }

    public final void openRechargeRecord() {
        DefaultUriRequest builder = new DefaultUriRequest(this, "/recharge_record");
        builder.putExtra("transaction_type", 2);
        builder.start();
    }

    public final void refreshUserInfo() {
        // Drops any earlier fetch, so only the latest response updates userInfo and the labels.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = userService.fetchCurrentUser(new Callback2<UserInfo>() {
            @Override
            public void onCallback(UserInfo userInfo) {
                // A response that arrives while the activity is finishing is ignored.
                if (isFinishing()) {
                    return;
                }
                IncomeHomeActivity.this.userInfo = userInfo;
                binding.incomeHomeValue.setText(MoneyFormatter.formatNumber(userInfo.incomeValue));
                binding.tvExchangeAmountTip.setText(MoneyFormatter.formatExchangeHint(userInfo.incomeValue));
            }
        });
    }

    public final void reloadUserInfo() {
        // Same steps as refreshUserInfo: cancel the earlier fetch, then store the new user and
        // update both balance labels.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = userService.fetchCurrentUser(new Callback2<UserInfo>() {
            @Override
            public void onCallback(UserInfo userInfo) {
                if (isFinishing()) {
                    return;
                }
                IncomeHomeActivity.this.userInfo = userInfo;
                binding.incomeHomeValue.setText(MoneyFormatter.formatNumber(userInfo.incomeValue));
                binding.tvExchangeAmountTip.setText(MoneyFormatter.formatExchangeHint(userInfo.incomeValue));
            }
        });
    }

    public final void exchangeDiamond() {
        if (diamondItem == null) {
            return;
        }
        // Same balance check as the coin path. A reward option is not exchanged here; its cost,
        // amount and product id are passed to the withdrawal screen.
        if (userInfo.incomeValue < diamondItem.consumeDiamond) {
            // 钻石余额不足, 无法兑换
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), "钻石余额不足，无法兑换").show();
            return;
        }
        DefaultUriRequest builder = new DefaultUriRequest(this, "/withdraw_activity");
        builder.putExtra("consume_diamond", diamondItem.consumeDiamond);
        builder.putExtra("cny", diamondItem.rmb);
        builder.putExtra("productId", diamondItem.productId);
        builder.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.IncomeChanged event) {
        // Only the two labels change; userInfo.incomeValue, which both balance checks read, keeps
        // its last fetched value.
        binding.incomeHomeValue.setText(MoneyFormatter.formatNumber(event.income));
        binding.tvExchangeAmountTip.setText(MoneyFormatter.formatExchangeHint(event.income));
    }

}
