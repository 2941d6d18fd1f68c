package com.zebra.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView

class RecycleAnimListener(val view: View, val avatar: LoopSwitchAvatar) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // animate() returns the same animator each time, so a kept listener would recycle this
        // view after its next move.
        view.animate().setListener(null)
        view.clearAnimation()
        view.translationX = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        view.alpha = 1f
        avatar.removeView(view)
        avatar.ivCache.add(view as SimpleDraweeView)
    }
}
