/*
 * Bottom sheet offering replace, delete or cancel for an image; the caller assigns the two
 * callbacks, and each action button runs its callback and then closes the sheet.
 */
package com.zebra.profile.edit

import android.app.Activity
import app.view.setOnSafeClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.zebra.profile.R
import com.zebra.profile.databinding.ReplaceGalleryConfirmBinding

class ReplaceImgDialog(
    activity: Activity
) : BottomPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.replace_gallery_confirm
    }

    /**
     * Both callbacks default to no-ops and are read when a button is clicked, so assigning them
     * any time before a tap takes effect.
     */
    var replaceClickListener: () -> Unit = {}
    var deleteClickListener: () -> Unit = {}

    override fun onCreate() {
        super.onCreate()
        val binding = ReplaceGalleryConfirmBinding.bind(popupImplView)
        binding.replacePic.setOnSafeClickListener {
            replaceClickListener()
            dismiss()
        }
        binding.deletePic.setOnSafeClickListener {
            deleteClickListener()
            dismiss()
        }

        binding.bottomSheetCancel.setOnSafeClickListener {
            dismiss()
        }
    }

}
