/*
 * Shows the call history in a refreshable RecyclerView, registered with the router under
 * "/p2p_history". onViewCreated builds the presenter and an adapter over the presenter's own
 * record list, and the fragment then serves as the presenter's view: the paging offset is the
 * current list size, pull-to-refresh clears the list before reloading, and load-more fetches the
 * next page. Each result toggles an empty view with optional recommended users and finishes both
 * refresh indicators. The first load runs in onViewCreated if the fragment is already marked
 * visible, or when setUserVisibleHint(true) arrives with an empty list.
 */
package com.valvatec.social.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.archive.TabRefreshable;
import com.valvatec.social.history.model.CallHistory;
import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.common.model.UserInfo;
import com.zebra.social.main.databinding.FragmentP2pHistoryBinding;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.recommend.ui.RecommendUsers;
import socialres.R;
import zebra.online.OnlineStatusListener;
import zebra.online.OnlineStatusManager;

import java.util.ArrayList;
import java.util.List;

@RouterService(interfaces = Fragment.class, key = "/p2p_history")
public class P2pHistoryFragment extends Fragment implements HistoryContract.HistoryView, OnRefreshListener, OnLoadMoreListener, TabRefreshable {

    private FragmentP2pHistoryBinding mBinding;

    private HistoryPresenter mHistoryPresenter;
    private CallHistoryAdapter mAdapter;
    /**
     * Set by setUserVisibleHint, which can arrive before the view exists; onViewCreated checks it
     * to decide the first load.
     */
    public boolean isVisibleToUser = false;

    private void loadData() {
        mHistoryPresenter.loadHistory();
    }

    /**
     * A null recommend list leaves the recommendation row as it was; an empty one hides it; a
     * non-empty one shows and binds it. Any exception here is printed and swallowed.
     */
    private void toggleEmptyView(boolean show, List<UserInfo> userRecommend) {
        try {
            mBinding.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
            if (userRecommend != null) {
                if (!userRecommend.isEmpty()) {
                    mBinding.emptyView.findViewById(R.id.rv_more_user).setVisibility(View.VISIBLE);
                    RecommendUsers.Companion.bind(mBinding.rvMoreUser, userRecommend, commonres.R.drawable.bg_12dp_corner_ffeef4);
                } else {
                    mBinding.emptyView.findViewById(R.id.rv_more_user).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemOffset() {
        // The offset equals the records already held, so after a first page of 20 the next request
        // starts at 20.
        return mHistoryPresenter.getItems().size();
    }

    @Override
    public void onBusinessFailed(String message) {
        // Only a failure on the first page shows the empty view; passing an empty list also hides
        // the recommendation row.
        if (getItemOffset() == 0) {
            toggleEmptyView(true, new ArrayList<>());
        }
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onBusinessSuccess(List<CallHistory> records, List<UserInfo> userRecommend) {
        // notifyDataSetChanged comes last so the rows redraw from the shared list the presenter
        // has just filled.
        toggleEmptyView(records == null || records.isEmpty(), userRecommend);
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        mAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentP2pHistoryBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Walks every item position; findViewByPosition returns null for positions not laid out,
        // so only holders still on screen have their listener removed, keyed by the record's uid.
        if (mBinding != null) {
            // 这里手动清理一次ViewHolder的在线状态监听
            if (mBinding.p2pHistoryRv != null && mAdapter != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.p2pHistoryRv.getLayoutManager();
                if (layoutManager != null) {
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        CallHistory callHistory = mAdapter.getHistory(i);
                        View itemView = layoutManager.findViewByPosition(i);
                        if (itemView != null) {
                            RecyclerView.ViewHolder viewHolder = mBinding.p2pHistoryRv.getChildViewHolder(itemView);
                            if (viewHolder != null && viewHolder instanceof OnlineStatusListener && callHistory != null) {
                                OnlineStatusManager.getInstance().removeListener(callHistory.uid, (OnlineStatusListener) viewHolder);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Emptying the shared list makes getItemOffset return 0, so the presenter requests from
        // the start; notifying right away keeps the RecyclerView from showing rows the list no
        // longer has.
        mHistoryPresenter.getItems().clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        mHistoryPresenter = new HistoryPresenter(this);
        // The adapter holds the presenter's list itself, so presenter updates need only a notify.
        mAdapter = new CallHistoryAdapter(mHistoryPresenter.getItems());
        mBinding.p2pHistoryRv.setAdapter(mAdapter);
        mBinding.p2pHistoryRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // 控制初始化默认加载
            if (mAdapter != null && mAdapter.getItemCount() == 0) {
                loadData();
            }
        }
    }

    @Override
    public void tabChangedRefresh() {
    }
}
