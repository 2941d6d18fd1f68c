/*
 * Shows a centered popup that loads a bitmap from the given URL into its avatar image and, when
 * that image is tapped, runs the callback and then dismisses itself.
 */
package com.zebra.account.dialog

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.archive.FrescoImageLoader
import app.view.setOnSafeClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.zebra.account.AppResources
import com.zebra.account.databinding.DialogGuideUploadAvatarBinding

class GuideUploadAvatarDialog(
    private val context: FragmentActivity,
    private val imgUrl: String,
) : CenterPopupView(context) {
    /**
     * No-op by default, so tapping the avatar only dismisses until a caller assigns this.
     */
    var callback: (() -> Unit) = {}

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.dialog_guide_upload_avatar
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogGuideUploadAvatarBinding.bind(popupImplView)
        FrescoImageLoader.getInstance().loadUrlBitmap(imgUrl, object : FrescoImageLoader.ImageCallback<Bitmap> {
            override fun onSuccess(bitmap: Bitmap?) {
                if (bitmap == null) {
                    return
                }
                // The load is asynchronous and may finish after the popup closed, so the bitmap is
                // dropped then.
                if (isDismiss) {
                    return
                }
                binding.avatar.setImageBitmap(bitmap)
            }

            override fun onFailure(throwable: Throwable) {
            }

            override fun onCancel() {
            }
        })

        binding.avatar.setOnSafeClickListener {
            // Runs before dismiss, so the caller acts while the popup is still open.
            callback.invoke()
            dismiss()
        }
    }
}
