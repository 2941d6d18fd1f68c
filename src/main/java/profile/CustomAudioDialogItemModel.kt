package profile

import app.item.BindableItem
import app.item.PositionItem
import com.drake.brv.BindingAdapter
import com.zebra.common.model.CustomMessage
import com.zebra.profile.databinding.ItemCustomAudioDialogBinding

/**
 * position defaults to 3 when not given and can be reassigned through PositionItem.
 */
class CustomAudioDialogItemModel(val data: CustomMessage, var progress: Int, override var position: Int = 3) : BindableItem, PositionItem {
    override fun bind(vh: BindingAdapter.BindingViewHolder) {
        val binding = (vh.viewBinding ?: ItemCustomAudioDialogBinding.bind(vh.itemView)
            .apply { vh.viewBinding = this }) as ItemCustomAudioDialogBinding
        binding.tvContent.text = data.remark
    }
}
