package model

import app.archive.FrescoImageLoader
import app.view.hide
import app.view.show
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemBind
import com.zebra.account.ProfileSignItemBean
import com.zebra.account.databinding.ItemHomeSignInBinding

/**
 * One day of the sign-in popup's grids (item_home_sign_in): the day, its coins and icon; a signed
 * day shows the success mark, the next day to claim shows the red icon.
 */
class HomeSignItem(val data: ProfileSignItemBean) : ItemBind {

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = vh.viewBinding as ItemHomeSignInBinding? ?: ItemHomeSignInBinding.bind(vh.itemView)
            .also { vh.viewBinding = it }
        with(binding) {
            tvTip.text = data.day
            tvNumber.text = data.coin.toString()
            FrescoImageLoader.forView(ivIcon).load(data.icon)
            if (data.isComplete()) ivGetSuccess.show() else ivGetSuccess.hide()
            if (data.firstNoGet) ivIconRed.show() else ivIconRed.hide()
        }
    }
}
