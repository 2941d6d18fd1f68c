/*
 * Paged list of exchange records with pull-to-refresh and load-more. ExchangeRecordPresenter owns
 * the record list, and the adapter is built on the same list object from getItems, so presenter
 * updates show after notifyDataSetChanged. `loadedCount` is the offset the presenter asks for
 * through getItemOffset; onRefresh resets it to 0, which makes the presenter replace its list
 * instead of appending.
 */
package com.zebra.account.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.archive.Resource;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zebra.account.AppResources;
import com.zebra.account.databinding.ActivityExchangeRecordListBinding;
import com.zebra.account.transaction.model.ExchangeRecord;
import com.zebra.biz_common.BaseContract;

import java.util.List;

import com.sankuai.waimai.router.annotation.RouterUri;

@RouterUri(path = "/exchange_record")
public class ExchangeRecordActivity extends AppCompatActivity implements
        BaseContract.PagedContract<ExchangeRecord>, OnRefreshLoadMoreListener {

    public SmartRefreshLayout refreshLayout;
    public ExchangeRecordPresenter presenter;
    public ExchangeRecordAdapter adapter;
    /**
     * Size of the list after the last successful load. It is the next request's offset and the
     * baseline for the page-size check.
     */
    public int loadedCount;
    public View emptyView;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExchangeRecordListBinding binding = ActivityExchangeRecordListBinding.inflate(
                getLayoutInflater());
        setContentView(binding.getRoot());

        ((TextView) findViewById(Resource.Id.titleTv)).setText("兑换记录");
        findViewById(Resource.Id.backBtn).setOnClickListener(v -> finish());

        refreshLayout = findViewById(Resource.Id.common_refresh_layout);
        RecyclerView recyclerView = findViewById(Resource.Id.common_recyclerview);
        presenter = new ExchangeRecordPresenter(this);
        adapter = new ExchangeRecordAdapter(presenter.getItems());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setOnRefreshLoadMoreListener(this);

        presenter.loadRecords();

        emptyView = findViewById(AppResources.IdRes.empty_view);
    }

    public final void setEmptyVisible(boolean visible) {
        try {
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public int getItemOffset() {
        return loadedCount;
    }

    @Override public void onBusinessSuccess(final List<ExchangeRecord> list) {
        setEmptyVisible(list == null || list.isEmpty());
        // Fewer than 20 new items means the last page was reached. For example, with loadedCount
        // 20 and a list now of 35, 15 < 20, so the footer is added and load-more is closed.
        boolean noMoreItem = (list == null ? 0 : list.size()) - loadedCount < 20;
        if (noMoreItem) {
            if (list != null && !list.isEmpty()) {
                // footer item that shows the end-of-list tip
                ExchangeRecord dummy = new ExchangeRecord();
                // -15 is the marker the adapter renders as the end-of-list tip.
                dummy.type = -15;
                list.add(dummy);
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Recorded after the footer is appended, so the count includes that item.
        loadedCount = list != null ? list.size() : 0;
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override public void onBusinessFailed(final String errorMessage) {
        // On failure the empty view appears only if nothing is shown yet; existing rows stay.
        if (adapter.getItemCount() == 0) {
            setEmptyVisible(true);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        // Offset 0 tells the presenter to clear its list before adding the first page.
        loadedCount = 0;
        presenter.loadRecords();
    }

    @Override public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        presenter.loadRecords();
    }
}
