/*
 * Hosts a BeautyFragment full screen on the screen reached through the router path /beauty.
 * initView pushes the back button below the status bar, lets content draw behind the system bars,
 * and places the fragment in fl_content.
 */
package com.solsarel.ht_effect

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.BarUtils
import com.solsarel.ht_effect.databinding.ActivityBeautyBinding
import com.zebra.common.base.EmptyViewModel
import com.zebra.common.base.VmVbActivity
import androidx.core.view.WindowCompat
import com.sankuai.waimai.router.annotation.RouterUri

@RouterUri(path = ["/beauty"])
class BeautyActivity : VmVbActivity<EmptyViewModel, ActivityBeautyBinding>() {

    override fun useEventBus(): Boolean = false


    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.backBtn)

        // 全面屏布局
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentUtils.add(supportFragmentManager, BeautyFragment(), R.id.fl_content)
        }
    }

    override fun observeData() {

    }

    override fun initViewBinding(): ActivityBeautyBinding {
        return ActivityBeautyBinding.inflate(layoutInflater)
    }



}
