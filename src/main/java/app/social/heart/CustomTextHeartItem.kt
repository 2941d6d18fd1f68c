/*
 * Binds one row for a text-type CustomMessage by showing its content and coloring it to mark
 * whether it is the selected message. The ViewBinding is made once by reflection, cached on the
 * ViewHolder and cast back on later binds. Changing selectedMsgId and binding again updates the
 * color.
 */
package app.social.heart

import android.view.View
import app.base.BaseApplication
import com.drake.brv.item.ItemBind
import com.drake.brv.BindingAdapter
import com.zebra.common.model.CustomMessage
import com.zebra.social.main.databinding.ItemCustomTextHeartDialogBinding

/**
 * 文字心语
 */
class CustomTextHeartItem(
    val data: CustomMessage,
    var selectedMsgId: Int,
) :
    ItemBind {

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = if (vh.viewBinding == null) {
            // 首次绑定时通过反射创建 ViewBinding 并缓存到 ViewHolder
            (ItemCustomTextHeartDialogBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, vh.itemView) as ItemCustomTextHeartDialogBinding)
                .also { vh.viewBinding = it }
        } else {
            vh.viewBinding as ItemCustomTextHeartDialogBinding
        }
        // This item shows content, while the audio item shows remark.
        binding.tvContent.text = data.content
        if (data.customMsgId == selectedMsgId) {
            binding.tvContent.setTextColor(BaseApplication.getInstance().getColor(R.color.color_fd4186))
        } else {
            binding.tvContent.setTextColor(BaseApplication.getInstance().getColor(R.color.color_666666))
        }
    }
}
