/*
 * Lets the user upload custom images into a three-column grid and delete them. Pulling to refresh
 * and each change of the view model's `status` reload list type 3, and the `customMsgData`
 * observer turns each entry into an `UploadImage` for the adapter. Adding opens a `PicturePicker`
 * that stays in `mPortraitPicker` while a pick is in progress. The fragment passes both activity
 * results and permission results on to that picker. A chosen picture is put on the grid in the
 * uploading state and then handed to `uploadImage`.
 */
package com.zebra.profile.custom_msg

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseApplication
import com.zebra.common.base.VmVbFragment
import com.zebra.common.model.UploadImage
import com.zebra.profile.databinding.FragmentCustomImgBinding
import app.log.Logger
import app.archive.PicturePicker
import res.R
import app.toast.CustomToast

class CustomImageFragment : VmVbFragment<ChatSettingViewModel, FragmentCustomImgBinding>(), UploadCustomImgAdapter.UploadActionListener {
    private var mAdapter: UploadCustomImgAdapter? = null
    private var mDelayAction: Runnable? = null
    private var mPortraitPicker: PicturePicker? = null

    private fun chooseImage(cameraType: Int, imgType: Int, image: UploadImage?) {
        // Cropping is requested only when `cameraType` is 1, so the add flow, which passes 2,
        // never crops.
        val needCrop = cameraType == 1
        mPortraitPicker = PicturePicker(requireActivity(), needCrop)
        mPortraitPicker!!.showPickerDialog(object : PicturePicker.PickerCallback {
            override fun onResult(result: Uri) {
                mPortraitPicker = null
                // With no existing image, a new tile is added at position `imgType`. `onClickAdd`
                // passes the current image count, so with 4 images the new tile gets position 4,
                // just past the last one.
                if (image == null) {
                    val image = UploadImage()
                    image.uri = result
                    image.state = UploadImage.STATE_UPLOADING
                    image.position = imgType
                    mAdapter!!.addImage(image)
                } else if (cameraType == 3) {
                    mAdapter!!.getImage(imgType)?.let {
                        it.state = UploadImage.STATE_UPLOADING
                        mAdapter!!.notifyItemChanged(imgType)
                    }
                }
                // The upload runs on every successful pick, whichever branch ran above. The tile's
                // final state then comes from the list that is reloaded after `status` changes.
                mViewModel.uploadImage(result)
            }

            // Cancelling does not clear `mPortraitPicker`, so a later activity result can still be
            // forwarded to this picker.
            override fun onCancel() {
                Logger.log("chooseImage canceled")
            }

            override fun onError(errorMsg: String) {
                Logger.log("chooseImage error %s", errorMsg)
                CustomToast.createShortToastFromResId(BaseApplication.getInstance(), R.string.upload_failed).show()
                mPortraitPicker = null
            }
        })
    }

    private fun removeDelayAction(runnable: Runnable?) {
        BaseApplication.getApp().getAppExecutors().getMainExecutor().cancel(runnable)
    }

    override fun createObserver() {
        mViewModel.customMsgData.observe(viewLifecycleOwner) { data ->
            mBinding.refreshLayout.finishRefresh()
            data?.imageList?.let { imgList ->
                mAdapter?.setImages(imgList.map {
                    val image = UploadImage()
                    image.id = it.customMsgId
                    image.url = it.content
                    image.state = it.status
                    // The delete control appears only on tiles whose server status equals
                    // `STATE_NORMAL`, so tiles still uploading or in any other state cannot be
                    // deleted.
                    image.showDelete = image.state == UploadImage.STATE_NORMAL
                    image
                })
            }
        }
        mViewModel.status.observe(viewLifecycleOwner) {
            // Any status event triggers a fresh load of type 3, which comes back through
            // `customMsgData` and rebuilds the grid.
            mViewModel.getChatSettingList(3)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = UploadCustomImgAdapter()
        mAdapter!!.setListener(this)
        mBinding.apply {
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerView.adapter = mAdapter
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.onRefresh {
                mViewModel.getChatSettingList(3)
            }
            // This starts the refresh programmatically, which runs the `onRefresh` block and so
            // makes the first list request.
            refreshLayout.refresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPortraitPicker?.run {
            // The previously posted forward is cancelled first, so two results within 300ms reach
            // the picker only once, with the later one.
            removeDelayAction(mDelayAction)
            // The runnable reads `mPortraitPicker` when it runs, not when it is posted, so if the
            // picker is cleared within the 300ms the result is dropped.
            mDelayAction = Runnable { mPortraitPicker?.onActivityResult(requestCode, resultCode, data) }
            BaseApplication.getApp().getAppExecutors().getMainExecutor().postDelayed(mDelayAction!!, 300)
        }
    }

    override fun onClickAdd() {
        chooseImage(2, mAdapter!!.getImageCount(), null)
    }

    override fun onClickDelete(image: UploadImage?, position: Int) {
        // An image without an id sends 0 to the delete call.
        mViewModel.deleteChatSetting(image?.id ?: 0)
    }

    override fun onClickImage(image: UploadImage?, position: Int) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded only while a pick is in progress, and unlike activity
        // results they are passed on at once.
        if (mPortraitPicker != null) {
            mPortraitPicker!!.onRequestPermissionsResult(requireActivity(), requestCode, permissions, grantResults)
        }
    }

    override fun initViewBinding(): FragmentCustomImgBinding {
        return FragmentCustomImgBinding.inflate(layoutInflater)
    }
}
