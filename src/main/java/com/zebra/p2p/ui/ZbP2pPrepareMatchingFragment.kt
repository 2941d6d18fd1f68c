/*
 * Runs the waiting screen for a paid match: initView creates a MatchingPresenter, sends one match
 * request, starts a timeout on the main looper and plays idle animations chosen by
 * ChannelHelper.isSpecialChannel. Presenter results come back through onBusinessSuccess, which
 * stores the response and staggers up to four matched portraits, or through onBusinessFailed,
 * which closes the host activity. An EventBus invite goes through doAccept, which may call
 * acceptCalling, and then through goChat, which opens the chat and finishes the activity.
 * Accepting a call, the timeout, closing the cancel dialog and onDestroy all end in stopMatching,
 * which a one-shot flag limits to a single stop request.
 */
package com.zebra.p2p.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.toast.CustomToast
import app.base.BaseApplication
import app.support.AesUtils
import app.support.EventBusHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.zebra.biz_common.response.ModelResponseSubscriber
import com.zebra.common.base.VmVbFragment
import com.zebra.common.ordermanager.model.OrderConfig
import com.zebra.common.resource.ZbConfirmDialogKt
import com.zebra.common.system.ConfigManager
import com.zebra.p2p.P2PApi
import com.zebra.p2p.databinding.FramgnetP2pPrepareMatchingBinding
import com.zebra.p2p.model.AcceptCallReq
import com.zebra.p2p.model.AcceptCallResp
import com.zebra.p2p.netty_receiver.MatchCallResp
import com.zebra.p2p.netty_receiver.NettyInviteData
import com.zebra.p2p.presenter.MatchCallContract
import com.zebra.p2p.presenter.MatchingPresenter
import app.archive.PluginGate
import app.archive.VerifyChecker
import dispatch.DispatchCommunication
import app.archive.FrescoImageLoader
import app.channel.ChannelHelper
import event.Events
import com.lxj.xpopup.XPopup
import com.sankuai.waimai.router.Router
import app.log.Logger
import com.lxj.xpopup.enums.PopupAnimation
import app.res.AppResources
import rx.android.schedulers.AndroidSchedulers
import com.sankuai.waimai.router.common.DefaultUriRequest
import app.match.MatchManager
import org.greenrobot.eventbus.ThreadMode
import app.response.ErrorMessages
import ui.callback.BackPressListener
import org.greenrobot.eventbus.Subscribe
import app.net.ServiceCache
import app.chat.UserRepository
import app.p2p.CallEventReporter
import app.p2p.P2pLauncher
import rx.schedulers.Schedulers

