package dialog.gift

import android.view.View
import app.archive.FrescoImageLoader
import com.drake.brv.BindingAdapter
import com.zebra.common.model.GiftInfo
import com.zebra.social.main.databinding.ItemGetFreeGiftBinding
import com.drake.brv.item.ItemBind

class GetFreeGiftToBagModel(val data: GiftInfo) : ItemBind {
    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        // Reuses the holder's cached binding, binding the item view on first use
        val binding: ItemGetFreeGiftBinding
        if (vh.viewBinding == null) {
            // Calls the static method "bind" with the item view by reflection; the cast assumes it
            // returns ItemGetFreeGiftBinding.
            binding = ItemGetFreeGiftBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, vh.itemView) as ItemGetFreeGiftBinding
            vh.viewBinding = binding
        } else {
            binding = vh.viewBinding as ItemGetFreeGiftBinding
        }
        // Joins name and count with " x", so name Rose and num 3 show "Rose x3".
        binding.giftText.setText(data.name + " x" + data.num)
        FrescoImageLoader.forView(binding.giftImage).load(data.url)
    }
}
