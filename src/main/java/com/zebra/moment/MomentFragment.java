package com.zebra.moment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ac.netty.msg.NettyMsgBody;
import com.ixdeza.widget.indicator.SelectedBoldIndicatorTextView;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.biz_common.FragmentAdapter;
import com.zebra.common.model.MomentCountMsg;
import com.zebra.moment.databinding.FragmentMomentBinding;
import com.zebra.moment.moment_list.MomentListFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.EventBusHelper;

import app.channel.ChannelHelper;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.netty.MsgDispatcher;

import event.Events;

import androidx.core.graphics.Insets;

import java.lang.reflect.Type;

import app.util.GsonHelper;

import app.log.Logger;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.netty.listener.NettyListener;

import org.greenrobot.eventbus.ThreadMode;

import app.res.AppResources;

import com.sankuai.waimai.router.Router;

import org.greenrobot.eventbus.Subscribe;

import app.archive.TabRefreshable;

import app.util.DisplayUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

@RouterService(interfaces = Fragment.class, key = "/moment_fragment")
public class MomentFragment extends Fragment implements MomentContract.LifecycleProvider, NettyListener, TabRefreshable {
    public static final int TYPE_USER = 0;//用户
    public static final int TYPE_RECOMMEND = 1;//推荐
    public static final int TYPE_FOLLOW = 2;//关注
    public static final int TYPE_MINE = 3;//自己

    private FragmentMomentBinding mBinding;
    /***
     * 最近的导航页
     */
    private int currentTab;

    private MomentListFragment mRecommendFragment;

    private MomentListFragment mFollowedFragment;

    private MomentListFragment mMineFragment;

    private FragmentAdapter<MomentListFragment> mFragmentAdapter;

    private int mTopMargin;

    public MomentFragment() {
    }

    private void initIndicator(MagicIndicator indicator) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                if (ChannelHelper.INSTANCE.isAltChannel()) {
                    return null;
                }
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(DisplayUtil.dpToPxWithContext(context, 8.0f));
                linePagerIndicator.setLineHeight(DisplayUtil.dpToPxWithContext(context, 4.0f));
                linePagerIndicator.setLineWidth(DisplayUtil.dpToPxWithContext(context, 16.0f));
                linePagerIndicator.setRoundRadius(DisplayUtil.dpToPxWithContext(context, 2.0f));
                linePagerIndicator.setColors(getResources().getColor(AppResources.Color2.color_fd4186));
                return linePagerIndicator;
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SelectedBoldIndicatorTextView titleView = new SelectedBoldIndicatorTextView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setMinScale(ChannelHelper.INSTANCE.isAltChannel() ? 0.9f : 1f);
                titleView.setNormalColor(getResources().getColor(AppResources.Color2.color_666666));
                titleView.setSelectedColor(getResources().getColor(
                        ChannelHelper.INSTANCE.isAltChannel() ?
                                AppResources.Color2.color_fd4186 :
                                AppResources.Color2.color_222222));
                titleView.setText(mFragmentAdapter.getPageTitle(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.momentVp.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, mBinding.momentVp);
    }

    private void initViewPager() {
        mFragmentAdapter = new FragmentAdapter<MomentListFragment>(getChildFragmentManager());
        if (null == mRecommendFragment) {
            mRecommendFragment = new MomentListFragment();
            mRecommendFragment.setType(TYPE_RECOMMEND);
        }
        mFragmentAdapter.addFragment(mRecommendFragment, "动态");

        if (null == mFollowedFragment) {
            mFollowedFragment = new MomentListFragment();
            mFollowedFragment.setType(TYPE_FOLLOW);
        }
        mFragmentAdapter.addFragment(mFollowedFragment, "关注");
        if (null == mMineFragment) {
            mMineFragment = new MomentListFragment();
            mMineFragment.setType(TYPE_MINE);
        }
        mFragmentAdapter.addFragment(mMineFragment, "我的");

        mBinding.momentVp.setAdapter(mFragmentAdapter);
        mBinding.momentVp.setOffscreenPageLimit(2);
        mBinding.momentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                if (mFragmentAdapter.getItem(position) != null) {
                    mFragmentAdapter.getItem(position).tryRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onClickMomentMsg() {
        Router.startUri(getContext(), "/moment_msg");
        mBinding.tvMsgDot.setText("");
        mBinding.tvMsgDot.setVisibility(View.GONE);
    }

    private void refresh() {
        if (null != mRecommendFragment && mBinding.momentVp.getCurrentItem() == 0) {
            mRecommendFragment.refresh();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentMomentBinding.inflate(inflater, container, false);
        ConstraintLayout root = mBinding.getRoot();
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets insetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            mTopMargin = insetsCompat.top;
            updateTipMargin();
            return insets;
        });
        return root;
    }

    private void updateTipMargin() {
        ViewGroup.MarginLayoutParams topLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.momentIndicator.getLayoutParams();
        if (topLayoutParams != null) {
            topLayoutParams.topMargin = mTopMargin;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgDispatcher.getInstance().unregister(this);
        EventBusHelper.unregisterIfRegistered(this);
    }

    @Override
    public void tabChangedRefresh() {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.RefreshEvent event) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            int index = mBinding.momentVp.getCurrentItem();
            mFragmentAdapter.getItem(index).openPublish();
        }, 1000);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onReceiveNettyText(String msg, String action, int code, long timeStamp) {
        if (null == action) return;
        if (action.equals("action_moment_msg_count")) {
            Type type = new TypeToken<NettyMsgBody<MomentCountMsg>>() {
            }.getType();
            NettyMsgBody<MomentCountMsg> body = GsonHelper.parseStringType(msg, type);
            if (null == body || null == body.getData()) return;
            final int count = body.getData().count;
            ThreadUtils.runOnUiThread(() -> {
                mBinding.tvMsgDot.setText(count + "");
                mBinding.tvMsgDot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.log("MomentFragment", "initView -> " + (savedInstanceState == null));
        initViewPager();
        initIndicator(mBinding.momentIndicator);
        mBinding.ivMsg.setOnClickListener(view1 -> onClickMomentMsg());
        MsgDispatcher.getInstance().register(1, "action_moment_msg_count", this);
        EventBusHelper.registerIfAbsent(this);
    }

}
