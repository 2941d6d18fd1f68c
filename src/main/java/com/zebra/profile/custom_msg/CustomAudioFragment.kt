package com.zebra.profile.custom_msg

import android.Manifest
import android.annotation.SuppressLint
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import app.archive.MediaUploader
import app.archive.PermissionDialog
import app.base.BaseApplication
import app.channel.ChannelHelper
import dialog.LoadingDialog
import app.log.Logger
import app.model3.FileUploadResponse
import app.net.ServiceCache
import permission.PermissionManager
import com.lxj.xpopup.XPopup
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import app.res.AppResources
import observer.SimpleObserver
import app.support.RxUtils
import app.toast.CustomToast
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show
import com.blankj.utilcode.util.ConvertUtils
import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.zebra.biz_common.response.DataResponse
import com.zebra.common.base.VmVbFragment
import com.zebra.common.model.CustomMessage
import com.zebra.profile.ProfileApi
import com.zebra.profile.ProfileResources
import com.zebra.profile.custom_msg.dialog.CustomAudioAddRemarkDialog
import com.zebra.profile.databinding.FragmentCustomAudioBinding
import okhttp3.MultipartBody
import profile.AudioPlayListener
import profile.CustomAudioItemModel
import rx.Observable
import java.io.File

/**
 * 自定义语音
 */
