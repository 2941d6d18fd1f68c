/*
 * Shows one moment with its paged comments in a RecyclerView whose rows are the moment at index 0,
 * a MomentCommentTitle at index 1 and MomentComment items after that. On start, initData reads the
 * id and calls reloadMoment. That sets the refreshing flag, resets paging and runs loadMoment,
 * which chains into loadComments; onCommentsLoaded then rebuilds or extends the rows and ends the
 * refresh or load-more state. Pull-to-refresh and load-more reuse the same chain, sharing the
 * refreshing flag and commentOffset. Posting, deleting, reporting and accosting go through service
 * calls observed on the main thread, patch rows in place, and hand events to EventBusHelper.post.
 */
package com.zebra.moment.detail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;

import app.channel.ChannelHelper;

import app.log.Logger;

import app.net.ServiceCache;

import app.response.ErrorMessages;

import app.richtext.EmptyTextWatcher;

import app.support.AesUtils;

import app.support.EventBusHelper;

import app.toast.CustomToast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.BarUtils;
import com.zebra.biz_common.response.ListResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.biz_common.response.ResultSubscriber;
import com.zebra.biz_common.ui.BottomSheetSelectDialog;
import com.zebra.common.accost.AccostApi;
import com.zebra.common.accost.AccostReq;
import com.zebra.common.accost.AccostResultBean;
import com.zebra.common.resource.ZbConfirmDialog;
import com.zebra.common.system.ConfigManager;
import com.zebra.common.ui.dialog.BottomSelectDialog;
import com.zebra.moment.api.MomentService;
import com.zebra.moment.databinding.ActivityMomentDetailBinding;
import com.zebra.moment.model.MomentComment;
import com.zebra.moment.model.MomentCommentReq;
import com.zebra.moment.model.MomentCommentTitle;
import com.zebra.moment.model.MomentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import event.Events;

import com.lxj.xpopup.XPopup;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sankuai.waimai.router.annotation.RouterUri;

import rx.android.schedulers.AndroidSchedulers;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import com.sankuai.waimai.router.Router;

import rx.schedulers.Schedulers;

import app.archive.VerifyChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the router under /moment_detail. Callers pass a moment_id extra, as an int or a
 * long, and may pass a from_comment boolean.
 */
