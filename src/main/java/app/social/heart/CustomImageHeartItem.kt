/*
 * Binds one row for an image-type CustomMessage by loading the image from its content into
 * uploadIv and showing or hiding ivSelected to mark the selected message. As in the other heart
 * items, the ViewBinding is made once by reflection and cached on the ViewHolder. Selection here
 * is shown by an icon's visibility, not by text color.
 */
package app.social.heart

import android.view.View
import app.archive.FrescoImageLoader
import com.drake.brv.item.ItemBind
import app.view.hide
import app.view.show
import com.drake.brv.BindingAdapter
import com.facebook.drawee.drawable.ScalingUtils
import com.zebra.common.model.CustomMessage
import com.zebra.profile.databinding.ItemCustomImgHeartBinding

/**
 * 图片心语
 */
class CustomImageHeartItem(
    val data: CustomMessage,
    var selectedMsgId: Int,
) :
    ItemBind {

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = if (vh.viewBinding == null) {
            // 首次绑定时通过反射创建 ViewBinding 并缓存到 ViewHolder
            (ItemCustomImgHeartBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, vh.itemView) as ItemCustomImgHeartBinding)
                .also { vh.viewBinding = it }
        } else {
            vh.viewBinding as ItemCustomImgHeartBinding
        }
        // A null or empty content skips the load, so on a reused holder uploadIv keeps whatever it
        // last showed.
        data.content?.let {
            if (it.isNotEmpty()) {
                // CENTER_CROP fills the view and trims whichever side overflows, keeping the
                // image's aspect ratio.
                FrescoImageLoader.forViewWithScale(binding.uploadIv, ScalingUtils.ScaleType.CENTER_CROP)
                    .load(data.content)
            }
        }

        // Each bind sets ivSelected either way, so a reused holder never carries the mark over
        // from an earlier row.
        if (data.customMsgId == selectedMsgId) {
            binding.ivSelected.show()
        } else {
            binding.ivSelected.hide()

        }

    }
}
