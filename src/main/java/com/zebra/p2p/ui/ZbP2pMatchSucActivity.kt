/*
 * Runs the incoming matched-call screen: it plays a looping ringtone with vibration, counts down
 * three seconds on the accept button, and lets the user accept or decline. The invite data comes
 * in through the Intent via LargeTransactionCache and is read in initData; if the call type or
 * invite is missing, the screen finishes. Accepting, by a tap or when the countdown ends, goes
 * through showTimeoutDialog, which requests permissions and then calls acceptCall, ending in
 * connectCall. Declining goes through rejectOrHangup, whose request depends on isMatch. The
 * player, vibrator and countdown are shared state, and onDestroy releases or cancels them.
 */
package com.zebra.p2p.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.archive.PermissionRequester
import app.archive.PluginGate
import app.archive.VerifyChecker
import app.base.BaseApplication
import app.p2p.CallEventReporter
import app.p2p.P2pLauncher
import chatting.ChattingView
import com.blankj.utilcode.util.ActivityUtils
import com.zebra.biz_common.LargeTransactionCache
import com.zebra.biz_common.response.ModelResponseSubscriber
import com.zebra.common.base.EmptyViewModel
import com.zebra.common.base.VmVbActivity
import com.zebra.p2p.P2PApi
import com.zebra.p2p.databinding.ActivityZbP2pMatchSucBinding
import com.zebra.p2p.model.AcceptCallReq
import com.zebra.p2p.model.AcceptCallResp
import com.zebra.p2p.model.HangupReq
import com.zebra.p2p.netty_receiver.NettyInviteData
import com.zebra.p2p.presenter.ZbP2pChattingPresenter
import androidx.core.view.WindowCompat
import countdown.CountDownManager
import countdown.CountDownTask
import app.response.ErrorMessages
import event.Events
import app.archive.FrescoImageLoader
import java.util.HashMap
import app.log.Logger
import app.match.MatchManager
import app.net.ServiceCache
import app.res.AppResources
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.Router
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import app.support.AesUtils
import app.support.EventBusHelper
import app.toast.CustomToast
import app.chat.UserRepository
import app.view.setOnSafeClickListener
import app.view.show

class ZbP2pMatchSucActivity : VmVbActivity<EmptyViewModel, ActivityZbP2pMatchSucBinding>() {
    companion object {
        /**
         * Closes any ZbP2pPrepareMatchingActivity first. The "call_type" and "isMatch" keys must
         * match the ones initData reads, and inviteData travels through LargeTransactionCache
         * rather than as a plain extra.
         */
        fun start(context: Context, callType: Int, inviteData: NettyInviteData?, isMatch: Boolean) {
            ActivityUtils.finishActivity(ZbP2pPrepareMatchingActivity::class.java)
            context.startActivity(Intent(context, ZbP2pMatchSucActivity::class.java).let {
                it.putExtra("call_type", callType)
                it.putExtra("isMatch", isMatch)
                LargeTransactionCache.getInstance().putInIntent(inviteData, it)
                it
            })
        }
    }

    /**
     * One tag is used by create, addCallback, start, removeCallback and cancel, so cancelCountdown
     * stops the same timer that startCountdown built.
     */
    val timerTag = "matching_suc_timer"
    private var mediaPlayer: MediaPlayer? = null
    var callType: Int = -1
    var chattingPresenter: ZbP2pChattingPresenter? = null
    private var vibrator: Vibrator? = null
    var inviteData: NettyInviteData? = null
    /**
     * Chooses between a reject request (true) and a hangup request (false) in rejectOrHangup.
     */
    private var isMatch: Boolean = false
    /**
     * Kept so a later startCountdown call can unregister the old callback before it adds a new one
     * under the same tag.
     */
    private var timerListener: CountDownTask.CountDownCallback? = null

    override fun initViewBinding(): ActivityZbP2pMatchSucBinding {
        return ActivityZbP2pMatchSucBinding.inflate(layoutInflater)
    }

    override fun observeData() {
    }

