/*
 * Paged list of transactions with pull-to-refresh and load-more, in either an income or a payment
 * mode chosen from the intent. TYPE_INCOME selects the income title and empty text, and any other
 * value uses the payment wording. The mode is fixed in `isIncome`, passed to the adapter once and
 * to the presenter on every load. TransactionPresenter owns the list and the adapter shares it
 * through getItems; `loadedCount` is the offset sent with each load and is reset to 0 on refresh.
 */
package com.zebra.account.transaction;

import android.content.Intent;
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
import com.zebra.account.databinding.ActivityTransactionListBinding;
import com.zebra.account.transaction.model.Transaction;
import com.zebra.biz_common.BaseContract;

import java.util.List;

import com.sankuai.waimai.router.annotation.RouterUri;

@RouterUri(path = "/recharge_record")
public class TransactionActivity extends AppCompatActivity implements
        BaseContract.PagedContract<Transaction>, OnRefreshLoadMoreListener {

    public SmartRefreshLayout refreshLayout;
    public TransactionPresenter presenter;
    public TransactionAdapter adapter;
    /**
     * Size of the list after the last successful load. It is used as the next offset and as the
     * baseline for the page-size check.
     */
    public int loadedCount;
    public View emptyView;

    public static final int TYPE_PAYMENT = 1;
    public static final int TYPE_INCOME = 2;
    public int transactionType;
    /**
     * Derived once from transactionType and reused for every load so that refresh and load-more
     * stay in the same mode.
     */
    public boolean isIncome;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransactionListBinding binding = ActivityTransactionListBinding.inflate(
                getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // A missing extra defaults to TYPE_PAYMENT.
        transactionType = intent.getIntExtra("transaction_type", TYPE_PAYMENT);

        ((TextView) findViewById(Resource.Id.titleTv)).setText(
                transactionType == TYPE_INCOME ? "收入明细" : "交易明细");
        findViewById(Resource.Id.backBtn).setOnClickListener(v -> finish());

        refreshLayout = findViewById(Resource.Id.common_refresh_layout);
        RecyclerView recyclerView = findViewById(Resource.Id.common_recyclerview);
        presenter = new TransactionPresenter(this);
        isIncome = transactionType == TYPE_INCOME;
        adapter = new TransactionAdapter(presenter.getItems(), isIncome);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setOnRefreshLoadMoreListener(this);

        presenter.loadTransactions(isIncome);

        emptyView = findViewById(AppResources.IdRes.empty_view);
        TextView emptyTv = findViewById(AppResources.IdRes.empty_tv);
        // The empty-state text follows the mode, like the title.
        emptyTv.setText(isIncome ? "暂时还没有收入明细哦" : "暂时还没有交易明细哦");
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

    @Override public void onBusinessSuccess(final List<Transaction> list) {
        setEmptyVisible(list == null || list.isEmpty());
        // Fewer than 20 new items means no further page. For example, with loadedCount 40 and a
        // list size of 52, 12 < 20, so the footer is added and load-more ends.
        boolean noMoreItem = (list == null ? 0 : list.size()) - loadedCount < 20;
        if (noMoreItem) {
            if (list != null && !list.isEmpty()) {
                // footer item that shows the end-of-list tip
                Transaction dummy = new Transaction();
                // -15 is the footer marker that TransactionAdapter renders as the end-of-list tip.
                dummy.type = -15;
                list.add(dummy);
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Counted after the footer is added, so the count includes that item.
        loadedCount = list != null ? list.size() : 0;
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override public void onBusinessFailed(final String errorMessage) {
        // The empty view is forced on only if no rows are shown; earlier pages stay visible.
        if (adapter.getItemCount() == 0) {
            setEmptyVisible(true);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        // Resetting the offset makes the next load a first-page request.
        loadedCount = 0;
        presenter.loadTransactions(isIncome);
    }

    @Override public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        presenter.loadTransactions(isIncome);
    }
}
