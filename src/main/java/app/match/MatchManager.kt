/*
 * Tracks a single one-to-one matching session for the whole app: a matching flag, the current
 * stream id and a three-minute timeout on the main thread. A match starts when the polling request
 * returns a bean or when startMatch is called directly. Starting posts MatchEvent(true) when local
 * and arms the timeout; stopping posts MatchEvent(false) and disarms it. stopRemoteMatching
 * informs the request service separately, so the cancel paths call both. While matching, a
 * floating MatchingView is shown in an activity's content frame at offsetX/offsetY.
 */
package app.match

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import app.chat.RequestService
import event.Events
import app.res.R
import com.sankuai.waimai.router.common.DefaultUriRequest
import app.support.EventBusHelper
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.zebra.common.match.MatchBean
import com.zebra.common.match.MatchingView
import com.zebra.common.resource.ZbConfirmDialogKt
import com.sankuai.waimai.router.Router

object MatchManager {

    private val TAG = "MatchManager"

    //当前匹配状态
    var matching = false

    var matchList = listOf<String>()

    /** The home header's avatars, kept for the matching screens. */
    fun cacheAvatars(avatars: List<String>) {
        // Keeps the caller's list reference itself; Kotlin assignment makes no copy.
        matchList = avatars
    }

    //匹配弹出
    var offsetX = 0f
    /**
     * Converted from 150dp to pixels once, when the object is initialized, and applied as the
     * view's y on every showMatchingView call.
     */
    var offsetY = SizeUtils.dp2px(150f).toFloat()
    /**
     * When false, a new view gets END gravity and offsetX is ignored; when true, x is set to
     * offsetX.
     */
    var alignStart = false
    /**
     * Last known stream id, sent with every MatchEvent and to stopP2pMatching.
     */
    var streamId: Long = 0

    /**
     * A null bean is ignored; otherwise the match starts as local, which posts MatchEvent(true)
     * and restarts the timeout.
     */
    private fun onMatchFound(mMatchBean: MatchBean?) {
        mMatchBean?.let {
            streamId = it.streamId
            startMatch(streamId)
        }
    }

    /**
     * Stops the remote side first, then the local state (posting MatchEvent(false)), then shows
     * the failure dialog on the top activity.
     */
    private fun onMatchTimeout() {
        stopRemoteMatching()
        stopMatching()
        showFailDialog()
    }

    // 匹配类型，跳转匹配准备页时传递
    var matchingType = -1

    /**
     * Passed unchanged to sendRequest as the request id.
     */
    var pollId: Int = -1
    /**
     * 3 * 60 * 1000 = 180000 ms, three minutes.
     */
    private const val timeoutMs = 3 * 60 * 1000L

    /**
     * Bound to the main looper, so the timeout callback and its dialog run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun startTimeout() {
        // Drops any earlier pending timeout so only one is ever armed; the timeout is the only
        // thing this handler posts.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            onMatchTimeout()
        }, timeoutMs)
    }

    /**
     * With fromLocal false (start reported by the other side), no event is posted, but the timeout
     * is still armed.
     */
    fun startMatch(streamId: Long, fromLocal: Boolean = true) {
        this.matching = true
        this.streamId = streamId
        if (fromLocal) {
            EventBusHelper.post(Events.MatchEvent(true, streamId))
        }
        startTimeout()
    }

    //接受匹配消息（1v1）
    fun addMatchListener() {
        // Does nothing when no RequestService is registered; the callback hands the result to
        // onMatchFound.
        Router.getService(RequestService::class.java)
            ?.sendRequest<MatchBean?>(pollId, "3.0") { bean ->
                onMatchFound(bean)
            }
    }

    // 取消匹配（包含单独停止和通过关闭dialog停止）
    fun stopMatching(fromLocal: Boolean = true) {
        matching = false
        if (fromLocal) {//来自对方的停止不再重复发送
            EventBusHelper.post(Events.MatchEvent(false, streamId))
        }
        // Without this, the timeout would still fire after a stop and show the failure dialog.
        cancelTimeout()
    }

    /**
     * Uses the stored streamId and leaves local state untouched, so callers pair it with
     * stopMatching.
     */
    fun stopRemoteMatching() {
        Router.getService(RequestService::class.java)
            ?.stopP2pMatching(streamId, 1)
    }

