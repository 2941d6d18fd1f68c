/*
 * Floating view shown while MatchManager.matching is set, with the current user's avatar and a
 * close button that opens MatchManager's cancel dialog. While attached, it receives EventBus
 * VisibilityEvents to show or hide itself. A drag moves it inside the parent's bounds using raw
 * touch deltas. On release it snaps to the nearer side and records its resting offsets in
 * MatchManager.
 */
package com.zebra.common.match

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.archive.Resource
import app.chat.UserRepository
import app.archive.FrescoImageLoader
import app.match.MatchManager
import app.support.EventBusHelper
import app.view.setOnSafeClickListener
import org.greenrobot.eventbus.Subscribe
import com.facebook.drawee.view.DraweeView
import com.zebra.common.model.UserInfo
import event.Events
import org.greenrobot.eventbus.ThreadMode
import com.sankuai.waimai.router.Router
import kotlin.math.sqrt

class MatchingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Raw coordinates of the last accepted touch point; each move's delta is measured from these.
     */
    private var mLastRawX = 0f
    private var mLastRawY = 0f
    private var mRootMeasuredWidth = 0
    private var mRootMeasuredHeight = 0
    /**
     * Parent's top in window coordinates; it shifts the vertical bounds check.
     */
    private var mRootTopY = 0
    /**
     * Becomes true once one move travels at least 2 px and stays true until the next ACTION_DOWN;
     * while true, touches are consumed here.
     */
    private var isDrug = false

    /**
     * When false, dragging is skipped; customIsAttach being false skips the edge snap on release.
     */
    private var customIsDrag = true
    private var customIsAttach = true

    init {
        LayoutInflater.from(context).inflate(Resource.Layout2.layout_matching_view, this, true)
        initView()
    }

    private fun initView() {
        val ivClose = findViewById<View>(Resource.Id.iv_close)
        ivClose.setOnSafeClickListener(action = CloseClickAction::onCloseClick)
        // Starting visibility follows MatchManager.matching, and later changes arrive through
        // onEvent.
        setVisibility(if (MatchManager.matching) View.VISIBLE else View.GONE)
        var avatar: String? = null
        // If the service or current user is missing, or the portrait is empty, no image is loaded.
        val userRepository: UserRepository? = Router.getService(UserRepository::class.java)
        val currentUser: UserInfo? = userRepository?.getCurrentUser()
        if (currentUser != null) {
            avatar = currentUser.getPortrait()
        }
        if (avatar != null && avatar.isNotEmpty()) {
            FrescoImageLoader.forView(findViewById<DraweeView<*>>(Resource.Id.iv_head)).load(avatar)
        }
    }

    // 始终消费事件.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // super still delivers the event to children and onTouchEvent, but returning true keeps
        // the whole gesture here even when nothing handled it.
        super.dispatchTouchEvent(ev)
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The subscription exists only while attached, so a detached view gets no events.
        EventBusHelper.registerIfAbsent(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregisterIfRegistered(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Events.VisibilityEvent) {
        setVisibility(if (event.visible) View.VISIBLE else View.GONE)
    }

    // 内部实现拖拽.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With no event or dragging disabled, a drag already in progress keeps consuming;
        // otherwise default handling applies.
        if (event ==  null || !customIsDrag) {
            return if (isDrug) {
                isDrug
            } else {
                super.onTouchEvent(event)
            }
        }

        val rawX = event.rawX
        val rawY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each gesture starts undecided, and the parent's size and top are read again so
                // the bounds follow layout changes.
                isDrug = false
                mLastRawX = rawX
                mLastRawY = rawY

                if (parent is ViewGroup) {
                    val parentView = parent as ViewGroup
                    val location = IntArray(2)
                    parentView.getLocationInWindow(location)

                    mRootMeasuredHeight = parentView.measuredHeight
                    mRootMeasuredWidth = parentView.measuredWidth
                    mRootTopY = location[1]
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // A move outside the parent is ignored and the last point is not updated, so the
                // next move inside yields the whole jump as one delta.
                if (rawX in 0f..mRootMeasuredWidth.toFloat() && rawY in mRootTopY.toFloat()..(mRootMeasuredHeight + mRootTopY).toFloat()) {
                    val dx = rawX - mLastRawX
                    val dy = rawY - mLastRawY
                    if (!isDrug) {
                        // Example: dx=1, dy=1 gives about 1.41, which is not a drag; dx=2, dy=0
                        // gives 2, which is.
                        isDrug = sqrt((dx * dx + dy * dy).toDouble()) >= 2f
                    }

                    val nowX = this.x
                    val nowY = this.y
                    var transX = nowX + dx
                    var transY = nowY + dy
                    // Clamp example: with a parent 1080 wide and the view 200 wide, x stays within
                    // 0..880; y is held within 0..parent height minus view height.
                    val leftBorder = mRootMeasuredWidth - width.toFloat()
                    val bottomBorder = mRootMeasuredHeight - height.toFloat()
                    if (transX < 0f) {
                        transX = 0f
                    } else if (transX > leftBorder) {
                        transX = leftBorder
                    }
                    if (transY < 0f) {
                        transY = 0f
                    } else if (transY > bottomBorder) {
                        transY = bottomBorder
                    }

                    this.x = transX
                    this.y = transY

                    mLastRawX = rawX
                    mLastRawY = rawY
                }
            }
            MotionEvent.ACTION_UP -> {
                if (customIsAttach) {
                    MatchManager.apply {
                        // Derived from the last accepted raw y minus the touch's y inside the
                        // view.
                        this.offsetY = mLastRawY - event.y
                        this.alignStart = true

                        // Integer half-width decides the side: for a parent 1080 wide, 500 snaps
                        // left with offsetX 0, and 600 snaps right with offsetX 1080 minus the
                        // view width.
                        if (mLastRawX <= mRootMeasuredWidth / 2) {
                            this.offsetX = 0f
                            // Without a drag the offsets are still recorded, but the view does not
                            // move.
                            if (isDrug) {
                                this@MatchingView.animate().setInterpolator(LinearInterpolator()).setDuration(100).x(0f).start()
                            }
                        } else {
                            this.offsetX = mRootMeasuredWidth - this@MatchingView.width.toFloat()
                            if (isDrug) {
                                this@MatchingView.animate().setInterpolator(LinearInterpolator()).setDuration(100).x(mRootMeasuredWidth - this@MatchingView.width.toFloat()).start()
                            }
                        }
                    }
                }
            }
        }
        // Returning true during a drag keeps the rest of the gesture from the view's own press and
        // click handling in super.
        return if (isDrug) {
            isDrug
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * Holder so the close action can be passed as a function reference.
     */
    private object CloseClickAction {
        fun onCloseClick(v: View) {
            MatchManager.showCancelDialog()
        }
    }
}
