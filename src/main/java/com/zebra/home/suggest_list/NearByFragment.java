/*
 * Shows the nearby-users list, paging it through a HomePresenter and gating loads on location
 * permission. tryRefresh either reloads from offset 0 or, without permission, hides the list and
 * shows a guidance view, offering a permission dialog once. Pages come back through
 * onBusinessSuccess. It tracks whether more exist, advances the offset, inserts a banner row on
 * refresh and updates the adapter, which shares the presenter's list. Scrolling near the end
 * requests the next page, and an EventBus subscription marks users as greeted after an accost.
 */
package com.zebra.home.suggest_list;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.channel.ChannelHelper;

import app.recommend.ui.DebouncedClickListener;

import com.lxj.xpopup.core.BasePopupView;
import com.zebra.biz_common.model.BaseUser;
import com.zebra.common.accost.AccostResultBean;
import com.zebra.common.ui.dialog.OpenLocationPermissionTipDialog;
import com.zebra.home.HomeContract;
import com.zebra.home.databinding.FragmentNearbyListBinding;
import com.zebra.home.model.BannerData;
import com.zebra.home.model.HeaderData;
import com.zebra.home.model.NewOnlineData;

import event.Events;

import org.greenrobot.eventbus.Subscribe;

import app.archive.FrescoImageLoader;

import java.util.List;

import location.manager.LocationManager2;

import app.log.Logger;

import zebra.online.OnlineStatusListener;
import zebra.online.OnlineStatusManager;

import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.enums.PopupAnimation;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.res.AppResources;

import com.sankuai.waimai.router.Router;

import app.support.EventBusHelper;

import app.chat.UserRepository;

import app.util.DisplayUtil;

/**
 * 附近的人
 */
public class NearByFragment extends Fragment implements HomeContract.HomeListView, OnRefreshLoadMoreListener {
    private NearbyAdapter mAdapter;
    private HomePresenter mHomePresenter;
    private FragmentNearbyListBinding mBinding;
    /**
     * Offset of the next page; it advances by getPageSize() after every successful response and is
     * reset to 0 by refresh().
     */
    private int mOffset;
    /**
     * True while a refresh is pending. It makes onBusinessSuccess insert the banner, scroll to the
     * top and end the refresh, and it makes refresh() ignore repeated calls.
     */
    private boolean mRefreshing;//刷新有用
    //首次进入页签开关
    public boolean isFirstShow = true;
    //记录当前条数
    private int currSize = 0;

    //是否有更多
    private boolean hasMore = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentNearbyListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops receiving AccostListEvent once the view is gone, pairing with the registration at
        // the end of onViewCreated.
        EventBusHelper.unregisterIfRegistered(this);

