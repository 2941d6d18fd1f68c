package app.recommend.ui

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.archive.FrescoImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.zebra.common.model.UserInfo

/** The "more users" strip (after a call, empty call history): avatar and nick; a tap opens the profile. */
class RecommendUsers private constructor(private val users: List<UserInfo>, private val bgRes: Int) :
    RecyclerView.Adapter<RecommendUsers.Holder>() {

    class Holder(val root: LinearLayout, val avatar: SimpleDraweeView, val nick: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val ctx = parent.context
        val size = (64 * ctx.resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        if (bgRes != 0) root.setBackgroundResource(bgRes)
        val avatar = SimpleDraweeView(ctx)
        root.addView(avatar, LinearLayout.LayoutParams(size, size))
        val nick = TextView(ctx)
        nick.maxLines = 1
        root.addView(nick, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(root, avatar, nick)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        FrescoImageLoader.forView(holder.avatar).load(user.getPortrait())
        holder.nick.text = user.nickName
        holder.root.setOnClickListener {
            val request = DefaultUriRequest(it.context, "/profile")
            request.putExtra("uid", user.uid)
            Router.startUri(request)
        }
    }

    override fun getItemCount(): Int = users.size

    companion object {
        fun bind(recyclerView: RecyclerView, users: List<UserInfo>, bgRes: Int) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = RecommendUsers(users, bgRes)
        }
    }
}
