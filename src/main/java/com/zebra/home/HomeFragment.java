/*
 * Builds the home screen: a two-tab ViewPager with a MagicIndicator title strip, two scrolling
 * avatar strips, a hello banner, free-minute discount tips and an exposure countdown.
 * HomePresenter is given this fragment as its refresh callback, and data arrives through
 * onRefreshSuccess. EventBus events delivered on the main thread refresh the current tab, the
 * discount tips and the banner's say-hello state. The subscription is registered in onViewCreated
 * and removed in onDestroy, together with the countdown callback. The super-exposure dialog
 * appears only once a new boom time has arrived and setAllowShowSuperExposureTipDialog has been
 * called, in either order.
 */
package com.zebra.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import app.channel.ChannelHelper;

import com.ixdeza.widget.indicator.SelectedBoldIndicatorTextView;
import com.sankuai.waimai.router.annotation.RouterService;
import com.youth.banner.listener.OnBannerListener;
import com.zebra.biz_common.FragmentAdapter;
import com.zebra.common.accost.AccostMenuLayout;
import com.zebra.common.accost.AccostResultBean;
import com.zebra.common.model.ChatUpConfig;
import com.zebra.home.databinding.FragmentHomeBinding;
import com.zebra.home.dialog.SuperExposureTipDialog;
import com.zebra.home.model.HeaderData;
import com.zebra.home.model.NewOnlineData;
import com.zebra.home.suggest_list.HomePresenter;
import com.zebra.home.suggest_list.NearByFragment;
import com.zebra.home.suggest_list.SuggestListFragment;

import app.support.SecurityUtils;
import app.support.EventBusHelper;
import app.support.SpUtils;

import countdown.CountDownManager;
import countdown.CountDownTask;

import event.Events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.match.MatchManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import errors.ErrorReporter;

import app.res.AppResources;

import com.sankuai.waimai.router.Router;

import app.chat.ServiceController;

import app.util.DisplayUtil;

/**
 * 首页
 */
@RouterService(interfaces = Fragment.class, key = "/home_fragment", singleton = false)
public class HomeFragment extends Fragment implements HomeContract.HasLifecycle, HomeContract.HomeRefreshCallback {

    /**
     * Last header passed to onRefreshSuccess, possibly null; read from outside through
     * getHeaderData.
     */
    private HeaderData headerData;

    public HeaderData getHeaderData() {
        return headerData;
    }

    private FragmentHomeBinding mBinding;
    private HomePresenter mHomePresenter;
    private FragmentAdapter<Fragment> mFragmentAdapter;
    private CommonNavigator mCommonNavigator;
    private SuggestListFragment mSuggestFragment;
    private NearByFragment mNearbyFragment;
    private HelloBannerAdapter mBannerAdapter;
    private AccostMenuLayout.OnAccostMenuClickListener mOnAccostMenuClickListener;

    /**
     * These two flags form a handshake. need is set when a new boom time arrives and allow when
     * the host calls setAllowShowSuperExposureTipDialog. The dialog shows once both are true, and
     * showing it clears need again.
     */
    private boolean needShowSuperExposureTipDialog = false;
    private boolean allowShowSuperExposureTipDialog = false;

    /**
     * Name of the CountDownManager task; startTimer and onDestroy use it to address the same task
     * and callback.
     */
    private String TIMER_NAME = "exposure_time";
    private CountDownTask.CountDownCallback mTimerCallback = null;
    /**
     * Status-bar inset height in pixels, captured by the insets listener and applied as the
     * container's top margin.
     */
    private int mTopMargin;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentHomeBinding.inflate(inflater, container, false);
        // The list view and chat-up callbacks given here do nothing, and they report page size 0
        // and a null lifecycle. The fragment itself is the second argument, which is how the
        // presenter reaches onRefreshSuccess.
        mHomePresenter = new HomePresenter(new HomeContract.HomeListView() {
            @Override
            public void onBusinessSuccess(AccostResultBean accostResultBean) {

            }

            @Override
            public int getPageSize() {
                return 0;
            }

            @Override
            public Lifecycle getLifecycle() {
                return null;
            }
        }, this, new HomeContract.ChatUpCallback() {
            @Override
            public void applyChatUpConfig(ChatUpConfig config) {
            }

            @Override
            public void setChatUpVisible(boolean visible) {
            }
        });

