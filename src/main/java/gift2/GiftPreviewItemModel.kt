/*
 * Shows one GiftInfo in a gift preview list row, turning on the row's dark mode before binding the
 * data.
 */
package gift2

import com.drake.brv.item.ItemBind
import com.drake.brv.BindingAdapter
import com.zebra.common.model.GiftInfo
import com.zebra.gift.databinding.ViewItemGiftPreviewBinding

class GiftPreviewItemModel(val data: GiftInfo) : ItemBind {

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        // The binding is created once per view holder and cached on it, so later rebinds reuse it.
        val binding = (vh.viewBinding ?: ViewItemGiftPreviewBinding.bind(vh.itemView)
            .apply { vh.viewBinding = this }) as ViewItemGiftPreviewBinding
        binding.giftItemView.darkMode = true
        binding.giftItemView.bind(data)
    }

}
