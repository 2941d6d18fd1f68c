/*
 * Renders one custom message row in the heart audio list and highlights it when its id equals
 * selectedId. The highlight depends on a field outside data, so rows must be rebound whenever
 * selectedId changes.
 */
package profile

import android.graphics.Color
import app.base.BaseApplication
import com.drake.brv.item.ItemBind
import app.res.AppResources
import com.drake.brv.BindingAdapter
import com.zebra.common.model.CustomMessage
import com.zebra.profile.databinding.ItemCustomAudioHeartBinding

class CustomAudioHeartItemModel(val data: CustomMessage, var selectedId: Int, var count: Int) : ItemBind {
    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = (vh.viewBinding ?: ItemCustomAudioHeartBinding.bind(vh.itemView)
            .apply { vh.viewBinding = this }) as ItemCustomAudioHeartBinding
        binding.tvContent.text = data.remark
        // The selected row gets the highlighted icon and a fixed hex text colour. Every other row
        // gets the normal icon and the color_666666 resource.
        if (data.customMsgId == selectedId) {
            binding.ivIcon.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_audio_tip)
            binding.tvContent.setTextColor(Color.parseColor("#fd4186"))
        } else {
            binding.ivIcon.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_audio_tip_normal_666666)
            binding.tvContent.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_666666))
        }

    }

}
