/*
 * Shows a paged list of moment messages with pull-to-refresh and load-more. refresh() resets the
 * offset and raises the refreshing flag, then loadMessages() asks for 20 items at pageOffset on
 * the IO scheduler. The reply comes back on the main thread to onMessagesLoaded or
 * onBusinessFailed. The messages list is the same object the adapter reads, so every change to it
 * is followed by notifyDataSetChanged. The refreshing flag decides whether a reply replaces or
 * extends the list, and whether the refresh animation still has to be ended.
 */
package com.zebra.moment.msg;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zebra.biz_common.response.ListResponse;
import com.zebra.biz_common.response.ResultSubscriber;
import com.zebra.moment.api.MomentService;
import com.zebra.moment.databinding.ActivityMomentMsgBinding;
import com.zebra.moment.model.MomentMsg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.response.ErrorMessages;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import rx.android.schedulers.AndroidSchedulers;
import app.net.ServiceCache;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.sankuai.waimai.router.annotation.RouterUri;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@RouterUri(path = "/moment_msg")
public class MomentMsgActivity extends AppCompatActivity implements OnRefreshLoadMoreListener {

    public static final String TAG = "MomentMsgActivity";
    public ActivityMomentMsgBinding binding;
    public MomentMsgAdapter adapter;                                               // 列表 适配器
    /**
     * Final because onCreate hands this exact instance to MomentMsgAdapter; replacing the object
     * would leave the adapter showing a stale list.
     */
    public final List<MomentMsg> messages = new ArrayList<>();                     // 本组件持有的列表数据
    /**
     * Reset to 0 on each refresh and raised by 20 after every successful page, so the next load
     * asks for the following slice.
     */
    public int pageOffset;                                                         // 当前加载分页偏移量
    public int lastCount = 0;                                                      // 上次加载的数量
    /**
     * True from refresh() until finishRefreshing(). While it is true, further refresh calls are
     * ignored and the next successful page clears the list before appending.
     */
    public boolean refreshing;                                                     // 是否执行了刷新操作

    // 加载信息列表
    public void loadMessages() {
        // The page size 20 must match the 20 used for hasMore and for the offset step in
        // onMessagesLoaded. Results are observed on the main thread so the callbacks can touch
        // views.
        ServiceCache.getInstance(MomentService.class)
                .getMomentMsgList(pageOffset, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<MomentMsg>() {
                    @Override
                    public void onResponseSucceed(ListResponse<MomentMsg> response) {
                        super.onResponseSucceed(response);
                        onMessagesLoaded(response.getList());
                    }

                    @Override
                    public void onResponseFailed(int code, String msg) {
                        super.onResponseFailed(code, msg);
                        msg = ErrorMessages.INSTANCE.resolve(code, msg);
                        onBusinessFailed(msg);
                    }
                });
    }

    /**
     * Ends the load-more animation and turns further load-more on or off; false stops the footer
     * from asking for more pages.
     */
    public final void updateLoadMore(boolean hasMore) {
        binding.swipeRefreshView.finishLoadMore();
        binding.swipeRefreshView.setEnableLoadMore(hasMore);
    }

    // 数据列表加载成功
    public void onMessagesLoaded(List<MomentMsg> data) {
        int count = data == null ? 0 : data.size();
        // hasMore is true only when this page came back full. For example, 20 gives true, while 5
        // or 0 gives false. A null list counts as 0.
        boolean hasMore = count >= 20;
        lastCount = count;

        // 切换至下一页分片
        pageOffset += 20;

        // 下拉刷新的场合，清空列表
        if (refreshing) {
            // Clearing waits for the reply, so the old items stay on screen while a refresh is in
            // flight.
            messages.clear();
        }

        // 添加内容到列表中
        if (data != null) {
            messages.addAll(data);
        }

        // 设置列表补设置空状态View
        showEmptyState(messages.isEmpty());

        // 刷新列表展示
        adapter.notifyDataSetChanged();

        // finishRefreshing always re-enables load-more, so a short first page has to switch it off
        // again. For example, a refresh returning 5 items enables and then disables it, while 20
        // items leave it on.
        if (refreshing) {
            finishRefreshing();
            if (!hasMore) {
                updateLoadMore(false);
            }
        } else {
            updateLoadMore(hasMore);
        }

    }

    /**
     * Called from onCreate and from a pull gesture; the guard drops a second refresh while one is
     * still pending.
     */
    public void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        pageOffset = 0;
        lastCount = 0;
        loadMessages();
    }

    public final void finishRefreshing() {
        refreshing = false;
        binding.swipeRefreshView.finishRefresh();
        binding.swipeRefreshView.setEnableLoadMore(true);
    }

    /**
     * Shows exactly one of the empty view and the list; any exception from the views is printed
     * and swallowed.
     */
    public final void showEmptyState(boolean empty) {
        try {
            binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 动态请求行为处理失败
    public void onBusinessFailed(String reason) {
        // A failed refresh empties the list and shows the empty view, while a failed load-more
        // keeps the items already shown. In both cases load-more ends up disabled.
        if(refreshing){
            messages.clear();
            adapter.notifyDataSetChanged();
        }

        if (refreshing) {
            showEmptyState(true);
            finishRefreshing();
        }
        updateLoadMore(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMomentMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(v -> finish());

        adapter = new MomentMsgAdapter(messages);
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        );
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        // This activity receives both the pull and the load-more callbacks.
        binding.swipeRefreshView.setOnRefreshLoadMoreListener(this);

        refresh();
    }

    // 加载更多，翻页
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Does not set refreshing, so this page is appended at the current pageOffset instead of
        // replacing the list.
        loadMessages();
    }

    // 刷新列表
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

}
