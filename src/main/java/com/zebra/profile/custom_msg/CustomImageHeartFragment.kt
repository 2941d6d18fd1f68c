/*
 * Shows the user's custom images in a three-column grid and lets them pick one, choose "no image"
 * or "random", or open the custom message page to add images. initView reads the current id and
 * both flags from the arguments, wires the checkboxes, the add button and the grid to the
 * MessageDialog callback, then requests setting list 3. createObserver fills the grid when
 * customMsgData changes and updates the checkbox state. Each choice is sent to the callback,
 * followed by onSettingDone with type 3.
 */
package com.zebra.profile.custom_msg

import android.os.Bundle
import app.chat.MessageDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zebra.common.base.VmVbFragment
import com.zebra.profile.R
import com.zebra.profile.databinding.FragmentCustomImgHeartBinding
import profile.CustomImageHeartItemModel
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.Router
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show

class CustomImageHeartFragment:VmVbFragment<ChatSettingViewModel,FragmentCustomImgHeartBinding>(){

    /**
     * Set by the host; while it is null, every choice is silently dropped.
     */
    var iChatSettingHeartCallback: MessageDialog? = null
    var noChecked = false
    var randomChecked = false
    /**
     * Passed to each item model; -1 when the argument is absent.
     */
    var curId = -1
    override fun createObserver() {
        mViewModel.customMsgData.observe(viewLifecycleOwner){
            //图库对应的列表
            it?.imageList?.let{imageList->
                mBinding.rv.models = imageList.filter { image->image.status==0}.map { image->
                    CustomImageHeartItemModel(image,curId)
                }
            }

            if(mBinding.rv.models!=null&&mBinding.rv.models!!.isNotEmpty() ){
                mBinding.tvAdd.hide()
                mBinding.cbRandom.show()
                mBinding.cbNo.show()
                mBinding.cbRandom.isEnabled = true
                mBinding.cbNo.isEnabled = true
                mBinding.cbRandom.alpha = 1f
                mBinding.cbNo.alpha = 1f
            }else{
                // With no images the checkboxes stay visible but are disabled and faded to 0.3
                // alpha.
                mBinding.tvAdd.show()
                mBinding.cbRandom.isEnabled = false
                mBinding.cbNo.isEnabled = false
                mBinding.cbRandom.alpha = 0.3f
                mBinding.cbNo.alpha = 0.3f
            }

        }
    }

    override fun initView(bundle: Bundle?) {
        curId = arguments?.getInt("curId",-1)?:-1
        noChecked = arguments?.getBoolean("noChecked",false)?:false
        randomChecked = arguments?.getBoolean("randomChecked",false)?:false

        // The checked state is restored before the listeners are attached, so restoring it fires
        // no callbacks.
        mBinding.cbNo.isChecked = noChecked
        mBinding.cbRandom.isChecked = randomChecked

        // The new checked state is ignored; true is reported on every toggle.
        mBinding.cbNo.setOnCheckedChangeListener { _, _ ->
            iChatSettingHeartCallback?.onImgNoChecked(true)
            iChatSettingHeartCallback?.onSettingDone(type = 3)
        }
        mBinding.cbRandom.setOnCheckedChangeListener { _, _ ->
            iChatSettingHeartCallback?.onImgRandomChecked(true)
            iChatSettingHeartCallback?.onSettingDone(type = 3)
        }


        mBinding.tvAdd.setOnSafeClickListener {
            //跳转到自定义消息页，index为2
            val path = DefaultUriRequest(ActivityUtils.getTopActivity(), "/custom_message")
            path.putExtra("index",2)
            Router.startUri(path)

            iChatSettingHeartCallback?.onSettingDone(type = 3,true)
        }

        mBinding.rv.apply {
            grid(3)
                .dividerSpace(ConvertUtils.dp2px(6F),DividerOrientation.GRID)
                .setup{
                    addType<CustomImageHeartItemModel>( R.layout.item_custom_img_heart )
                    onClick(R.id.uploadIv){
                        // getModel returns the model of the clicked cell, and its data is passed
                        // on.
                        iChatSettingHeartCallback?.clickImg((getModel<CustomImageHeartItemModel>()).data)
                        iChatSettingHeartCallback?.onSettingDone(type = 3)
                    }


                }
        }

        // The result arrives through customMsgData and is handled in createObserver.
        mViewModel.getChatSettingList(3)
    }

    override fun initViewBinding(): FragmentCustomImgHeartBinding {
        return FragmentCustomImgHeartBinding.inflate(layoutInflater)
    }



}
