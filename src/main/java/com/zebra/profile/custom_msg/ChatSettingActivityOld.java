/*
 * Shows a two-tab screen: a view pager holding a CustomModelFragment page and a CustomMsgFragment
 * page, with a tab strip above it whose titles and underline follow the pager. onCreate reads the
 * starting tab from the "index" intent extra, styles the status bar, builds the pager, builds the
 * tab strip and then jumps to the requested tab. initViewPager has to run before
 * initMagicIndicator, because the tab adapter reads its count and titles from the pager's adapter
 * field.
 */
package com.zebra.profile.custom_msg;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdeza.widget.indicator.ScaleTransitionPagerTitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.zebra.biz_common.FragmentAdapter;
import com.zebra.profile.ProfileResources;
import com.zebra.profile.databinding.ActivityChatSettingBinding;

import androidx.annotation.Nullable;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import app.res.AppResources;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@com.sankuai.waimai.router.annotation.RouterUri(path = "/custom_message_old")
public class ChatSettingActivityOld extends AppCompatActivity {

    public ActivityChatSettingBinding binding;
    /**
     * Tab-strip navigator, created in initMagicIndicator.
     */
    public CommonNavigator navigator;
    /**
     * Shared by the pager and the tab-strip adapter; null until initViewPager runs.
     */
    public FragmentAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view is built so the last step of onCreate can select it; a missing
        // extra gives 0, the first tab.
        currentIndex = getIntent().getIntExtra("index", 0);
        binding = ActivityChatSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title bar is handed to the library so it can lay it out against the white status bar
        // with dark icons.
        ImmersionBar.with(this)
                .statusBarColor(AppResources.Color2.white)
                .statusBarDarkFont(true)
                .titleBar(binding.titleBar)
                .init();
        findViewById(ProfileResources.IdResources.closeBtn).setOnClickListener(v -> finish());
        // Must come before initMagicIndicator, whose getCount and getTitleView dereference
        // adapter.
        initViewPager();
        initMagicIndicator(binding.indicator);
        // Runs after the pager and strip are bound, so the strip shows the same tab.
        binding.viewPager.setCurrentItem(currentIndex);

    }

    /**
     * Starting tab index taken from the intent in onCreate.
     */
    public int currentIndex = 0;

    public final void initMagicIndicator(MagicIndicator magicIndicator) {
        navigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles evenly across the strip's width.
        navigator.setAdjustMode(true);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // One tab per pager page (here 2), so indexes match between strip and pager.
                return adapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text, 2 dp tall with
                // 1 dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(0);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(getResources().getColor(AppResources.Color2.color_fd4186));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Unselected titles shrink to 90% of the 16 sp size, and their colour moves
                // between the normal and selected colours.
                titleView.setMinScale(0.9f);
                titleView.setNormalColor(getResources().getColor(AppResources.Color2.color_666666));
                titleView.setSelectedColor(getResources().getColor(AppResources.Color2.color_222222));
                titleView.setText(adapter.getPageTitle(index));
                // A tap only moves the pager; the strip follows through the ViewPagerHelper
                // binding.
                titleView.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            private void selectPage(int index, View v) {
                binding.viewPager.setCurrentItem(index);
            }
        };
        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the strip so the underline tracks
        // swipes.
        ViewPagerHelper.bind(magicIndicator, binding.viewPager);
    }


    public final void initViewPager() {
        adapter = new FragmentAdapter<>(getSupportFragmentManager());
        adapter.addFragment(new CustomModelFragment(), "打招呼模版");
        adapter.addFragment(new CustomMsgFragment(), "常用语");
        binding.viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        binding.viewPager.setOffscreenPageLimit(2);
    }
}
