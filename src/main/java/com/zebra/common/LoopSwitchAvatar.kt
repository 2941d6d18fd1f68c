/*
 * Shows round avatar images that slide left on a timer, cycling through a list of URLs. setData
 * fills the list and places two avatars, one at the center and one at the right. startLoop then
 * posts a delayed message whose handler runs one slide step and posts the next, until stopLoop
 * clears the queue. Each step adds a new avatar at the right, shifts all three children left by
 * scrollLength and fades out the oldest. Views are taken from ivCache before new ones are created.
 */
package com.zebra.common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.archive.FrescoImageLoader
import app.log.logException
import view.geometry.dpToPx
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import java.lang.ref.WeakReference

/**
 * 头像横向滑动
 */
class LoopSwitchAvatar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {
    /**
     * 动画执行时长
     */
    private val animDuration: Long = 700
    /**
     * 两个动画的间隔时间
     */
    private val animIntervalTime = 1000L
    /**
     * 减小比例
     */
    private val scaleFrom = 0.2f
    /**
     * 头像大小
     */
    private val avatarSize = dpToPx(18f)
    /**
     * 头像地址列表
     */
    private val res = arrayListOf<String>()
    /**
     * ImageView缓存
     */
    internal val ivCache = mutableListOf(createImageView(), createImageView(), createImageView())
    /**
     * 将要展示的url的序号
     */
    private var index = 0
    /**
     * 是否正在滚动中
     */
    private var looping = false
    /**
     * 滚动距离
     */
    private var scrollLength = 0f

    /**
     * 创建View
     */
    private fun createImageView() = SimpleDraweeView(context)

    /**
     * 添加View
     */
    private fun addImageView(rule: Int = ALIGN_PARENT_LEFT) {
        try {
            // Takes the first cached view if there is one, otherwise builds a new one. With an
            // empty res, res[index] throws before the modulo runs, so the exception is only
            // logged.
            val iv = if (ivCache.isNotEmpty()) ivCache[0] else createImageView()
            ivCache.remove(iv)
            FrescoImageLoader.forView(iv).setRoundingParams(RoundingParams().apply {
                setCornersRadius(dpToPx(9f).toFloat())
                setBorder(Color.WHITE, dpToPx(1f).toFloat())
            }).load(res[index])
            // Wraps around the list: with three URLs the index runs 0, 1, 2, 0.
            index = (index + 1) % res.size
            iv.layoutParams = RelativeLayout.LayoutParams(avatarSize, avatarSize).apply { addRule(rule) }
            iv.rotation = 30f
            addView(iv)
        } catch (e: Exception) {
            e.logException()
        }
    }

    private fun initView() {
        addImageView(CENTER_HORIZONTAL)
        addImageView(ALIGN_PARENT_RIGHT)
    }

    private fun sendLoopMsg() {
        // The delay is 1000 + 700 = 1700 ms, so each slide finishes and then one second passes
        // before the next. The handler ignores the message code.
        handler.sendEmptyMessageDelayed(111, animIntervalTime + animDuration)
    }

    /**
     * Created on first use, so the Handler binds to the looper of whichever thread first sends or
     * clears messages.
     */
    private val handler by lazy { LoopHandler(this) }

    /**
     * 持有弱引用，定时驱动滚动动画
     */
    class LoopHandler : Handler {
        /**
         * Weak, so queued messages do not keep the view alive.
         */
        var avatarRef: WeakReference<LoopSwitchAvatar>? = null

        constructor() : super()

        constructor(loopScrollAvatar: LoopSwitchAvatar) : this() {
            avatarRef = WeakReference(loopScrollAvatar)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val thisRef = avatarRef?.get() ?: return
            val activity = thisRef.context as? Activity
            // The loop ends when the view is gone, the context is not an Activity or the Activity
            // is destroyed, because no next message is posted then.
            if (activity != null && !activity.isDestroyed) {
                try {
                    thisRef.startAnimMove()
                    thisRef.sendLoopMsg()
                } catch (e: Exception) {
                    e.logException()
                }
            }
        }
    }

    private fun startAnimMove() {
        try {
            // Relies on add order: child 0 is the oldest visible avatar, child 1 the next, and
            // child 2 the one just added.
            addImageView(ALIGN_PARENT_RIGHT)
            getChildAt(2)?.apply {
                alpha = 0.6f
                scaleX = scaleFrom
                scaleY = scaleFrom
                // Starts one scrollLength beyond the right slot, so sliding back by that length
                // lands it in the right slot as it grows and brightens.
                translationX = scrollLength
                animate().translationXBy(-scrollLength).alpha(1f).scaleX(1f).scaleY(1f).setDuration(animDuration).start()
            }
            getChildAt(1)?.apply {
                animate().translationXBy(-scrollLength).setDuration(animDuration).start()
            }
            getChildAt(0)?.apply {
                // The oldest avatar moves left past the center, shrinks and fades;
                // RecycleAnimListener is given this view and the layout.
                animate().translationXBy(-scrollLength).alpha(0f).scaleX(scaleFrom).scaleY(scaleFrom).setDuration(animDuration).setListener(RecycleAnimListener(this, this@LoopSwitchAvatar)).start()
            }
        } catch (e: Exception) {
            e.logException()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The distance between the center and right slots. For example, a width of 100 px with an
        // 18 px avatar gives (100 - 18) / 2 = 41 px. It is zero until the first size change.
        scrollLength = (width - avatarSize) / 2f
    }

    fun setData(list: List<String>) {
        try {
            res.clear()
            res.addAll(list)
            // Old children are removed without being returned to ivCache, and index keeps its
            // value, so the new list is read from that position.
            removeAllViews()
            initView()
        } catch (e: Exception) {
            e.logException()
        }
    }

    @Throws(Exception::class)
    fun startLoop() {
        // A second call without stopLoop throws, so only one message chain runs at a time.
        if (looping) {
            throw Exception("startLoop cannot be called twice")
        }
        looping = true
        sendLoopMsg()
    }

    fun stopLoop() {
        looping = false
        // Clears every pending tick, so startLoop may be called again afterwards.
        handler.removeCallbacksAndMessages(null)
    }

}
