/*
 * The view model holds the tabs and notices as LiveData, plus a hasMore flag; this screen only
 * turns them into list models. Each change to notifyItems rebuilds the whole list through
 * toModels, so time labels and first/last flags are recomputed over every notice, not just the new
 * page. Taps on tabs and notices both end in route, which parses extra as JSON.
 */
package com.zebra.account.notice

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sankuai.waimai.router.annotation.RouterUri
import com.zebra.account.AppResources
import com.zebra.account.databinding.ActivitySystemNoticeBinding
import com.zebra.account.notice.model.SystemNoticeItemBean
import com.zebra.common.base.VmVbActivity
import notice.ui.SystemNoticeItemModel
import notice.ui.SystemNoticeTabModel
import org.json.JSONObject
import router.handler.RouteHandler

/**
 * System notices, oldest at the top and the newest at the bottom, as a chat reads. Pulling down at
 * the top asks for the older page; the tabs above the list and a notice's button follow their
 * mroute through RouteHandler.
 */
@RouterUri(path = ["/system_notice"])
class SystemNoticeActivity : VmVbActivity<SystemNoticeViewModel, ActivitySystemNoticeBinding>() {

    /** A time label is shown when a notice comes more than this long after the one above it. */
    private val timeGap = 5 * 60 * 1000L

    override fun initViewBinding(): ActivitySystemNoticeBinding {
        return ActivitySystemNoticeBinding.inflate(layoutInflater)
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initView(bundle: Bundle?) {
        findViewById<View>(com.zebra.biz_common.R.id.backBtn)?.setOnClickListener { finish() }
        findViewById<TextView>(com.zebra.biz_common.R.id.titleTv)?.text = "系统通知"

        mBinding.rvTabs.linear(orientation = androidx.recyclerview.widget.RecyclerView.HORIZONTAL).setup {
            addType<SystemNoticeTabModel>(AppResources.LayoutRes.item_system_notice_tab)
            onClick(AppResources.IdRes.tv_title) {
                val data = getModel<SystemNoticeTabModel>().data
                route(data.mroute, data.extra)
            }
        }
        mBinding.rvList.linear().setup {
            addType<SystemNoticeItemModel>(AppResources.LayoutRes.item_system_notice_list)
            onClick(AppResources.IdRes.tv_go, AppResources.IdRes.cl_msg) {
                val data = getModel<SystemNoticeItemModel>().data
                route(data.mroute, data.extra)
            }
        }
        mBinding.pageRefresh.onRefresh {
            // When no older page is left, the pull is closed at once as a success and no request
            // is made.
            if (mViewModel.hasMore) {
                mViewModel.loadNotices()
            } else {
                finish(true, false)
            }
        }
    }

    override fun observeData() {
        mViewModel.tabItems.observe(this) { tabs ->
            mBinding.rvTabs.visibility = if (tabs.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding.rvTabs.models = tabs.orEmpty().map { SystemNoticeTabModel(it) }
        }
        mViewModel.notifyItems.observe(this) { items ->
            val firstLoad = mBinding.rvList.models.isNullOrEmpty()
            mBinding.rvList.models = toModels(items.orEmpty())
            // hasMore tells the refresh layout whether another older page can follow.
            mBinding.pageRefresh.finish(true, mViewModel.hasMore)
            if (firstLoad && items.isNotEmpty()) {
                mBinding.rvList.scrollToPosition(items.size - 1)
            }
        }
    }

    private fun toModels(items: List<SystemNoticeItemBean>): List<SystemNoticeItemModel> {
        return items.mapIndexed { index, bean ->
            val showTime = index == 0 || bean.ctime - items[index - 1].ctime > timeGap
            // The first and last flags follow the whole list, so they move to other notices when
            // an older page arrives.
            SystemNoticeItemModel(bean, showTime, index == 0, index == items.size - 1)
        }
    }

    private fun route(mroute: String?, extra: String?) {
        if (TextUtils.isEmpty(mroute)) {
            return
        }
        val data = try {
            // A missing or malformed extra gives an empty JSON object instead of an exception.
            JSONObject(if (TextUtils.isEmpty(extra)) "{}" else extra!!)
        } catch (e: Exception) {
            JSONObject()
        }
        // The !! relies on the isEmpty check at the top.
        RouteHandler.routeByUri(this, mroute!!, data, 0)
    }
}
