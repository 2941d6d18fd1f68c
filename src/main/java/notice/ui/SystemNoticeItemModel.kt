/*
 * Binds one system notice row into the list item binding, choosing between a card layout with an
 * image and a text-only message layout. The constructor flags control the top spacer, the bottom
 * spacer and the timestamp. When the notice has a non-empty route, the card layout shows btnTitle
 * as a separate button. The text layout instead appends btnTitle to the content as coloured HTML.
 * The text layout's head image URL comes through a callback from a StringCallbackSource service
 * looked up with Router.
 */
package notice.ui

import android.text.Html

import app.archive.TimestampFormatter
import app.channel.ChannelHelper
import app.chat.StringCallbackSource
import app.archive.FrescoImageLoader
import com.drake.brv.item.ItemBind
import app.view.hide
import app.view.makeInvisible
import app.view.show

import com.drake.brv.BindingAdapter
import com.zebra.account.databinding.ItemSystemNoticeListBinding
import com.zebra.account.notice.model.SystemNoticeItemBean

import com.sankuai.waimai.router.Router

/**
 * 系统消息列表条目刷新模型
 *
 * @property data SystemNoticeItemBean 数据bean
 * @property showTime Boolean 是否显示时间
 * @property showTopSpace Boolean 顶部是否有间距
 * @property showBottomSpace Boolean 底部是否有间距
 */
class SystemNoticeItemModel(
    val data: SystemNoticeItemBean,
    val showTime: Boolean = false,
    val showTopSpace: Boolean = false,
    val showBottomSpace: Boolean = false
) : ItemBind {
    /**
     * Each flag sets both the shown and the hidden state, because a recycled view holder keeps
     * whatever visibility an earlier item left.
     */
    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = vh.getBinding<ItemSystemNoticeListBinding>()

        // 顶部占位
        if (showTopSpace) {
            binding.spaceTop.show()
        } else {
            binding.spaceTop.hide()
        }
        // 底部占位
        if (showBottomSpace) {
            binding.spaceBottom.show()
        } else {
            binding.spaceBottom.hide()
        }
        // 时间
        if (showTime) {
            binding.tvTime.text = TimestampFormatter.formatTimestamp(data.ctime)
            binding.tvTime.show()
        } else {
            binding.tvTime.hide()
        }
        val image = data.image
        // 显示有图片的样式
        if (image != null && image.isNotEmpty()) {
            binding.clImg.show()
            binding.clMsg.hide()
            binding.ivImg.show()
            FrescoImageLoader.forView(binding.ivImg).load(image)
            binding.tvContent.text = Html.fromHtml(data.content)
            val mroute = data.mroute
            // 有后续行为
            if (mroute != null && mroute.isNotEmpty()) {
                binding.tvGo.text = data.btnTitle
                binding.tvGo.show()
                binding.viewLine.show()
            } else {
                binding.tvGo.hide()
                binding.viewLine.makeInvisible()
            }
        } else {
            // 显示无图片的样式
            binding.clMsg.show()
            binding.clImg.hide()
            val stringCallbackSource = Router.getService(StringCallbackSource::class.java)
            // If no service is registered, getService yields null and no head image is loaded; an
            // empty URL from the callback is also skipped.
            stringCallbackSource?.fetchString {
                if (it.isNotEmpty()) {
                    FrescoImageLoader.forView(binding.ivHead).load(it)
                }
            }
            var content = data.content
            val mroute = data.mroute
            // With content "Hi" and btnTitle "Go", the secondary channel yields "Hi <font
            // color='#FD4186'>Go ></font>".
            if (mroute != null && mroute.isNotEmpty()) {
                if (ChannelHelper.isSecondaryChannel()) {
                    content += " <font color='#FD4186'>${data.btnTitle} ></font>"
                } else {
                    content += " <font color='#C06AFF'>${data.btnTitle} ></font>"
                }
            }
            // fromHtml turns the appended font tag into a coloured span.
            binding.tvMsgContent.text = Html.fromHtml(content)
        }
    }
}
