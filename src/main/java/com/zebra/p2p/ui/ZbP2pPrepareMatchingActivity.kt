/*
 * Routed activity for "/p2p_prepare_matching" that draws edge to edge, reads the matching type
 * from its intent, publishes it to MatchManager and hosts ZbP2pPrepareMatchingFragment in
 * fl_content. Back presses go to that fragment first.
 */
package com.zebra.p2p.ui

import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.zebra.common.base.EmptyViewModel
import com.zebra.common.base.VmVbActivity
import com.zebra.p2p.databinding.ActivityZbP2pPrepareMatchingBinding
import app.log.Logger
import app.match.MatchManager
import app.p2p.R2
import com.sankuai.waimai.router.annotation.RouterUri
import androidx.core.view.WindowCompat

@RouterUri(path = ["/p2p_prepare_matching"])
class ZbP2pPrepareMatchingActivity : VmVbActivity<EmptyViewModel, ActivityZbP2pPrepareMatchingBinding>() {
    override fun initViewBinding(): ActivityZbP2pPrepareMatchingBinding {
        return ActivityZbP2pPrepareMatchingBinding.inflate(layoutInflater)
    }

    override fun useEventBus(): Boolean {
        return false
    }

    var fragment: ZbP2pPrepareMatchingFragment? = null
    var matchingType = -1
    override fun observeData() {
    }

    override fun initBeforeView() {
        super.initBeforeView()
        // Lets content draw behind the system bars; setting the transparent navigation bar color
        // is wrapped so a failure is logged instead of thrown.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        try {
            window.navigationBarColor = Color.TRANSPARENT
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to -1 when the extra is absent, and is copied into MatchManager before the
        // restore check so it is set on every creation.
        matchingType = intent.getIntExtra("matching_type", -1)
        MatchManager.matchingType = matchingType
        if (savedInstanceState != null) {
            // The restored fragment is already in fl_content; adding another would run two.
            fragment = supportFragmentManager.findFragmentById(R2.Id.fl_content) as? ZbP2pPrepareMatchingFragment
            return
        }
        // A new fragment is built and added only on a first launch, with the same matching type
        // passed through its arguments.
        fragment = ZbP2pPrepareMatchingFragment.newInstance(matchingType)

        FragmentUtils.add(
            supportFragmentManager,
            fragment!!,
            R2.Id.fl_content
        )

    }

    override fun onBackPressed() {
        // Only a present fragment that does not consume the back press lets the activity handle it
        if (fragment?.onBackPress() == false) {
            super.onBackPressed()
        }
    }
}
