/*
 * Shows a paged, pull-to-refresh list of moments for one list type and id, which callers set
 * through setType and setRid before the view is built. Refresh and load-more gestures go to
 * MomentListPresenter, which requests a page using getItemOffset and getPageSize and reports back
 * through onBusinessSuccess or onBusinessFailed. Those callbacks append to the shared mMomentList,
 * notify the adapter and switch the empty view. A view model's task-completion flag drives the
 * publish button, task tip and empty text. EventBus events update counts, likes, deletions and
 * greeted users in place, and the publish entry opens a photo picker whose results go to the
 * publish activity.
 */
package com.zebra.moment.moment_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.common.accost.AccostResultBean;
import com.zebra.common.base.VmVbFragment;
import com.zebra.common.model.UserInfo;
import com.zebra.common.system.ConfigManager;
import com.zebra.moment.MomentContract;
import com.zebra.moment.MomentFragment;
import com.zebra.moment.databinding.FragmentMomentListBinding;
import com.zebra.moment.model.BannerData;
import com.zebra.moment.model.MomentInfo;
import com.zebra.moment.publish.MomentPhotoPicker;
import com.zebra.moment.publish.MomentPublishActivity;

import app.archive.VerifyChecker;
import app.channel.ChannelHelper;
import event.Events;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.log.Logger;
import app.recommend.ui.DebouncedClickListener;
import app.recommend.ui.RecommendUsers;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.res.AppResources;
import app.support.EventBusHelper;
import app.util.SpringAnimUtils;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the presenter's view contract and the refresh layout's listener, so every network
 * result and gesture for this list passes through this class.
 */
public class MomentListFragment extends VmVbFragment<MomentListViewModel, FragmentMomentListBinding> implements MomentContract.MomentListContract, OnRefreshLoadMoreListener {

    /**
     * List variant, compared against the MomentFragment TYPE_MINE, TYPE_USER and TYPE_FOLLOW
     * constants; it must be set before initView because it decides FAB visibility and whether the
     * user list loads at once.
     */
    private int mType;
    /**
     * Item offset sent with each request; refresh resets it to 0 and each success adds the page
     * size, so after two successful pages it is 40.
     */
    private int mOffset;
    /**
     * True from refresh() until refreshFinish(); while set, the next success replaces the list
     * instead of appending, and further refresh calls are ignored.
     */
    private boolean mRefreshing;

    /**
     * The adapter holds this same list instance, so every change here must be followed by an
     * adapter notification.
     */
    private final ArrayList<MomentInfo> mMomentList = new ArrayList<>();
    private MomentAdapter mAdapter;

    private long mRid;
    private MomentListPresenter mMomentListPresenter;
    /**
     * Set by the last successful load; the task observer reads it to hide the task tip and publish
     * group on an empty mine list.
     */
    private boolean showEmpty = false;
    /**
     * Cached completion flag so toggleEmptyView can pick the publish label without waiting for the
     * observer.
     */
    private boolean momentTaskCompleted;
    /**
     * List size after the last success, used as the start position for the next range insertion.
     */
    private int currSize = 0;
    /**
     * Pending 100 ms timer that brings the FAB back after scrolling stops; it is cancelled on
     * every scroll state change.
     */
    public Disposable fabDisposable;

    @Override
    public void createObserver() {
        // When not on the primary channel and forceAlternateDomain is set, only the publish label
        // changes, with an added suffix while the task is incomplete; otherwise the task tip and
        // publish group swap visibility.
        mViewModel.getCompleted().observe(this, completed -> {
            this.momentTaskCompleted = completed;
            if (!ChannelHelper.INSTANCE.isPrimaryChannel() && ConfigManager.forceAlternateDomain) {
                mBinding.tvPublish.setText(completed ? "发布" : "发布\uD83E\uDDE7");
            } else {
                // An empty mine list hides both groups so that only the empty view's own publish
                // button remains.
                if (showEmpty && mType == MomentFragment.TYPE_MINE) {
                    mBinding.groupTaskTip.setVisibility(View.GONE);
                    mBinding.groupPublishBtn.setVisibility(View.GONE);
                } else {
                    mBinding.groupTaskTip.setVisibility(completed ? View.GONE : View.VISIBLE);
                    mBinding.groupPublishBtn.setVisibility(completed ? View.VISIBLE : View.GONE);
                }
                // 更新动态页空状态下的文案
                if (mType == MomentFragment.TYPE_MINE) {
                    mBinding.emptyTv.setText(
                            completed ? "你还没有发布动态呢" :
                            "发布动态领取丰厚任务奖励"
                    );
                }
            }
        });
    }

