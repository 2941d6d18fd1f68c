/*
 * Binds one CustomMessage to an image list row: when the message's content is non-empty it is
 * loaded into uploadIv with Fresco using center-crop scaling. The row's selection mark shows only
 * when the message's customMsgId equals the item's position field. The view binding is made on the
 * first bind and cached on the holder for later binds.
 */
package profile

import com.drake.brv.BindingAdapter
import com.facebook.drawee.drawable.ScalingUtils
import com.zebra.common.model.CustomMessage
import com.zebra.profile.databinding.ItemCustomImgHeartBinding
import app.archive.FrescoImageLoader
import com.drake.brv.item.ItemBind
import app.view.hide
import app.view.show

/**
 * position is what customMsgId is compared with; it is a field of this model, not the holder's
 * adapter position.
 */
class CustomImageHeartItemModel(
    val data: CustomMessage, var position: Int
) : ItemBind {

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val viewBinding = vh.viewBinding
        val binding: ItemCustomImgHeartBinding
        // Only the first bind of a holder creates the binding; later binds reuse the cached one
        // and cast it, so the holder must belong to this layout.
        if (viewBinding == null) {
            binding = ItemCustomImgHeartBinding.bind(vh.itemView)
            vh.viewBinding = binding
        } else {
            binding = vh.viewBinding as ItemCustomImgHeartBinding
        }
        // A null or empty content skips the load and leaves uploadIv as it is.
        data.content?.let {
            if (it.isNotEmpty()) {
                binding.uploadIv.let { it1 ->
                    FrescoImageLoader.load(it1, ScalingUtils.ScaleType.CENTER_CROP)
                        .url(data.content)
                }
            }
        }

        // Both branches set ivSelected, so a reused row never keeps the mark from its last item;
        // for example, customMsgId 3 with position 3 shows it.
        if (data.customMsgId == position) {
            binding.ivSelected.show()
        } else {
            binding.ivSelected.hide()
        }
    }

}