    // 取消匹配
    fun cancelMatching() {
        // A second cancel, or a cancel while idle, does nothing, so no duplicate stop event or
        // remote call is made.
        if (!matching) return
        stopMatching(true)
        stopRemoteMatching()
    }

    // 取消超时计时
    fun cancelTimeout() {
        handler.removeCallbacksAndMessages(null)
    }

    fun showMatchingView(activity: Activity) {
        if (!matching) return
        val contentView = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        val mMatchingViewId = R.id.mMatchingView
        var mMatchingView = contentView.findViewById<MatchingView>(mMatchingViewId)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Looks the view up by its fixed id and reuses it, so repeated calls never add a second
        // view.
        if (mMatchingView != null) {
            show(mMatchingView)
        } else {
            mMatchingView = MatchingView(activity)
            mMatchingView.id = mMatchingViewId
            // matchingType is read when the tap happens, not when the view is created.
            setOnSafeClickListener(mMatchingView) {
                DefaultUriRequest(activity, "/p2p_prepare_matching").apply {
                    putExtra("dispatch_to", 1)
                    putExtra("matching_type", matchingType)
                    start()
                }
            }
            // Gravity is set only when the view is created; changing alignStart later does not
            // move an existing view's gravity.
            if (!alignStart) {
                lp.gravity = Gravity.END
            }
            contentView.addView(mMatchingView, lp)
        }
        mMatchingView.y = offsetY
        if (alignStart) mMatchingView.x = offsetX
    }

    fun prepareMatching() {
        // Same route and extras as tapping the floating view, but started from the top activity.
        DefaultUriRequest(ActivityUtils.getTopActivity(), "/p2p_prepare_matching").apply {
            putExtra("dispatch_to", 1)
            putExtra("matching_type", matchingType)
            start()
        }
    }

    fun hideMatchingView(activity: Activity) {
        try {
            val contentView = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
            val mMatchingViewId = R.id.mMatchingView
            val mMatchingView = contentView.findViewById<MatchingView>(mMatchingViewId)
            // The view is only hidden, not removed, so showMatchingView can show it again.
            mMatchingView?.apply {
                hide(this)
            }
        } catch (e: Exception) {
            // Any failure is printed and swallowed, so callers are never interrupted.
            e.printStackTrace()
        }
    }

    /**
     * The single confirm button has no handler here, so the match continues; both close and cancel
     * stop the remote side, then the local side.
     */
    fun showCancelDialog() {
        val activity = ActivityUtils.getTopActivity()
        val confirmDialog = ZbConfirmDialogKt(activity).apply {
            this.setSingleConfirmButtonText("再等等")
                .setSingleConfirmButtonVisible(true)
                .setTitle("取消匹配")
                .setMessage("对方正在赶来的路上，确定要现在取消匹配吗？")
                .setCloseButtonVisible(true)
                .setOnConfirmDialogListener(object : ZbConfirmDialogKt.OnConfirmDialogListener {
                    override fun onClose() {
                        super.onClose()
                        stopRemoteMatching()
                        stopMatching(true)
                    }

                    override fun onCancel() {
                        stopRemoteMatching()
                        stopMatching(true)
                    }
                })
        }
        // Back press and outside touches cannot dismiss it, so one of the dialog's buttons must be
        // used.
        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(confirmDialog)
            .show()
    }

    fun showFailDialog() {
        val activity = ActivityUtils.getTopActivity()
        val confirmDialog = ZbConfirmDialogKt(activity).apply {
            setSingleConfirmButtonText("重新匹配")
                .setTitle("匹配失败")
                .setMessage("暂时没有匹配到合适的心动男嘉宾")
                .setSingleConfirmButtonVisible(true)
                .setCloseButtonVisible(true)
                .setOnConfirmDialogListener(object : ZbConfirmDialogKt.OnConfirmDialogListener {
                    // Re-polls instead of calling startMatch directly; matching resumes only when
                    // a bean arrives.
                    override fun onConfirm() {
                        addMatchListener()
                    }
                })
        }

        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(confirmDialog).show()
    }
}