    @Override
    public int getPageSize() {
        // Fixed page size of 20, which is also how far mOffset advances after each success,
        // however many items actually arrived.
        return 20;
    }

    @Override
    public int getItemOffset() {
        return mOffset;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mMomentListPresenter = new MomentListPresenter(this);
        mAdapter = new MomentAdapter(mMomentList);
        mAdapter.setListener(new MomentAdapter.MomentListener() {
            @Override
            public void onExpandToggled(MomentInfo moment, boolean expanded, int position) {
                // The expanded state is stored on the item itself, so a later rebind of the same
                // row keeps it.
                moment.showAllText = expanded;
                // 局部刷新
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onGreet(MomentInfo moment) {
                // On success the presenter calls onBusinessSuccess(AccostResultBean, uid), which
                // posts an AccostListEvent that marks this user's rows as greeted.
                mMomentListPresenter.accostUser(moment.userInfo.uid);
            }

        });
        mBinding.momentRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.momentRv.setAdapter(mAdapter);
        // With no item animator, notifyItemChanged rebinds rows without change animations.
        mBinding.momentRv.setItemAnimator(null);
        mBinding.swipeRefreshView.setOnRefreshLoadMoreListener(this);

        mBinding.momentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // FAB show and hide logic runs only for non-user lists on the primary channel.
                if (mType == MomentFragment.TYPE_USER) return;
                if (!ChannelHelper.INSTANCE.isPrimaryChannel()) return;
                // Cancels any pending show so that only the most recent idle state brings the FAB
                // back.
                if (fabDisposable != null && !fabDisposable.isDisposed()) {
                    fabDisposable.dispose();
                }
                // After scrolling stops, the FAB slides in following a 100 ms timer observed on
                // the main thread; any other state hides it at once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fabDisposable = io.reactivex.Single.timer(100L, TimeUnit.MILLISECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(aLong -> showFab());
                } else {
                    mBinding.fabPublish.setVisibility(View.GONE);
                }
            }
        });
        mBinding.fabPublish.setOnClickListener(v -> onPublishClick());
        // User and follow lists start without the FAB; other types start with it visible.
        mBinding.fabPublish.setVisibility(mType == MomentFragment.TYPE_USER || mType == MomentFragment.TYPE_FOLLOW ? View.GONE : View.VISIBLE);
        mBinding.tvPublishEmpty.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View v) {
                super.onDebouncedClick(v);
                onPublishClick();
            }
        });

        // The user list loads as soon as its view exists; other types load through tryRefresh from
        // onResume or from callers.
        if (mType == MomentFragment.TYPE_USER){
            tryRefresh();
        }
        // Paired with unregisterIfRegistered in onDestroyView, so subscription lasts only as long
        // as the view.
        EventBusHelper.registerIfAbsent(this);
    }
    /**
     * 展示fab动画
     */
    private void showFab() {
        if (ChannelHelper.INSTANCE.isPrimaryChannel()) {
            mBinding.fabPublish.setVisibility(View.VISIBLE);
            // Offsets the FAB by its own height times the direction's value before the spring
            // slides it back into place.
            mBinding.fabPublish.setTranslationY(mBinding.fabPublish.getHeight() * SpringAnimUtils.Direction.BOTTOM_TO_TOP.getValue());
            SpringAnimUtils.startAll(
                    SpringAnimUtils.springSlideVertical(mBinding.fabPublish, SpringAnimUtils.Direction.BOTTOM_TO_TOP, 1f, 1500f, 0)
            );
        }
    }

    /**
     * Requests the page at the current mOffset; mRefreshing stays false, so the result is
     * appended.
     */
    public void loadMore(){
        if (mMomentListPresenter != null) {
            mMomentListPresenter.loadMomentList(mType, mRid);
        }
    }


    // ########### Business Start ###########

    @Override
    public void onBusinessSuccess(@NonNull List<MomentInfo> list, List<BannerData> bannerList, List<UserInfo> userRecommendList) {
        // On refresh the old rows are cleared first, so the new page replaces them.
        if (mRefreshing) {
            mMomentList.clear();
        }
        // Banners are added only on refresh and only for non-user lists, wrapped as row 0 in a
        // MomentInfo that carries just bannerData.
        if (bannerList != null && !bannerList.isEmpty() && mType != MomentFragment.TYPE_USER && mRefreshing) {
            MomentInfo momentInfo = new MomentInfo();
            momentInfo.bannerData = bannerList;
            mMomentList.add(0, momentInfo);
        }
        // 增加列表
        mMomentList.addAll(list);

        if (mRefreshing) {
            mAdapter.notifyDataSetChanged();
        } else {
            // Appends only the new range; for example, with currSize 20 and 20 new items, it
            // notifies an insertion of 20 rows at position 20.
            mAdapter.notifyItemRangeInserted(currSize, mMomentList.size() - currSize);
        }
        currSize = mMomentList.size();
        mOffset += getPageSize();
        // Only an empty page ends paging; a short, non-empty page leaves load-more enabled until
        // the next request comes back empty.
        boolean hasMore = !list.isEmpty();

        // A list holding nothing but the banner row counts as empty; a refresh that returns
        // banners and no moments gives size 1 with banner data at row 0, so the empty view shows.
        showEmpty = currSize == 0 || (currSize == 1 && mMomentList.get(0).bannerData != null);
        toggleEmptyView(showEmpty, userRecommendList);

        // refreshFinish re-enables load-more, so an empty refresh page must disable it again right
        // afterwards.
        if (mRefreshing) {
            refreshFinish();
            if (!hasMore) {
                loadMoreFinish(false);
            }
        } else {
            loadMoreFinish(hasMore);
        }
    }

    @Override
    public void onBusinessFailed(String message) {
        // A failed refresh shows the empty view without recommendations; a failed load-more only
        // stops paging.
        if (mRefreshing) {
            toggleEmptyView(true, null);
            refreshFinish();
        }
        loadMoreFinish(false);
    }

    @Override
    public void onBusinessSuccess(AccostResultBean accostResultBean, long uid) {
        // Wraps the greeted id in a one-item list; this fragment's own AccostListEvent subscriber
        // then marks the matching rows.
        List<Long> list = new ArrayList<>();
        list.add(uid);
        EventBus.getDefault().post(new Events.AccostListEvent(list));
    }

    // ########### Business End ###########

    @Override
    public @NonNull FragmentMomentListBinding initViewBinding() {
        return FragmentMomentListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadMore();

    }


    /**
     * Clearing the flag here allows the next refresh and makes later successes append.
     */
    private void refreshFinish() {
        mRefreshing = false;
        mBinding.swipeRefreshView.finishRefresh();
        mBinding.swipeRefreshView.setEnableLoadMore(true);
    }

    private void loadMoreFinish(boolean hasMore) {
        mBinding.swipeRefreshView.finishLoadMore();
        mBinding.swipeRefreshView.setEnableLoadMore(hasMore);
    }

    public void setType(int type) {
        mType = type;
    }

    public void setRid(long rid) {
        mRid = rid;
    }

    public void refresh() {
        // Ignores a refresh while one is already in flight.
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        // Resetting the offset and currSize makes the request ask for the first page and makes
        // insertions count from position 0.
        mOffset = 0;
        currSize = 0;
        if (mMomentListPresenter != null) {
            mMomentListPresenter.loadMomentList(mType, mRid);
            // Also reloads task state, whose result reaches the observer in createObserver.
            mViewModel.loadTasks();
        } else {
            // Before initView the presenter is null, so the flag is cleared to let a later refresh
            // proceed.
            mRefreshing = false;
        }
    }

    public void tryRefresh() {
        // Loads only when nothing is shown yet, so returning to the page does not reload an
        // existing list.
        if (mMomentList.isEmpty()) {
            refresh();
        }
    }

    public void openPublish() {
        onPublishClick();
    }

    private void onPublishClick() {
        // Stops here unless VerifyChecker.isVerified() returns true.
        if (!VerifyChecker.isVerified()) {
            return;
        }
        MomentPhotoPicker.openGalleryWithPermission(getActivity(), 0, (results, selectedCount) -> {
            // The picker callback can arrive after the fragment is detached, when starting an
            // activity from it would fail.
            if (!isAdded()){
                return;
            }
            Intent intent = new Intent(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), MomentPublishActivity.class);
            // Picked results are attached through LargeTransactionCache.putInIntent rather than
            // put directly as extras.
            LargeTransactionCache.getInstance().putInIntent(results, intent);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser()) {
            tryRefresh();
        }
    }

    /**
     * Exceptions from the view updates are caught and printed, so a binding failure never crashes
     * the result callback.
     */
    private void toggleEmptyView(boolean show, List<UserInfo> list) {
        try {
            mBinding.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
            mBinding.momentRv.setVisibility(show ? View.GONE : View.VISIBLE);
            // 发布Tab 空状态，展示发布按钮
            if (show) {
                // For the mine list the empty view's publish button shows; in alternate-domain
                // mode the label follows the cached completion flag, otherwise the task tip and
                // publish group are hidden, matching the observer.
                if (mType == MomentFragment.TYPE_MINE) {

                    mBinding.tvPublishEmpty.setVisibility(View.VISIBLE);
                    if (!ChannelHelper.INSTANCE.isPrimaryChannel() && ConfigManager.forceAlternateDomain) {
                        mBinding.tvPublish.setText(momentTaskCompleted ? "发布" : "发布\uD83E\uDDE7");
                    } else {
                        mBinding.groupTaskTip.setVisibility(View.GONE);
                        mBinding.groupPublishBtn.setVisibility(View.GONE);
                    }

                } else {
                    if (mType == MomentFragment.TYPE_FOLLOW) {
                        mBinding.emptyTv.setText("还没有关注的人，先去关注更多朋友吧");
                    }
                    // Other list types show recommended users only when the response has them; the
                    // bound callback reloads the list.
                    if (list == null || list.isEmpty()) {
                        mBinding.rvMoreUser.setVisibility(View.GONE);
                    } else {
                        mBinding.rvMoreUser.setVisibility(View.VISIBLE);
                        RecommendUsers.Companion.bind(
                                mBinding.rvMoreUser,
                                list,
                                AppResources.drawable.bg_12dp_corner_ffeef4,
                                () -> refresh()
                        );
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.CommentCountEvent event) {
        // Events can arrive after the view is destroyed, so they are dropped then.
        if (getView() == null || mBinding == null) {
            return;
        }
        // Only positive moment ids are applied; adapter errors are logged instead of thrown.
        if (event.momentId > 0){
            try {
                mAdapter.updateCounts(event);
            }catch (Exception e){
                Logger.logException(e);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.VideoLikeEvent event) {
        if (event == null){
            return;
        }
        if (event.momentId > 0){
            try {
                mAdapter.updateVideoLike(event);
            }catch (Exception e){
                Logger.logException(e);
            }
        }
    }

    /**
     * 删除成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.MomentDeletedEvent event) {
        if (getView() == null || mBinding == null) {
            return;
        }
        if (event.momentId > 0) {
            try {
                mAdapter.removeById(event.momentId);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.RefreshEvent event) {
        // The follow list ignores refresh events; other types only reload task state, not the
        // list.
        if (mType == MomentFragment.TYPE_FOLLOW) {
            return;
        }
        mViewModel.loadTasks();
    }

    /**
     * acost
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.AccostListEvent accostListEvent) {
        // Returns early on a missing event, an empty id list, an empty moment list or a missing
        // adapter.
        if (accostListEvent == null || accostListEvent.userIds == null || accostListEvent.userIds.size() == 0) {
            return;
        }
        if (mMomentList == null || mMomentList.size() == 0) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        // Marks every row by a greeted user at both the user level and the moment level, and
        // rebinds only those rows; rows without userInfo are skipped.
        for (int i = 0; i < mMomentList.size(); i++) {
            if (mMomentList.get(i).userInfo == null) {
                continue;
            }
            if (accostListEvent.userIds.contains(mMomentList.get(i).userInfo.uid)) {
                mMomentList.get(i).userInfo.sayHello = 1;
                mMomentList.get(i).sayHello = 1;
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.MomentPublishedEvent event) {
        if (getView() == null || mBinding == null) {
            return;
        }
        try {
            // Only the mine list reloads after a new post is published.
            if (mType == MomentFragment.TYPE_MINE) {
                refresh();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the view so events are not delivered to a destroyed binding.
        EventBusHelper.unregisterIfRegistered(this);
    }
}
