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

import nt.f_2;

import pt.b_2;

import app.res.AppResources;

import qt.a_2;
import qt.c_2;
import qt.d_2;

@com.sankuai.waimai.router.annotation.RouterUri(path = "/custom_message_old")
public class ChatSettingActivityOld extends AppCompatActivity {

    public ActivityChatSettingBinding binding;
    public CommonNavigator navigator;
    public FragmentAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentIndex = getIntent().getIntExtra("index", 0);
        binding = ActivityChatSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarColor(AppResources.Color2.white)
                .statusBarDarkFont(true)
                .titleBar(binding.titleBar)
                .init();
        findViewById(ProfileResources.IdResources.closeBtn).setOnClickListener(v -> finish());
        initViewPager();
        initMagicIndicator(binding.indicator);
        binding.viewPager.setCurrentItem(currentIndex);

    }

    public int currentIndex = 0;

    public final void initMagicIndicator(MagicIndicator magicIndicator) {
        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        a_2 navigatorAdapter = new a_2() {

            @Override
            public int a() {
                return adapter.getCount();
            }

            @Override
            public c_2 b(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setYOffset(0);
                indicator.setLineHeight(b_2.a(context, 2));
                indicator.setRoundRadius(b_2.a(context, 1));
                indicator.setColors(getResources().getColor(AppResources.Color2.color_fd4186));
                return indicator;
            }

            @Override
            public d_2 c(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setMinScale(0.9f);
                titleView.setNormalColor(getResources().getColor(AppResources.Color2.color_666666));
                titleView.setSelectedColor(getResources().getColor(AppResources.Color2.color_222222));
                titleView.setText(adapter.getPageTitle(index));
                titleView.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            private void selectPage(int index, View v) {
                binding.viewPager.setCurrentItem(index);
            }
        };
        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);
        f_2.a(magicIndicator, binding.viewPager);
    }


    public final void initViewPager() {
        adapter = new FragmentAdapter<>(getSupportFragmentManager());
        adapter.addFragment(new CustomModelFragment(), "打招呼模版");
        adapter.addFragment(new CustomMsgFragment(), "常用语");
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(2);
    }
}
