package com.solrodex.im;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixdeza.widget.indicator.SelectedBoldIndicatorTextView;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.page.WaitingReplyFragment;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterService;
import com.solrodex.im.databinding.FragmentImHomeBinding;
import com.zebra.biz_common.FragmentAdapter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM tab of the main screen: a tab bar over the message pages, the conversations waiting for a
 * reply (/waiting_reply_fragment) and the call history (/p2p_history). A page whose fragment is not
 * registered is left out.
 */
@RouterService(interfaces = Fragment.class, key = "/im_home")
public class IMHomeFragment extends Fragment {

    private static final String[][] PAGES = {
            {"/waiting_reply_fragment", "消息"},
            {"/p2p_history", "通话"},
    };

    private FragmentImHomeBinding mBinding;
    private FragmentAdapter<Fragment> mFragmentAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentImHomeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.imPushPermissionGroup.setVisibility(View.GONE);
        mFragmentAdapter = new FragmentAdapter<>(getChildFragmentManager());
        for (String[] page : PAGES) {
            Fragment fragment = Router.getService(Fragment.class, page[0]);
            if (fragment != null) {
                mFragmentAdapter.addFragment(fragment, page[1]);
            }
        }
        mBinding.imVp.setAdapter(mFragmentAdapter);
        mBinding.imVp.setOffscreenPageLimit(PAGES.length);
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SelectedBoldIndicatorTextView title = new SelectedBoldIndicatorTextView(context);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                title.setText(mFragmentAdapter.getPageTitle(position));
                title.setOnClickListener(v -> mBinding.imVp.setCurrentItem(position));
                return title;
            }
        });
        mBinding.imIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mBinding.imIndicator, mBinding.imVp);
    }

    /** The conversations of the messages page, newest first; empty before it has loaded. */
    public List<ConversationBean> getConversations() {
        if (mFragmentAdapter != null) {
            for (Fragment fragment : mFragmentAdapter.fragments) {
                if (fragment instanceof WaitingReplyFragment) {
                    return ((WaitingReplyFragment) fragment).getConversations();
                }
            }
        }
        return new ArrayList<>();
    }
}