internal class CustomAudioFragment : VmVbFragment<ChatSettingViewModel, FragmentCustomAudioBinding>(),
    IAudioRecordCallback {

    /**
     * Set only by onRecordSuccess for a clip of at least 5 s. It is cleared on cancel, on failed
     * upload and after a save. Whether it is non-null is what refreshAudio, playAudio and the
     * player listener use to tell the local clip apart from a list row.
     */
    private var audioFile: File? = null                 //    录音的path
    /**
     * Holds whole seconds, not milliseconds: onRecordSuccess divides the recorder's length by
     * 1000, so 7450 ms becomes 7. That value is shown as 00:07 and sent to addChatSetting.
     */
    private var audioLength: Long = 0                   //    录音的时间长度
    /**
     * Created once by initAudioRecord with this fragment as callback, so every recording event
     * comes back through the IAudioRecordCallback overrides below.
     */
    private var mAudioRecorder: AudioRecorder? = null   //    声音录制工具
    /**
     * One player is shared by the local clip and the list rows. It is created with its listener on
     * the first playAudio call.
     */
    private var audioPlayer: AudioPlayer?=null          //    播放器
    /**
     * Set from the upload result. tvComplete does nothing while it is empty, and saveResult
     * empties it again.
     */
    private var audioUrl = ""                           //    远程语音链接
    /**
     * Count of rows in the last loaded list. The remark dialog's default title uses curCount + 1.
     */
    private var curCount = 0
    /**
     * AUDIO_RECORDING lasts from doStartRecord until the recorder result is handled. AUDIO_PLAY
     * means an uploaded clip is ready, so a press on the record view toggles its playback instead
     * of recording.
     */
    private val AUDIO_NONE = 0
    private val AUDIO_RECORDING = 1
    private val AUDIO_PLAY = 2
    private var audioStatus = AUDIO_NONE        // 初始为空

    /**
     * Adapter position of the list row being played, or -1 when no row plays. It is copied into
     * every model's playingPosition so each row can compare it with its own position.
     */
    private var curPosition = -1
    /**
     * Seconds counted by recordAudioSecRunnable for the on-screen timer, independent of the
     * recorder's own length.
     */
    var curRecordSec = 0

    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Guards setUserVisibleHint, which can run before initView has bound the views.
     */
    var isInit = false

    /**
     * The row message whose content is passed to setDataSource when a list item plays.
     */
    private var customMessage: CustomMessage?=null        //    当前播放的model

    /**
     * Only the record timer posts here, so removeCallbacksAndMessages(null) is how every path
     * stops the timer.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each tick adds one second, pads values below 10 (7 gives 00:07, 12 gives 00:12) and reposts
     * itself. It runs until the handler is cleared.
     */
    val recordAudioSecRunnable= Runnable {
        curRecordSec++
        mBinding.tvAudioSeconds.text= "00:${if (curRecordSec < 10) "0$curRecordSec" else "$curRecordSec"}"
        nextSec()
    }

    override fun createObserver() {
        // Finishing the refresh happens on every emission. A null data or a null voiceList leaves
        // the rows and panels as they were.
        mViewModel.customMsgData.observe(viewLifecycleOwner) { data ->
            mBinding.refreshLayout.finishRefresh()
            if((data?.voiceList)!=null){
                // The rows are rebuilt from scratch, so deletions and additions show only when
                // this LiveData emits again.
                mBinding.rv.models = data.voiceList.map { CustomAudioItemModel(it) }
                curCount = data.voiceList.size
                mBinding.clBottom.hide()
                mBinding.viewShadow.hide()
                // Uses the same limit of 5 as the ACTION_DOWN check. With 5 rows the add button
                // stays hidden.
                if (curCount >= 5){
                    mBinding.addMsgBtn.hide()
                }else{
                    mBinding.addMsgBtn.show()
                }
            }
        }
        // Any status emission, whatever its value, reloads the list with the same argument 2 used
        // by pull-to-refresh.
        mViewModel.status.observe(viewLifecycleOwner) {
            mViewModel.getChatSettingList(2)
        }

        // On a saved clip the panel returns to its initial state. audioUrl is cleared so the next
        // clip must be uploaded again before Complete works. endAudioRecord does nothing here
        // unless a recording is still running.
        mViewModel. saveResult.observe(viewLifecycleOwner){
            stopAudio()
            endAudioRecord()
            mBinding.tvAudioSeconds.hide()
            mBinding.tvLongPressTip.show()
            mBinding.tvCancel.hide()
            mBinding.tvComplete.hide()
            mBinding.recordIcon.setImageResource(AppResources.Drawable2.ic_custom_audio_record_start)
            audioFile = null
            audioStatus = AUDIO_NONE
            audioUrl = ""
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        // Rows are spaced 6 dp apart. Each row has a play button and a delete button.
        mBinding.rv.linear().dividerSpace(ConvertUtils.dp2px(6.0f)).setup {
            addType<CustomAudioItemModel>(ProfileResources.LayoutResources.item_custom_audio)
            onClick(ProfileResources.IdResources.iv_play){
                // Tapping the row that is playing stops it and clears every row's highlight.
                if (curPosition == modelPosition){
                    stopAudio()
                    customMessage = null
                    curPosition =-1
                    mBinding.rv.models?.forEach{ (it as CustomAudioItemModel).playingPosition =curPosition }
                    mBinding.rv.bindingAdapter?.notifyDataSetChanged()
                }else{
                    // Tapping another row first stops any row still playing and forgets it.
                    if (curPosition!=-1){
                        stopAudio()
                        customMessage = null
                        curPosition = -1
                    }
                    // A local clip still playing is stopped and its panel restored first.
                    if (audioPlayer?.isPlaying == true){
                        playAudio()
                    }
                    // customMessage and curPosition must be set before playAudio. With curPosition
                    // not -1, playAudio takes the row branch and plays this message's content.
                    customMessage = getModel<CustomAudioItemModel>().data
                    curPosition = modelPosition
                    playAudio()
                    // Every model gets the same playingPosition, and the whole adapter is redrawn.
                    mBinding.rv.models?.forEach{ (it as CustomAudioItemModel).playingPosition =curPosition }
                    mBinding.rv.bindingAdapter?.notifyDataSetChanged()
                }

            }

            onClick(ProfileResources.IdResources.iv_delete){
                // Rows are not removed locally. The list changes only when customMsgData emits
                // again.
                mViewModel.deleteChatSetting(getModel<CustomAudioItemModel>().data.customMsgId)
            }
        }

        // Returning true consumes every event, so ACTION_UP and ACTION_CANCEL still reach this
        // listener after a down.
        mBinding.recordView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {          //touch down时开始录音
                    // Counts 0 while the list is not loaded yet, so recording is allowed then.
                    val size=mViewModel.customMsgData.value?.voiceList?.size ?:0
                    if (size >= 5){
                        CustomToast.showToastFromText(BaseApplication.getInstance(),"最多可设置 5 条语音招呼")
                    }else{

                        // In AUDIO_NONE a press starts recording, and in AUDIO_PLAY it toggles the
                        // uploaded clip. In AUDIO_RECORDING a press does nothing.
                        if (audioStatus == AUDIO_NONE) {
                            startAudioRecord()
                        } else if (audioStatus == AUDIO_PLAY) {
                            playAudio()
                        }
                    }
                }
                // Releasing always reaches endAudioRecord. Outside AUDIO_RECORDING it only clears
                // the wave animation and the timer.
                MotionEvent.ACTION_UP -> endAudioRecord()
                MotionEvent.ACTION_CANCEL -> endAudioRecord()
            }
            true
        }

        mBinding.tvCancel.setOnSafeClickListener {
            onCancelClick()
        }

        mBinding.tvComplete.setOnSafeClickListener {
            // Guarded by audioUrl, so Complete opens the remark dialog only after a successful
            // upload.
            if (audioUrl.isNotEmpty()) {
                showAddDialog()
            }
        }

        // The add button is restyled only when ChannelHelper.isVariantChannel() is false.
        if (!ChannelHelper.isVariantChannel()) {
            mBinding.addMsgBtn.text = "添加语音招呼"
            mBinding.addMsgBtn.setColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_fd4186))
            mBinding.addMsgBtn.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.white))
            mBinding.addMsgBtn.setCornersRadius(ConvertUtils.dp2px(12.0f).toFloat())
        }

        // The add button opens the bottom record panel with its shadow. Tapping the shadow or the
        // panel closes both and brings the button back.
        mBinding.addMsgBtn.setOnSafeClickListener {
            mBinding.clBottom.show()
            mBinding.viewShadow.show()
            mBinding.addMsgBtn.hide()
        }
        mBinding.viewShadow.setOnSafeClickListener {
            mBinding.clBottom.hide()
            mBinding.viewShadow.hide()
            mBinding.addMsgBtn.show()
        }
        mBinding.clBottom.setOnSafeClickListener {
            mBinding.clBottom.hide()
            mBinding.viewShadow.hide()
            mBinding.addMsgBtn.show()
        }

        // Load-more is off, and pull-to-refresh reloads the whole list.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.onRefresh {
            mViewModel.getChatSettingList(2)
        }

        // Triggers the first load through the refresh listener above.
        mBinding.refreshLayout.refresh()
        // 初始化完成
        isInit = true
    }

    /**
     * Clears the timer, releases the recorder and stops the player. Any exception during this
     * teardown is logged instead of thrown.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mainHandler.removeCallbacksAndMessages(null)
            mAudioRecorder?.destroyAudioRecorder()
            audioPlayer?.stop()
            stopAudio()
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    override fun onRecordReady() {

    }

    /**
     * Clearing the handler before nextSec keeps a single timer chain even if a previous one was
     * still posted.
     */
    override fun onRecordStart(audioFile: File?, recordType: RecordType?) {
        mBinding.tvLongPressTip.hide()
        mBinding.tvAudioSeconds.text = "00:00"
        mBinding.tvAudioSeconds.show()
        curRecordSec = 0
        mainHandler.removeCallbacksAndMessages(null)
        nextSec()
    }

    /**
     * The length arrives in milliseconds. Anything under 5000 ms gives 0 to 4 whole seconds, so
     * 4999 ms is rejected and 5000 ms is kept.
     */
    override fun onRecordSuccess(audioFile: File?, audioLength: Long, recordType: RecordType?) {
        this.audioFile = audioFile
        this.audioLength = if (audioLength > 0) audioLength / 1000 else 0
        mainHandler.removeCallbacksAndMessages(null)

        // 录制时间不满足5s
        if (audioLength/ 1000 < 5){
                CustomToast.showToastFromText(BaseApplication.getInstance(),"为了更好地展现自己\n请录制 5 秒以上语音介绍")
                this.audioFile = null
                this.audioLength = 0
                mBinding.tvLongPressTip.show()
                mBinding.tvAudioSeconds.hide()
                audioStatus = AUDIO_NONE
                mBinding.recordIcon.setImageResource(AppResources.Drawable2.ic_custom_audio_record_start)

            return
        }
        // A clip of 5 s or more is uploaded at once. The play icon appears before the upload
        // finishes.
        mBinding.recordIcon.setImageResource(AppResources.Drawable2.ic_custom_audio_record_play)

        uploadAudio()
    }

    /**
     * Clears keep-screen-on, then resets through onCancelClick like a cancel.
     */
    override fun onRecordFail() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioStatus = AUDIO_NONE
        onCancelClick()
    }

    /**
     * Also called directly from onPause and setUserVisibleHint, so this reset runs even when no
     * recorder event came. onCancelClick drops any local clip.
     */
    override fun onRecordCancel() {
        audioStatus = AUDIO_NONE
        onCancelClick()
    }

    /**
     * Keep-screen-on is cleared. The position the recorder reports is then handed back to
     * handleEndRecord with true.
     */
    override fun onRecordReachedMaxTime(position: Int) {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mAudioRecorder?.handleEndRecord(true, position)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * 请求获取开始录制权限
     */
    private fun requestStartRecord() {
        PermissionManager.with(this)
            .permission(Manifest.permission.RECORD_AUDIO)
            .request { allGranted, grantedList, deniedList->

            }
    }

    /**
     * Leaving the screen stops a running recording, drops the local clip through onRecordCancel,
     * clears any row highlight and stops the timer.
     */
    override fun onPause() {
        super.onPause()
        cancelActiveRecord()
        onRecordCancel()
        if (curPosition!=-1){
            curPosition =-1
            customMessage =null
            mBinding.rv.models?.forEach{ (it as CustomAudioItemModel).playingPosition =curPosition }
            mBinding.rv.bindingAdapter?.notifyDataSetChanged()
        }
        mainHandler.removeCallbacksAndMessages(null)
        if (audioFile != null) {
            mBinding.tvAudioSeconds.text = "00:${if (audioLength<10) "0$audioLength" else "$audioLength"}"
        }
    }

    /**
     * 取消正在进行的录音
     */
    private fun cancelActiveRecord() {
        // Acts only while recording. The status is set to AUDIO_NONE before completeRecord(true),
        // so a later touch release through endAudioRecord returns early.
        if (audioStatus != AUDIO_RECORDING) return
        audioStatus = AUDIO_NONE
        mBinding.recordWave.clearAnimation()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mAudioRecorder?.completeRecord(true)
    }

    /**
     * 请求开始录音
     */
    private fun doStartRecord() {
        // Any exception in starting the animation, the window flag or the recorder is logged, and
        // the press is then ignored.
        try {
            val rotationAnimation =
                AnimationUtils.loadAnimation(context, AppResources.Anim.anim_record_button_wave_audio)
            val lin: Interpolator = AccelerateDecelerateInterpolator()
            rotationAnimation.interpolator = lin
            // One-second wave cycle repeated until endAudioRecord or cancelActiveRecord clears it.
            rotationAnimation.duration = 1000
            rotationAnimation.repeatCount = Animation.INFINITE
            mBinding.recordWave.startAnimation(rotationAnimation)

            // A list row that is playing is stopped and un-highlighted before recording begins.
            if (curPosition!=-1){
                stopAudio()
                curPosition =-1
                customMessage =null
                mBinding.rv.models?.forEach{ (it as CustomAudioItemModel).playingPosition =curPosition }
                mBinding.rv.bindingAdapter?.notifyDataSetChanged()
            }
            // A repeated start while recording returns here. The wave animation has already
            // restarted, but startRecord is not called a second time.
            if (audioStatus == AUDIO_RECORDING) return
            audioStatus = AUDIO_RECORDING //    开始录制
            //        开屏
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
            // The recorder must exist before startRecord; with a null recorder the safe call would
            // skip recording silently.
            initAudioRecord()
            mBinding.recordIcon.setImageResource(AppResources.Drawable2.ic_custom_audio_record_start)

            mAudioRecorder?.startRecord()

        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * 初始化录音工具
     */
    private fun initAudioRecord() {
        // Created once and reused for every later recording.
        if (mAudioRecorder == null) {
            mAudioRecorder = AudioRecorder(requireContext(), RecordType.AAC, 30, this)
        }
    }

    /**
     * 开始录制
     */
    private fun startAudioRecord() {
        try {
            // When PermissionDialog.isNonEmpty returns true for RECORD_AUDIO, a confirm dialog is
            // shown, and its confirm requests the permission. This press does not start recording.
            if (PermissionDialog.isNonEmpty(arrayOf(Manifest.permission.RECORD_AUDIO))) { //    没录音权限
                PermissionDialog.showConfirmDialog(
                    requireActivity(),
                    getString(AppResources.Strings.permission_alert_voice_msg)
                ) {
                    requestStartRecord()
                }
            } else {                         //    录制
                doStartRecord()

            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * 结束录制
     */
    private fun endAudioRecord() {
        try {
            // The animation and timer are cleared on every release, before the state check.
            mBinding.recordWave.clearAnimation()
            mainHandler.removeCallbacksAndMessages(null)
            if (audioStatus != AUDIO_RECORDING) return
            //        关屏
            requireActivity().window.setFlags(
                0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
            // audioStatus stays AUDIO_RECORDING here until the result comes back. A short clip or
            // a failed upload sets AUDIO_NONE, and a successful upload sets AUDIO_PLAY.
            mAudioRecorder?.completeRecord(false)
            mBinding.recordIcon.setImageResource(AppResources.Drawable2.ic_custom_audio_record_start)

        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * 下一秒
     */
    private fun nextSec(){
        // Each call schedules exactly one tick, 1000 ms later.
        mainHandler.postDelayed(recordAudioSecRunnable,1000)
    }

    /**
     * 重置audio状态
     */
    private fun onCancelClick() {
        // audioFile is nulled before refreshAudio, so refreshAudio takes its AUDIO_NONE branch
        // here.
        audioStatus = AUDIO_NONE
        audioFile = null
        audioLength = 0
        stopAudio()
        refreshAudio()
        mBinding.tvAudioSeconds.hide()
        mBinding.tvLongPressTip.show()
        mBinding.tvCancel.hide()
        mBinding.tvComplete.hide()
        mBinding.recordIcon.setImageResource(AppResources.Drawable2.ic_custom_audio_record_start)
    }

    /**
     * 刷新Audio状态
     */
    private fun refreshAudio() {
        try {
            // The presence of the local file alone decides between AUDIO_PLAY with Complete/Cancel
            // shown and AUDIO_NONE with them hidden.
            if (audioFile != null) {
                mBinding.recordIcon.setImageResource(AppResources.Drawable2.ic_custom_audio_record_play)
                mBinding.tvComplete.show()
                mBinding.tvCancel.show()
                audioStatus = AUDIO_PLAY
            } else {
                mBinding.recordIcon.setImageResource(AppResources.Drawable2.ic_custom_audio_record_start)
                mBinding.tvComplete.hide()
                mBinding.tvCancel.hide()
                audioStatus = AUDIO_NONE
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * 上传音频
     */
    private fun uploadAudio() {
        // Without a recorded file nothing is uploaded. The anonymous MediaUploader supplies only
        // the request, ProfileApi.uploadMsgAudio with the multipart body.
        val file = audioFile ?: return
        showLoadingDialog()
        object : MediaUploader<FileUploadResponse>(BaseApplication.getApp()) {
            override fun requestUpload(
                bodyPart: MultipartBody.Part,
                headers: MutableMap<String, String>
            ): Observable<DataResponse<FileUploadResponse>> {
                return ServiceCache.getInstance(ProfileApi::class.java).uploadMsgAudio(bodyPart)
            }
        }.uploadAudio(Uri.fromFile(file), object : MediaUploader.UploadCallback<FileUploadResponse>() {
            override fun onError(code: Long, msg: String) {
                dismissLoadingDialog()
                // Code 30008 gets its own toast text. Any other code shows the server message, or
                // a fallback when that message is empty.
                if (code == 30008L) {
                    CustomToast.showToastFromText(BaseApplication.getInstance(), "内容涉嫌违规，请重新编辑")
                } else  {
                    CustomToast.showToastFromText(
                        BaseApplication.getInstance(),
                        if (msg.isNotEmpty()) msg else "语音上传失败"
                    )

                }
                // A failed upload drops the clip, so the user has to record again.
                audioFile = null
                refreshAudio()
            }

            override fun onSuccess(result: FileUploadResponse) {
                dismissLoadingDialog()
                // The returned url is what addChatSetting later saves. refreshAudio then shows
                // Complete and Cancel.
                audioUrl = result.url
                audioStatus = AUDIO_PLAY
                refreshAudio()
            }
        })

    }

    /***
     *     显示加载框
     */
    private fun showLoadingDialog() {
        // Any previous dialog is dismissed first, so at most one is shown. The user cannot cancel
        // it.
        dismissLoadingDialog()
        mLoadingDialog = LoadingDialog(requireContext(), false)
        mLoadingDialog?.setCancelable(false)
        mLoadingDialog?.setMessage("上传中...")
        mLoadingDialog?.show()
    }

    /**
     *  关闭加载框
     */
    private fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    /**
     * 停止播放
     */
    private fun stopAudio() {
        // Only stops playback. Callers reset curPosition, icons and labels themselves.
        if (audioPlayer!=null){
            if (audioPlayer!!.isPlaying){
                audioPlayer!!.stop()
            }
        }

    }

    /**
     * 添加备注dialog
     */
    private fun showAddDialog(message: CustomMessage?=null) {
        // The default title numbers the next clip, so 2 saved clips give 语音3. On confirm the
        // uploaded url, 2, the length in seconds and the dialog's text go to addChatSetting.
        val dialog = CustomAudioAddRemarkDialog(requireActivity(), "语音${curCount + 1}")
        dialog.addCallback = {
            mViewModel.addChatSetting(audioUrl, 2, audioLength, it)
        }

        // The dialog closes only through its own buttons, not by outside touch or back.
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isRequestFocus(true)
            .asCustom(dialog)
            .show()
    }

    /**
     * 点击播放
     */
    private fun playAudio(){
        // Acts as a toggle: a player that is playing is stopped and its UI reset; otherwise
        // playback starts. The player and listener are created on the first call only.
        if (audioPlayer==null){
            audioPlayer = AudioPlayer(requireContext())
            audioPlayer!!.setOnPlayListener(object : AudioPlayListener() {
                override fun onPlaying(position: Long) {
                    super.onPlaying(position)
                    // Position is in milliseconds, so 8300 gives 8 and the label reads 00:08. The
                    // label updates only for the local clip.
                    val seconds = position/1000
                    if (audioFile!=null&&curPosition==-1){
                        mBinding.tvAudioSeconds.text = "00:${if (seconds<10) "0$seconds" else "$seconds"}"
                    }

                }
                // The end of the local clip restores the play icon. The end of a row clears every
                // row's highlight.
                override fun onCompletion() {
                    if (audioFile!=null&&curPosition==-1){
                        mBinding.recordIcon.setImageResource(AppResources.Drawable2.ic_custom_audio_record_play)
                    }
                    if (curPosition !=-1){
                        curPosition =-1
                        customMessage =null
                        mBinding.rv.models?.forEach{ (it as CustomAudioItemModel).playingPosition =curPosition }
                        mBinding.rv.bindingAdapter?.notifyDataSetChanged()
                    }
                }

                // A player error gets the same reset as completion, and the timer is also cleared.
                override fun onError(error: String) {
                    curRecordSec=0
                    mainHandler.removeCallbacksAndMessages(null)
                    if (audioFile!=null&&curPosition==-1){
                        mBinding.recordIcon.setImageResource(AppResources.Drawable2.ic_custom_audio_record_play)
                    }
                    if (curPosition !=-1){
                        curPosition =-1
                        customMessage =null
                        mBinding.rv.models?.forEach{ (it as CustomAudioItemModel).playingPosition =curPosition }
                        mBinding.rv.bindingAdapter?.notifyDataSetChanged()
                    }
                }
            })
        }
        try {
            if (audioPlayer!!.isPlaying){
                audioPlayer!!.stop()
                if (audioFile!=null){
                    mBinding.recordIcon.setImageResource(AppResources.Drawable2.ic_custom_audio_record_play)
                    // The label goes back to the full clip length, for example 00:07.
                    mBinding.tvAudioSeconds.text = "00:${if (audioLength<10) "0$audioLength" else "$audioLength"}"
                }
                if (curPosition !=-1){
                    curPosition =-1
                    customMessage =null
                    mBinding.rv.models?.forEach{ (it as CustomAudioItemModel).playingPosition =curPosition }
                    mBinding.rv.bindingAdapter?.notifyDataSetChanged()
                }
                curRecordSec=0
                mainHandler.removeCallbacksAndMessages(null)
            }else {
                // The local clip plays when a file exists and no row is selected; otherwise the
                // selected row's content is used. The pause icon is set right away, while
                // setDataSource and start run in the observer's onNext.
                if (audioFile!=null&&curPosition==-1){
                    RxUtils.subscribeInBackground(object :SimpleObserver<Int>(){
                        override fun onNext(t: Int) {
                            super.onNext(t)
                            audioPlayer!!.setDataSource(audioFile!!.absolutePath)
                            audioPlayer!!.start(AudioManager.STREAM_MUSIC)
                        }
                    })
                    mBinding.recordIcon.setImageResource(AppResources.Drawable2.ic_custom_audio_record_pause)

                }else{
                    // A null or empty content starts nothing.
                    if (!customMessage?.content.isNullOrEmpty()){
                        RxUtils.subscribeInBackground(object :SimpleObserver<Int>(){
                            override fun onNext(t: Int) {
                                super.onNext(t)
                                audioPlayer!!.setDataSource(customMessage?.content)
                                audioPlayer!!.start(AudioManager.STREAM_MUSIC)
                            }
                        })

                    }
                }
            }
        }catch (e: Exception) {
            Logger.logException(e)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hiding the fragment after init cancels a recording and drops the clip, as onPause does.
        if (!isVisibleToUser && isInit) {
            cancelActiveRecord()
            onRecordCancel()
        }
    }

    override fun initViewBinding(): FragmentCustomAudioBinding = FragmentCustomAudioBinding.inflate(layoutInflater)
}
