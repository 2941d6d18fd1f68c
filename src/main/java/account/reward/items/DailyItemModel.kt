/*
 * Binds one daily task into a recycled list row through its view binding. The row shows the task
 * text with its done/count progress, a currency label chosen by coinType, the coin and girlScore
 * rewards, and a forward button disabled once the task is completed. A non-empty taskAwardText
 * replaces both reward groups with that text; otherwise each group shows only when its amount is
 * above zero.
 */
package account.reward.items

import android.text.Html
import app.view.hide
import app.view.show
import com.drake.brv.BindingAdapter
import com.zebra.account.databinding.ItemRewardDailyBinding
import com.zebra.account.reward.model.TaskBean
import com.drake.brv.item.ItemBind

class DailyItemModel(val data: TaskBean, val coinType: Boolean) : ItemBind {

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        // Reuse the holder's cached binding, or bind the item view once and cache it
        val binding = vh.viewBinding as ItemRewardDailyBinding? ?: ItemRewardDailyBinding.bind(vh.itemView)
                .also { vh.viewBinding = it }
        with(binding) {
            // For taskDone 1 and taskCount 3 the text ends in " (1/3)", and the whole string is
            // parsed as HTML.
            tvTaskName.text = Html.fromHtml(data.taskDescribe + " (" + data.taskDone + "/" + data.taskCount + ")")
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
                    // Leaves the with block so the steps below cannot hide tvTaskDesc again.
                    return@with
                }
            }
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
