/*
 * Shows the user's custom images as a three-column grid for picking one to send, and lets items be
 * reordered by dragging. `initView` builds the adapter and then asks the view model for list type
 * 3. The `customMsgData` observer fills the grid with the items whose status is 0. Clicks, drags
 * and the add button all go either to `iChatSettingCallback` or to the view model, so a host
 * should set the callback before the user acts on the list.
 */
package com.zebra.profile.custom_msg

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import app.chat.MessageClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.zebra.common.base.VmVbFragment
import com.zebra.profile.R
import com.zebra.profile.databinding.FragmentCustomImgDialogBinding
import profile.CustomImageDialogItemModel
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.drake.brv.annotaion.DividerOrientation
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.models
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup

class CustomImageDialogFragment : VmVbFragment<ChatSettingViewModel, FragmentCustomImgDialogBinding>() {
    var iChatSettingCallback: MessageClickListener? = null

    override fun createObserver() {
        mViewModel.customMsgData.observe(viewLifecycleOwner) { data ->
            data?.imageList?.let { imgList ->
                mBinding.rv.models = imgList.filter { it.status == 0 }.map { CustomImageDialogItemModel(it) }
            }
            // This reads whatever models the list already holds, so a null `imageList` leaves the
            // previous items and the button state unchanged. Every model removed by the status
            // filter also counts toward showing the add button.
            mBinding.rv.models.apply {
                if (isNullOrEmpty()) mBinding.addMsgBtn.show() else mBinding.addMsgBtn.hide()
            }
        }
    }

    fun setChatSettingIntentCallback(iChatSettingCallback: MessageClickListener?) {
        this.iChatSettingCallback = iChatSettingCallback
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            addMsgBtn.setOnSafeClickListener {
                // The route starts from the current top activity rather than this fragment's host.
                // Once it starts, the callback is asked to dismiss.
                val request = DefaultUriRequest(ActivityUtils.getTopActivity(), "/custom_message")
                request.putExtra("index", 2)
                Router.startUri(request)
                iChatSettingCallback?.dismiss()
            }
            // The 6dp gap is converted to pixels for the device, and `GRID` applies it both
            // between columns and between rows.
            rv.grid(3).dividerSpace(ConvertUtils.dp2px(6f), DividerOrientation.GRID)
                .setup {
                    addType<CustomImageDialogItemModel>(R.layout.item_custom_img_dialog)
                    onClick(R.id.uploadIv) {
                        // Only the `uploadIv` view reacts to clicks, and it hands the raw item
                        // data rather than the wrapper model to the callback.
                        iChatSettingCallback?.clickImg(getModel<CustomImageDialogItemModel>().data)
                    }

                    val itemDragAndSwipeCallback = object : DefaultItemTouchCallback() {
                        override fun onDrag(firstViewHolder: BindingAdapter.BindingViewHolder, secondViewHolder: BindingAdapter.BindingViewHolder) {
                            // The view model receives the `sort` values of the dragged item and
                            // its target, under the same type 3 used to load the list, not their
                            // adapter positions.
                            mViewModel.sortChatSetting(
                                3,
                                firstViewHolder.getModel<CustomImageDialogItemModel>().data.sort,
                                secondViewHolder.getModel<CustomImageDialogItemModel>().data.sort
                            )
                        }
                    }
                    itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
                }
        }
        // This request comes after the adapter setup so that the observer's first delivery finds
        // the list ready to take models.
        mViewModel.getChatSettingList(3)
    }

    override fun initViewBinding(): FragmentCustomImgDialogBinding {
        return FragmentCustomImgDialogBinding.inflate(layoutInflater)
    }
}
