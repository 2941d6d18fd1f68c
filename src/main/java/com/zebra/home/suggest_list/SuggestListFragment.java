/*
 * Shows a paged list of suggested users in a RecyclerView inside a pull-to-refresh layout, with
 * the adapter built on the presenter's own item list. refresh() resets the paging counters and
 * asks HomePresenter to load. The presenter answers through onBusinessSuccess or onBusinessFailed,
 * which update the adapter, the empty view and the refresh or load-more indicators, and pass
 * header data up to the parent fragment. Further pages load when scrolling stops near the end of
 * the list, and an event bus subscription marks users who have been greeted.
 */
package com.zebra.home.suggest_list;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.biz_common.model.BaseUser;
import com.zebra.common.accost.AccostResultBean;
import com.zebra.home.HomeContract;
import com.zebra.home.databinding.FragmentSuggestListBinding;
import com.zebra.home.model.BannerData;
import com.zebra.home.model.HeaderData;
import com.zebra.home.model.NewOnlineData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

import app.channel.ChannelHelper;

import event.Events;

import app.support.EventBusHelper;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.log.Logger;

import zebra.online.OnlineStatusListener;
import zebra.online.OnlineStatusManager;

import org.greenrobot.eventbus.ThreadMode;

import app.util.DisplayUtil;

public class SuggestListFragment extends Fragment implements HomeContract.HomeListView, OnRefreshLoadMoreListener {
    /**
     * Item count seen in the previous success callback, compared with the new count to decide
     * hasMore.
     */
    private int currSize = 0;

    /**
     * Gates the scroll-triggered loadMore.
     */
    private boolean hasMore = true;
    private HomePresenter mHomePresenter;
    private SuggestAdapter mAdapter;
    private FragmentSuggestListBinding mBinding;

    private static final int PAGE_SIZE = 20;

    /**
     * True from refresh() until refreshFinish, so it blocks overlapping refreshes and decides
     * whether the banner is inserted and whether the parent is notified.
     */
    private boolean mRefreshing;

    /**
     * Start offset for the next page, exposed through getItemOffset, which advances by PAGE_SIZE
     * on each success: 0, 20, 40 and so on.
     */
    private int mOffset;


