/*
 * Shows the voice entries of the custom message settings in a draggable list, keeping only entries
 * with status 0. createObserver rebuilds the rows from customMsgData and reloads list 2 on each
 * status emission. initView wires the add button, the tap-to-play callback and drag-to-sort, then
 * makes the first request. curPlayPosition is the shared playback state, copied into every row's
 * progress; dragging or pausing stops the player and resets it to -1.
 */
package com.zebra.profile.custom_msg

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import archive.AudioPlayer
import app.chat.MessageClickListener
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zebra.common.base.VmVbFragment
import com.zebra.profile.R
import com.zebra.profile.databinding.FragmentCustomTextDialogBinding
import profile.CustomAudioDialogItemModel
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.Router
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show

class CustomAudioDialogFragment : VmVbFragment<ChatSettingViewModel, FragmentCustomTextDialogBinding>() {
    private var iChatSettingCallback: MessageClickListener? = null
    /**
     * -1 means nothing is playing; each row model is built with this value and resetPlayState
     * copies it into every row.
     */
    var curPlayPosition = -1

    fun resetPlayState() {
        // Every row gets the same value, so the whole list is redrawn with notifyDataSetChanged
        // rather than a single item.
        mBinding.rv.models?.forEach {
            (it as CustomAudioDialogItemModel).progress = curPlayPosition
        }
        mBinding.rv.adapter?.notifyDataSetChanged()
    }

    override fun createObserver() {
        mViewModel.customMsgData.observe(viewLifecycleOwner) { data ->
            data?.voiceList?.let {
                // If voiceList is null, the old rows stay and the button check below uses them.
                var voiceList = it.filter {
                    it.status == 0
                }
                mBinding.rv.models = voiceList.map { CustomAudioDialogItemModel(it, curPlayPosition) }
            }
            // The add button is only offered while the list is empty
            if (mBinding.rv.models.isNullOrEmpty()){
                mBinding.addMsgBtn.show()
            }else{
                mBinding.addMsgBtn.hide()
            }
        }
        mViewModel.status.observe(viewLifecycleOwner) {
            // Any status value, whatever it holds, triggers a reload of list 2.
            mViewModel.getChatSettingList(2)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.addMsgBtn.setOnSafeClickListener {
            // Opens /custom_message from the top activity with index 1, then asks the listener to
            // dismiss this dialog.
            var routeBuilder = DefaultUriRequest(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/custom_message")
            routeBuilder.putExtra("index", 1);
            Router.startUri(routeBuilder)
            iChatSettingCallback?.dismiss()
        }
        mBinding.rv
            .linear()
            .setup {
                addType<CustomAudioDialogItemModel> (R.layout.item_custom_audio_dialog)
                R.id.tv_content.onClick {
                    // Only hands the row's data to the listener; curPlayPosition is not changed
                    // here.
                    iChatSettingCallback?.clickAudio(getModel<CustomAudioDialogItemModel>().data)

                }
                itemTouchHelper = ItemTouchHelper(object : DefaultItemTouchCallback() {
                    override fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
                        // Stop playback before the order changes, then persist the new order
                        if (curPlayPosition!= -1) {
                            AudioPlayer.getInstance().stop()
                            curPlayPosition = -1
                            resetPlayState()
                        }
                        // The sort values of the dragged row and the target row are passed to the
                        // view model for list 2.
                        mViewModel.sortChatSetting(2, source.getModel<CustomAudioDialogItemModel>().data.sort, target.getModel<CustomAudioDialogItemModel>().data.sort)
                    }
                })

            }
        mViewModel.getChatSettingList(2)
    }

    override fun onPause() {
        super.onPause()
        // Same stop-and-reset as during a drag, so audio does not keep playing after the fragment
        // pauses.
        if (curPlayPosition!=-1) {
            AudioPlayer.getInstance().stop()
            curPlayPosition = -1
            resetPlayState()
        }
    }

    override fun initViewBinding(): FragmentCustomTextDialogBinding {
        return FragmentCustomTextDialogBinding.inflate(layoutInflater)
    }

    /**
     * Both setters write the same field, so the last call wins.
     */
    fun setChatSettingIntentCallback(iChatSettingCallback: MessageClickListener?) {
        this.iChatSettingCallback = iChatSettingCallback
    }

    fun setIChatSettingCallback(iChatSettingCallback: MessageClickListener?) {
        this.iChatSettingCallback = iChatSettingCallback
    }

    fun getIChatSettingCallback(): MessageClickListener? {
        return iChatSettingCallback
    }


}