class ZbP2pPrepareMatchingFragment :
    VmVbFragment<MatchViewModel, FramgnetP2pPrepareMatchingBinding>(),
    BackPressListener {

    /**
     * Stays -1 unless the "matching_type" argument is present; it is sent to the presenter and
     * copied into MatchManager.pollId by startMatch.
     */
    private var mMatchingType: Int = -1

    /**
     * Set in onAttach only when the hosting context implements DispatchCommunication; otherwise it
     * stays null.
     */
    private var mDispatchCommunication: DispatchCommunication? = null

    /**
     * Stream id sent with the stop request; a MatchStatusEvent sets it, stopMatching may replace
     * it with the accepted stream id, and it is reset to 0 after each stop.
     */
    private var streamId: Long = 0
    /**
     * Blocks a second match request while one is running; a failure, a null success response,
     * cancelMatch or a non-matching status event clears it.
     */
    private var isStartMatching = false
    private var mMatchingPresenter: MatchingPresenter? = null
    /**
     * One-shot latch, so stopMatching sends at most one stop request and shows at most one toast
     * per fragment instance.
     */
    private var alreadyStop = false
    /**
     * Last non-null match response; its acceptData stream id takes precedence over streamId when
     * matching is stopped.
     */
    private var mCallResp: MatchCallResp? = null
    private var mCancelDialog: ZbConfirmDialogKt? = null
    private val TAG: String = "ZbP2PPrepareMatchingFragment"

    /**
     * Read once when the fragment is constructed and used as the delay in milliseconds before
     * startTimer closes the screen.
     */
    private val matchTimeout: Long = ConfigManager.getInstance().womanMatchTimeoutMillis
    /**
     * Used only for the timeout, so the timer methods can clear it with a null token without
     * touching other work.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * These three arrays are only allocated outside the special channel, so every use of them must
     * allow for null.
     */
    private var mAnimatorSets: Array<AnimatorSet?>? = null
    private var mViewPropertyAnimators: Array<ViewPropertyAnimator?>? = null
    private var mPortraitViews: Array<SimpleDraweeView>? = null

    companion object {
        /**
         * Always returns a new instance even though the return type is nullable; the type travels
         * as the "matching_type" argument and is read back in onCreate.
         */
        fun newInstance(matchingType: Int): ZbP2pPrepareMatchingFragment? {
            val args = Bundle().apply {
                putInt("matching_type", matchingType)
            }
            return ZbP2pPrepareMatchingFragment().apply {
                arguments = args
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields the -1 default, the same value the field already holds.
        arguments?.getInt("matching_type", -1)?.let {
            mMatchingType = it
        }
    }

    /**
     * Stops the animations initView started for the same channel branch; the pulse sets repeat
     * forever, so each running or paused child animator is cancelled directly rather than relying
     * on the view going away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (ChannelHelper.isSpecialChannel()) {
            mBinding.viewWave.clearAnimation()
            mBinding.viewWaveStroke.clearAnimation()
        } else {
            mBinding.ivScan.clearAnimation()
            mBinding.ivBreatheLight.clearAnimation()
            mViewPropertyAnimators?.forEach { it?.cancel() }
            mAnimatorSets?.forEach {
                it?.let {
                    val childAnims = it.childAnimations ?: return@let
                    childAnims.forEach { anim ->
                        if (anim.isRunning || anim.isPaused) {
                            anim.cancel()
                        }
                    }
                }
            }
        }
    }


    /**
     * Only NettyInviteData payloads are handled; any exception from doAccept is printed and
     * swallowed, so event delivery goes on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(inviteEvent: Events.CallInviteEvent) {
        inviteEvent.userInfo?.let { userInfo ->
            if (userInfo is NettyInviteData) {
                try {
                    doAccept(userInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds the accept request with fallbacks, taking callType when it is positive and type
     * otherwise, and uid when it is positive and rid otherwise. For example, uid 0 and rid 123
     * give a request uid of 123 and take the local path below, while uid 456 sends a network
     * request first.
     */
    private fun doAccept(inviteData: NettyInviteData) {
        val acceptCallReq = AcceptCallReq().apply {
            callSource = inviteData.callSource
            type = if (inviteData.callType > 0) {
                inviteData.callType
            } else {
                inviteData.type
            }
            uid = if (inviteData.uid > 0) {
                inviteData.uid
            } else {
                inviteData.rid
            }
            streamId = inviteData.streamId
        }


        if (inviteData.uid <= 0) {
            // 无 uid 时不发送接听请求，直接用 rid 的数据进入通话
            inviteData.apply {
                uid = inviteData.rid
                callType = inviteData.type
                portrait = inviteData.ridPortrait
            }
            goChat(
                inviteData,
                acceptCallReq.streamId,
                acceptCallReq.type,
                inviteData.agoraToken,
                acceptCallReq.uid
            )
            return
        }


        // The request runs on the IO scheduler and its callbacks come back on the main thread,
        // where the fragment can safely touch views and navigation.
        ServiceCache.getInstance(P2PApi::class.java).acceptCalling(acceptCallReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ModelResponseSubscriber<AcceptCallResp>() {
                override fun onResponseSucceed(acceptResp: AcceptCallResp) {
                    super.onResponseSucceed(acceptResp)
                    // goChat calls requireContext and requireActivity, which would throw once the
                    // fragment has left its host, so late responses are dropped.
                    if (!isAdded || isDetached || isRemoving) {
                        return
                    }
                    // The server's stream id and token replace the invite's values, so goChat and
                    // the later stop request use the accepted session.
                    acceptCallReq.streamId = acceptResp.streamId
                    inviteData.streamId = acceptResp.streamId
                    inviteData.agoraToken = acceptResp.agoraToken
                    goChat(
                        inviteData,
                        acceptCallReq.streamId,
                        acceptCallReq.type,
                        inviteData.agoraToken,
                        acceptCallReq.uid
                    )
                }


                override fun onResponseFailed(errorCode: Int, message: String) {
                    super.onResponseFailed(errorCode, message)
                    if (!isAdded || isDetached || isRemoving) {
                        return
                    }

                    // The formatted message is shown differently depending on the error code; an
                    // empty result only gets a fallback in the else branch.
                    var toastMsg = ErrorMessages.format(errorCode, message)
                    when (errorCode) {
                        // Posted as an EventBus toast event instead of being shown directly.
                        20008 -> {
                            EventBusHelper.post(Events.ToastEvent(toastMsg))
                        }

                        40003 -> {
                            // Shows the message, then routes to "/recharge", passing "video_call"
                            // when callType is 2 and "voice_call" otherwise, with the peer uid as
                            // sessionID.
                            CustomToast.showToastFromText(
                                BaseApplication.getInstance(),
                                toastMsg
                            )
                            Router.startUri(
                                DefaultUriRequest(
                                    requireContext(),
                                    "/recharge"
                                ).putExtra(
                                    "from",
                                    if (inviteData.callType == 2) "video_call" else "voice_call"
                                ).putExtra("sessionID", inviteData.uid)
                            )
                        }

                        60003 -> {
                            // Handled the same way as 40003: a toast and a recharge route with the
                            // same extras.
                            CustomToast.showToastFromText(
                                BaseApplication.getInstance(),
                                toastMsg
                            )
                            Router.startUri(
                                DefaultUriRequest(
                                    requireContext(),
                                    "/recharge"
                                ).putExtra(
                                    "from",
                                    if (inviteData.callType == 2) "video_call" else "voice_call"
                                ).putExtra("sessionID", inviteData.uid)
                            )
                        }

                        40006 -> {
                            // The verification check runs on the fragment manager of whatever
                            // activity is on top, which may not be this fragment's host.
                            val activity = ActivityUtils.getTopActivity() as FragmentActivity
                            VerifyChecker.checkVerified(activity.supportFragmentManager)
                        }

                        else -> {
                            // Any other code falls back to a fixed failure text when the formatted
                            // message is empty.
                            if (TextUtils.isEmpty(toastMsg)) {
                                toastMsg = "接通失败"
                            }
                            CustomToast.showToastFromText(BaseApplication.getInstance(), toastMsg)
                        }
                    }
                }
            })
    }

    /**
     * Each new priceList value opens another price dialog; earlier dialogs are not closed here.
     */
    override fun createObserver() {
        mViewModel.priceList.observe(viewLifecycleOwner) {
            showPriceConfigDialog(it)
        }
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
    }


    private fun showCancelMatchUi() {
    }

    private fun showMatchUi() {
    }

    /**
     * Stops through MatchManager rather than the presenter, so it does not set alreadyStop and
     * does not show the cancel toast.
     */
    private fun cancelMatch() {
        isStartMatching = false
        MatchManager.stopMatching(false)
        showMatchUi()
    }

    /**
     * Order matters here: the chat is launched first, then matching is stopped, the accept event
     * is reported, and the host activity is closed. The stream id falls back to the invite's, so
     * streamId 0 with inviteData.streamId 77 launches stream 77.
     */
    fun goChat(
        inviteData: NettyInviteData,
        streamId: Long,
        chatType: Int,
        agoraToken: String,
        remoteUid: Long
    ) {
        // Marks PluginGate as unavailable before the chat screen starts.
        PluginGate.available = false
        val targetStreamId = if (streamId > 0) streamId else inviteData.streamId
        P2pLauncher.startP2pChatting(
            requireContext(),
            chatType,
            targetStreamId,
            agoraToken,
            remoteUid,
            inviteData
        )
        // Also shows the "cancelled" toast on this path, unless an earlier stop already set
        // alreadyStop.
        stopMatching(1)
        reportCallEvent(inviteData, "match_call_accept")
        requireActivity().finish()

    }


    /**
     * 上报通话事件
     *
     * @param type 事件类型
     */
    private fun reportCallEvent(inviteData: NettyInviteData, type: String) {
        // Reporting failures are logged and never stop the accept flow.
        try {
            val params: HashMap<String, Any> = HashMap<String, Any>().apply {
                put("type", type)
                put("uid", AesUtils.getCurrentUid())
                // Uses the same uid-else-rid rule as the accept request, so both name the same
                // peer.
                put(
                    "rid",
                    if (inviteData.uid > 0) inviteData.uid else inviteData.rid
                )
                put("callSource", inviteData.callSource)
                put("callType", inviteData.callType)
                put("sex", inviteData.gender)
                put("oneDiscountTime", inviteData.oneDiscountMinutes)
                put("videoTime", inviteData.videoFreeMinutes)
                put("voiceTime", inviteData.voiceFreeMinutes)
            }
            // Every report is sent under the "call_notify" name, and the specific action travels
            // in the "type" parameter.
            CallEventReporter.reportEvent("call_notify", params)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Built on the current top activity, and neither the back key nor an outside touch can dismiss
     * it, so the user must choose a button. The confirm listener takes no action, so matching and
     * the timer keep running after it.
     */
    private fun showCancelDialog() {
        val currentActivity: Activity = ActivityUtils.getTopActivity()
        mCancelDialog = ZbConfirmDialogKt(currentActivity)
        mCancelDialog!!
            .setSingleConfirmButtonText("再等等")
            .setSingleConfirmButtonVisible(true)
            .setTitleVisible(true)
            .setTitle("取消匹配")
            .setMessage("正在加速匹配，要取消吗？")
            .setCloseButtonVisible(true)
            .setOnConfirmDialogListener(object : ZbConfirmDialogKt.OnConfirmDialogListener {
                override fun onConfirm() {

                }

                // Closing sends the stop request, finishes the activity and cancels the pending
                // timeout so it cannot fire afterwards.
                override fun onClose() {
                    stopMatching(1)
                    requireActivity().finish()
                    stopTimer()
                }

                override fun onNoMoreCheck(isNoMoreCheck: Boolean) {

                }

                override fun onCancel() {
                }
            })
        XPopup.Builder(currentActivity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(mCancelDialog)
            .show()

    }

    /**
     * The presenter must exist before startMatch, because startMatch calls it through a safe call
     * and would send nothing otherwise. The callback passes results to this fragment and gives the
     * presenter the fragment's lifecycle.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.backBtn)
        mBinding.backBtn.setOnClickListener {
            onBackPress()
        }
        mMatchingPresenter =
            MatchingPresenter(object : MatchCallContract.MatchCallCallback {
                override fun onBusinessSuccess(response: MatchCallResp?) {
                    super.onBusinessSuccess(response)
                    this@ZbP2pPrepareMatchingFragment.onBusinessSuccess(response)
                }

                override fun onBusinessFailed(businessCode: String?) {
                    super.onBusinessFailed(businessCode)
                    this@ZbP2pPrepareMatchingFragment.onBusinessFailed(businessCode)
                }

                override fun getLifecycle(): Lifecycle {
                    return this@ZbP2pPrepareMatchingFragment.getLifecycle()
                }
            })

        mBinding.tvVoiceCoin.text =
            ConfigManager.getInstance().womanVoiceMatchPrice.toString() + ""
        mBinding.tvVideoCoin.text =
            ConfigManager.getInstance().womanVideoMatchPrice.toString() + ""


        // On the special channel, two wave animations repeat every 1 s. Otherwise a 4 s linear
        // radar spin and a 2 s reversing breathe light run, and the portrait arrays are prepared.
        if (ChannelHelper.isSpecialChannel()) {
            // 创建动画对象
            val wave: Animation = AnimationUtils.loadAnimation(requireContext(), AppResources.Anim.anim_matching_wave)
            // 设置插值器
            val interpolator: Interpolator = AccelerateDecelerateInterpolator()
            wave.setInterpolator(interpolator)
            // 设置动画持续时间
            wave.setDuration(1000)
            //设置重复次数,-1表示一直重复
            wave.setRepeatCount(Animation.INFINITE)
            //　启动View动画
            mBinding.viewWave.startAnimation(wave)

            // 创建动画对象
            val waveStroke: Animation =
                AnimationUtils.loadAnimation(requireContext(), AppResources.Anim.anim_matching_wave_stroke)
            // 设置插值器
            waveStroke.setInterpolator(AccelerateDecelerateInterpolator())
            // 设置动画持续时间
            waveStroke.setDuration(1000)
            //设置重复次数,-1表示一直重复
            waveStroke.setRepeatCount(Animation.INFINITE)
            //　启动View动画
            mBinding.viewWaveStroke.startAnimation(waveStroke)
        } else {
            val rotateAnimation =
                AnimationUtils.loadAnimation(requireContext(), AppResources.Anim.anim_matching_rotate_radar)
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.duration = 4000 // 持续时间为 4000ms
            rotateAnimation.repeatCount = Animation.INFINITE // 设置无限循环
            mBinding.ivScan.startAnimation(rotateAnimation)

            // 创建动画对象
            val breatheLight: Animation =
                AnimationUtils.loadAnimation(requireContext(), AppResources.Anim.anim_matching_breathe_light)
            // 设置插值器
            breatheLight.setInterpolator(AccelerateDecelerateInterpolator())
            // 设置动画持续时间
            breatheLight.setDuration(2000)
            //设置重复次数,-1表示一直重复
            breatheLight.setRepeatCount(Animation.INFINITE)
            //循环模式
            breatheLight.setRepeatMode(Animation.REVERSE)
            mBinding.ivBreatheLight.startAnimation(breatheLight)
            // The four portrait slots limit how many matched users can be shown; the animator
            // arrays are sized to match.
            mPortraitViews = arrayOf(
                mBinding.matchingUser1,
                mBinding.matchingUser2,
                mBinding.matchingUser3,
                mBinding.matchingUser4
            )
            mViewPropertyAnimators = arrayOfNulls(4)
            mAnimatorSets = arrayOfNulls(4)
        }
        // Shows the signed-in user's own portrait in the centre of the screen.
        FrescoImageLoader.forView(mBinding.ivMyHead)
            .load(Router.getService(UserRepository::class.java).currentUser.portrait)

        // Registering before the match starts lets invite and status events arrive while the
        // request is still running; registerIfAbsent keeps repeated registration from doubling
        // delivery.
        EventBusHelper.registerIfAbsent(this)
        startMatch()
        startTimer()
    }

    /**
     * Idempotent while a request is running; MatchManager.pollId is set before the presenter
     * request.
     */
    private fun startMatch() {
        if (isStartMatching) {
            return
        }
        isStartMatching = true
        MatchManager.pollId = mMatchingType
        mMatchingPresenter?.requestMatching(mMatchingType)

    }

    /**
     * Clears any earlier pending timeout so repeated calls do not stack. After matchTimeout ms it
     * stops matching and finishes the host; onDestroy clears it, so it cannot run after
     * destruction.
     */
    fun startTimer() {
        // 确保之前的倒计时被取消
        mainHandler.removeCallbacksAndMessages(null)
        // 设置新的倒计时
        mainHandler.postDelayed({
            // 匹配超时后执行的操作
            stopMatching(1)
            requireActivity().finish()
        }, matchTimeout)
    }

    fun stopTimer() {
        // 取消倒计时
        mainHandler.removeCallbacksAndMessages(null)
    }


    /**
     * The dialog passes the price the user picks to the view model, and no dimmed background is
     * drawn behind it.
     */
    private fun showPriceConfigDialog(priceConfig: List<OrderConfig.PriceConfig>) {
        val activity = requireActivity()
        val dialog = VideoPriceDialog(activity, priceConfig)
        dialog.changePaymentPriceCallback = {
            mViewModel.changePaymentPrice(it)
        }
        XPopup.Builder(requireContext())
            .hasShadowBg(false) // no mask
            .asCustom(dialog)            // set custom display content
            .show()                               // show popup

    }


    /**
     * Always consumes the back press and asks for confirmation instead of leaving right away.
     */
    override fun onBackPress(): Boolean {
        showCancelDialog()
        return true
    }

    /**
     * stopMatching does nothing here if goChat, the timeout or the dialog already stopped; the
     * timer and the EventBus subscription are always released.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopMatching(1)
        stopTimer()
        EventBusHelper.unregisterIfRegistered(this)
    }

    /**
     * The type is passed straight to the presenter; every caller in this class sends 1.
     */
    private fun stopMatching(type: Int) {
        if (alreadyStop) {
            return
        }
        CustomToast.showToastFromText(
            BaseApplication.getInstance(), "速配已取消"
        )
        // The stream id of an accepted match wins over one from a status event; for example, event
        // id 55 and acceptData id 90 send 90.
        if (mCallResp?.acceptData != null) {
            streamId = mCallResp?.acceptData?.streamId ?: -1
        }
        mMatchingPresenter?.stopMatching(streamId, type)
        streamId = 0
        alreadyStop = true
    }

    /**
     * Any failure closes the screen; the business code itself is shown as the toast text when it
     * is non-empty.
     */
    fun onBusinessFailed(businessCode: String?) {
        isStartMatching = false
        if (activity == null) {
            return
        }
        if (!TextUtils.isEmpty(businessCode)) {
            CustomToast.showToastFromText(
                BaseApplication.getInstance(), businessCode
            )
        }
        Logger.log(TAG, "finish for onBusinessFailed $businessCode")

        requireActivity().finish()
    }

    /**
     * A null response is treated as the end of matching. Otherwise the response is kept for
     * stopMatching, and portraits are animated only outside the special channel, where the views
     * exist.
     */
    fun onBusinessSuccess(response: MatchCallResp?) {
        if (response == null) {
            // 停止匹配
            cancelMatch()
            isStartMatching = false
            return
        }
        showCancelMatchUi()
        mCallResp = response
        val isDetached: Boolean = this.isDetached
        val isRemoving: Boolean = this.isRemoving
        if (isDetached || isRemoving) {
            return
        }

        if (ChannelHelper.isSpecialChannel()) {
            return
        }

        // 只有超过 4 个时才取前 4 个头像展示
        val matchList = MatchManager.matchList
        // Five entries show the first four, while exactly four or fewer show none.
        val list: List<String?> = if (matchList.size > 4) {
            matchList.subList(0, 4)
        } else {
            emptyList()
        }
        val showCount = list.size
        val portraitViewSize = mPortraitViews?.size ?: 0
        // Also bounded by the number of portrait views; an empty portrait leaves its slot hidden
        // and without an animator.
        for (i in 0 until showCount) {
            if (i > portraitViewSize - 1) {
                return
            }
            val portrait = list[i]
            if (TextUtils.isEmpty(portrait)) {
                continue
            }
            val portraitView = mPortraitViews!![i]
            FrescoImageLoader.forView(portraitView).load(portrait)
            portraitView.visibility = View.VISIBLE

            // 使用 ViewPropertyAnimator
            val animator = portraitView.animate()
            // Each portrait fades in over 200 ms with a delay of i times 800 ms, so the slots
            // appear at 0, 800, 1600 and 2400 ms.
            animator
                .alpha(1f)
                .setStartDelay((i * 800).toLong())
                .setDuration(200)
                .withStartAction {
                    // The start action runs after the delay, so the pulse is skipped if the
                    // fragment has been detached by then.
                    if (this.isDetached) {
                        return@withStartAction
                    }
                    val scaleXAnimator =
                        ObjectAnimator.ofFloat(portraitView, "scaleX", 0f, 0.4f, 0.6f, 0.8f, 1f)
                    scaleXAnimator.repeatCount = ValueAnimator.INFINITE
                    scaleXAnimator.repeatMode = ValueAnimator.REVERSE

                    val scaleYAnimator =
                        ObjectAnimator.ofFloat(portraitView, "scaleY", 0f, 0.4f, 0.6f, 0.8f, 1f)
                    scaleYAnimator.repeatCount = ValueAnimator.INFINITE
                    scaleYAnimator.repeatMode = ValueAnimator.REVERSE

                    // The set's 2000 ms duration applies to both scale animators, giving an
                    // endless reversing pulse from 0 to full size.
                    var set = AnimatorSet()
                    set.setDuration(2000)
                    set.playTogether(scaleXAnimator, scaleYAnimator)
                    set.start()

                    // Stored only once the start action runs, which is why onDestroyView
                    // null-checks each slot.
                    mAnimatorSets!![i] = set
                }
            // The animator is kept so onDestroyView can cancel any fade that is still waiting.
            animator.start()

            // 存储动画器，以便稍后取消
            mViewPropertyAnimators!![i] = animator
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(cancelStatusEvent: Events.MatchStatusEvent) {
        // A matching status records the server's stream id for a later stop; a non-matching status
        // clears the flag so startMatch would send again.
        if (cancelStatusEvent.matching) {
            streamId = cancelStatusEvent.streamId
            showCancelMatchUi()
        } else {
            isStartMatching = false
            showMatchUi()
        }
    }

    override fun initViewBinding(): FramgnetP2pPrepareMatchingBinding {
        return FramgnetP2pPrepareMatchingBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only hosts that implement DispatchCommunication are kept; any other host leaves the
        // field null.
        if (context is DispatchCommunication) {
            mDispatchCommunication = context
        }
    }
}