    override fun useEventBus(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val userRepository: UserRepository? = Router.getService(UserRepository::class.java)
        FrescoImageLoader.forView(mBinding.ivHeadRight)
            .load(userRepository?.getCurrentUser()?.getPortrait())
        // 取消按钮点击事件
        mBinding.tvCancel.setOnSafeClickListener {
            reportEvent("match_call_reject")
            rejectOrHangup(true)
        }

        // 接听按钮点击事件
        mBinding.tvAccept.setOnSafeClickListener {
            showTimeoutDialog()
        }

        // 启动倒计时
        startCountdown()

        initData(intent)
        reportEvent("match_call_show")
        startRingAndVibrate()
    }

    /**
     * Audio and vibration sit in separate try blocks, so a failure in one still lets the other
     * run. If MediaPlayer.create returns null, the !! throws and the exception is only logged. The
     * player is created once and reused on later calls.
     */
    fun startRingAndVibrate() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer =
                    MediaPlayer.create(BaseApplication.getInstance(), AppResources.Raw.ring_match_suc)?.apply {
                        isLooping = true
                    }
            }
            if (!mediaPlayer!!.isPlaying) {
                mediaPlayer!!.start()
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }

        try {
            if (vibrator == null) {
                vibrator = BaseApplication.getInstance()
                    .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // 静止与震动时长交替（毫秒），从索引 0 开始重复
            val pattern = longArrayOf(1000, 50, 50, 100, 50)
            vibrator!!.vibrate(pattern, 0) // 循环震动
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Pauses rather than stops, so the same player can be started again; onDestroy releases it.
     */
    private fun stopRingtone() {
        try {
            mediaPlayer?.pause()
        } catch (e: Exception) {
            Logger.logException(e)
        }

        try {
            vibrator?.cancel()
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Seeking to 0 makes the next start after a pause play the ring from the beginning.
     */
    fun rewindRingtone() {
        try {
            mediaPlayer?.seekTo(0)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Builds a 3000 ms timer that ticks every 1000 ms. When it finishes, it reports a timeout and
     * goes through the same accept path as the accept button.
     */
    fun startCountdown() {
        // 移除之前的倒计时监听
        if (timerListener != null) {
            CountDownManager.getInstance().removeCallback(timerTag, timerListener)
        }

        timerListener = object : CountDownTask.CountDownCallback {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 rounds the seconds up. For example, 2999 ms shows 3s and 999 ms shows
                // 1s, so the label never reads 0s while the timer is running.
                mBinding.tvAccept.text = "立即通话 ${(millisUntilFinished / 1000 + 1)}s"
            }

            override fun onFinish() {
                //timesup
                reportEvent("match_call_timeout")
                showTimeoutDialog()
            }
        }

        // The timer must be created under the tag before the callback is attached and it is
        // started.
        CountDownManager.getInstance().create(3000, 1000, timerTag)
        CountDownManager.getInstance().addCallback(timerTag, timerListener)
        CountDownManager.getInstance().start(timerTag)
    }

    /**
     * Exceptions from the countdown manager are printed instead of thrown, so teardown paths such
     * as onDestroy keep going.
     */
    fun cancelCountdown() {
        try {
            CountDownManager.getInstance().cancel(timerTag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The request prefers callType over type and uid over rid, taking each only when it is
     * positive. For example, with uid=0 and rid=77, the request uid is 77. When uid is not
     * positive, the server is skipped: rid, type and ridPortrait are copied into uid, callType and
     * portrait, and the call connects with the token already in the invite.
     */
    fun acceptCall() {
        val acceptCallReq = AcceptCallReq().apply {
            callSource = inviteData!!.callSource
            type = if (inviteData!!.callType > 0) inviteData!!.callType else inviteData!!.type
            uid = if (inviteData!!.uid > 0) inviteData!!.uid else inviteData!!.rid
            streamId = inviteData!!.streamId
        }
        if (inviteData!!.uid <= 0) {
            inviteData!!.uid = inviteData!!.rid
            inviteData!!.callType = inviteData!!.type
            inviteData!!.portrait = inviteData!!.ridPortrait
            connectCall(
                acceptCallReq.streamId,
                acceptCallReq.type,
                inviteData!!.agoraToken,
                acceptCallReq.uid
            )
            return
        }
        val p2pApi: P2PApi = ServiceCache.getInstance(P2PApi::class.java)
        p2pApi.acceptCalling(acceptCallReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ModelResponseSubscriber<AcceptCallResp>() {
                override fun onResponseSucceed(data: AcceptCallResp) {
                    super.onResponseSucceed(data)
                    // The response can arrive after the screen has closed, and then nothing is
                    // launched.
                    if (isFinishing || isDestroyed) return
                    // The server's streamId and token replace the invite's values, so connectCall
                    // and the chat screen use the ones the server issued.
                    acceptCallReq.streamId = data.streamId
                    inviteData!!.streamId = data.streamId
                    inviteData!!.agoraToken = data.agoraToken
                    connectCall(
                        acceptCallReq.streamId,
                        acceptCallReq.type,
                        inviteData!!.agoraToken,
                        acceptCallReq.uid
                    )
                }

                override fun onResponseFailed(code: Int, message: String) {
                    super.onResponseFailed(code, message)
                    //检测状态 ...
                    if (isDestroyed || isFinishing) return
                    val tip = ErrorMessages.getMessage(code, message)

                    // Only 20008 posts a toast event and does not show one directly. 40003 and
                    // 60003 show a toast and open recharge, tagged video_call when callType is 2
                    // and voice_call otherwise. 40006 runs the verification check.
                    if (code == 20008) {
                        EventBusHelper.post(Events.ToastEvent(tip))
                    } else if (code == 40003 || code == 60003) {
                        //余额不足
                        CustomToast.showToastFromText(BaseApplication.getInstance(), tip)
                        val routeBuilder = DefaultUriRequest(this@ZbP2pMatchSucActivity, "/recharge")
                        routeBuilder.putExtra("from", if (inviteData!!.callType == 2) "video_call" else "voice_call")
                        routeBuilder.putExtra("sessionID", inviteData!!.uid)
                        Router.startUri(routeBuilder)
                    } else if (code == 40006) {
                        VerifyChecker.checkVerified((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager)
                    } else if (TextUtils.isEmpty(tip)) {
                        CustomToast.showToastFromText(BaseApplication.getInstance(), "接通失败")
                    } else {
                        CustomToast.showToastFromText(BaseApplication.getInstance(), tip)
                    }

                    // Every failure branch closes the screen after its message or navigation.
                    finish()
                }
            })
    }

    /**
     * Called from initView and onNewIntent. Each call re-reads the extras and replaces callType,
     * isMatch, inviteData and the presenter.
     */
    fun initData(intent: Intent) {
        callType = intent.getIntExtra("call_type", -1)
        isMatch = intent.getBooleanExtra("isMatch", false)
        inviteData =
            LargeTransactionCache.getInstance().fetchFromIntent(intent, true) as NettyInviteData?
        if (callType != -1 && inviteData != null) {
            // Only onReceiveHangup acts: it stops the ring, cancels the countdown, reports and
            // closes. The other callbacks do nothing, and isVideo always returns true.
            chattingPresenter = ZbP2pChattingPresenter(object : ChattingView {
                override fun getLifecycle(): Lifecycle {
                    return this@ZbP2pMatchSucActivity.getLifecycle()
                }

                override fun onReceiveHangup(streamId: Long, code: Int) {
                    stopRingtone()
                    cancelCountdown()
                    reportEvent("match_call_end")
                    finish()
                }

                override fun isVideo(): Boolean {
                    return true
                }

                override fun onBalanceChanged(coins: Int) {}

                override fun onIncomeUpdate(coins: Double) {}
                override fun onGiftIncomeUpdate(coins: Double) {}

                override fun onReceiveActionGift(giftUrl: String?) {
                }

                override fun onShowRiskWarnImg() {
                }

                override fun onHideRiskWarnImg() {
                }
            })

            // Falls back to ridPortrait when portrait is null or empty.
            FrescoImageLoader.forView(mBinding.ivHeadLeft).load(
                if ((inviteData!!.portrait?.isNotEmpty() == true))
                    inviteData!!.portrait
                else inviteData!!.ridPortrait
            )
            if (inviteData?.getNewDepositBoy() == true) {
                mBinding.ivNewRechargeBoyCorner.show()
            }
        } else {
            // With no usable invite, the screen closes; onDestroy later stops and releases
            // anything still running.
            finish()
            stopRingtone()
        }
    }

    /**
     * A non-positive streamId falls back to the invite's streamId. PluginGate.available is set to
     * false before the chat launches. After that, matching is cancelled, the ring stops and this
     * screen finishes.
     */
    fun connectCall(streamId: Long, type: Int, agoraToken: String, rid: Long) {
        ActivityUtils.finishActivity(ZbP2pPrepareMatchingActivity::class.java)
        PluginGate.available = false
        P2pLauncher.startP2pChatting(
            this,
            type,
            if (streamId > 0) streamId else inviteData!!.streamId, agoraToken, rid, inviteData
        )
        MatchManager.cancelMatching()
        reportEvent("match_call_accept")
        stopRingtone()
        finish()
    }

    /**
     * Back presses are ignored, so the screen leaves only through accept, cancel, hangup or
     * timeout.
     */
    override fun onBackPressed() {
    }

    /**
     * The player is released after pausing and set to null, so any later startRingAndVibrate
     * creates a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRingtone()
        mediaPlayer?.release()
        mediaPlayer = null
        cancelCountdown()
    }

    /**
     * Only the data is refreshed; the countdown and ring keep their current state.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            initData(intent)
        }
    }

    override fun initBeforeView() {
        super.initBeforeView()
        //修改状态栏
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
    }


    /**
     * The server request is sent without waiting: the screen finishes right away and the result
     * goes to a plain ModelResponseSubscriber. The target is uid when it is positive and rid
     * otherwise. isStopMatch maps to 1 and its opposite to 2, for both the reject mode and the
     * hangup endType. Matching is cancelled only when isStopMatch is true.
     */
    fun rejectOrHangup(isStopMatch: Boolean) {
        if (isFinishing || isDestroyed) return
        if (isMatch) {
            ServiceCache.getInstance(P2PApi::class.java).rejectCalling(
                if (inviteData!!.uid > 0) inviteData!!.uid else inviteData!!.rid,
                inviteData!!.callSource, "3.0", if (isStopMatch) 1 else 2, inviteData!!.streamId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ModelResponseSubscriber())
        } else {
            val params = HangupReq()
            params.streamId = this.inviteData!!.streamId
            // A hangup from this screen always sends reasonType 3.
            params.reasonType = 3
            params.endType = if (!isStopMatch) 2 else 1
            ServiceCache.getInstance(P2PApi::class.java)
                .hangupCalling(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ModelResponseSubscriber())
        }
        stopRingtone()
        if (isStopMatch) {
            MatchManager.cancelMatching()
        }
        finish()
    }

    /**
     * The guard blocks a second entry after the screen has closed. The countdown is cancelled
     * first, so its onFinish cannot fire again while permissions are pending. A video permission
     * request is made when callType is 2, and acceptCall runs only from the permission callback.
     */
    fun showTimeoutDialog() {
        if (isFinishing || isDestroyed) return
        cancelCountdown()
        PermissionRequester<Any>().requestCallPermissions(this, callType == 2) {
            acceptCall()
        }
    }

    /**
     * Every field comes from inviteData, and the whole body is in try, so a missing invite or a
     * reporter failure is only logged. rid uses the same uid-or-rid fallback as the call requests.
     */
    private fun reportEvent(type: String) {
        try {
            val map: HashMap<String?, Any?> = HashMap<String?, Any?>()
            map.put("type", type)
            map.put("uid", AesUtils.getCurrentUid())
            map.put("rid", if (inviteData!!.uid > 0) inviteData!!.uid else inviteData!!.rid)
            map.put("callSource", inviteData!!.callSource)
            map.put("callType", inviteData!!.callType)
            map.put("sex", inviteData!!.gender)
            map.put("oneDiscountTime", inviteData!!.oneDiscountMinutes)
            map.put("videoTime", inviteData!!.videoFreeMinutes)
            map.put("voiceTime", inviteData!!.voiceFreeMinutes)
            CallEventReporter.reportEvent("call_notify", map)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

}
