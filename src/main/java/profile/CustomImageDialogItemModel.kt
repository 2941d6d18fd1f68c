/*
 * Row model for a draggable custom image in a dialog list. It loads the message content as an
 * image into the upload view, center-cropped, with a default cover as placeholder.
 */
package profile

import app.archive.FrescoImageLoader
import com.drake.brv.item.ItemBind
import com.drake.brv.item.ItemDrag
import app.res.AppResources
import com.drake.brv.BindingAdapter
import com.facebook.drawee.drawable.ScalingUtils
import com.zebra.common.model.CustomMessage
import com.zebra.profile.databinding.ItemCustomImgDialogBinding

/**
 * itemOrientationDrag defaults to 15 here, unlike the text and audio dialog rows.
 */
class CustomImageDialogItemModel(val data: CustomMessage, override var itemOrientationDrag: Int = 15) : ItemBind, ItemDrag {
    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = (vh.viewBinding ?: ItemCustomImgDialogBinding.bind(vh.itemView)
            .apply { vh.viewBinding = this }) as ItemCustomImgDialogBinding
        data.content?.let {
            // Null or empty content skips the load entirely.
            if (it.isNotEmpty())
                FrescoImageLoader.forViewWithScale(binding.uploadIv, ScalingUtils.ScaleType.CENTER_CROP).placeholder(AppResources.Drawable2.default_user_cover).load(data.content)
        }
    }
}
