/*
 * Row model for a draggable custom text message in a dialog list. It shows the message content and
 * keeps its drag directions in itemOrientationDrag for the adapter.
 */
package profile

import com.drake.brv.item.ItemBind
import com.drake.brv.item.ItemDrag
import com.drake.brv.BindingAdapter
import com.zebra.common.model.CustomMessage
import com.zebra.profile.databinding.ItemCustomTextDialogBinding

class CustomTextDialogItemModel(val data: CustomMessage, override var itemOrientationDrag: Int = 3) : ItemBind, ItemDrag {
    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = (vh.viewBinding ?: ItemCustomTextDialogBinding.bind(vh.itemView)
            .apply { vh.viewBinding = this }) as ItemCustomTextDialogBinding
        binding.tvContent.text = data.content
    }
}
