/*
 * Binds one card-pack list entry to its row. Each onBind reuses the view binding cached on the
 * holder, loads the icon, renders the title and texts as HTML, and shows or hides the tip, button
 * and description rows depending on which fields are non-empty. Any exception while binding is
 * printed and swallowed, so a bad field leaves the row partly filled instead of crashing the list.
 */
package app.melmera

import android.graphics.Color
import android.text.Html
import com.drake.brv.item.ItemBind
import app.channel.ChannelHelper
import app.archive.FrescoImageLoader
import app.view.hide
import app.view.show
import com.drake.brv.BindingAdapter
import com.zebra.account.melmera.CountDownFormatter
import com.zebra.account.melmera.model.MelmeRaBean
import com.zebra.account.databinding.ItemMelmeRaBinding

/**
 * 卡包列表项,把 [MelmeRaBean] 绑定到 [ItemMelmeRaBinding]。
 */
class MelmeRaItemModel(val data: MelmeRaBean) : ItemBind {

    /**
     * The binding is created once per holder and stored in vh.viewBinding. Later binds cast the
     * cached one, which assumes the holder only ever shows this layout.
     */
    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        try {
            val binding = if (vh.viewBinding == null) {
                ItemMelmeRaBinding.bind(vh.itemView).also {
                    vh.viewBinding = it
                }
            } else {
                vh.viewBinding as ItemMelmeRaBinding
            }
            FrescoImageLoader.forView(binding.iconView).load(data.icon)
            binding.titleTv.text = Html.fromHtml(data.title)
            // actionTv is hidden on every bind, whatever the data holds.
            binding.actionTv.hide()
            if (data.availablePeriodText?.isNotEmpty() == true) {
                binding.tipTv.show()
                binding.tipTv.text = Html.fromHtml(data.availablePeriodText)
            } else {
                binding.tipTv.hide()
            }
            //按钮
            if (data.buttonText?.isNotEmpty() == true) {
                binding.actionButton.show()
                binding.actionButton.text = Html.fromHtml(data.buttonText)
                if (data.buttonBgColor?.isNotEmpty() == true) {
                    // Only a value containing "#" reaches Color.parseColor with the given color.
                    // Any other value, or an empty one, gets the fallback color chosen by
                    // ChannelHelper.isAltChannel().
                    if (data.buttonBgColor?.contains("#") == true) {
                        binding.actionButton.setColor(Color.parseColor(data.buttonBgColor))
                    } else {
                        binding.actionButton.setColor(Color.parseColor(if (ChannelHelper.isAltChannel()) "#fd4186" else "#C06AFF"))
                    }
                } else {
                    binding.actionButton.setColor(Color.parseColor(if (ChannelHelper.isAltChannel()) "#fd4186" else "#C06AFF"))
                }
            } else {
                binding.actionButton.hide()
            }

            // A positive countDown takes precedence over a plain expiredTimeText. If
            // expiredTimeText is "ends in ####", the formatted countdown replaces "####". Without
            // that placeholder, the text is downText followed by suffix.
            if (data.countDown > 0) { //使用倒计时
                val downText: String = CountDownFormatter.formatCountDown(data.countDown)
                binding.descTv.show()
                if (data.expiredTimeText?.isNotEmpty() == true && data.expiredTimeText?.contains("####") == true) {
                    binding.descTv.text = Html.fromHtml(
                        data.expiredTimeText!!.replace("####", downText, false)
                    )  //设置时间
                } else {
                    binding.descTv.text = Html.fromHtml(downText + data.suffix)  //设置时间
                }
            } else if (data.expiredTimeText?.isNotEmpty() == true) {
                binding.descTv.show()
                binding.descTv.text = Html.fromHtml(data.expiredTimeText)  //设置时间
            } else {
                // With no countdown and no expiry text, the description row is hidden.
                binding.descTv.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
