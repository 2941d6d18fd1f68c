/*
 * Returns an avatar view to its owner's cache when its exit animation ends, undoing the property
 * changes the animations made so the view can be placed again.
 */
package com.zebra.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView

internal class RecycleAnimListener(var view: View, private val avatar: ViewGroup, private val ivCache: MutableList<SimpleDraweeView>) : AnimatorListenerAdapter() {

    constructor(view: View, avatar: LoopScaleScrollAvatar) : this(view, avatar, avatar.ivCache)

    // LoopSwitchAvatar also fades the leaving avatar out, so alpha is reset below too.
    constructor(view: View, avatar: LoopSwitchAvatar) : this(view, avatar, avatar.ivCache)

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.apply {
            // Detaching the listener first keeps later animations on the reused view from
            // recycling it again.
            animate().setListener(null)
            clearAnimation()
            translationX = 0f
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
            // The view is removed from its parent before it is cached so that addView can accept
            // it later.
            avatar.removeView(view)
            ivCache.add(view as SimpleDraweeView)
        }
    }
}
