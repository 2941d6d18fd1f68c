/*
 * Binds a system notice tab row by copying the bean's title into the tab's title view; nothing
 * else is set.
 */
package notice.ui

import com.drake.brv.item.ItemBind

import com.drake.brv.BindingAdapter
import com.zebra.account.databinding.ItemSystemNoticeTabBinding
import com.zebra.account.notice.model.SystemNoticeTabItemBean

/**
 * 系统消息列表-tab刷新模型
 *
 * @property data SystemNoticeTabItemBean 数据bean
 */
class SystemNoticeTabModel(val data: SystemNoticeTabItemBean) : ItemBind {
    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        val binding = vh.getBinding<ItemSystemNoticeTabBinding>()

        // 设置标题
        binding.tvTitle.text = data.title
    }
}