        try {
            // 界面销毁前移除在线状态监听
            if (mBinding != null && mBinding.suggestRv != null && mAdapter != null) {
                RecyclerView.LayoutManager layoutManager = mBinding.suggestRv.getLayoutManager();
                if (null != layoutManager) {
                    // Only positions with a laid-out view have a holder; off-screen rows are
                    // skipped, and each on-screen holder that listens for online status is
                    // detached from its user's uid.
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        BaseUser user = mAdapter.getItem(i);
                        View view = layoutManager.findViewByPosition(i);
                        if (null != view) {
                            RecyclerView.ViewHolder holder = mBinding.suggestRv.getChildViewHolder(view);
                            if (null != holder && holder instanceof OnlineStatusListener) {
                                if (null != user) {
                                    OnlineStatusManager.getInstance().removeListener(user.uid, (OnlineStatusListener) holder);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.AccostListEvent event) {
        // Ignores empty events, and runs only when the presenter has items and the adapter exists.
        if (null == event || null == event.uids || event.uids.size() == 0) {
            return;
        }
        if (mHomePresenter == null || null == mHomePresenter.getItems() || mHomePresenter.getItems().size() == 0) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        // Rows whose uid is in the event get sayHello set to 1 and a partial update with payload 1
        // instead of a full rebind.
        for (int i = 0; i < mHomePresenter.getItems().size(); i++) {
            HomeData data = mHomePresenter.getItems().get(i);
            if (event.uids.contains(data.uid)) {
                data.sayHello = 1;
                mAdapter.notifyItemChanged(i, 1);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent fragment and the activity are cast to the contract types, so both must
        // implement them or a ClassCastException is thrown here.
        mHomePresenter = new HomePresenter(this,
                (HomeContract.HasLifecycle) getParentFragment(),
                (HomeContract.ChatUpCallback) getActivity());
        mAdapter = new NearbyAdapter(mHomePresenter.getItems());
        // Single-column channels use a vertical list; all others use a two-column grid.
        if (ChannelHelper.INSTANCE.isSingleColumnChannel()) {
            LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(getContext());
            myLinearLayoutManager.setSmoothScrollbarEnabled(true);
            myLinearLayoutManager.setAutoMeasureEnabled(true);
            myLinearLayoutManager.setInitialPrefetchItemCount(2);
            mBinding.suggestRv.setLayoutManager(myLinearLayoutManager);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            gridLayoutManager.setAutoMeasureEnabled(true);
            gridLayoutManager.setInitialPrefetchItemCount(2);
            // 加载数据判断是否是占有2格
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A banner row spans both columns and every user row takes one; e.g. with the
                    // banner at position 4, positions 0 to 3 fill two rows and the banner takes a
                    // full row.
                    if (mAdapter.getItem(position).bannerData != null &&
                            mAdapter.getItem(position).bannerData.size() > 0) {
                        return 2;
                    }
                    return 1;
                }
            });
            mBinding.suggestRv.setLayoutManager(gridLayoutManager);
        }

        // The adapter shown is built on the presenter's own list, so presenter changes reach it
        // once notified.
        mAdapter = new NearbyAdapter(mHomePresenter.getItems());
        mAdapter.setHasStableIds(true);
        mBinding.suggestRv.setItemViewCacheSize(10);
        mBinding.suggestRv.setAdapter(mAdapter);
        // Tapping an item sends an accost for that user's uid.
        mAdapter.setListener(new SuggestListFragment.OnItemClickListener() {
            @Override
            public void onItemClick(HomeData user) {
                if (mHomePresenter != null) {
                    mHomePresenter.accost(user.uid);
                }
            }
        });



        // 滚动到底部附近时加载更多
        mBinding.suggestRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast holds for both layouts because GridLayoutManager extends
                    // LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // 判断是否滚动到数组最后一个或者倒数5
                    if (hasMore && mAdapter.getItemCount() < lastVisiblePosition + 5) {
                        NearByFragment.this.loadMore();
                    } else {
                        Log.i("NearbyListFragment", "onScrollStateChanged: 没有更多, " + hasMore + ", " + mAdapter.getItemCount() + ", " + (lastVisiblePosition + 5));
                    }
                }
            }
        });
        mBinding.swipeRefreshView.setOnRefreshLoadMoreListener(this);
        // Pull-up load-more is off, so paging comes only from the scroll listener.
        mBinding.swipeRefreshView.setEnableLoadMore(false);
        try {
            // 计算空布局的上边距
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBinding.emptyView.getLayoutParams();
            // 设置新的 topMargin 值
            params.topMargin = (int) (((float) DisplayUtil.getScreenMaxSide() / (float) DisplayUtil.dpToPxRounded(850f)) * DisplayUtil.dpToPxRounded(160f));
        } catch (Exception exception) {

        }
        // Registered after setup, so events arrive only once the presenter and adapter exist.
        EventBusHelper.registerIfAbsent(this);
    }

    public void refresh() {
        if (getView() == null) {
            return;
        }
        // Drops overlapping refreshes; the flag is cleared by refreshFinish or by the
        // no-permission path of tryRefresh.
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        // Resetting offset and count makes the presenter take its replace path, and the next
        // response counts all items as new.
        mOffset = 0;
        currSize = 0;
        if (mHomePresenter != null) {
            mHomePresenter.loadNearby();
        }
    }


    @Override
    public int getItemOffset() {
        return this.mOffset;
    }

    @Override
    public int getPageSize() {
        // A fixed page of 20, used both as the request size and as the offset step.
        return 20;
    }

