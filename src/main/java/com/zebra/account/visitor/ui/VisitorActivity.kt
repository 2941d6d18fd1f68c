/*
 * Shows the recent-visitor list with paging and live online status. On every resume or
 * pull-to-refresh it resets the offset to zero and asks the view model for visitors, while
 * load-more passes the current row count as the offset. Each list emitted by listLiveData replaces
 * the adapter models through a diff. It also re-registers one online-status listener per visitor
 * uid, kept in onlineWatchers so they can be removed on the next emission and in onDestroy.
 */
package com.zebra.account.visitor.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import com.zebra.account.R
import com.zebra.account.databinding.ActivityVisitorBinding
import app.archive.VerifyChecker
import com.zebra.common.base.VmVbActivity
import app.chat.ServiceController
import app.visitor.VisitorItemModel
import com.sankuai.waimai.router.Router
import zebra.online.OnlineStatusListener
import zebra.online.OnlineStatusManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sankuai.waimai.router.annotation.RouterUri

@RouterUri(path = ["/visitor"])
class VisitorActivity : VmVbActivity<VisitorViewModel, ActivityVisitorBinding>() {

    var visitorCount = 0                                        // 访客列表项数量
    /**
     * Listeners registered with OnlineStatusManager, keyed by visitor uid, so each can be removed
     * again.
     */
    val onlineWatchers = mutableMapOf<Long,OnlineStatusListener>()

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(com.zebra.biz_common.R.id.backBtn).setOnClickListener {
            finish()
        }
        findViewById<TextView>(com.zebra.biz_common.R.id.titleTv).setText("最近访客")
        mBinding.commonRecyclerview.linear().setup {
            addType<VisitorItemModel>(R.layout.item_visitor)
            onClick(R.id.cl_content) {
                val data = getModel<VisitorItemModel>().data
                // A tap opens a chat only when the visitor is not blurred and VerifyChecker
                // reports the user as verified; otherwise it does nothing.
                if (data.isBlur) return@onClick
                if(!VerifyChecker.isVerified()) return@onClick
                Router.getService(ServiceController::class.java)
                    ?.startChat(data.uid, this@VisitorActivity)

            }
            // Rows are matched by uid and count as unchanged while visitNum is equal, so a change
            // only in online status is not redrawn by setDifferModels; the listener below handles
            // that.
            itemDifferCallback = object : ItemDifferCallback {

                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return (oldItem as VisitorItemModel).data.uid == (newItem as VisitorItemModel).data.uid
                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return (oldItem as VisitorItemModel).data.visitNum == (newItem as VisitorItemModel).data.visitNum
                }

            }
        }
        mBinding.commonRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The offset is the number of rows already shown, e.g. with 20 visitors listed the
                // next request starts at offset 20.
                mViewModel.loadVisitorList(visitorCount)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadFirstPage()
            }
        })
    }

    /**
     * Unregisters every online-status listener so the manager stops calling into this destroyed
     * activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (onlineWatchers.isNotEmpty()){
            onlineWatchers.forEach { uid, listener ->
                OnlineStatusManager.getInstance().removeListener(uid,listener)
            }
            onlineWatchers.clear()
        }
    }

    override fun observeData() {
        mViewModel.listLiveData.observe(this) {
            // The emitted list is taken as the complete list to display, so its size becomes the
            // offset for the next load-more.
            visitorCount = it.size
            setEmptyVisible(visitorCount == 0)
            // Both finish calls run on every emission, closing whichever of refresh or load-more
            // started the request.
            mBinding.commonRefreshLayout.finishRefresh()
            mBinding.commonRefreshLayout.finishLoadMore()
            mBinding.commonRecyclerview.setDifferModels(it.map { item ->
                VisitorItemModel(data = item)
            })
            // Old listeners are removed before new ones are added, so only uids in the current
            // list stay watched.
            onlineWatchers.forEach { uid, listener ->
                OnlineStatusManager.getInstance().removeListener(uid,listener)
            }
            onlineWatchers.clear()
            it.forEach {uStatusItem->
                val listener = object : OnlineStatusListener {
                    override fun onlineChanged(uid: Long, status: Int) {
                        super.onlineChanged(uid, status)
                        // Scans the current models for the matching uid, stores 1 for status 1 and
                        // 0 for any other value (e.g. status 2 shows as offline), then redraws
                        // only that row.
                        mBinding.commonRecyclerview.models?.forEachIndexed { index, visitorItemModel ->
                            visitorItemModel?.let { item->
                                val model = item as VisitorItemModel
                                if (uid == model.data.uid){
                                    model.data.online = if (status == 1) 1 else 0
                                    mBinding.commonRecyclerview.adapter?.notifyItemChanged(index)
                                }
                            }
                        }
                    }

                }
                OnlineStatusManager.getInstance().addListener(uStatusItem.uid,listener)
                onlineWatchers[uStatusItem.uid] = listener
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads from offset zero each time the activity comes to the foreground, including the
        // first start.
        loadFirstPage()
    }

    override fun initViewBinding(): ActivityVisitorBinding {
        return ActivityVisitorBinding.inflate(layoutInflater)
    }

    override fun useEventBus(): Boolean {
        return false
    }

    private fun loadFirstPage() {
        visitorCount = 0
        mViewModel.loadVisitorList(visitorCount)
    }

    private fun setEmptyVisible(visible: Boolean) {
        // Any exception while setting visibility is printed and swallowed, leaving the empty view
        // unchanged.
        try {
            mBinding.emptyView.visibility = if (visible) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
