// Stand-in for BRV (com.drake.brv): a SmartRefreshLayout that pages. onRefresh / onLoadMore blocks
// run on pull (or on refresh()); index holds the page to load (startIndex on refresh, raised by
// addData). showContent / showEmpty / finish end the refresh or load-more and say whether more pages
// follow. There is no state layout: "empty" and "error" only end the loading.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.drake.brv.utils.bindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import androidx.recyclerview.widget.RecyclerView

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    /** The page to load next. */
    var index = startIndex

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshLoadMoreListener(this)
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    /** Without an onLoadMore block, loading more runs the onRefresh block (with index moved on). */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = startIndex
        refreshBlock?.invoke(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val block = loadMoreBlock ?: refreshBlock
        block?.invoke(this)
    }

    /** Loads the first page now: index goes back to startIndex and the onRefresh block runs. */
    fun refresh() {
        setNoMoreData(false)
        onRefresh(this)
    }

    /** Ends refreshing or loading more; hasMore false marks that no page follows. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        when (state) {
            RefreshState.Refreshing -> finishRefresh(success)
            RefreshState.Loading -> if (hasMore) finishLoadMore(success) else finishLoadMoreWithNoMoreData()
            else -> {}
        }
        setNoMoreData(!hasMore)
    }

    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        finish(true, hasMore)
    }

    fun showEmpty(tag: Any? = null) {
        finish(true, false)
    }

    fun showError(tag: Any? = null, force: Boolean = false) {
        finish(false, true)
    }

    /**
     * Adds a page of models: on the first page they replace the adapter's models, later pages are
     * appended. index moves to the next page; hasMore decides whether loading more stays possible.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: findRecyclerView()?.bindingAdapter
            ?: throw UnsupportedOperationException("PageRefreshLayout needs a RecyclerView with a BindingAdapter")
        if (index == startIndex) {
            target.models = data
            if (isEmpty()) {
                showEmpty()
                return
            }
        } else {
            target.addModels(data)
        }
        index += 1
        showContent(target.hasMore())
    }

    private fun findRecyclerView(): RecyclerView? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RecyclerView) return child
        }
        return null
    }

    companion object {
        /** The first page's index. */
        @JvmStatic
        var startIndex = 1
    }
}
