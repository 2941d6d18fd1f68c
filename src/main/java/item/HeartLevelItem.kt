package item

import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemBind
import com.solrodex.im.databinding.ItemImHeartLevelBinding
import com.zebra.common.model.HeartScoreLevelBean

/**
 * One row of the heart-level list (ImHeartLevelDialog): the level name, its explanation, and
 * marks for the current level and for a locked level.
 */
class HeartLevelItem(val data: HeartScoreLevelBean) : ItemBind {

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = if (vh.viewBinding == null) {
            ItemImHeartLevelBinding.bind(vh.itemView).also { vh.viewBinding = it }
        } else {
            vh.viewBinding as ItemImHeartLevelBinding
        }
        binding.tvLevel.text = data.level
        binding.tvLevelDesc.text = data.explain
        binding.ivCur.visibility = if (data.now) View.VISIBLE else View.GONE
        binding.ivLock.visibility = if (data.unlock) View.GONE else View.VISIBLE
        binding.ivCorner.visibility = if (data.next) View.VISIBLE else View.GONE
    }
}
