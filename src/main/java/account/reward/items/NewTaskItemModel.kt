package account.reward.items

import app.view.hide
import app.view.show
import com.drake.brv.BindingAdapter
import com.zebra.account.databinding.ItemNewTaskBinding
import com.zebra.account.reward.model.TaskBean
import com.drake.brv.item.ItemBind

class NewTaskItemModel(val data: TaskBean, val coinType: Boolean) : ItemBind {
    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        // Reuse the holder's cached binding, or bind the item view once and cache it
        val binding = vh.viewBinding as ItemNewTaskBinding? ?: ItemNewTaskBinding.bind(vh.itemView)
                .also { vh.viewBinding = it }

        with(binding) {
            tvTaskName.text = data.taskSimp?:""
            tvTaskCompleteStatus.text = if(data.isCompleted) "已完成" else "+${data.coin}${if (coinType) "金币" else "钻石"}"
            // Alpha is reset to 1 on incomplete rows so a reused holder does not stay dimmed.
            if(data.isCompleted) {
                ivComplete.show()
                tvTaskName.alpha = 0.7f
                tvTaskCompleteStatus.alpha = 0.7f
            } else {
                ivComplete.hide()
                tvTaskName.alpha = 1f
                tvTaskCompleteStatus.alpha = 1f
            }
            // The left bar hides when vh.modelPosition is 0 and the right bar when it equals itemCount - 1.
            // With no bindingAdapter the count falls back to 0, so the comparison is against -1.
            if(vh.modelPosition == 0) {
                viewBarLeft.hide()
            } else {
                viewBarLeft.show()
            }
            if((vh.bindingAdapter?.itemCount ?: 0) - 1 == vh.modelPosition) {
                viewBarRight.hide()
            } else {
                viewBarRight.show()
            }
        }
    }
}