        ConstraintLayout root = mBinding.getRoot();
        // Keep the top tip below the system insets
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            // Only the top status-bar inset is used, and the insets are returned unchanged.
            mTopMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            updateTipMargin();
            return insets;
        });

        return root;
    }

    private void initIndicator(MagicIndicator indicator) {
        mCommonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own widths instead of being stretched to fill
        // the strip.
        mCommonNavigator.setAdjustMode(false);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from mFragmentAdapter, so initViewPager must run before this
                // navigator is attached.
                return mFragmentAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // On the special channel no underline is drawn, because a null indicator gives the
                // navigator nothing to paint.
                if (ChannelHelper.INSTANCE.isSpecialChannel()) {
                    return null;
                }
                // A fixed 16 by 4 dp underline with 2 dp rounded ends in the color_fd4186
                // resource.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 16));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setColors(getResources().getColor(AppResources.Color2.color_fd4186));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SelectedBoldIndicatorTextView scaleTitle = new SelectedBoldIndicatorTextView(context);
                scaleTitle.setPadding(DisplayUtil.dpToPxRounded(7));
                scaleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // On the special channel unselected titles scale down to 90% and the selected one
                // takes color_fd4186; elsewhere titles don't scale and the selected one takes
                // color_222222.
                scaleTitle.setMinScale(ChannelHelper.INSTANCE.isSpecialChannel() ? 0.9f : 1.0f);
                scaleTitle.setNormalColor(getResources().getColor(AppResources.Color2.color_666666));
                scaleTitle.setSelectedColor(ChannelHelper.INSTANCE.isSpecialChannel() ? getResources().getColor(AppResources.Color2.color_fd4186) : getResources().getColor(AppResources.Color2.color_222222));
                scaleTitle.setText(mFragmentAdapter.getPageTitle(position));
                scaleTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches pages; ViewPagerHelper.bind below keeps the
                        // strip in step with swipes.
                        mBinding.homeVp.setCurrentItem(position);
                    }
                });
                return scaleTitle;
            }
        });
        indicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(indicator, mBinding.homeVp);
    }

    private void initViewPager() {
        mFragmentAdapter = new FragmentAdapter<>(getChildFragmentManager());
        // The child fragments survive view recreation because onDestroyView doesn't clear them,
        // but each new ViewPager gets a new adapter.
        if (mSuggestFragment == null) {
            mSuggestFragment = new SuggestListFragment();
        }
        if (mNearbyFragment == null) {
            mNearbyFragment = new NearByFragment();
        }
        mFragmentAdapter.addFragment(mSuggestFragment, "活跃");
        mFragmentAdapter.addFragment(mNearbyFragment, "附近");
        mBinding.homeVp.setAdapter(mFragmentAdapter);
        // With only two tabs, a limit of 1 keeps both pages created.
        mBinding.homeVp.setOffscreenPageLimit(1);
        mBinding.homeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every tab switch reloads the newly selected page.
                refresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void refresh() {
        // Guards event or visibility callbacks that arrive before onCreateView has inflated the
        // binding.
        if (mBinding == null) {
            return;
        }
        // Page 0 is the suggest list and any other index is treated as nearby; a page whose view
        // doesn't exist yet is skipped.
        if (mBinding.homeVp.getCurrentItem() == 0) {
            if (mSuggestFragment != null && mSuggestFragment.getView() != null) {
                mSuggestFragment.refresh();
            }
        } else {
            if (mNearbyFragment != null && mNearbyFragment.getView() != null) {
                mNearbyFragment.tryRefresh();
            }
        }
    }

    /**
     * Clearing the adapter makes the next refreshHelloBanner build and attach a new one, instead
     * of calling setDatas on a banner that belonged to the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner view is recreated with the fragment view, so its adapter is rebuilt too.
        mBannerAdapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here, with registration in onViewCreated, means events still arrive
        // between onDestroyView and onDestroy.
        EventBusHelper.unregisterIfRegistered(this);
        if (mTimerCallback != null) {
            // Removing the callback stops the countdown from updating this fragment's views.
            CountDownManager.getInstance().removeCallback(TIMER_NAME, mTimerCallback);
            mTimerCallback = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.RefreshHomeEvent event) {
        if (event == null) {
            return;
        }
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.FreeMinutesEvent event) {
        if (event == null) {
            return;
        }
        refreshFreeTip(event.videoFreeMinutes, event.oneDiscountMinutes, event.voiceFreeMinutes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.UserInfoEvent event) {
        // Updates from any user other than the one logged in are ignored.
        if (event == null || event.userInfo == null) {
            return;
        }
        if (event.userInfo.uid == SecurityUtils.getUid()) {
            refreshFreeTip(event.userInfo.videoFreeMinutes, event.userInfo.oneDiscountMinutes, event.userInfo.voiceFreeMinutes);
        }
    }

    /**
     * The tips are chosen in priority order, and any exception is reported, not rethrown. For
     * video, free minutes beat videoMinutes, which callers fill from oneDiscountMinutes. For
     * example (0, 5, 3) shows the one-discount video image and the free voice image, while (0, 0,
     * 0) hides both.
     */
    private void refreshFreeTip(int videoFreeMinutes, int videoMinutes, int voiceFreeMinutes) {
        try {
            if (videoFreeMinutes > 0) {
                mBinding.ivVideoDiscountTip.setVisibility(View.VISIBLE);
                mBinding.ivVideoDiscountTip.setImageResource(AppResources.Drawable2.ic_discount_free_home);
            } else if (videoMinutes > 0) {
                mBinding.ivVideoDiscountTip.setImageResource(AppResources.Drawable2.ic_discount_one_home);
                mBinding.ivVideoDiscountTip.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivVideoDiscountTip.setVisibility(View.GONE);
            }

            if (voiceFreeMinutes > 0) {
                mBinding.ivVoiceDiscountTip.setVisibility(View.VISIBLE);
                mBinding.ivVoiceDiscountTip.setImageResource(AppResources.Drawable2.ic_discount_free_home);
            } else {
                mBinding.ivVoiceDiscountTip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.AccostListEvent event) {
        if (event == null) {
            return;
        }
        // An empty or missing uid list leaves the banner untouched.
        if (event.uids == null || event.uids.size() == 0) {
            return;
        }
        if (mBannerAdapter != null && mBannerAdapter.getDataList() != null) {
            for (int i = 0; i < mBannerAdapter.getDataList().size(); i++) {
                // Each banner item whose uid is in the event is marked sayHello = 1.
                // notifyDataSetChanged then rebinds every page so its button or icon is chosen
                // again.
                if (event.uids.contains(mBannerAdapter.getDataList().get(i).uid)) {
                    mBannerAdapter.getDataList().get(i).sayHello = 1;
                }
            }
            mBannerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment refreshes the current tab and restarts both avatar loops; hiding it
        // stops them. Either path reports failures instead of throwing.
        if (!hidden) {
            refresh();
            try {
                mBinding.scrollAvatarVoice.startLoop();
                mBinding.scrollAvatarVideo.startLoop();
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        } else {
            try {
                mBinding.scrollAvatarVoice.stopLoop();
                mBinding.scrollAvatarVideo.stopLoop();
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    @Override
    public void onRefreshSuccess(HeaderData headerData, List<NewOnlineData> newOnlineData, long boomTime, long exposureTime) {
        //头像和列表
        try {
            this.headerData = headerData;
            if (headerData != null && headerData.avatars != null && headerData.avatars.size() > 0) {
                // A reversed copy feeds the video strip and the match cache, while the voice strip
                // keeps the header's order. For example [a, b, c] gives voice [a, b, c] and video
                // [c, b, a].
                List<String> delayAvatars = new ArrayList<>(headerData.avatars);
                Collections.reverse(delayAvatars);

                MatchManager.INSTANCE.cacheAvatars(delayAvatars);
                // The strips are shown only on the special channel; elsewhere they stay hidden
                // even when avatars exist.
                if (ChannelHelper.INSTANCE.isSpecialChannel()) {
                    mBinding.scrollAvatarVoice.setData(headerData.avatars);
                    mBinding.scrollAvatarVideo.setData(delayAvatars);
                    mBinding.scrollAvatarVoice.setVisibility(View.VISIBLE);
                    mBinding.scrollAvatarVideo.setVisibility(View.VISIBLE);

                    // Stopping and then starting each loop makes it run over the data just set.
                    mBinding.scrollAvatarVoice.stopLoop();
                    mBinding.scrollAvatarVoice.startLoop();
                    mBinding.scrollAvatarVideo.stopLoop();
                    mBinding.scrollAvatarVideo.startLoop();

                } else {
                    mBinding.scrollAvatarVoice.setVisibility(View.GONE);
                    mBinding.scrollAvatarVideo.setVisibility(View.GONE);
                }
            } else {
                mBinding.scrollAvatarVoice.setVisibility(View.GONE);
                mBinding.scrollAvatarVideo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        // A separate try keeps a failure in the avatar section from skipping the banner update.
        try {
            refreshHelloBanner(newOnlineData);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        // A boom time counts as new when it differs from the value last stored for this uid, which
        // defaults to -1, and is above -1. With 100 stored, receiving 200 asks for the dialog,
        // while 100 again or -1 does nothing. The received value is stored every time, -1
        // included.
        if (boomTime != SpUtils.getDefault().getLong("boom_time_" + SecurityUtils.getUid(), -1)
                && boomTime > -1) {
            needShowSuperExposureTipDialog = true;
            if (allowShowSuperExposureTipDialog) {
                showSuperExposureTipDialog();
            }

        }
        SpUtils.getDefault().putLong("boom_time_" + SecurityUtils.getUid(), boomTime);

        // exposureTime is taken as seconds to count down, and -1 or less hides the exposure bar.
        if (exposureTime > -1) {
            mBinding.clExposureTime.setVisibility(View.VISIBLE);
            mBinding.ivExposureTimeTip.setImageResource(AppResources.Drawable2.ic_exposure_time_bg);
            startTimer(exposureTime);
        } else {
            mBinding.clExposureTime.setVisibility(View.GONE);
        }
    }

    private void refreshHelloBanner(List<NewOnlineData> data) {
        try {
            // The banner is hidden for a null or empty list, or when the channel turns it off.
            if (data == null || data.isEmpty() || !ChannelHelper.INSTANCE.isHelloBannerEnabled()) {
                mBinding.helloBanner.setVisibility(View.GONE);
                return;
            }
            // The first non-empty list after the view is created builds the adapter and its
            // listeners; later lists only replace the data.
            if (mBannerAdapter == null) {
                mBannerAdapter = new HelloBannerAdapter(data);
                mBannerAdapter.setSayHelloListener(data1 -> {
                    // A say-hello tap asks the presenter to accost that user's uid.
                    mHomePresenter.accost(data1.uid);
                });
                mBinding.helloBanner.setAdapter(mBannerAdapter);
                mBinding.helloBanner.setOnBannerListener((OnBannerListener<NewOnlineData>) (data1, position) -> {
                    try {
                        // Tapping a page opens a chat through the router's ServiceController;
                        // nothing happens when no service is found.
                        ServiceController service = Router.getService(ServiceController.class);
                        if (service != null) {
                            service.startChat(data1.uid, getContext());
                        }
                    } catch (Exception e) {
                        ErrorReporter.report(e);
                    }

                });
            } else {
                mBinding.helloBanner.setDatas(data);
            }
            mBinding.helloBanner.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewPager is set up first because the indicator's count reads mFragmentAdapter.
        initViewPager();
        initIndicator(mBinding.homeIndicator);

        mBinding.bgQuickVoice.setOnClickListener(v -> {
            // The quick buttons do nothing until setOnAccostMenuClickListener has supplied a
            // listener.
            if (mOnAccostMenuClickListener != null) {
                mOnAccostMenuClickListener.onVoiceClicked();
                mBinding.ivVideoDiscountTip.setVisibility(View.GONE);
            }
        });

        mBinding.bgQuickVideo.setOnClickListener(v -> {
            if (mOnAccostMenuClickListener != null) {
                mOnAccostMenuClickListener.onVideoClicked();
                mBinding.ivVideoDiscountTip.setVisibility(View.GONE);
            }
        });
        // Registered after the view and bindings exist so the handlers can use mBinding;
        // registerIfAbsent avoids a second registration when the view is recreated.
        EventBusHelper.registerIfAbsent(this);
    }

    /**
     * Once allowed, the flag stays true, so later new boom times show the dialog straight away.
     */
    public void setAllowShowSuperExposureTipDialog() {
        allowShowSuperExposureTipDialog = true;
        if (needShowSuperExposureTipDialog) {
            showSuperExposureTipDialog();
        }
    }

    private void showSuperExposureTipDialog() {
        // need is cleared first, so each new boom time shows the dialog at most once. The popup
        // attaches to the top activity and can't be dismissed by an outside touch or by back.
        needShowSuperExposureTipDialog = false;
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        SuperExposureTipDialog dialog = new SuperExposureTipDialog(activity);
        new com.lxj.xpopup.XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(dialog)
                .show();
    }

    public void setOnAccostMenuClickListener(AccostMenuLayout.OnAccostMenuClickListener listener) {
        this.mOnAccostMenuClickListener = listener;
    }


    private void startTimer(long seconds) {

        // Only one callback is kept; the old one is removed so it stops writing to the views
        // before it is replaced.
        if (mTimerCallback != null) {
            CountDownManager.getInstance().removeCallback(TIMER_NAME, mTimerCallback);
        }
        mTimerCallback = new CountDownTask.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is shown as mm:ss with whole seconds truncated. For example,
                // 754,300 ms becomes 754 s, which is 12 min 34 s, so "12:34". Minutes are not
                // capped, so 3,900 s shows "65:00".
                long currentSeconds = millisUntilFinished / 1000;
                long minutes = (currentSeconds / 60);
                long residueSeconds = currentSeconds % 60;
                String resultValue = (minutes < 10 ? "0" + minutes : "" + minutes)
                        + ":"
                        + (residueSeconds < 10 ? "0" + residueSeconds : "" + residueSeconds);
                mBinding.tvExposureTime.setText(resultValue);

            }

            @Override
            public void onFinish() {
                mBinding.clExposureTime.setVisibility(View.GONE);
            }
        };
        // Seconds become milliseconds with a 1000 ms tick, and the callback is added before the
        // task starts.
        CountDownManager.getInstance().createTask(seconds * 1000, 1000, TIMER_NAME);
        CountDownManager.getInstance().addCallback(TIMER_NAME, mTimerCallback);
        CountDownManager.getInstance().start(TIMER_NAME);
    }

    private void updateTipMargin() {
        // The cast assumes the container sits in a parent whose params are MarginLayoutParams; the
        // margin is written into the existing params object.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.container.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = mTopMargin;
        }

    }

}
