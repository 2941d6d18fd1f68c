/*
 * Shows a full-screen popup guiding avatar upload: a tip image, one good example and up to four
 * bad examples, all taken from the given VerifyStatusResp, plus camera and gallery choices. Both
 * choices go through a PicturePicker created in onCreate, whose result reaches the callback. The
 * host activity must forward its results through setOnActivityResult, or a pick never arrives.
 * Before onCreate the picker is null and that forwarding does nothing. A pick does not close the
 * popup; only the background and cancel rows dismiss it.
 */
package com.zebra.account.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.archive.FrescoImageLoader
import app.archive.PicturePicker
import app.log.Logger
import app.view.hide
import app.view.setOnSafeClickListener
import app.view.show
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.account.AppResources
import com.zebra.verify.model.VerifyStatusResp
import com.zebra.account.databinding.DialogGuideUploadAvatarSelectBinding

class GuideUploadAvatarSelectorDialog(
    private val context: FragmentActivity,
    private val response: VerifyStatusResp,
) : FullScreenPopupView(context) {
    /**
     * Stays null until onCreate, so the safe calls below skip work until then.
     */
    var picturePicker: PicturePicker? = null
    var callback: (Uri?) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.dialog_guide_upload_avatar_select
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogGuideUploadAvatarSelectBinding.bind(popupImplView)

        // Posted so the check and padding run after the root is queued for layout, lifting content
        // above a visible navigation bar.
        binding.root.post {
            if (BarUtils.isNavBarVisible(context)) {
                binding.root.setPadding(0, 0, 0, BarUtils.getNavBarHeight())
            }
        }

        picturePicker = PicturePicker(context)
        picturePicker!!.bindCallback(object : PicturePicker.PickerCallback {
            override fun onResult(uri: Uri?) {
                // The Uri may be null and is passed on unchanged; the popup stays open.
                callback.invoke(uri)
            }

            override fun onError(error: String?) {
            }
        })

        // With no tip URL the tip image is hidden, rather than left in its layout state.
        if (!response.portraitRemind.isNullOrEmpty()) {
            FrescoImageLoader.getInstance().loadUrlBitmap(response.portraitRemind, object : FrescoImageLoader.ImageCallback<Bitmap> {
                override fun onSuccess(bitmap: Bitmap?) {
                    bitmap ?: return
                    // Drops a bitmap that arrives after the popup stopped showing.
                    if (!isShow) {
                        return
                    }
                    with(binding.ivTip) {
                        // Posted so the image is set and shown through the view's message queue.
                        post {
                            setImageBitmap(bitmap)
                            show(this)
                        }
                    }
                }

                override fun onFailure(throwable: Throwable) {
                }

                override fun onCancel() {
                }
            })
        } else {
            hide(binding.ivTip)
        }

        // 举例子
        FrescoImageLoader.forView(binding.ivRight).load(response.right_avatar)
        binding.tvRightTip.text = response.right_tip

        if (!response.wrong_list.isNullOrEmpty()) {
            // A list shorter than four stops at the first missing item
            try {
                // Only the first four items are used, so any extra items are ignored.
                FrescoImageLoader.forView(binding.ivWrong1).load(response.wrong_list!!.get(0).img)
                binding.tvWrong1.text = response.wrong_list!!.get(0).desc

                FrescoImageLoader.forView(binding.ivWrong2).load(response.wrong_list!!.get(1).img)
                binding.tvWrong2.text = response.wrong_list!!.get(1).desc

                FrescoImageLoader.forView(binding.ivWrong3).load(response.wrong_list!!.get(2).img)
                binding.tvWrong3.text = response.wrong_list!!.get(2).desc

                FrescoImageLoader.forView(binding.ivWrong4).load(response.wrong_list!!.get(3).img)
                binding.tvWrong4.text = response.wrong_list!!.get(3).desc
            } catch (e: Exception) {
                // A list of two fills the first two slots, then get(2) throws and lands here;
                // slots three and four keep their layout defaults and onCreate goes on to bind the
                // clicks.
                Logger.logException(e)
            }
        }

        // Tapping the background closes the popup, the same as the cancel row.
        binding.viewBg.setOnSafeClickListener {
            dismiss()
        }
        binding.rlCamera.setOnSafeClickListener {
            picturePicker?.openCamera(context)
        }
        binding.rlGallery.setOnSafeClickListener {
            picturePicker?.openAlbum(context)
        }
        binding.rlCancel.setOnSafeClickListener {
            dismiss()
        }
    }

    /**
     * Must be called from the host's activity result so camera or album picks reach the callback.
     */
    fun setOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        picturePicker?.onActivityResult(requestCode, resultCode, data)
    }
}
