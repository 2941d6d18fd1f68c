/*
 * Fragment shown as a dialog that lets the user pick a greeting message from tabs. There is always
 * a text tab, and audio and image tabs are added when the current user's isWoman() is true. The
 * host hands over iChatSettingCallback before the view is built. initViewPager passes it into each
 * page as that page is created, and the modify button uses it to dismiss the dialog. initView
 * builds the pager before the indicator, because the indicator's adapter reads the pager adapter's
 * count and titles. The modify button opens the /custom_message screen on the same tab position.
 */
package com.zebra.profile.custom_msg

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import app.chat.MessageClickListener
import app.chat.UserRepository
import app.res.AppResources
import app.view.setOnSafeClickListener
import com.ixdeza.widget.indicator.ScaleTransitionPagerTitleView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.zebra.biz_common.FragmentAdapter
import com.zebra.common.base.VmVbFragment
import com.zebra.profile.databinding.FragmentChatSettingDialogBinding
import com.sankuai.waimai.router.common.DefaultUriRequest
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.annotation.RouterUri

/**
 *     desc  : 聊天打招呼弹窗
 */
@RouterUri(path = ["/custom_message_dialog"])
class ChatSettingFragment :
    VmVbFragment<ChatSettingViewModel, FragmentChatSettingDialogBinding>() {

    /**
     * Created in initViewPager. The indicator adapter reads it with !!, so initViewPager must run
     * first.
     */
    private var mFragmentAdapter: FragmentAdapter<Fragment>? = null
    private var mCommonNavigator: CommonNavigator? = null
    /**
     * Copied into each page only when initViewPager creates it. It must therefore be set before
     * the view is built, or the pages keep a null callback.
     */
    var iChatSettingCallback: MessageClickListener? = null

    override fun createObserver() {

    }


    private fun initIndicator(mIndicator: MagicIndicator) {
        mCommonNavigator = CommonNavigator(requireContext())
        // Without adjust mode, titles keep their natural width and the strip scrolls, with 12 on
        // each side via ConvertUtils.dp2px.
        mCommonNavigator?.setAdjustMode(false)
        mCommonNavigator?.setLeftPadding(ConvertUtils.dp2px(12f))
        mCommonNavigator?.setRightPadding(ConvertUtils.dp2px(12f))

        mCommonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Yields 1 or 3 tabs, depending on the user check in initViewPager.
                return mFragmentAdapter!!.count
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                simplePagerTitleView.minScale = 1.0f
                simplePagerTitleView.normalColor = resources.getColor(AppResources.color.color_666666)
                // A minScale of 1.0 keeps unselected titles at full size, so selection shows only
                // through the colour change to fd4186.
                simplePagerTitleView.selectedColor = resources.getColor(AppResources.color.color_fd4186)
                simplePagerTitleView.text =
                    mFragmentAdapter!!.getPageTitle(index)
                simplePagerTitleView.setOnClickListener { view: View? -> mBinding.viewPager.setCurrentItem(index) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator is drawn, so the title colour is the only mark of the selected tab.
                return null
            }
        }
        mIndicator.setNavigator(mCommonNavigator)
        ViewPagerHelper.bind(mIndicator, mBinding.viewPager)
    }

    private fun initViewPager() {
        // Uses childFragmentManager because the pages are nested inside this fragment.
        mFragmentAdapter = FragmentAdapter(childFragmentManager)
        // The text page always sits at position 0 with a fixed title, whatever the user check
        // returns.
        mFragmentAdapter?.addFragment(
            CustomTextDialogFragment().apply { setChatSettingIntentCallback(this@ChatSettingFragment.iChatSettingCallback) },
            "打招呼"
        )

        val iUserRepository: UserRepository? =
            Router.getService(UserRepository::class.java)

        val userInfo = iUserRepository?.getCurrentUser()
        // A missing repository or user counts as false, which leaves just the text tab.
        var woman =
            iUserRepository != null && userInfo != null && userInfo.isWoman()
        // Audio and image follow at positions 1 and 2. This matches the activity's page order, so
        // the index passed on by the modify button lands on the same kind of page.
        if (woman) {
            mFragmentAdapter?.addFragment(CustomAudioDialogFragment().apply {
                setChatSettingIntentCallback(
                    this@ChatSettingFragment.iChatSettingCallback
                )
            }, "常用语音")
            mFragmentAdapter?.addFragment(CustomImageDialogFragment().apply {
                setChatSettingIntentCallback(
                    this@ChatSettingFragment.iChatSettingCallback
                )
            }, "常用图片")
        }

        mBinding.viewPager.adapter = mFragmentAdapter
        mBinding.viewPager.offscreenPageLimit = 0
        mBinding.viewPager.currentItem = 0
    }


    override fun initView(savedInstanceState: Bundle?) {
        initViewPager()
        val commonIndicator = mBinding.indicator
        this.initIndicator(commonIndicator)
        mBinding.viewPager.setCurrentItem(0)
        mBinding.tvModify.setOnSafeClickListener {
            // Starts the route from ActivityUtils.getTopActivity() and not from this fragment's
            // own context.
            val builder = DefaultUriRequest(ActivityUtils.getTopActivity(), "/custom_message")
            // Passes on the current tab. The activity uses it only for women and only when it is 2
            // or less; otherwise it opens page 0.
            builder.putExtra("index", mBinding.viewPager.currentItem)
            Router.startUri(builder)
            // Dismisses through the callback after the route has started. If no callback was set,
            // nothing is dismissed.
            iChatSettingCallback?.dismiss()
        }

    }

    override fun initViewBinding(): FragmentChatSettingDialogBinding {
        return FragmentChatSettingDialogBinding.inflate(layoutInflater)
    }

    /**
     * Has the same effect as assigning the public field directly. Call it before initView so the
     * pages receive the callback.
     */
    fun setChatSettingIntentCallback(iChatSettingCallback: MessageClickListener) {
        this.iChatSettingCallback = iChatSettingCallback
    }


}
