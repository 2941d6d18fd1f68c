/*
 * Binds one newcomer task into a recycled list row through its view binding. It shows data.task as
 * HTML with no progress count, a currency label chosen by coinType, the coin and girlScore
 * rewards, and a forward button disabled once the task is completed. A non-empty taskAwardText
 * hides both reward groups and shows that text instead; otherwise each group appears only when its
 * amount is above zero.
 */
package account.reward.items

import android.text.Html
import app.view.hide
import app.view.show
import com.drake.brv.BindingAdapter
import com.zebra.account.databinding.ItemRewardNewcomerBinding
import com.zebra.account.reward.model.TaskBean
import com.drake.brv.item.ItemBind

class NewcomerItemModel(val data: TaskBean, val coinType: Boolean) : ItemBind {

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        // Reuse the holder's cached binding, or bind the item view once and cache it
        val binding = vh.viewBinding as ItemRewardNewcomerBinding? ?: ItemRewardNewcomerBinding.bind(vh.itemView)
                .also { vh.viewBinding = it }
        with(binding) {
            tvTaskName.text = Html.fromHtml(data.task)
            tvCoinName.text = if(coinType) "金币" else "钻石"
            tvNumber.text = "+" + data.coin
            forward.isEnabled = !data.isCompleted
            forward.text = if(data.isCompleted) "已完成" else "前往"
            tvNumberGoddess.text = "+" + data.girlScore

            data.taskAwardText?.let {
                if(it.isNotEmpty()) {
                    groupGoddess.hide()
                    groupCoin.hide()
                    tvTaskDesc.show()
                    tvTaskDesc.text = Html.fromHtml(data.taskAwardText)
                    return@with
                }
            }
            // Every visibility is set on each bind, because a recycled row may still show groups
            // or text from the item it held before.
            tvTaskDesc.hide()
            if (data.girlScore > 0) {
                groupGoddess.show()
            } else {
                groupGoddess.hide()
            }
            if (data.coin > 0) {
                groupCoin.show()
            } else {
                groupCoin.hide()
            }
        }
    }

}
