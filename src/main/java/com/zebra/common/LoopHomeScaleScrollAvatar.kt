/*
 * Cycles three round avatars from right to left. setData loads the URLs into res and lays out
 * positions 0 (left), 1 (center) and 2 (right). startLoop posts a delayed message, and its handler
 * runs one shift and then schedules the next. Each shift adds an avatar on the right, slides the
 * right and center ones left by scrollLength, and shrinks the left one, which goes back to
 * ivCache. translationZ follows scale, so larger avatars draw above smaller ones.
 */
package com.zebra.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.archive.FrescoImageLoader
import app.log.logException
import app.util.DisplayUtil
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import java.lang.ref.WeakReference

/**
 * 首页副氛围轮播头像
 */
open class LoopHomeScaleScrollAvatar @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attr, defStyleAttr) {
    private val TAG = "LoopScaleScrollAvatar"

    //动画时长
    private val animDuration = 700L

    //动画间隔时长
    private val animIntervalTime = 1000L
    private var index = 0
    private val scaleFrom = 0.7f
    private val scaleSec = 0.75f

    /**
     * Horizontal distance between a right-aligned avatar and a centered one. It is set in
     * onSizeChanged and stays zero until the first layout.
     */
    private var scrollLength = 0f
    private val avatarSize = DisplayUtil.dpToPxRounded(28f)
    private var looping = false

    private val res = ArrayList<String>()

    /**
     * Pool of four reusable views. addImageView takes from the front of it, and the leftmost
     * avatar is added back after its exit animation.
     */
    internal val ivCache =
        mutableListOf<SimpleDraweeView>(
            createImageView(),
            createImageView(),
            createImageView(),
            createImageView()
        )

    private val handler: LoopHandler by lazy { LoopHandler(this) }

    private fun initView() {
        addImageView(0)
        addImageView(1)
        addImageView(2)
    }

    private fun addImageView(position: Int) {
        try {
            // Creates a new view when the pool is empty. Views dropped by removeAllViews in
            // setData are not put back into the pool.
            val iv = ivCache.takeIf { it.isNotEmpty() }?.get(0) ?: createImageView()
            ivCache.remove(iv)
            val hierarchy = RoundingParams()
            hierarchy.setCornersRadius(avatarSize / 2f)
            hierarchy.setBorder(
                Color.WHITE,
                DisplayUtil.dpToPxRounded(1.5f).toFloat()
            )
            if (res.size > index) {
                val url = res[index]
                FrescoImageLoader.forView(iv).setRoundingParams(hierarchy).load(url)
            }
            // With an empty res the modulo throws, the catch logs the error and no view is added.
            // With 5 URLs, an index of 4 wraps to 0.
            index = (index + 1) % res.size
            val params = LayoutParams(avatarSize, avatarSize)
            when (position) {
                1, 3 -> params.addRule(CENTER_HORIZONTAL)
                2, 4 -> params.addRule(ALIGN_PARENT_RIGHT)
            }
            iv.layoutParams = params
            val scale = when (position) {
                0 -> scaleFrom

                1, 3 -> scaleSec

                4 -> scaleFrom

                else -> 1f
            }
            iv.scaleX = scale
            iv.scaleY = scale
            iv.translationZ = scale
            this.addView(iv)
        } catch (e: Exception) {
            e.logException()
        }
    }

    private fun startAnimMove() {
        try {
            // Adds the incoming avatar as child 3. Once the previous cycle's exiting view has been
            // removed, the survivors are children 0 to 2.
            addImageView(4)

            //头像4底部停留在头像3下面
            getChildAt(3)?.let {
                it.scaleX = 0.2f
                it.scaleY = 0.2f
                it.translationZ = scaleFrom
                it.animate()
                    .setDuration(animDuration)
                    .scaleX(scaleFrom)
                    .scaleY(scaleFrom)
                    .start()
            }

            //头像3移动至头像2底部
            getChildAt(2)?.let {
                it.translationZ = scaleSec
                it.animate()
                    .translationXBy(-scrollLength)
                    .setDuration(animDuration)
                    .scaleX(scaleSec)
                    .scaleY(scaleSec)
                    .start()
            }

            //头像2移动至头像1底部
            getChildAt(1)?.let {
                it.translationZ = scaleFrom
                it.animate()
                    .translationXBy(-scrollLength)
                    .setDuration(animDuration)
                    .scaleX(scaleFrom)
                    .scaleY(scaleFrom)
                    .start()
            }

            //头像1消失
            getChildAt(0)?.let {
                it.animate().scaleX(0.2f)
                    .scaleY(0.2f)
                    .translationZ(0.2f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Clears the listener and resets scale and translation so the view can
                            // be reused from ivCache at a fresh position.
                            it.animate().setListener(null)
                            it.clearAnimation()
                            it.translationX = 0f
                            it.scaleX = 1f
                            it.scaleY = 1f
                            removeView(it)
                            ivCache.add(it as SimpleDraweeView)
                        }
                    })
            }
        } catch (e: Exception) {
            e.logException()
        }
    }


    private fun createImageView(): SimpleDraweeView {
        return SimpleDraweeView(context)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With a width of 200 and an avatarSize of 84, this gives 58, the gap between the
        // right-aligned and centered left edges.
        scrollLength = (width - avatarSize) / 2f
    }

    fun setData(list: List<String>) {
        try {
            res.clear()
            res.addAll(list)
            // Removes the current avatars and rebuilds the three starting positions. index is not
            // reset here.
            this.removeAllViews()
            initView()
        } catch (e: Exception) {
            e.logException()
        }
    }

    fun startLoop() {
        if (looping) {
            throw Exception("startLoop cannot be called twice")
        }
        looping = true
        sendLoopMsg()
    }

    fun stopLoop() {
        // Removing every pending message ends the loop, because only handleMessage schedules the
        // next tick.
        looping = false
        handler.removeCallbacksAndMessages(null)
    }

    private fun sendLoopMsg() {
        // Fires once every 1700 ms, so each 700 ms shift is followed by a 1000 ms pause.
        handler.sendEmptyMessageDelayed(111, animIntervalTime + animDuration)
    }

    class LoopHandler : Handler {
        constructor() : super()
        constructor(loopScrollAvatar: LoopHomeScaleScrollAvatar) : this() {
            avatarRef = WeakReference(loopScrollAvatar)
        }

        /**
         * Holds the view weakly so a queued message does not keep it alive. Once the view is
         * collected, the message does nothing and the loop ends.
         */
        private var avatarRef: WeakReference<LoopHomeScaleScrollAvatar>? = null
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            avatarRef?.get()?.apply {
                try {
                    startAnimMove()
                    sendLoopMsg()
                } catch (e: Exception) {
                    e.logException()
                }
            }
        }
    }

}
