/*
 * Binds one row for an audio-type CustomMessage by showing its remark text and coloring it to mark
 * whether it is the selected message. The ViewBinding is made once per ViewHolder and reused on
 * later binds. selectedMsgId is a var, so changing it and binding again recolors the row.
 */
package app.social.heart

import android.view.View
import app.base.BaseApplication
import com.drake.brv.item.ItemBind
import com.drake.brv.BindingAdapter
import com.zebra.common.model.CustomMessage
import com.zebra.social.main.databinding.ItemCustomAudioHeartDialogBinding

/**
 * 语音心语
 */
class CustomAudioHeartItem(
    val data: CustomMessage,
    var selectedMsgId: Int,
) : ItemBind {

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = if (vh.viewBinding == null) {
            // 首次绑定时通过反射创建 ViewBinding 并缓存到 ViewHolder
            (ItemCustomAudioHeartDialogBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, vh.itemView) as ItemCustomAudioHeartDialogBinding)
                .also { vh.viewBinding = it }
        } else {
            // The cast expects this holder to have been bound by this item type before; a holder
            // holding another binding class would throw ClassCastException.
            vh.viewBinding as ItemCustomAudioHeartDialogBinding
        }
        // This item shows remark, while the text item shows content.
        binding.tvContent.text = data.remark
        // Matching IDs get color_fd4186 and every other row gets color_666666, so a selectedMsgId
        // that no item has leaves all rows in the second color.
        if (data.customMsgId == selectedMsgId) {
            binding.tvContent.setTextColor(BaseApplication.getInstance().getColor(R.color.color_fd4186))
        } else {
            binding.tvContent.setTextColor(BaseApplication.getInstance().getColor(R.color.color_666666))
        }
    }
}
