/*
 * Shows a list of custom text greetings that the user can add to and delete from, backed by
 * ChatSettingViewModel. initView sets up the list, the refresh layout and the add button, then
 * starts a refresh that calls getChatSettingList(1). Loaded data comes back through customMsgData,
 * which ends the refresh and replaces the rows. Any value posted to status triggers the same
 * reload.
 */
package com.zebra.profile.custom_msg

import android.os.Bundle
import app.base.BaseApplication
import app.channel.ChannelHelper
import com.blankj.utilcode.util.ConvertUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zebra.common.base.VmVbFragment
import com.zebra.common.model.CustomMessage
import com.zebra.profile.R
import com.zebra.profile.custom_msg.dialog.CustomTextAddDialog
import com.zebra.profile.databinding.FragmentCustomTextBinding
import com.lxj.xpopup.XPopup
import profile.CustomTextItemModel
import app.toast.CustomToast
import app.view.setOnSafeClickListener

class CustomTextFragment : VmVbFragment<ChatSettingViewModel, FragmentCustomTextBinding>() {
    override fun createObserver() {
        mViewModel.customMsgData.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.finishRefresh()
            // A null result or null textList keeps the current rows, but the refresh spinner still
            // stops.
            it?.textList?.let {
                mBinding.rv.models = it.map { it -> CustomTextItemModel(it) }
            }
        }
        mViewModel.status.observe(viewLifecycleOwner) {
            mViewModel.getChatSettingList(1)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.addMsgBtn.setOnSafeClickListener {
            // Counts the last loaded list, with 0 if nothing has loaded yet; at 10 rows a toast is
            // shown and no dialog opens.
            val size = mViewModel.customMsgData.value?.textList?.size ?: 0
            if (size >= 10) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), "最多可设置 10 条文字招呼")
                return@setOnSafeClickListener
            }
            showAddDialog()
        }
        mBinding.rv.linear().divider(ConvertUtils.dp2px(6f)).setup {
            addType<CustomTextItemModel>(R.layout.item_custom_text)
            onClick(R.id.tv_content) {

            }
            onClick(R.id.iv_delete) {
                // Rows are not removed locally; the list changes only when new customMsgData
                // arrives.
                mViewModel.deleteChatSetting((getModel<CustomTextItemModel>()).data.customMsgId)
            }
        }
        if (!ChannelHelper.isAltChannel()) {
            mBinding.addMsgBtn.text = "添加文字招呼"
            mBinding.addMsgBtn.setColor(BaseApplication.getInstance().getColor(res.R.color.color_fd4186))
            mBinding.addMsgBtn.setTextColor(BaseApplication.getInstance().getColor(res.R.color.white))
            mBinding.addMsgBtn.setCornersRadius(ConvertUtils.dp2px(12f).toFloat())
        }
        //不加载下一页
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.onRefresh {
            mViewModel.getChatSettingList(1)
        }
        // Starts the first load through the onRefresh block, so the list is fetched as soon as the
        // view is created.
        mBinding.refreshLayout.refresh()
    }


    /**
     * With no message the dialog opens with empty text; it can't be closed by an outside tap or
     * back press, and the entered text is saved with type 1.
     */
    private fun showAddDialog(customMessage: CustomMessage? = null) {
        val dialog = CustomTextAddDialog(requireActivity(),customMessage?.content?:"")
        dialog.addCallback = {
            mViewModel.addChatSetting(it, 1)
        }
        XPopup
            .Builder(requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .moveUpToKeyboard(true)
            .asCustom(dialog)
            .show()
    }


    override fun initViewBinding(): FragmentCustomTextBinding {
        return FragmentCustomTextBinding.inflate(layoutInflater)
    }
}