@RouterUri(path = "/moment_detail")
public class MomentDetailActivity extends AppCompatActivity
        implements OnRefreshLoadMoreListener,
        MomentDetailAdapter.MomentActionListener {

    public static final String TAG = "MomentDetailActivity";

    public ActivityMomentDetailBinding binding;
    public MomentDetailAdapter adapter;
    /**
     * Row source given to the adapter. Each refresh clears it and refills it as moment, title,
     * then comments; load-more pages are appended at the end.
     */
    public final List<Object> dataList = new ArrayList<>();
    /**
     * A value of 0 means no usable id was passed, and initData then closes the screen.
     */
    public long momentId;
    /**
     * When true, the first completed refresh opens the keyboard on the comment box. It is then set
     * to false, so later refreshes leave the keyboard alone.
     */
    public boolean fromComment;

    /**
     * Null until loadMoment succeeds. loadComments, onCommentsLoaded, sendComment,
     * insertCommentLocally and showMomentMenu return early while it is null.
     */
    public MomentInfo moment;

    /**
     * Start index sent with the next comment page request. It grows by 20 per loaded page and goes
     * back to 0 in reloadMoment; after two pages it is 40.
     */
    public int commentOffset;
    /**
     * True from reloadMoment until finishRefreshing. While true, onCommentsLoaded replaces the
     * rows instead of appending to them.
     */
    public boolean refreshing;
    /**
     * Size of the most recent comment page, set in onCommentsLoaded and zeroed in reloadMoment.
     */
    public int lastCommentCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMomentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(a -> finish());
        adapter = new MomentDetailAdapter(dataList);
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, the notifyItemChanged calls on the header and title rows redraw
        // those rows in place without change animations.
        binding.recyclerView.setItemAnimator(null);
        // The activity handles both gestures, so pulling down runs reloadMoment and scrolling to
        // the end runs loadComments.
        binding.swipeRefreshView.setOnRefreshLoadMoreListener(this);
        binding.ivMore.setOnClickListener(v -> showMomentMenu());
        // When ChannelHelper reports disabled, the more button is hidden, and the moment report
        // and delete menu cannot be reached.
        if (!ChannelHelper.INSTANCE.isEnabled()) {
            binding.ivMore.setVisibility(View.GONE);
        }
        // initData may call finish() and return, but setupListeners still runs after it.
        initData();
        setupListeners();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Goes through reloadMoment, so a pull made while a refresh is still running is ignored.
        reloadMoment();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page at the current commentOffset. Nothing is requested while the moment
        // has not loaded yet.
        loadComments();
    }

    @Override
    public void onCommentClick() {
        // Any exception from showing the keyboard is logged and not rethrown.
        try {
            KeyboardUtils.showSoftInput(binding.etComment);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onSayHelloClick(MomentInfo momentInfo) {
        // Reads momentInfo.userInfo without a null check, so the clicked item must carry author
        // info.
        accostUser(momentInfo.userInfo.uid);
    }

    @Override
    public void onCommentLongClick(MomentComment comment) {
        // Comments without author info get no menu, because ownership cannot be decided.
        if (comment == null || comment.userInfo == null) {
            return;
        }
        // A comment counts as the user's own when getCurrentUid() equals its author's uid. Own
        // comments offer deletion; others offer a report.
        boolean isMyComment = AesUtils.getCurrentUid() == comment.userInfo.uid;
        BottomSheetSelectDialog dialog = new BottomSheetSelectDialog(this);
        // Index 0 holds the action and index 1 the cancel entry. onCommentMenuSelected acts only
        // when index 0 is chosen.
        String[] options = {"举报该评论", "取消"};
        if (isMyComment) {
            options = new String[]{"删除该评论", "取消"};
        }
        dialog.show(options, (dialog1, which) -> onCommentMenuSelected(isMyComment, comment, dialog1, which));

    }

    public final void initData() {
        // The id may arrive either as an int or as a long extra
        momentId = getIntent().getIntExtra("moment_id", -1);
        // getIntExtra returns the -1 default when the extra is missing or was stored as a long.
        // The long lookup then covers both cases, and a missing extra ends with 0.
        if (momentId == -1) {
            momentId = getIntent().getLongExtra("moment_id", 0);
        }
        fromComment = getIntent().getBooleanExtra("from_comment", false);
        // Closing here happens before any request is made.
        if (momentId == 0) {
            finish();
            return;
        }
        reloadMoment();
    }

    public final void setupListeners() {
        binding.etComment.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                // Send is enabled whenever the box holds any character, whitespace included.
                // Clearing the box after a post disables it again.
                binding.tvSend.setEnabled(s.length() > 0);
            }
        });
        binding.tvSend.setOnClickListener(this::onSendClick);
    }

    /**
     * Shows a newly posted comment directly under the title without reloading. If row 1 is a
     * title, its count goes up by one and becomes the total; otherwise a title with count 1 is
     * inserted at row 1. The comment always goes in at row 2. Example: a title showing 5 becomes
     * 6, and the comment is inserted at row 2.
     */
    public final void insertCommentLocally(MomentComment comment) {
        if (moment == null) {
            return;
        }
        // At least the header row must exist before a title or comment is inserted under it.
        if (adapter == null || adapter.getItemCount() < 1) {
            return;
        }
        if (adapter.getDataList() == null) {
            return;
        }
        long totalComment = 1;
        List<Object> dataList = adapter.getDataList();
        if (dataList.size() > 1 && dataList.get(1) instanceof MomentCommentTitle) {
            MomentCommentTitle title = (MomentCommentTitle) dataList.get(1);
            title.commentNum += 1;
            totalComment = title.commentNum;
            adapter.notifyItemChanged(1);
            adapter.getDataList().add(2, comment);
            adapter.notifyItemInserted(2);
        } else {
            MomentCommentTitle title = new MomentCommentTitle();
            title.commentNum = 1;
            adapter.getDataList().add(1, title);
            adapter.notifyItemInserted(1);
            adapter.getDataList().add(2, comment);
            adapter.notifyItemInserted(2);
        }
        // The header takes the title's new count instead of adding one to its own, so both rows
        // show the same number.
        if (dataList.size() > 0 && dataList.get(0) instanceof MomentInfo) {
            MomentInfo header = (MomentInfo) dataList.get(0);
            header.commentNum = totalComment;
            adapter.notifyItemChanged(0);
        }
        // Clearing the text also disables the send button through the text watcher set in
        // setupListeners.
        binding.etComment.setText("");
        KeyboardUtils.hideSoftInput(binding.etComment);
        // Scrolls to the title row so that the new comment at row 2 comes into view.
        binding.recyclerView.smoothScrollToPosition(1);
        // Passes the new total to EventBusHelper.post along with this moment's id.
        EventBusHelper.post(new Events.CommentCountEvent(this.momentId, totalComment, -1L, -1));
    }

    /**
     * Entry point for the first load, for pull-to-refresh and for the reload after a successful
     * accost.
     */
    public void reloadMoment() {
        // A refresh requested while one is in flight is dropped. The flag is cleared only by
        // finishRefreshing, which runs from loadMoment, onCommentsLoaded or onBusinessFailed.
        if (refreshing) {
            return;
        }
        refreshing = true;
        // Resetting the offset and the last page size makes the next comment load start from the
        // first page.
        commentOffset = 0;
        lastCommentCount = 0;
        loadMoment();
    }

    /**
     * On a non-null result, stores the moment and chains into loadComments while refreshing stays
     * true, so onCommentsLoaded rebuilds the rows. On a null result or a failure, it ends the
     * refresh and shows a toast, and the rows already on screen are left as they are.
     */
    public final void loadMoment() {
        ServiceCache.getInstance(MomentService.class)
                .loadMomentInfo(momentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<MomentInfo>() {
                    @Override
                    public void onResponseSucceed(MomentInfo moment) {
                        super.onResponseSucceed(moment);
                        if (moment != null) {
                            MomentDetailActivity.this.moment = moment;
                            loadComments();
                        } else {
                            finishRefreshing();
                            CustomToast.showToastFromText(BaseApplication.getInstance(), "请求失败");
                        }
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String message) {
                        super.onResponseFailed(errorCode, message);
                        finishRefreshing();
                        String errorMessage = ErrorMessages.ErrorCodes.getErrorMessage(errorCode, message);
                        CustomToast.showToastFromText(BaseApplication.getInstance(), errorMessage);
                    }
                });
    }

    /**
     * The page size of 20 must match the hasMore threshold and the offset step in
     * onCommentsLoaded. Request failures are sent to onBusinessFailed.
     */
    public void loadComments() {
        if (moment == null) {
            return;
        }
        ServiceCache.getInstance(MomentService.class)
                .getCommentList(moment.id, commentOffset, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<MomentComment>() {
                    @Override
                    public void onResponseSucceed(ListResponse<MomentComment> response) {
                        super.onResponseSucceed(response);
                        // A null list is allowed here and is counted as an empty page by
                        // onCommentsLoaded.
                        onCommentsLoaded(response.getList());
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String errorMessage) {
                        super.onResponseFailed(errorCode, errorMessage);
                        String errorMsg = ErrorMessages.ErrorCodes.getErrorMessage(errorCode, errorMessage);
                        MomentDetailActivity.this.onBusinessFailed(errorMsg);
                    }
                });
    }

    /**
     * Example: a refresh returning 20 comments leaves rows as moment, title and 20 comments, with
     * offset 20, hasMore true and load-more enabled. A following load-more returning 7 appends
     * them, sets offset to 40 and disables load-more.
     */
    public void onCommentsLoaded(List<MomentComment> itemList) {
        if (moment == null) {
            return;
        }
        int currentSize = 0;
        if (itemList != null) {
            currentSize = itemList.size();
        }
        // More pages are assumed only while a page comes back full
        boolean hasMore = currentSize >= 20;
        lastCommentCount = currentSize;
        // The offset grows by the requested page size, not by the number of comments returned.
        commentOffset = commentOffset + 20;
        if (refreshing) {
            dataList.clear();
            dataList.add(moment);
            // The title row is built fresh from the moment's own comment and like counts on every
            // refresh.
            MomentCommentTitle title = new MomentCommentTitle();
            title.commentNum = moment.commentNum;
            title.likeNum = moment.likeNum;
            dataList.add(title);
        }
        if (itemList != null) {
            dataList.addAll(itemList);
        }
        // A full refresh is needed because the whole list may have been replaced.
        adapter.notifyDataSetChanged();
        if (refreshing && fromComment) {
            // The 200 ms delay lets the rebuilt list settle before the keyboard opens.
            binding.etComment.postDelayed(this::showKeyboard, 200);
            fromComment = false;
        }
        if (refreshing) {
            // finishRefreshing turns load-more on, and it is turned off again at once if the first
            // page came back short.
            finishRefreshing();
            if (!hasMore) {
                finishLoadMore(false);
            }
        } else {
            finishLoadMore(hasMore);
        }
    }

    /**
     * Posted with a delay from onCommentsLoaded when the screen was opened from a comment.
     */
    private void showKeyboard() {
        KeyboardUtils.showSoftInput(binding.etComment);
    }


    /**
     * Reached from comment-load failures and from accost failures. During a refresh, the rows
     * shrink to the moment header alone, dropping the title and comments. In every case load-more
     * is turned off until the next finishRefreshing.
     */
    public void onBusinessFailed(String errorMessage) {
        if (refreshing) {
            dataList.clear();
            dataList.add(moment);
            adapter.notifyDataSetChanged();
        }
        if (refreshing) {
            finishRefreshing();
        }
        finishLoadMore(false);
    }

    /**
     * Clearing the flag lets the next reloadMoment go through. Load-more is re-enabled here, and
     * callers may turn it off again right after.
     */
    public final void finishRefreshing() {
        refreshing = false;
        binding.swipeRefreshView.finishRefresh();
        binding.swipeRefreshView.setEnableLoadMore(true);
    }

    /**
     * Stops the load-more indicator. Passing false blocks further load-more until finishRefreshing
     * turns it back on.
     */
    public final void finishLoadMore(boolean hasMore) {
        binding.swipeRefreshView.finishLoadMore();
        binding.swipeRefreshView.setEnableLoadMore(hasMore);
    }

    /**
     * Uses the same uid test as onCommentLongClick to offer either delete or report. The dialog is
     * shown through XPopup, which is told whether the navigation bar is visible.
     */
    public final void showMomentMenu() {
        if (moment == null || moment.userInfo == null) {
            return;
        }
        boolean isMyMoment = AesUtils.getCurrentUid() == moment.userInfo.uid;
        String[] options = {"举报该动态", "取消"};
        if (isMyMoment) {
            options = new String[]{"删除该动态", "取消"};
        }
        BottomSelectDialog dialog = new BottomSelectDialog(this, options,
                (dialog1, which) -> onMomentMenuSelected(isMyMoment, dialog1, which));
        new XPopup.Builder(this)
                .hasNavigationBar(BarUtils.isNavBarVisible(this))
                .asCustom(dialog)
                .show();
    }

    /**
     * Dismisses the dialog first. Only index 0 acts, and displayDelete decides between the delete
     * confirmation and the report screen.
     */
    private void onMomentMenuSelected(boolean displayDelete, DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (which == 0) {
            if (displayDelete) {
                showDeleteMomentDialog();
            } else {
                reportMoment();
            }
        }
    }

    /**
     * Same pattern as onMomentMenuSelected, passing the selected comment to the chosen action.
     */
    private void onCommentMenuSelected(boolean displayDelete, MomentComment comment, DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (which == 0) {
            if (displayDelete) {
                showDeleteCommentDialog(comment);
            } else {
                reportComment(comment);
            }
        }
    }

    public final void reportMoment() {
        // Moment reports and comment reports share the /report_moment route. This one is told
        // apart by carrying a momentId extra.
        DefaultUriRequest builder = new DefaultUriRequest(this, "/report_moment");
        builder.putExtra("momentId", momentId);
        Router.startUri(builder);
    }

    public final void reportComment(MomentComment comment) {
        // Carries only a commentId extra, with no moment id.
        DefaultUriRequest builder = new DefaultUriRequest(this, "/report_moment");
        builder.putExtra("commentId", comment.id);
        Router.startUri(builder);
    }

    /**
     * The comment is deleted only after the user confirms. Closing the dialog does nothing.
     */
    public final void showDeleteCommentDialog(MomentComment comment) {
        ZbConfirmDialog dialog = new ZbConfirmDialog();
        dialog.setCloseButtonVisible(true)
                .setTitleVisible(false)
                .setMessageVisible(true)
                .setMessage("确认删除这条评论吗")
                .setMessageGravity(Gravity.CENTER)
                .setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        deleteComment(comment);
                    }
                });
        dialog.show(getSupportFragmentManager(), "delete_comment_confirm");
    }

    /**
     * The moment is deleted only after the user confirms.
     */
    public final void showDeleteMomentDialog() {
        ZbConfirmDialog dialog = new ZbConfirmDialog();
        dialog.setCloseButtonVisible(true)
                .setTitleVisible(false)
                .setMessageVisible(true)
                .setMessage("确认删除这条动态吗")
                .setMessageGravity(Gravity.CENTER)
                .setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        deleteMoment();
                    }
                });
        dialog.show(getSupportFragmentManager(), "delete_confirm");
    }

    /**
     * On success, shows a toast, posts the deletion event and closes the screen. On failure, shows
     * the mapped error message and the screen stays open.
     */
    public final void deleteMoment() {
        ServiceCache.getInstance(MomentService.class)
                .deleteMoment(momentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void aVoid) {
                        super.onResponseSucceed(aVoid);
                        CustomToast.showToastFromText(BaseApplication.getInstance(), "删除成功");
                        // The deletion event carries this moment's id and is passed to
                        // EventBusHelper.post before the screen closes.
                        EventBusHelper.post(new Events.MomentDeletedEvent(MomentDetailActivity.this.momentId));
                        MomentDetailActivity.this.finish();
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String message) {
                        super.onResponseFailed(errorCode, message);
                        String errorMessage = ErrorMessages.ErrorCodes.getErrorMessage(errorCode, message);
                        CustomToast.showToastFromText(BaseApplication.getInstance(), errorMessage);
                    }
                });
    }

    /**
     * On success, removes the comment row if it is found past the header, lowers the header and
     * title counts by one and posts the header's new count. Example: counts of 6 on both rows
     * become 5, and the event carries 5.
     */
    public final void deleteComment(MomentComment comment) {
        ServiceCache.getInstance(MomentService.class)
                .deleteComment(this.momentId, comment.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void aVoid) {
                        super.onResponseSucceed(aVoid);
                        CustomToast.showToastFromText(BaseApplication.getInstance(), "删除成功");
                        // The success toast is shown first, and the list is left alone if the
                        // screen is already closing.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (MomentDetailActivity.this.adapter == null) {
                            return;
                        }
                        // An empty list would make get(0) throw, and this catch logs that and any
                        // other exception.
                        try {
                            int position = adapter.getDataList().indexOf(comment);
                            if (position > 0) {
                                adapter.getDataList().remove(position);
                                adapter.notifyItemRemoved(position);
                            }
                            if (adapter.getDataList().get(0) instanceof MomentInfo) {
                                MomentInfo header = (MomentInfo) adapter.getDataList().get(0);
                                header.commentNum -= 1;
                                adapter.notifyItemChanged(0);
                                if (adapter.getDataList().size() > 1 && adapter.getDataList().get(1) instanceof MomentCommentTitle) {
                                    MomentCommentTitle title = (MomentCommentTitle) adapter.getDataList().get(1);
                                    title.commentNum -= 1;
                                    adapter.notifyItemChanged(1);
                                }
                                EventBusHelper.post(new Events.CommentCountEvent(MomentDetailActivity.this.momentId, ((MomentInfo) adapter.getDataList().get(0)).commentNum, -1L, -1));
                            }
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String message) {
                        super.onResponseFailed(errorCode, message);
                        String errorMessage = ErrorMessages.ErrorCodes.getErrorMessage(errorCode, message);
                        CustomToast.showToastFromText(BaseApplication.getInstance(), errorMessage);
                    }
                });
    }

    /**
     * Does nothing when ConfigManager reports the feature disabled. The target uid is sent as rid.
     * Success runs onBusinessSuccess and then shows a toast.
     */
    public void accostUser(long userId) {
        if (!ConfigManager.getInstance().isFeatureEnabled()) {
            return;
        }
        AccostReq request = new AccostReq();
        request.setRid(userId);
        ServiceCache.getInstance(AccostApi.class)
                .accostUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<AccostResultBean>() {
                    @Override
                    public void onResponseFailed(int errorCode, String message) {
                        super.onResponseFailed(errorCode, message);
                        String errorMessage = ErrorMessages.ErrorCodes.getErrorMessage(errorCode, message);
                        // This runs before the per-code handling, so load-more is turned off, and
                        // during a refresh the list is cut down to the header.
                        MomentDetailActivity.this.onBusinessFailed(errorMessage);
                        // Codes 60003 and 40005 open a route on the top activity and show a toast.
                        // Code 20008 posts a ToastEvent instead of showing a toast directly. Code
                        // 40006 runs the verification check and hides the keyboard without a
                        // toast.
                        switch (errorCode) {
                            case 40006:
                                VerifyChecker.isVerified();
                                KeyboardUtils.hideSoftInput(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
                                break;
                            case 60003:
                                Router.startUri(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/recharge");
                                CustomToast.showToastFromText(BaseApplication.getInstance(), errorMessage);
                                break;
                            case 20008:
                                EventBusHelper.post(new Events.ToastEvent(errorMessage));
                                break;
                            case 40005:
                                Router.startUri(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/custom_message");
                                CustomToast.showToastFromText(BaseApplication.getInstance(), errorMessage);
                                break;
                            default:
                                CustomToast.showToastFromText(BaseApplication.getInstance(), errorMessage);
                                break;
                        }
                    }

                    @Override
                    public void onResponseSucceed(AccostResultBean resultBean) {
                        super.onResponseSucceed(resultBean);
                        MomentDetailActivity.this.onBusinessSuccess(resultBean);
                        CustomToast.showToastFromText(BaseApplication.getInstance(), "搭讪成功");
                    }
                });
    }

    /**
     * Reloads the moment so the list reflects the accost. It then passes the author's uid to
     * EventBusHelper.post in an AccostListEvent. Assumes moment and its userInfo are already
     * loaded.
     */
    public final void onBusinessSuccess(AccostResultBean resultBean) {
        reloadMoment();
        List<Long> uidList = new ArrayList<>();
        uidList.add(moment.userInfo.uid);
        EventBusHelper.post(new Events.AccostListEvent(uidList));
    }

    private void onSendClick(View view) {
        sendComment();
    }

    /**
     * Sends the box text unchanged, without trimming. A non-null response is inserted locally;
     * otherwise the text stays in the box.
     */
    public final void sendComment() {
        if (moment == null) {
            return;
        }
        String text = binding.etComment.getText().toString();
        MomentCommentReq req = new MomentCommentReq();
        req.momentId = momentId;
        req.content = text;
        ServiceCache.getInstance(MomentService.class)
                .commentMoment(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<MomentComment>() {
                    @Override
                    public void onResponseSucceed(MomentComment comment) {
                        super.onResponseSucceed(comment);
                        if (comment != null) {
                            insertCommentLocally(comment);
                        }
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String message) {
                        super.onResponseFailed(errorCode, message);
                        String errorMessage = ErrorMessages.ErrorCodes.getErrorMessage(errorCode, message);
                        CustomToast.showToastFromText(BaseApplication.getInstance(), errorMessage);
                        // Every failure shows a toast first. Codes 60004 and 40006 also run the
                        // verification check and hide the keyboard on the top activity.
                        switch (errorCode) {
                            case 60004:
                            case 40006:
                                VerifyChecker.isVerified();
                                KeyboardUtils.hideSoftInput(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

}