    @Override
    public void onBusinessSuccess(List<HomeData> list, int addedCount, List<BannerData> bannerData,
                                  HeaderData headerData, List<NewOnlineData> newList, long boomTime, long boomMoreSecond) {
        //数据>当前条数，就代表有更多
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        this.toggleEmptyView(size == 0);

        // More is assumed while the list grew: going from 0 to 20 items gives true, and a later
        // call still at 20 gives false.
        this.hasMore = (size - this.currSize) > 0;
        this.currSize = size;

        int selfOffset = mOffset;
        // The offset moves one page per response, however many items arrived; selfOffset keeps the
        // old value for the adapter update.
        mOffset += getPageSize();

        //刷新时有Banner数据则塞入Banner
        if (list != null && bannerData != null && !bannerData.isEmpty() && mRefreshing) {
            HomeData data = new HomeData();
            data.bannerData = bannerData;
            if (ChannelHelper.INSTANCE.isSingleColumnChannel()) {
                if (list.size() > 5) {
                    list.add(5, data);
                } else {
                    list.add(data);
                }
            } else {
                if (list.size() > 4) {
                    list.add(4, data);
                } else {
                    list.add(data);
                }
            }
        }

        mAdapter.notifyItemsChanged(list, selfOffset, addedCount);
        Logger.log("NearByFragment", "获取附近数据成功：" + mHomePresenter.getItems().size());
        try {
            // On refresh, this ends the spinner, jumps to the top and closes load-more when
            // nothing more exists; on a page load, it only ends load-more.
            if (mRefreshing) {
                refreshFinish(headerData, newList, boomTime, boomMoreSecond);
                if (mAdapter.getItemCount() > 0) {
                    mBinding.suggestRv.scrollToPosition(0);
                }
                if (!hasMore){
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
    public void onBusinessSuccess(AccostResultBean data) {
    }

    @Override
    public void onBusinessFailed(String errMessage) {
        // A failed refresh shows the empty view. Every failure ends load-more, including accost
        // failures that the presenter routes here.
        if (mRefreshing) {
            this.toggleEmptyView(true);
            refreshFinish(null, null, -1, -1);
        }
        loadMoreFinish(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    /**
     * Requests from the current offset without checking for a refresh; the presenter cancels any
     * list request in flight.
     */
    public void loadMore() {
        if (mHomePresenter != null) {
            mHomePresenter.loadNearby();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        tryRefresh();
    }

    private void toggleEmptyView(boolean show) {
        try {
            mBinding.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
            mBinding.suggestRv.setVisibility(show ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新结束
     */
    private void refreshFinish(HeaderData headerData, List<NewOnlineData> newList, long boomTime, long boomMoreSecond) {
        mRefreshing = false;
        mBinding.swipeRefreshView.finishRefresh();
    }

    private void loadMoreFinish(boolean hasMoreData) {
        mBinding.swipeRefreshView.finishLoadMore();
    }

    public void tryRefresh() {
        // Without location permission nothing is loaded: the list is hidden, the guidance view is
        // shown and the refresh indicator is stopped, with the dialog offered only on the first
        // such call.
        if (LocationManager2.INSTANCE.hasLocationPermission()) {
            hideNoLocationPermissionUI();
            mBinding.swipeRefreshView.setVisibility(View.VISIBLE);
            refresh();
        } else {
            if (isFirstShow) {
                isFirstShow = false;
                showOpenLocationPermissionTipDialog();
            }
            mBinding.swipeRefreshView.setVisibility(View.GONE);
            handleNoLocationPermissionUI();
            mRefreshing = false;
            mBinding.swipeRefreshView.finishRefresh();
        }
    }

    /**
     * 处理没有定位没有权限时的UI
     */
    private void handleNoLocationPermissionUI() {
        mBinding.clLocation.setVisibility(View.VISIBLE);
        // The click listener is set again on each call, replacing the previous one.
        mBinding.tvOpen.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View v) {
                super.onDebouncedClick(v);
                onOpenLocationPermissionClick();
            }
        });
        // 加载头像
        if (Router.getService(UserRepository.class).getCurrentUser() != null) {
            FrescoImageLoader.forView(mBinding.ivHead)
                    .load(Router.getService(UserRepository.class).getCurrentUser().getPortrait());

        }

        // Clearing first keeps animations from stacking on repeated calls; both waves then loop
        // every 1000 ms without end.
        mBinding.viewWave90.clearAnimation();
        mBinding.viewWave120.clearAnimation();
        Animation animation90 = AnimationUtils.loadAnimation(requireContext(), AppResources.Anim.anim_open_location_wave_90dp);
        animation90.setInterpolator(new AccelerateDecelerateInterpolator());
        animation90.setDuration(1000);
        animation90.setRepeatCount(Animation.INFINITE);
        mBinding.viewWave90.startAnimation(animation90);
        Animation animation120 = AnimationUtils.loadAnimation(requireContext(), AppResources.Anim.anim_open_location_wave_120dp);
        animation120.setInterpolator(new AccelerateDecelerateInterpolator());
        animation120.setDuration(1000);
        animation120.setRepeatCount(Animation.INFINITE);
        mBinding.viewWave120.startAnimation(animation120);
    }

    /**
     * 隐藏没有定位权限时的引导界面
     */
    private void hideNoLocationPermissionUI() {
        mBinding.clLocation.setVisibility(View.GONE);
        mBinding.viewWave90.clearAnimation();
        mBinding.viewWave120.clearAnimation();
    }

    /**
     * 显示开启定位权限弹窗
     */
    private void showOpenLocationPermissionTipDialog() {
        // 弹窗
        OpenLocationPermissionTipDialog dialog = new OpenLocationPermissionTipDialog(requireActivity());
        // The dialog's open action runs the same permission flow as the guidance button.
        dialog.setOpenCallback(() -> {
            onOpenLocationPermissionClick();
            return null;
        });
        new XPopup.Builder(requireActivity())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                    }
                }).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(dialog).show();
    }

    public void onOpenLocationPermissionClick() {
        // After a location fix, the coordinates are uploaded as strings, and the upload callback
        // calls tryRefresh, which reloads if permission is now present. Each step stops if the
        // fragment is detached or being removed.
        LocationManager2.INSTANCE.tryGetLocation((longitude, latitude) -> {
            if (isDetached() || isRemoving()) {
                return null;
            }
            LocationManager2.INSTANCE.uploadLocation(String.valueOf(longitude), String.valueOf(latitude), () -> {
                if (isDetached() || isRemoving()) {
                    return null;
                }
                tryRefresh();
                return null;
            });
            return null;
        });
    }

    public interface OnItemClickListener {
        void onItemClick(HomeData user);
    }
}
