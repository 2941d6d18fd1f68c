/*
 * Lists the user's custom text messages with status 0 as choices for a heart reply, beside two
 * checkboxes for no reply and a random reply. Starting values come from the fragment arguments,
 * and the list is requested from the view model when the view is built. The list then arrives
 * through the LiveData observed in createObserver. Every choice goes to iChatSettingHeartCallback,
 * followed by onSettingDone(1).
 */
package com.zebra.profile.custom_msg

import android.os.Bundle
import app.chat.MessageDialog
import app.res.AppResources
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show
import com.blankj.utilcode.util.ActivityUtils
import com.zebra.common.base.VmVbFragment
import com.zebra.common.model.CustomMessage
import com.zebra.common.model.CustomMsgData
import com.zebra.profile.ProfileResources
import com.zebra.profile.databinding.FragmentCustomTextHeartBinding
import profile.CustomTextHeartItemModel
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.sankuai.waimai.router.common.DefaultUriRequest

class CustomTextHeartFragment : VmVbFragment<ChatSettingViewModel, FragmentCustomTextHeartBinding>()  {

    /**
     * Set by the host. While it is null, every tap and checkbox change does nothing outside this
     * fragment.
     */
    var iChatSettingHeartCallback: MessageDialog? = null

    var noChecked: Boolean = false//心跳不回复
    var randomChecked: Boolean = false
    var curId: Int = -1

    override fun initViewBinding(): FragmentCustomTextHeartBinding {
        return FragmentCustomTextHeartBinding.inflate(layoutInflater)
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Each of these falls back to its default when no arguments were passed. curId is given to
        // every item model built in createObserver.
        curId = arguments?.getInt("curId", -1) ?: -1
        noChecked = arguments?.getBoolean("noChecked", false) ?: false
        randomChecked = arguments?.getBoolean("randomChecked", false) ?: false
        // The initial states are set before the listeners are attached, so restoring them does not
        // fire the callbacks.
        mBinding.cbNo.isChecked = noChecked
        mBinding.cbRandom.isChecked = randomChecked
        // The new checked state is not read; either box reports its choice as checked and then
        // dismisses the editor.
        mBinding.cbNo.setOnCheckedChangeListener { _, _ ->
            iChatSettingHeartCallback?.onTextNoChecked(true)
            iChatSettingHeartCallback?.onSettingDone(1)
        }
        mBinding.cbRandom.setOnCheckedChangeListener { _, _ ->
            iChatSettingHeartCallback?.onTextRandomChecked(true)
            iChatSettingHeartCallback?.onSettingDone(1)
        }
        mBinding.tvAdd.setOnSafeClickListener {
            DefaultUriRequest(ActivityUtils.getTopActivity(), "/custom_message").apply {
                putExtra("index", 0)
            }.start()
            // Opens the custom message page and passes true as the extra flag of onSettingDone.
            iChatSettingHeartCallback?.onSettingDone(1, true)
        }
        mBinding.rv.linear().divider(AppResources.Drawable2.divider_v_1dp_ffd6e5).setup {
            addType<CustomTextHeartItemModel>(ProfileResources.LayoutResources.item_custom_text_heart)
            // Passes the tapped item's message to clickText before closing.
            onClick(ProfileResources.IdResources.tv_content) {
                iChatSettingHeartCallback?.clickText(getModel<CustomTextHeartItemModel>().data)
                iChatSettingHeartCallback?.onSettingDone(1)
            }
        }
        // The result comes back through customMsgData, not as a return value.
        mViewModel.getChatSettingList(1)
    }

    override fun createObserver() {
        mViewModel.customMsgData.observe(viewLifecycleOwner) { data: CustomMsgData? ->
            data?.textList?.let {
                // For messages with statuses 0, 1 and 0, two items are shown.
                val dataList = it.filter { message: CustomMessage ->
                    message.status == 0
                }.map {
                    CustomTextHeartItemModel(it, curId)
                }
                mBinding.rv.models = dataList
            }
            if (mBinding.rv.models != null && !mBinding.rv.models.isNullOrEmpty()) {
                mBinding.tvAdd.hide()
                mBinding.cbRandom.show()
                mBinding.cbNo.show()
                mBinding.cbRandom.isEnabled = true
                mBinding.cbNo.isEnabled = true
                mBinding.cbRandom.alpha = 1f
                mBinding.cbNo.alpha = 1f
            } else {
                mBinding.tvAdd.show()
                mBinding.cbRandom.isEnabled = false
                mBinding.cbNo.isEnabled = false
                mBinding.cbRandom.alpha = 0.3f
                mBinding.cbNo.alpha = 0.3f
            }
        }
    }

    override fun onPause() {
        super.onPause()
        println("onPause-----")
    }

}
