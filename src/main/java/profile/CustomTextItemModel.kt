/*
 * Binds one CustomMessage to a numbered text row. It sets the text, shows a one-based index unless
 * the channel is special, and shows either a delete icon or a review label depending on whether
 * the message is approved. The binding is created once per holder and cached on it.
 */
package profile

import app.channel.ChannelHelper
import com.drake.brv.BindingAdapter
import com.zebra.common.model.CustomMessage
import com.zebra.profile.databinding.ItemCustomTextBinding
import com.drake.brv.item.ItemBind
import app.view.hide
import app.view.show

class CustomTextItemModel(val data: CustomMessage) : ItemBind {

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding: ItemCustomTextBinding
        if (vh.viewBinding == null) {
            binding = ItemCustomTextBinding.bind(vh.itemView)
            vh.viewBinding = binding
        } else {
            binding = vh.viewBinding as ItemCustomTextBinding
        }
        binding.tvContent.text = data.content
        if (!ChannelHelper.isSpecialChannel()) {
            // The index is one-based, so layoutPosition 0 shows "第 1 条".
            binding.tvIndex.show()
            binding.tvIndex.text = "第 ${vh.layoutPosition + 1} 条"
        }
        //服务器已经提交,但是还未通过,显示审核中
        if (data.isApproved()) {
            // Exactly one of ivDelete and tvReview is visible after each bind: an approved message
            // shows the delete icon, any other message shows the review label.
            binding.ivDelete.show()
            binding.tvReview.hide()
        } else {
            binding.ivDelete.hide()
            binding.tvReview.show()
        }
    }

}
