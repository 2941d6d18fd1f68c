/*
 * Shows a tabbed pager of pages, one per tab entry returned by the view model. initView wires the
 * back button and title, then asks the view model to load the tabs. When the tab list arrives,
 * observeData builds the fragments into a FragmentAdapter and then builds a MagicIndicator
 * navigator whose count and titles are read from that adapter. The indicator is then bound to the
 * same ViewPager. setupPagers must run before initIndicator, and an empty tab list leaves the
 * pager untouched.
 */
package com.zebra.account.melmera

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.channel.ChannelHelper
import app.util.DisplayUtil
import com.ixdeza.widget.indicator.SelectedBoldIndicatorTextView
import com.zebra.account.melmera.model.MelmeRaTabBean
import com.zebra.account.melmera.model.MelmeRaTabResultBean
import com.zebra.account.databinding.ActivityMelmeRaBinding
import com.zebra.biz_common.FragmentAdapter
import com.zebra.common.base.VmVbActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

@com.sankuai.waimai.router.annotation.RouterUri(path = ["/card_bag"])
class MelmeRaActivity : VmVbActivity<MelmeRaViewModel, ActivityMelmeRaBinding>() {

    /**
     * Holds the size of the latest non-empty tab list; initIndicator reads it to choose the
     * navigator's layout mode.
     */
    var tabCount = 0

    var indicatorAdapter: CommonNavigatorAdapter? = null

    var commonNavigator: CommonNavigator? = null

    /**
     * Replaced on every non-empty tab result; the indicator adapter dereferences it with !!, so it
     * must be set before initIndicator runs.
     */
    var fragmentAdapter: FragmentAdapter<Fragment>? = null

    open override fun useEventBus(): Boolean {
        return false
    }

    open override fun observeData() {
        viewModel.melmeRaTabResult.observe(this) { data: MelmeRaTabResultBean ->
            if (data.list.isNotEmpty()) {
                tabCount = data.list.size
                // Exceptions from building the pages or the indicator are printed rather than
                // thrown, so a failure here does not end the activity.
                try {
                    // Pages first: the indicator adapter's getCount and getTitleView read
                    // fragmentAdapter.
                    setupPagers(data.list)
                    initIndicator(mBinding.indicator)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    open override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.backBtn)
            .setOnClickListener(View.OnClickListener { finish() })
        findViewById<TextView>(R.id.titleTv).setText("我的卡包")
        // The result comes back through melmeRaTabResult, which observeData handles.
        viewModel.loadMelmeRaTab()
    }

    open override fun onBackPressed() {
        super.onBackPressed()
        // Drops anything still queued on mainHandler so it cannot run after the activity is left.
        mainHandler.removeCallbacksAndMessages(null)
    }

    open override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    open override fun onResume() {
        super.onResume()
    }

    private fun initIndicator(indicator: MagicIndicator) {
        this.commonNavigator = CommonNavigator(this)
        // Spread tabs evenly only when there are few of them
        commonNavigator!!.setAdjustMode(tabCount <= 3)
        this.indicatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Equals the number of tabs, since setupPagers adds one fragment per tab entry.
                return fragmentAdapter!!.count
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator: LinePagerIndicator = LinePagerIndicator(context)
                // In exact mode the underline keeps the fixed 20dp width set below, instead of
                // matching the title width. A 1.5dp radius is half the 3dp height, so the ends are
                // fully rounded.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0).toFloat())
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0).toFloat())
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5).toFloat())
                indicator.setColors(getResources().getColor(R.color.color_fd4186))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView: BadgePagerTitleView = BadgePagerTitleView(context)
                (badgePagerTitleView.setAutoCancelBadge(false))
                val simplePagerTitleView: SelectedBoldIndicatorTextView =
                    SelectedBoldIndicatorTextView(context)
                (simplePagerTitleView.setPadding(DisplayUtil.dpToPxRounded(16f)))
                (simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f))
                (simplePagerTitleView.setMinScale(if ((ChannelHelper.isAccentChannel())) 1f else 1f))
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_666666))
                // Accent-channel builds highlight the selected title in the same color as the
                // underline; other builds use the dark color.
                val selectedColorRes: Int =
                    if (ChannelHelper.isAccentChannel()) R.color.color_fd4186 else R.color.color_222222
                simplePagerTitleView.setSelectedColor(
                    getResources().getColor(
                        selectedColorRes
                    )
                )
                simplePagerTitleView.setText(fragmentAdapter!!.getPageTitle(index))
                simplePagerTitleView.setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Title clicks drive the pager; the reverse direction, pager to indicator,
                        // comes from ViewPagerHelper.bind below.
                        mBinding.viewPager.setCurrentItem(index)
                    }
                })
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView)
                return badgePagerTitleView
            }
        }
        commonNavigator!!.setAdapter(indicatorAdapter)
        indicator.setNavigator(commonNavigator)
        // Forwards the pager's scroll and selection events to the indicator so the underline and
        // title colors follow swipes.
        ViewPagerHelper.bind(indicator, mBinding.viewPager)
    }

    open override fun initViewBinding(): ActivityMelmeRaBinding {
        return ActivityMelmeRaBinding.inflate(getLayoutInflater())
    }

    private fun setupPagers(melmeRaTabBeans: List<MelmeRaTabBean>) {
        // A new adapter on the activity's fragment manager is created for each tab result.
        fragmentAdapter = FragmentAdapter<Fragment>(getSupportFragmentManager())
        for (tabBean in melmeRaTabBeans) {
            val fragment: Fragment = MelmeRaFragment()
            val bundle: Bundle = Bundle()
            (bundle.putString("title", tabBean.title))
            (fragment.setArguments(bundle))
            fragmentAdapter?.addFragment(fragment, tabBean.title)
        }
        // Keeps one page on each side of the current one alive.
        mBinding.viewPager.offscreenPageLimit = 1
        mBinding.viewPager.adapter = fragmentAdapter
    }
}
