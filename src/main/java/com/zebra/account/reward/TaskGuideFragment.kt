/*
 * Shows a guide card that opens the "/reward_center" route when tapped and plays two looping coin
 * animations while the fragment is visible. The animations start only from onHiddenChanged(false).
 * Each started AnimatorSet is recorded in coinAnimators. cancelCoinAnims stops and forgets all of
 * them when the fragment is hidden, before a restart and in onDestroy.
 */
package com.zebra.account.reward

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import app.chat.UserRepository
import app.view.setOnSafeClickListener
import com.zebra.account.databinding.FragmentTaskGuideBinding
import com.zebra.common.base.VmVbFragment
import com.sankuai.waimai.router.Router

class TaskGuideFragment : VmVbFragment<RewardCenterViewModel, FragmentTaskGuideBinding>() {

    private val isMan by lazy {
        Router.getService(UserRepository::class.java).currentUser.isMan
    }

    /**
     * Every running coin set is listed here because the sets loop forever and never end on their
     * own; only an explicit cancel stops them.
     */
    private val coinAnimators = mutableListOf<AnimatorSet>()

    override fun initViewBinding(): FragmentTaskGuideBinding {
        return FragmentTaskGuideBinding.inflate(layoutInflater)
    }

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.contentLayout.setOnSafeClickListener {
            Router.startUri(activity, "/reward_center")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Any exception from binding access or animator setup is printed and swallowed, so a show
        // or hide never crashes the fragment.
        try {
            if (hidden){
                cancelCoinAnims()
                mBinding.coinLeft.clearAnimation()
                mBinding.coinRight.clearAnimation()
                return
            }
            // Cancelling before restarting means two show events in a row still leave exactly one
            // pair of sets running, not two.
            mBinding.coinLeft.clearAnimation()
            mBinding.coinRight.clearAnimation()
            cancelCoinAnims()
            // Translation values are in pixels: the left coin drifts 40 left and 40 up, and the
            // right coin drifts 30 right and 30 up.
            startCoinFlyOutAnim(mBinding.coinLeft, -40, -40)
            startCoinFlyOutAnim(mBinding.coinRight, 30, -30)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * All five child animators get INFINITE repeats with RESTART, so each cycle jumps back to the
     * start. The twelve alpha keyframes split the interpolated fraction into eleven steps: the
     * coin stays opaque for the first six steps, then fades by 0.2 per step to 0. setDuration and
     * the AccelerateInterpolator on the set apply to every child.
     */
    fun startCoinFlyOutAnim(view: ImageView?, offsetX: Int, offsetY: Int) {
        val scaleX: ValueAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1f)
        val scaleY: ValueAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f)
        val alpha: ValueAnimator = ObjectAnimator.ofFloat(
                view, "alpha",
                1f, 1f, 1f, 1f, 1f,
                1f, 1f, 0.8f, 0.6f, 0.4f, 0.2f, 0f
        )
        val translateX: ValueAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, offsetX.toFloat())
        val translateY: ValueAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, offsetY.toFloat())
        val set = AnimatorSet()
        set.play(scaleX).with(scaleY).with(alpha).with(translateX).with(translateY)
        val repeatCount = ValueAnimator.INFINITE
        scaleX.repeatCount = repeatCount
        scaleX.repeatMode = ValueAnimator.RESTART
        scaleY.repeatCount = repeatCount
        scaleY.repeatMode = ValueAnimator.RESTART
        alpha.repeatCount = repeatCount
        alpha.repeatMode = ValueAnimator.RESTART
        translateX.repeatCount = repeatCount
        translateX.repeatMode = ValueAnimator.RESTART
        translateY.repeatCount = repeatCount
        translateY.repeatMode = ValueAnimator.RESTART
        set.setDuration(1200)
        set.interpolator = AccelerateInterpolator()
        coinAnimators.add(set)
        set.start()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun cancelCoinAnims() {
        coinAnimators.forEach { it.cancel() }
        // Clearing after cancel stops the list from growing over repeated show and hide cycles.
        coinAnimators.clear()
    }

    override fun onDestroy() {
        // Cancelling first stops the endless animators before the fragment is torn down.
        cancelCoinAnims()
        super.onDestroy()
    }
}
