/*
 * Shows a tabbed screen for editing greeting messages: a ViewPager of page fragments with a
 * MagicIndicator tab strip above it. initView builds the pages first, then the indicator, whose
 * adapter reads the page count and titles from fragmentAdapter, and then picks the starting tab
 * from the "index" extra. When the current user's isWoman() is true there are three pages (text,
 * audio, image); in every other case there is only the text page. ChannelHelper.isAltChannel()
 * decides the tab titles and whether an underline is drawn. Activity results are passed on to the
 * page at position 2 while that page is showing.
 */
package com.zebra.profile.custom_msg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import app.channel.ChannelHelper
import app.chat.UserRepository
import app.res.AppResources
import com.ixdeza.widget.indicator.ScaleTransitionPagerTitleView
import com.gyf.immersionbar.ImmersionBar
import com.zebra.biz_common.FragmentAdapter
import com.zebra.common.base.VmVbActivity
import com.zebra.profile.databinding.ActivityChatSettingBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.annotation.RouterUri

/**
 *     desc  : 自定义消息
 */
@RouterUri(path = ["/custom_message"])
class ChatSettingActivity : VmVbActivity<ChatSettingViewModel, ActivityChatSettingBinding>() {

    /**
     * Filled by initFragments. The navigator adapter reads it with !!, so it must exist before the
     * indicator asks for its count or titles.
     */
    private var fragmentAdapter: FragmentAdapter<Fragment>? = null
    private var commonNavigator: CommonNavigator? = null

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Sets a white status bar with dark icons. titleBar(mBinding.titleBar) lets ImmersionBar
        // place the title bar below the status bar.
        ImmersionBar.with(this).statusBarColor(AppResources.color.white).statusBarDarkFont(true).titleBar(mBinding.titleBar)
            .init()
        mBinding.closeButton.setOnClickListener {
            finish()
        }

        // The order matters. initIndicator's adapter calls fragmentAdapter!!.count, so running it
        // before initFragments would fail on a null adapter.
        initFragments()
        initIndicator(mBinding.indicator)
        // A missing intent or a missing extra both give 0.
        var index = intent?.getIntExtra("index", 0) ?: 0
        val iUserRepository: UserRepository? =
            Router.getService(UserRepository::class.java)
        val userInfo = iUserRepository?.getCurrentUser()
        // Uses the same test as initFragments. A missing repository or user counts as false, which
        // matches the one-page adapter built there.
        var woman = iUserRepository != null && userInfo != null && userInfo.isWoman()
        // Choosing the start page: without the woman flag only page 0 exists. With it, pages run
        // 0..2, so an index of 5 falls back to 0 and an index of 1 opens page 1.
        if (!woman) {
            // Navigate to the first page
            mBinding.viewPager.setCurrentItem(0)
        } else if (index > 2) {
            mBinding.viewPager.setCurrentItem(0)
        } else {
            mBinding.viewPager.setCurrentItem(index)
        }
    }

    /**
     * 初始化指示器
     */
    private fun initIndicator(
        mIndicator: MagicIndicator,
    ) {
        commonNavigator = CommonNavigator(this)
        // In adjust mode the titles share the strip's width instead of scrolling.
        commonNavigator?.setAdjustMode(true)
        commonNavigator?.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count follows the adapter, so it is 1 or 3.
                return fragmentAdapter!!.count
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // A minScale of 1.0 keeps unselected titles at full size, so selection shows
                // through the colour change from 666666 to 222222.
                titleView.minScale = 1.0f
                titleView.normalColor = resources.getColor(AppResources.color.color_666666)
                titleView.selectedColor = resources.getColor(AppResources.color.color_222222)
                titleView.text = fragmentAdapter!!.getPageTitle(index)
                // Each listener captures its own index, so tapping a title selects that page.
                titleView.setOnClickListener { view: View? ->
                    mBinding.viewPager.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator: LinePagerIndicator? =
                    run {
                        // Off the alt channel this returns null and no underline is drawn. On it,
                        // a fixed line is drawn under the selected tab.
                        if (ChannelHelper.isAltChannel().not()) {
                            return@run null
                        } else {
                            LinePagerIndicator(context).apply {
                                // MODE_EXACTLY draws the line at lineWidth (22dp) instead of
                                // following the title's width. A 1dp radius on a 2dp-high line
                                // fully rounds its ends.
                                mode = LinePagerIndicator.MODE_EXACTLY
                                yOffset = 0f
                                lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                                lineWidth = UIUtil.dip2px(context, 22.0).toFloat()
                                roundRadius = UIUtil.dip2px(context, 1.0).toFloat()
                                setColors(this@ChatSettingActivity.resources.getColor(AppResources.color.color_fd4186))
                            }
                        }
                    }

                return indicator
            }

        })
        mIndicator.setNavigator(commonNavigator)
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes as well as taps.
        ViewPagerHelper.bind(mIndicator, mBinding.viewPager)
    }

    override fun observeData() {
    }

    /**
     * 初始化viewPager
     */
    private fun initFragments() {
        // Uses supportFragmentManager because the pages belong directly to this activity.
        fragmentAdapter = FragmentAdapter(supportFragmentManager)
        val iUserRepository: UserRepository? =
            Router.getService(UserRepository::class.java)

        val userInfo = iUserRepository?.getCurrentUser()
        var woman = iUserRepository != null && userInfo != null && userInfo.isWoman()
        // Page order is fixed as text, audio, image at positions 0, 1 and 2. initView's index
        // range and onActivityResult's position 2 both depend on it. Each title gets its longer
        // form on the alt channel.
        if (!woman) {
            fragmentAdapter!!.addFragment(
                CustomTextFragment(), run {
                    if (ChannelHelper.isAltChannel().not()) {
                        "文字"
                    } else {
                        "文字招呼"
                    }
                },
            )
        } else {
            fragmentAdapter!!.addFragment(
                CustomTextFragment(), run {
                    if (ChannelHelper.isAltChannel().not()) {
                        "文字"
                    } else {
                        "文字招呼"
                    }
                },
            )
            fragmentAdapter!!.addFragment(
                CustomAudioFragment(), run {
                    if (ChannelHelper.isAltChannel().not()) {
                        "语音"
                    } else {
                        "语音招呼"
                    }
                },
            )
            fragmentAdapter!!.addFragment(
                CustomImageFragment(), run {
                    if (ChannelHelper.isAltChannel().not()) {
                        "图片"
                    } else {
                        "图片招呼"
                    }
                },
            )
        }

        // A limit of 2 keeps all three pages alive from any position, so switching tabs does not
        // rebuild them.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.adapter = fragmentAdapter

    }

    override fun initViewBinding(): ActivityChatSettingBinding {
        return ActivityChatSettingBinding.inflate(layoutInflater)
    }

    /**
     * The result goes to the page at position 2 only while that page is selected. From any other
     * tab, only the super call runs.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mBinding.viewPager.currentItem == 2) {
            fragmentAdapter?.getItem(2)
                ?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
