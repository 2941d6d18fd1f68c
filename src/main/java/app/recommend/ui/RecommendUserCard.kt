/*
 * Binds one recommended user's details into a list card and keeps its online dot current. onBind
 * stores the view binding and fills it from data. Attaching the view registers this card with
 * OnlineStatusManager under data.uid, and detaching removes it. Between those calls, onlineChanged
 * updates the dot through the binding kept from the last onBind.
 */
package app.recommend.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.channel.ChannelHelper
import com.blankj.utilcode.util.ConvertUtils
import com.drake.brv.BindingAdapter
import com.zebra.common.databinding.ItemRecommentUserCardBinding
import com.zebra.common.model.UserInfo
import com.drake.brv.item.ItemBind
import com.drake.brv.item.ItemAttached
import app.archive.FrescoImageLoader
import zebra.online.OnlineStatusListener
import zebra.online.OnlineStatusManager
import zebra.online.OnlineStatusUtil
import app.res.AppResources
import app.view.hide
import app.view.show

class RecommendUserCard(
    val data: UserInfo,
    val position: Int
) : ItemBind, ItemAttached, OnlineStatusListener {

    /**
     * Kept so onlineChanged can reach the views, and replaced on every onBind.
     */
    var binding: ItemRecommentUserCardBinding? = null

    /**
     * Unregistering here pairs with the registration on attach, so a card that is off screen stops
     * receiving status updates.
     */
    override fun onViewDetachedFromWindow(holder: BindingAdapter.BindingViewHolder) {
        println("BindingViewHolder -> onViewDetachedFromWindow uid:${data.uid}")
        OnlineStatusManager.getInstance().removeListener(data.uid, this)
    }

    override fun onViewAttachedToWindow(holder: BindingAdapter.BindingViewHolder) {
        println("BindingViewHolder -> onViewAttachedToWindow uid:${data.uid}")
        OnlineStatusManager.getInstance().addListener(data.uid, this)
    }

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        this.binding = vh.getBinding<ItemRecommentUserCardBinding>()

        val layoutParams = binding!!.clRootContainer.layoutParams
        val lp = layoutParams as RecyclerView.LayoutParams
        // first item and last item get wider outer margins
        val itemPosition = vh.bindingAdapterPosition
        // With itemCount 5, position 0 gets 16dp start, positions 1 to 3 get 8dp start, and
        // position 4 gets 8dp start plus 16dp end.
        if (itemPosition == 0) {
            lp.marginStart = ConvertUtils.dp2px(16.0f)
            lp.marginEnd = 0
        } else if (itemPosition == (vh.bindingAdapter?.itemCount ?: 0) - 1) {
            lp.marginStart = ConvertUtils.dp2px(8.0f)
            lp.marginEnd = ConvertUtils.dp2px(16.0f)
        } else {
            lp.marginStart = ConvertUtils.dp2px(8.0f)
            lp.marginEnd = 0
        }
        binding!!.clRootContainer.layoutParams = lp

        FrescoImageLoader.load(binding!!.ivHead).url(data.portrait)
        binding!!.tvName.text = data.nick
        binding!!.tvAge.text = data.age.toString()
        binding!!.tvAction.text = data.buttonTitle
        // For button type 3, a followed user shows the fixed followed label and a disabled button.
        // Other types keep buttonTitle and are always enabled.
        if (data.button == 3) {
            binding!!.tvAction.text = if (data.isFollowed) "已关注" else data.buttonTitle
            binding!!.tvAction.isEnabled = !data.isFollowed
        } else {
            binding!!.tvAction.isEnabled = true
        }

        if (data.location?.isNotEmpty() == true) {
            binding!!.tvLocationSplit.show()
            binding!!.tvLocation.show()
            binding!!.tvLocation.text = data.location
        } else {
            binding!!.tvLocationSplit.hide()
            binding!!.tvLocation.hide()
        }

        // Reflects the status at bind time, and onlineChanged updates it later.
        binding!!.viewOnline.visibility = if (OnlineStatusUtil.isOnline(data.online)) View.VISIBLE else View.GONE
        binding!!.tvGender.show()
        binding!!.tvGenderSplit.show()
        binding!!.tvGender.text = if (data.isMan) "男" else "女"
        binding!!.tvLocation.setTextColor(BaseApplication.getInstance().getColor(
            if (ChannelHelper.isSecondaryChannel()) AppResources.Color2.color_6cc56d else AppResources.Color2.color_fb8046
        ))

        // The secondary channel keeps the layout's own corners.
        if (!ChannelHelper.isSecondaryChannel()) {
            val radius = ConvertUtils.dp2px(12.0f).toFloat()
            binding!!.tvAction.setCornersRadius(radius, radius, radius, radius)
        }
    }

    /**
     * Updates are dropped before the first onBind while binding is null, and also when they are
     * for another uid.
     */
    override fun onlineChanged(uid: Long, online: Int) {
        super<OnlineStatusListener>.onlineChanged(uid, online)
        if (data.uid == uid) {
            binding?.viewOnline?.visibility = if (OnlineStatusUtil.isOnline(online)) View.VISIBLE else View.GONE
        }
    }
}
