package app.recommend.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zebra.hear.R
import com.drake.brv.BindingAdapter
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.zebra.common.databinding.ItemRecommentUserCardBinding
import com.zebra.common.model.UserInfo

/**
 * Fills the "more users" row shown under an empty list: one [RecommendUserCard] a user; a tap on a
 * card or its button opens that user's profile, and the list's owner is asked to refresh afterwards.
 */
class RecommendUsers {
    companion object {
        @JvmStatic
        fun bind(recyclerView: RecyclerView, users: List<UserInfo>, bgRes: Int) {
            bind(recyclerView, users, bgRes, null)
        }

        @JvmStatic
        fun bind(recyclerView: RecyclerView, users: List<UserInfo>, bgRes: Int, callback: RefreshCallback?) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            val adapter = BindingAdapter()
            adapter.addType<RecommendUserCard>(R.layout.item_recomment_user_card)
            adapter.onBind {
                getBinding<ItemRecommentUserCardBinding>().clRootContainer.setBackgroundResource(bgRes)
            }
            adapter.onClick(R.id.cl_root_container, R.id.tv_action) {
                val card = getModel<RecommendUserCard>()
                DefaultUriRequest(itemView.context, "/profile").putExtra("uid", card.data.uid).start()
                callback?.refresh()
            }
            recyclerView.adapter = adapter
            adapter.models = users.mapIndexed { index, user -> RecommendUserCard(user, index) }
        }
    }
}
