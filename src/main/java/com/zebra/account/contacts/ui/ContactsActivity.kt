/*
 * Builds a pager of three ContactListFragment tabs with types 1, 2 and 3, and a navigator whose
 * titles are read from the same adapter, so title order matches page order. ViewPagerHelper ties
 * the indicator to the pager, so a swipe moves the title highlight and a title tap moves the
 * pager.
 */
package com.zebra.account.contacts.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sankuai.waimai.router.annotation.RouterUri
import com.zebra.account.databinding.ActivityContactsBinding
import com.zebra.biz_common.FragmentAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The user's contacts in three tabs: friends, following and fans, the counts the profile tab shows.
 * The extra "index" picks the tab to open on.
 */
@RouterUri(path = ["/contacts"])
class ContactsActivity : AppCompatActivity() {

    lateinit var binding: ActivityContactsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back button and title come from a shared toolbar layout; the ?. calls skip them when
        // this layout does not include it.
        findViewById<View>(com.zebra.biz_common.R.id.backBtn)?.setOnClickListener { finish() }
        findViewById<TextView>(com.zebra.biz_common.R.id.titleTv)?.text = "通讯录"

        val adapter = FragmentAdapter<ContactListFragment>(supportFragmentManager)
        adapter.addFragment(ContactListFragment.newInstance(1), "好友")
        adapter.addFragment(ContactListFragment.newInstance(2), "关注")
        adapter.addFragment(ContactListFragment.newInstance(3), "粉丝")
        binding.viewPager.adapter = adapter
        // A limit of 2 keeps all three pages alive, so each list loads once and keeps its scroll
        // when the user moves between tabs.
        binding.viewPager.offscreenPageLimit = 2

        val navigator = CommonNavigator(this)
        // Adjust mode spreads the three titles over the full width.
        navigator.setAdjustMode(true)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = adapter.count

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = SimplePagerTitleView(context)
                title.setText(adapter.getPageTitle(index))
                title.normalColor = context.resources.getColor(com.zebra.account.R.color.color_666666)
                title.selectedColor = context.resources.getColor(com.zebra.account.R.color.color_222222)
                title.setOnClickListener { binding.viewPager.currentItem = index }
                return title
            }

            // No indicator line is drawn; only the title colours mark the current tab.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        })
        binding.indicator.setNavigator(navigator)
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
        // An out-of-range index is clamped, e.g. 5 opens fans (2) and -1 opens friends (0).
        binding.viewPager.currentItem = intent.getIntExtra("index", 0).coerceIn(0, 2)
    }
}
