/*
 * Binds one CustomMessage to a text list row and shows it as selected or normal. The selected
 * style, a tip icon with pink text, applies only when customMsgId equals the item's position
 * field; otherwise the normal icon and the gray color resource are set. The view binding is
 * created once per holder and then reused from vh.viewBinding.
 */
package profile

import android.graphics.Color
import app.base.BaseApplication
import com.drake.brv.BindingAdapter
import com.zebra.common.model.CustomMessage
import com.zebra.profile.databinding.ItemCustomTextHeartBinding
import com.drake.brv.item.ItemBind
import res.R

class CustomTextHeartItemModel(
    val data: CustomMessage, var position: Int
) : ItemBind {

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding: ItemCustomTextHeartBinding
        // The cast in the else branch assumes the holder's cached binding was made for this same
        // layout.
        if (vh.viewBinding == null) {
            binding = ItemCustomTextHeartBinding.bind(vh.itemView)
            vh.viewBinding = binding
        } else {
            binding = vh.viewBinding as ItemCustomTextHeartBinding
        }
        binding.tvContent.text = data.content
        // Icon and text color are both set in each branch, so a recycled row is fully restyled;
        // for example, position 2 with customMsgId 5 gets the normal style.
        if (data.customMsgId == position) {
            binding.iv.setImageResource(R.drawable.ic_heart_chat_setting_text_tip)
            binding.tvContent.setTextColor(Color.parseColor("#fd4186"))
        } else {
            binding.iv.setImageResource(R.drawable.ic_heart_chat_setting_text_tip_normal_666666)
            binding.tvContent.setTextColor(BaseApplication.getInstance().getColor(R.color.color_666666))
        }
    }

}
