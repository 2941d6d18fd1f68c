/*
 * Row model for a draggable custom audio list in a dialog. It shows the message remark and also
 * holds a progress value, plus the drag directions that the adapter's drag support reads for this
 * item.
 */
package profile

import com.drake.brv.item.ItemBind
import com.drake.brv.item.ItemDrag
import com.drake.brv.BindingAdapter
import com.zebra.common.model.CustomMessage
import com.zebra.profile.databinding.ItemCustomAudioDialogBinding

/**
 * position defaults to 3 when not given and can be reassigned through ItemPosition.
 */
class CustomAudioDialogItemModel(val data: CustomMessage, var progress: Int, override var itemOrientationDrag: Int = 3) : ItemBind, ItemDrag {
    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = (vh.viewBinding ?: ItemCustomAudioDialogBinding.bind(vh.itemView)
            .apply { vh.viewBinding = this }) as ItemCustomAudioDialogBinding
        // The text comes from remark, not content.
        binding.tvContent.text = data.remark
    }
}
