package notice.ui

import app.list.BindableItem

import com.drake.brv.BindingAdapter
import com.zebra.account.databinding.ItemSystemNoticeTabBinding
import com.zebra.account.notice.model.SystemNoticeTabItemBean

/**
 * 系统消息列表-tab刷新模型
 *
 * @property data SystemNoticeTabItemBean 数据bean
 */
class SystemNoticeTabModel(val data: SystemNoticeTabItemBean) : BindableItem {
    /**
     * Only the title is bound; the holder must carry an ItemSystemNoticeTabBinding.
     */
    override fun bindView(vh: BindingAdapter.BindingViewHolder) {
        val binding = vh.getBinding<ItemSystemNoticeTabBinding>()

        // 设置标题
        binding.tvTitle.text = data.title
    }
}