    /**
     * Exceptions are printed and swallowed so that callers go on to finish the refresh or
     * load-more state.
     */
    private void toggleEmptyView(boolean isEmpty) {
        try {
            mBinding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            mBinding.suggestRv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadMoreFinish(boolean hasMoreData) {
        mBinding.swipeRefreshView.finishLoadMore();
    }

    @Override
    public int getItemOffset() {
        return mOffset;
    }

    @Override
    public int getPageSize() {
        return PAGE_SIZE;
    }

    /**
     * Does nothing until onViewCreated has created the presenter.
     */
    public void loadMore() {
        if (mHomePresenter != null) {
            mHomePresenter.loadHome();
        }
    }

    @Override
    public void onBusinessFailed(String failMessage) {
        // A failed refresh shows the empty view and notifies the parent with null data and -1
        // times so it can end its own refresh state. The load-more indicator is stopped in either
        // case.
        if (mRefreshing) {
            toggleEmptyView(true);
            refreshFinish(null, null, -1, -1);
        }

        loadMoreFinish(false);
    }


    /**
     * The parent is notified only if it implements HomeRefreshCallback. Clearing mRefreshing here
     * is what allows the next refresh() to run.
     */
    private void refreshFinish(HeaderData headerData, List<NewOnlineData> newOnlineDataList, long boomTime, long boomMoreSecond) {
        if (getParentFragment() instanceof HomeContract.HomeRefreshCallback) {
            ((HomeContract.HomeRefreshCallback) getParentFragment()).onRefreshSuccess(headerData, newOnlineDataList, boomTime, boomMoreSecond);
        }
        mRefreshing = false;
        mBinding.swipeRefreshView.finishRefresh();
    }

    /**
     * Adapter click callback; the fragment's implementation sends an accost request for the item's
     * uid.
     */
    public interface OnItemClickListener {
        void onItemClick(HomeData data);
    }

    @Override
    public void onBusinessSuccess(List<HomeData> data, int addedCount, List<BannerData> bannerData, HeaderData headerData, List<NewOnlineData> newOnlineList, long boomTime, long boomMoreSecond) {
        int size = data == null ? 0 : data.size();
        toggleEmptyView(size == 0);
        // More data is assumed only if the list grew since the last callback. For example,
        // currSize 20 and size 40 gives true, and 40 again gives false. refresh() resets currSize
        // to 0, so the first page always counts as growth.
        hasMore = size - currSize > 0;
        currSize = size;

        // The start of this page is captured before advancing, so the adapter is told where the
        // new items begin.
        final int offset = mOffset;

        mOffset += getPageSize();

        // On refresh only, one extra HomeData carrying just bannerData is inserted into the list.
        // It goes at index 5 in single-column mode and at index 4 in the grid, which is the start
        // of the third two-column row. A shorter list gets the banner appended, so a grid list of
        // 3 items places it at index 3.
        if (data != null && bannerData != null && !bannerData.isEmpty()) {
            if (mRefreshing) {
                HomeData homeData = new HomeData();
                homeData.bannerData = bannerData;
                if (ChannelHelper.INSTANCE.isSingleColumnMode()) {
                    if (data.size() > 5) {
                        data.add(5, homeData);
                    } else {
                        data.add(homeData);
                    }
                } else {
                    if (data.size() > 4) {
                        data.add(4, homeData);
                    } else {
                        data.add(homeData);
                    }
                }
            }
        }

        mAdapter.notifyItemsChanged(data, offset, addedCount);
        Logger.log("HomeFragment", "获取首页数据成功：" + mHomePresenter.getItems().size());
        try {
            // On refresh, the parent is updated and the list scrolls back to the top. A page load
            // only stops the load-more indicator.
            if (mRefreshing) {
                refreshFinish(headerData, newOnlineList, boomTime, boomMoreSecond);
                if (mAdapter.getItemCount() > 0) {
                    mBinding.suggestRv.scrollToPosition(0);
                }
                if (!hasMore) {
                    loadMoreFinish(false);
                }
            } else {
                loadMoreFinish(hasMore);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBusinessSuccess(AccostResultBean bean) {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager attaches the returned root.
        mBinding = FragmentSuggestListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The parent fragment must implement HasLifecycle and the activity must implement
        // ChatUpCallback, or these casts throw ClassCastException.
        HomePresenter presenter = new HomePresenter(this, (HomeContract.HasLifecycle) getParentFragment(), (HomeContract.ChatUpCallback) getActivity());
        mHomePresenter = presenter;
        mAdapter = new SuggestAdapter(presenter.getItems());
        GridLayoutManager weaponLayoutManager = null;
        LinearLayoutManager layoutManager = null;
        if (ChannelHelper.INSTANCE.isSingleColumnMode()) {
            layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setInitialPrefetchItemCount(2);
            mBinding.suggestRv.setLayoutManager(layoutManager);
        } else {
            weaponLayoutManager = new GridLayoutManager(getContext(), 2);

            weaponLayoutManager.setSmoothScrollbarEnabled(true);
            weaponLayoutManager.setAutoMeasureEnabled(true);
            weaponLayoutManager.setInitialPrefetchItemCount(2);
            // Banner items span both grid columns; every other item takes one.
            weaponLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // banner items take the full row
                    boolean hasBanner = mAdapter.getItem(position).bannerData != null && mAdapter.getItem(position).bannerData.size() > 0;
                    return hasBanner ? 2 : 1;
                }
            });
            mBinding.suggestRv.setLayoutManager(weaponLayoutManager);
        }

        // Replaces the adapter created above, again on the presenter's list. The span lookup reads
        // the mAdapter field when called, so it sees this instance.
        mAdapter = new SuggestAdapter(mHomePresenter.getItems());
        mAdapter.setHasStableIds(true);
        mBinding.suggestRv.setItemViewCacheSize(10);
        mBinding.suggestRv.setAdapter(mAdapter);
        mAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(HomeData data) {
                if (mHomePresenter != null) {
                    mHomePresenter.accost(data.uid);
                }
            }
        });

        mBinding.suggestRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // The cast holds in both modes because GridLayoutManager extends
                    // LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();

                    // Loads when fewer than five items remain past the last visible one. With 40
                    // items, a last visible position of 36 gives 40 < 41 and loads, while 30 gives
                    // 40 < 35 and does not.
                    if (hasMore && mAdapter.getItemCount() < lastPosition + 5) {
                        loadMore();
                    } else {
                        Log.i("SuggestListFragment", "onScrollStateChanged: 没有更多, " + hasMore + ", " + mAdapter.getItemCount() + ", " + (lastPosition + 5));
                    }
                }
            }
        });
        //添加事件
        mBinding.swipeRefreshView.setOnRefreshLoadMoreListener(this);

        // Paging through the layout's own load-more gesture is off, so the scroll listener above
        // drives loading.
        mBinding.swipeRefreshView.setEnableLoadMore(false);
        // Initial load; getView() is already set inside onViewCreated, so the guard in refresh()
        // passes.
        refresh();
        try {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.emptyView.getLayoutParams();
            // The margin scales 160dp by the ratio of the screen's longest side to 850dp. If the
            // longest side is 1700px and 850dp rounds to 1700px, the ratio is 1 and the margin is
            // 160dp in pixels.
            layoutParams.topMargin = (int) ((float) DisplayUtil.getScreenMaxSide() / DisplayUtil.dpToPxRounded(850.0F) * DisplayUtil.dpToPxRounded(160.0F));
        } catch (Exception ignore) {

        }
        // Registration is paired with the unregister call in onDestroyView.
        EventBusHelper.registerIfAbsent(this);
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfRegistered(this);
        try {
            // Only positions that currently have a laid-out view are checked. Each holder
            // implementing OnlineStatusListener is removed from the manager under its user's uid.
            if (mBinding != null && mBinding.suggestRv != null && mAdapter != null) {
                RecyclerView.LayoutManager layoutManager = mBinding.suggestRv.getLayoutManager();
                if (layoutManager != null) {
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        BaseUser user = mAdapter.getItem(i);
                        View childAt = layoutManager.findViewByPosition(i);
                        if (childAt != null) {
                            RecyclerView.ViewHolder viewHolder = mBinding.suggestRv.getChildViewHolder(childAt);
                            if (viewHolder != null && viewHolder instanceof OnlineStatusListener && user != null) {
                                OnlineStatusManager.getInstance().removeListener(user.uid, (OnlineStatusListener) viewHolder);
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.AccostListEvent event) {
        // Empty or null events are ignored.
        if (event == null || event.uids == null || event.uids.size() == 0) {
            return;
        }
        if (mHomePresenter != null && mHomePresenter.getItems() != null && mHomePresenter.getItems().size() != 0) {
            if (mAdapter == null) {
                return;
            }
            // Matching items get sayHello set to 1 and are rebound with payload 1, allowing a
            // partial update instead of a full rebind.
            for (int i = 0; i < mHomePresenter.getItems().size(); i++) {
                if (event.uids.contains(mHomePresenter.getItems().get(i).uid)) {
                    mHomePresenter.getItems().get(i).sayHello = 1;
                    mAdapter.notifyItemChanged(i, Integer.valueOf(1));
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    public void refresh() {
        // Skips the request when the view is gone or a refresh is already running, so repeated
        // pulls start only one load.
        if (getView() == null) {
            return;
        }
        if (mRefreshing) {
            return;
        }

        mRefreshing = true;
        // Paging restarts from offset 0, and currSize is reset so the first page sets hasMore.
        mOffset = 0;
        currSize = 0;
        if (mHomePresenter != null) {
            mHomePresenter.loadHome();
        }
    }
}
