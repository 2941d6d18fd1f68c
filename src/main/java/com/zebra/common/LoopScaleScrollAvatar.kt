/*
 * Shows a row of five round avatars, largest in the middle, and every 1.7 s slides them one slot
 * left: a new avatar grows in at the right end while the leftmost shrinks out. setData fills the
 * row from a list of image URLs, and startLoop schedules repeated ticks through AvatarHandler,
 * each running startAnimMove and scheduling the next. Image views are reused through ivCache,
 * which RecycleAnimListener refills.
 */
package com.zebra.common

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.archive.FrescoImageLoader
import app.log.Logger
import app.util.DisplayUtil
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import java.lang.ref.WeakReference

/**
 * Children are kept in left-to-right order, child 0 leftmost, which startAnimMove relies on when
 * it picks views by child index.
 */
class LoopScaleScrollAvatar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = "LoopScaleScrollAvatar"
    /**
     * A tick fires every animIntervalTime + animDuration = 1700 ms, so each 700 ms move is
     * followed by a 1 s rest.
     */
    private val animDuration = 700L
    private val animIntervalTime = 1000L
    /**
     * Slot scales are 0.56, 0.75, 1, 0.75, 0.56 from left to right.
     */
    private val scaleFrom = 0.56f
    private val scaleSec = 0.75f

    private val avatarSize = DisplayUtil.dpToPxRounded(80f)
    /**
     * Slot left margins are 0, 30, 80, 130 and 160 dp, so neighboring slots are 30 or 50 dp apart.
     */
    private val dp30 = DisplayUtil.dpToPxRounded(30f).toFloat()
    private val dp50 = DisplayUtil.dpToPxRounded(50f).toFloat()
    private val dp80 = DisplayUtil.dpToPxRounded(80f).toFloat()
    private val dp130 = DisplayUtil.dpToPxRounded(130f).toFloat()
    private val dp160 = DisplayUtil.dpToPxRounded(160f).toFloat()

    /**
     * URLs are shown in turn; index is the cursor into this list and wraps around.
     */
    private val res = ArrayList<String>()

    /**
     * Five views fill the row and the sixth is the spare taken for the avatar entering on each
     * tick, while the leaving one is handed back by RecycleAnimListener.
     */
    internal val ivCache = mutableListOf(createImageView(), createImageView(), createImageView(), createImageView(), createImageView(), createImageView())
    private var index = 0
    private var looping = false

    private val handler: AvatarHandler by lazy {
        AvatarHandler(this)
    }

    /**
     * The parameter is the slot (0 to 4) and shadows the URL cursor field, so the cursor is
     * reached through this@LoopScaleScrollAvatar.
     */
    private fun addImageView(index: Int) {
        try {
            val iv = if (ivCache.size > 0) ivCache[0] else createImageView()
            ivCache.remove(iv)
            val roundingParams = RoundingParams()
            roundingParams.setCornersRadius(DisplayUtil.dpToPxRounded(40f).toFloat())
            roundingParams.setBorder(Color.WHITE, DisplayUtil.dpToPxRounded(2.5f).toFloat())
            if(res.size > this@LoopScaleScrollAvatar.index) {
                FrescoImageLoader.forView(iv).setRoundingParams(roundingParams).load(res[this@LoopScaleScrollAvatar.index])
            }
            // With three URLs, initView loads 0, 1, 2, 0, 1 and leaves the cursor at 2. An empty
            // list makes this modulo throw, which the catch logs, so no view is added.
            this@LoopScaleScrollAvatar.index = (this@LoopScaleScrollAvatar.index + 1) % res.size

            val positionLayout = LayoutParams(avatarSize, avatarSize)
            positionLayout.leftMargin = when(index) {
                1 -> dp30.toInt()
                2 -> dp80.toInt()
                3 -> dp130.toInt()
                4 -> dp160.toInt()
                else -> 0
            }

            iv.layoutParams = positionLayout

            val scale = when(index) {
                0 -> scaleFrom
                4 -> scaleFrom
                1 -> scaleSec
                3 -> scaleSec
                else -> 1f
            }

            iv.scaleX = scale
            iv.scaleY = scale
            // Using the scale as elevation draws larger avatars over their smaller neighbors.
            iv.translationZ = scale

            // Appended last, so the slot-4 view added during a tick becomes child 5.
            addView(iv)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    private fun createImageView(): SimpleDraweeView {
        return SimpleDraweeView(context)
    }

    private fun initView() {
        addImageView(0)
        addImageView(1)
        addImageView(2)
        addImageView(3)
        addImageView(4)
    }

    private fun sendLoopMsg() {
        // handleMessage does not check the message code.
        handler.sendEmptyMessageDelayed(111, animIntervalTime + animDuration)
    }

    private fun startAnimMove() {
        try {
            // add the animView with count 5
            addImageView(4)
            // Each child below moves left by the gap to the next slot and takes that slot's scale
            // and elevation; child 4 moves from 160 to 130 dp, 30 dp, and grows from 0.56 to 0.75.
            val index5 = getChildAt(5)
            index5?.apply {
                scaleX = 0.2f
                scaleY = 0.2f
                translationZ = scaleFrom
                animate().setDuration(animDuration).scaleX(scaleFrom).scaleY(scaleFrom).start()
            }

            val index4 = getChildAt(4)
            index4?.apply {
                translationZ = scaleSec
                animate().translationXBy(-dp30).setDuration(animDuration).scaleX(scaleSec).scaleY(scaleSec).start()
            }

            val index3 = getChildAt(3)
            index3?.apply {
                translationZ = 1f
                animate().translationXBy(-dp50).setDuration(animDuration).scaleX(1f).scaleY(1f).start()
            }

            val index2 = getChildAt(2)
            index2?.apply {
                translationZ = scaleSec
                animate().translationXBy(-dp50).setDuration(animDuration).scaleX(scaleSec).scaleY(scaleSec).start()
            }

            val index1 = getChildAt(1)
            index1?.apply {
                translationZ = scaleFrom
                animate().translationXBy(-dp30).setDuration(animDuration).scaleX(scaleFrom).scaleY(scaleFrom).start()
            }

            val index0 = getChildAt(0)
            // When this shrink ends, RecycleAnimListener removes the view, so the rest shift down
            // to children 0 to 4 for the next tick.
            index0?.let { // recycle
                it.animate().scaleX(0.2f).scaleY(0.2f).translationZ(0.2f).setListener(RecycleAnimListener(it, this))
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * The view is held weakly so queued messages do not keep it alive; once it is collected,
     * messages do nothing.
     */
    class AvatarHandler : Handler {
        var avatarRef: WeakReference<LoopScaleScrollAvatar>? = null
        constructor() : super()
        constructor(loopScrollAvatar: LoopScaleScrollAvatar) : super() {
            avatarRef = WeakReference(loopScrollAvatar)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            avatarRef?.get()?.let {
                try {
                    it.startAnimMove()
                    it.sendLoopMsg()
                } catch (e: Exception) {
                    Logger.logException(e)
                }
            }
        }
    }

    /**
     * The URL cursor is not reset, so if it lies past the end of the new list the first slot gets
     * no image.
     */
    fun setData(list: List<String>) {
        try {
            res.clear()
            res.addAll(list)
            removeAllViews()
            initView()
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    fun startLoop() {
        // A second call throws until stopLoop clears the flag.
        if (looping) throw Exception("startLoop cannot be called twice")
        looping = true
        sendLoopMsg()
    }

    fun stopLoop() {
        looping = false
        // Passing null removes every pending tick of this handler.
        handler.removeCallbacksAndMessages(null)
    }
}
