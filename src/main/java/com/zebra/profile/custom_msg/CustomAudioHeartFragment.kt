/*
 * Shows a list of audio messages for chat setting type 2. From that list the user can pick a
 * message, tick a "no" or "random" option, or open the custom message screen. initView reads curId
 * and the two flags from the arguments, wires the checkboxes, the add button and the list, then
 * asks the view model for list 2, which createObserver receives through customMsgData. Each of
 * these user actions stops the shared AudioPlayer when curPlayPosition is not -1 and reports
 * onSettingDone(2) through the callback. Until setIChatSettingHeartCallback supplies a callback,
 * those reports are skipped by the safe calls.
 */
package com.zebra.profile.custom_msg

import android.os.Bundle
import archive.AudioPlayer
import app.chat.MessageDialog
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zebra.common.base.VmVbFragment
import com.zebra.common.model.CustomMsgData
import com.zebra.profile.ProfileResources
import com.zebra.profile.databinding.FragmentCustomAudioHeartBinding
import com.sankuai.waimai.router.Router
import profile.CustomAudioHeartItemModel
import app.res.AppResources
import com.sankuai.waimai.router.common.DefaultUriRequest
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show

class CustomAudioHeartFragment: VmVbFragment<ChatSettingViewModel, FragmentCustomAudioHeartBinding>() {

    /**
     * Stays -1 when the "curId" argument is absent; every item model built in createObserver
     * receives it.
     */
    var curId: Int = -1

    var noChecked = false
    var randomChecked = false

    /**
     * -1 means no playing position; onPause and every click handler stop the player only when it
     * differs from -1.
     */
    var curPlayPosition = -1

    private var iChatSettingHeartCallback: MessageDialog? = null

    // Lets every item drop the playing state of the current position and redraws the list.
    private fun resetPlayState() {
        val models = mBinding.rv.models
        if (models != null) {
            for (any in models) {
                (any as CustomAudioHeartItemModel?)?.count = curPlayPosition
            }
        }
        // Needed because the models were changed in place rather than reassigned, so the adapter
        // is not told on its own.
        mBinding.rv.adapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Resets to -1 before resetPlayState, so every item's count ends up -1.
        if (curPlayPosition != -1) {
            AudioPlayer.getInstance().stop()
            curPlayPosition = -1
            resetPlayState()
        }
    }

    override fun createObserver() {
        // Only voices with status 0 become items. A null message or null voiceList leaves the
        // previous models in place.
        mViewModel.customMsgData.observe(viewLifecycleOwner) { msgData: CustomMsgData? ->
            msgData?.voiceList?.let { mBinding.rv.models = it.filter { msg -> msg.status == 0 }
                .map { msg -> CustomAudioHeartItemModel(msg, curId, curPlayPosition) } }
            // An empty filtered list (for example, every voice with a non-zero status) disables
            // both checkboxes and dims them to 0.3 alpha; only the non-empty branch calls show on
            // them.
            if (mBinding.rv.models == null || mBinding.rv.models?.isEmpty() == true) {
                mBinding.tvAdd.show()
                mBinding.cbRandom.isEnabled = false
                mBinding.cbNo.isEnabled = false
                mBinding.cbRandom.alpha = 0.3f
                mBinding.cbNo.alpha = 0.3f
            } else {
                mBinding.tvAdd.hide()
                mBinding.cbRandom.show()
                mBinding.cbNo.show()
                mBinding.cbRandom.isEnabled = true
                mBinding.cbNo.isEnabled = true
                mBinding.cbRandom.alpha = 1f
                mBinding.cbNo.alpha = 1f
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        curId = arguments?.getInt("curId", -1) ?: -1
        noChecked = arguments?.getBoolean("noChecked", false) ?: false
        randomChecked = arguments?.getBoolean("randomChecked", false) ?: false
        // Restored before the listeners are attached, so setting the saved state does not fire the
        // callbacks.
        mBinding.cbNo.isChecked = noChecked
        mBinding.cbRandom.isChecked = randomChecked
        // Toggling in either direction stops any playback and reports the setting done for type
        // 2 (audio).
        mBinding.cbNo.setOnCheckedChangeListener { _, _ ->
            iChatSettingHeartCallback?.onAudioNoChecked(true)
            if (curPlayPosition != -1) { AudioPlayer.getInstance().stop() }
            iChatSettingHeartCallback?.onSettingDone(2)
        }
        mBinding.cbRandom.setOnCheckedChangeListener { _, _ ->
            iChatSettingHeartCallback?.onAudioRandomChecked(true)
            if (curPlayPosition != -1) { AudioPlayer.getInstance().stop() }
            iChatSettingHeartCallback?.onSettingDone(2)
        }
        mBinding.tvAdd.setOnSafeClickListener {
            // Starts the "/custom_message" route from the top activity with extra index 1.
            Router.startUri(DefaultUriRequest(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/custom_message")
                .apply { putExtra("index", 1) })
            if (curPlayPosition != -1) { AudioPlayer.getInstance().stop() }
            // The extra true is passed only on this path, not on the checkbox or row clicks.
            iChatSettingHeartCallback?.onSettingDone(2, true)
        }
        mBinding.rv.linear().divider(AppResources.drawable.divider_v_1dp_ffd6e5).setup {
            addType<CustomAudioHeartItemModel>(ProfileResources.layout.item_custom_audio_heart)
            // A tap on the row's content view reports that row's message data first, then the
            // setting as done, then stops playback.
            onClick(ProfileResources.id.tv_content) {
                iChatSettingHeartCallback?.clickAudio((getModel<CustomAudioHeartItemModel>()).data)
                iChatSettingHeartCallback?.onSettingDone(2)
                if (curPlayPosition != -1) { AudioPlayer.getInstance().stop() }
            }
        }
        // The result arrives asynchronously through customMsgData and is handled by the observer
        // in createObserver.
        mViewModel.getChatSettingList(2)
    }

    override fun initViewBinding(): FragmentCustomAudioHeartBinding = FragmentCustomAudioHeartBinding.inflate(layoutInflater)

    fun getIChatSettingHeartCallback(): MessageDialog? {
        return iChatSettingHeartCallback
    }

    fun setIChatSettingHeartCallback(iChatSettingHeartCallback: MessageDialog?) {
        this.iChatSettingHeartCallback = iChatSettingHeartCallback
    }
}
