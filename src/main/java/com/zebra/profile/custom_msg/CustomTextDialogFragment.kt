/*
 * Shows the user's custom text messages in a draggable list inside a dialog. Taps and reorders are
 * handed to a MessageClickListener or ChatSettingViewModel. The view model's customMsgData fills
 * the list. Every status emission reloads list type 1, so the list refreshes from the view model
 * rather than being edited in place. Taps and the add button reach the listener only after one has
 * been set.
 */
package com.zebra.profile.custom_msg

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.ActivityUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.zebra.common.base.VmVbFragment
import com.zebra.profile.ProfileResources
import com.zebra.profile.databinding.FragmentCustomTextDialogBinding
import app.chat.MessageClickListener
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show
import com.sankuai.waimai.router.common.DefaultUriRequest
import profile.CustomTextDialogItemModel
import com.sankuai.waimai.router.Router
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

class CustomTextDialogFragment : VmVbFragment<ChatSettingViewModel, FragmentCustomTextDialogBinding>() {
    var iChatSettingCallback: MessageClickListener? = null
    override fun createObserver() {
        mViewModel.customMsgData.observe(viewLifecycleOwner) {
            // Only items with status 0 are shown. If the data or its textList is null, the current
            // models are left unchanged.
            it?.textList?.filter { item ->
                item.status == 0
            }?.let { list ->
                mBinding.rv.models = list.map { data ->
                    CustomTextDialogItemModel(data)
                }
            }
            // Visibility is checked after filtering, so a list whose items all have non-zero
            // status still shows the add button.
            if (mBinding.rv.models.isNullOrEmpty()) {
                show(mBinding.addMsgBtn)
            } else {
                hide(mBinding.addMsgBtn)
            }
        }
        mViewModel.status.observe(viewLifecycleOwner) {
            // The emitted value is ignored, and any status change triggers a fresh fetch.
            mViewModel.getChatSettingList(1)
        }
    }

    fun setChatSettingIntentCallback(iChatSettingCallback: MessageClickListener?) {
        this.iChatSettingCallback = iChatSettingCallback
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.addMsgBtn.setOnSafeClickListener {
            Router.startUri(DefaultUriRequest(ActivityUtils.getTopActivity(), "/custom_message").apply { putExtra("index", 0) })
            // Dismissal runs after navigation starts, and nothing happens if no listener is set.
            iChatSettingCallback?.dismiss()
        }

        mBinding.rv.linear().setup {
            addType<CustomTextDialogItemModel>(ProfileResources.LayoutResources.item_custom_text_dialog)
            onClick(ProfileResources.IdResources.tv_content) {
                iChatSettingCallback?.clickText(getModel<CustomTextDialogItemModel>().data)
            }
            itemTouchHelper = ItemTouchHelper(object : DefaultItemTouchCallback() {
                override fun onDrag(
                    source: BindingAdapter.BindingViewHolder,
                    target: BindingAdapter.BindingViewHolder
                ) {
                    // Sends the sort values of the dragged and target items, not their adapter
                    // positions.
                    mViewModel.sortChatSetting(
                        1,
                        source.getModel<CustomTextDialogItemModel>().data.sort,
                        target.getModel<CustomTextDialogItemModel>().data.sort
                    )
                }
            })
        }
        // Initial load, whose result arrives through the customMsgData observer.
        mViewModel.getChatSettingList(1)
    }

    override fun initViewBinding(): FragmentCustomTextDialogBinding {
        return FragmentCustomTextDialogBinding.inflate(layoutInflater)
    }
}
