/*
 * Shows the settlement screen that follows a one-to-one call identified by the streamId extra.
 * onCreate reads the extras, then initData shows a non-cancelable loading dialog and, 600 ms
 * later, fetches the settlement info, which bindSettlementInfo lays out one way for male users and
 * another for the rest. Male users get three rate buttons. submitRate posts the chosen rating, and
 * only a rating of 1 keeps the screen open, where applyRateState shows the reason grid and
 * recommended users, and each reason tapped is sent by submitBadRateReason. settlementInfo and
 * isMan are set only by a successful bind, and onEvent and applyRateState read them.
 */
package com.zebra.p2p.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.archive.WebUrls;
import app.base.BaseApplication;
import app.chat.UserRepository;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import app.net.ServiceCache;
import app.recommend.ui.RecommendUsers;
import res.R;
import app.response.ErrorMessages;
import app.support.EventBusHelper;
import app.toast.CustomToast;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.UserInfo;
import com.zebra.p2p.P2PApi;
import com.zebra.p2p.databinding.ActivityP2pSettlementBinding;
import com.zebra.p2p.model.BadRateReasonReq;
import com.zebra.p2p.model.SettlementInfo;
import com.zebra.p2p.ui.adapter.BadRateReasonAdapter;

import androidx.annotation.Nullable;

import dialog.LoadingDialog;

import event.Events;

import java.util.List;

import com.sankuai.waimai.router.annotation.RouterUri;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import router.handler.RouteHandler;

import com.sankuai.waimai.router.Router;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reached through the router path; callers pass streamId as a long extra and chatType as an int
 * extra.
 */
@RouterUri(path = "/p2p_settlement")
public class ZbSettlementActivity extends AppCompatActivity {
    public static final String TAG = "ZbSettlementActivity";
    public ActivityP2pSettlementBinding binding;
    public BadRateReasonAdapter reasonAdapter;
    /**
     * Null until the first successful load. applyRateState reads it without a check, which holds
     * because the rate buttons get their listeners only inside bindSettlementInfo, after this
     * field is set.
     */
    public SettlementInfo settlementInfo;
    /**
     * False until a bind, so before the first load resetRateButtons and applyRateState do nothing.
     */
    public boolean isMan;
    /**
     * At most one dialog is tracked. showLoading dismisses any earlier one before replacing it.
     */
    public LoadingDialog loadingDialog;
    public long streamId;
    /**
     * Read as an int and widened. The value 2 turns on the goddess score block for users who are
     * not male. onNewIntent does not re-read it.
     */
    public long chatType;

    /**
     * 请求弹层数据
     */
    public final void initData() {
        showLoading();
        // The request is issued on the main thread after a 600 ms delay, and the loading dialog
        // stays visible during the wait.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // The network call runs on the io scheduler and both callbacks come back on the
                // main thread, so they can touch views directly.
                ServiceCache.getInstance(P2PApi.class).loadSettlementInfo(streamId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ModelResponseSubscriber<SettlementInfo>() {
                    @Override
                    public void onResponseSucceed(SettlementInfo settlementInfo) {
                        super.onResponseSucceed(settlementInfo);
                        dismissLoading();
                        // bindSettlementInfo ignores null data, leaving the layout's default state
                        // on screen.
                        bindSettlementInfo(settlementInfo);
                    }

                    @Override
                    public void onResponseFailed(int code, String msg) {
                        super.onResponseFailed(code, msg);
                        String failureText = ErrorMessages.ErrorCodes.getMessage(code, msg);
                        // Uses the generic failure text when the error lookup gives an empty
                        // result. The screen stays open without data.
                        CustomToast.showToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(failureText) ? "请求失败" : failureText);
                        dismissLoading();
                    }
                });
            }
        }, 600L);
    }

    /**
     * Does nothing if no dialog was ever shown. It is called on success, on failure and in
     * onDestroy.
     */
    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityP2pSettlementBinding.inflate(this.getLayoutInflater());
        this.setContentView(binding.getRoot());
        Intent mIntent = this.getIntent();
        // -1 marks a missing extra. It is the only value that closes the screen below.
        this.streamId = mIntent.getLongExtra("streamId", -1L);
        this.chatType = mIntent.getIntExtra("chatType", -1);
        // 如果传过来的数据范围，就不加载弹窗
        if (streamId==-1) {
            // Closes before registering for events or loading, so in onDestroy the unregister and
            // dismissLoading have nothing to act on.
            finish();
            return;
        }
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        binding.ivClose.setOnClickListener(view -> finish());
        //怎么查看
        binding.tvGoddessDesc.setOnClickListener(view -> {
            JSONObject obj = new JSONObject();
            try {
                // The current time in milliseconds is appended as a query parameter, so each open
                // produces a different URL.
                obj.put("link", WebUrls.getFemaleRankUrl() + "?timemills=" + TimeUtils.getNowMills());
                RouteHandler.INSTANCE.routeByUri(this, "web", obj, 0L);
            } catch (JSONException e) {

            }
        });
        // Registered before the first load so that follow events reach onEvent while the screen is
        // shown. onDestroy unregisters.
        EventBusHelper.registerIfAbsent(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregisterIfRegistered(this);
        dismissLoading();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(Events.FollowEvent follow) {
        if (this.settlementInfo != null) {
            // Only a followed event for the uid picked by getUid(isMan) hides the button. Unfollow
            // events never show it again, and events that arrive before the data loads are
            // dropped.
            if (follow.uid == this.settlementInfo.getUid(this.isMan) && follow.followed) {
                this.binding.tvFollow.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            // Only streamId is replaced. Unlike onCreate, a -1 here does not close the screen, and
            // chatType keeps its earlier value.
            this.streamId = intent.getLongExtra("streamId", -1L);
            // Buttons are restored before reloading because an earlier rating of 1 hid two of
            // them, left all three disabled and showed the reason group.
            this.resetRateButtons();
            this.initData();
        } catch (Exception e) {
            // Any exception is logged and the screen keeps its previous content.
            Logger.logException(e);
        }

    }

    private void onFollowClick(SettlementInfo info, View view) {
        this.followUser(info.getUid(this.isMan));
    }

    private void onReasonSelected(String reason, int position) {
        this.submitBadRateReason(reason);
    }

    private void onRechargeClick(View view) {
        this.openRecharge();
    }

    /**
     * Button-to-value mapping: tvRate1 sends 3, tvRate2 sends 2 and tvRate3 sends 1.
     * applyRateState reverses this mapping.
     */
    private void onPositiveRateClick(View view) {
        this.submitRate(view, 3);
    }

    private void onNeutralRateClick(View view) {
        this.submitRate(view, 2);
    }

    private void onNegativeRateClick(View view) {
        this.submitRate(view, 1);
    }

    /**
     * Sends the selected reason for the current streamId. Success is silent and keeps the screen
     * open, and failure only shows a toast.
     */
    public final void submitBadRateReason(String reason) {
        ServiceCache.getInstance(P2PApi.class).badRateReason(new BadRateReasonReq(this.streamId, reason)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ModelResponseSubscriber<Void>() {
            public void onResponseSucceed(Void data) {
                super.onResponseSucceed(data);
            }

            public void onResponseFailed(int code, String msg) {
                super.onResponseFailed(code, msg);
                String failureText = ErrorMessages.ErrorCodes.getMessage(code, msg);
                CustomToast.showToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(failureText) ? "提交原因失败，请稍后重试" : failureText);
            }
        });
    }

    public final void followUser(long uid) {
        // The follow button is not hidden here. It disappears only when onEvent receives a
        // matching FollowEvent.
        Router.getService(UserRepository.class).follow(uid);
    }

    public final void submitRate(final View view, final int rate) {
        ServiceCache.getInstance(P2PApi.class).rate(this.streamId, rate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ModelResponseSubscriber<Void>() {
            public void onResponseSucceed(Void data) {
                super.onResponseSucceed(data);
                // A rating of 1 keeps the screen open to collect a reason, while 2 or 3 closes it
                // at once. On failure the buttons stay enabled, so the user can tap again to
                // retry.
                if (rate == 1) {
                    ZbSettlementActivity.this.applyRateState(rate);
                } else {
                    ZbSettlementActivity.this.finish();
                }

            }

            public void onResponseFailed(int code, String msg) {
                super.onResponseFailed(code, msg);
                String failureText = ErrorMessages.ErrorCodes.getMessage(code, msg);
                CustomToast.showToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(failureText) ? "评价失败" : failureText);
            }
        });
    }

    public final void openRecharge() {
        Router.startUri(this, "/recharge");
    }

    /**
     * Acts only for male users. All three buttons are first hidden and disabled, then the one for
     * the rate is shown selected: 3 maps to tvRate1, 2 to tvRate2, and any other value to tvRate3
     * along with the reason panel. The buttons stay disabled until resetRateButtons runs.
     */
    public final void applyRateState(int rate) {
        if (this.isMan) {
            this.binding.tvRate1.setSelected(false);
            this.binding.tvRate1.setVisibility(View.GONE);
            this.binding.tvRate1.setEnabled(false);
            this.binding.tvRate2.setSelected(false);
            this.binding.tvRate2.setVisibility(View.GONE);
            this.binding.tvRate2.setEnabled(false);
            this.binding.tvRate3.setSelected(false);
            this.binding.tvRate3.setVisibility(View.GONE);
            this.binding.tvRate3.setEnabled(false);
            if (rate == 3) {
                this.binding.tvRate1.setSelected(true);
                this.binding.tvRate1.setVisibility(View.VISIBLE);
            } else if (rate == 2) {
                this.binding.tvRate2.setSelected(true);
                this.binding.tvRate2.setVisibility(View.VISIBLE);
            } else {
                this.binding.tvRate3.setSelected(true);
                this.binding.tvRate3.setVisibility(View.VISIBLE);
                this.binding.groupReason.setVisibility(View.VISIBLE);
                // The remark text was already set during binding. Here it only becomes visible
                // when it is not empty.
                this.binding.tvRateDesc.setVisibility(TextUtils.isEmpty(this.settlementInfo.badAppraiseRemark) ? 8 : 0);
                List<UserInfo> userRecommendList = this.settlementInfo.userRecommendList;
                // A null list and an empty list both hide the recommended users group.
                if (userRecommendList != null && !userRecommendList.isEmpty()) {
                    this.binding.groupMoreUser.setVisibility(View.VISIBLE);
                    RecommendUsers.Companion.bind(this.binding.rvMoreUser, this.settlementInfo.userRecommendList, R.drawable.bg_12dp_corner_ffffff);
                } else {
                    this.binding.groupMoreUser.setVisibility(View.GONE);
                }
            }

        }
    }

    public final void bindSettlementInfo(SettlementInfo info) {
        // Null info changes nothing. Every optional group is hidden first and each branch then
        // shows its own, so a reload does not keep groups left over from an earlier layout.
        if (info != null) {
            this.settlementInfo = info;
            // isMan comes from the logged-in user, not from the response, and it chooses the
            // branch below.
            this.isMan = Router.getService(UserRepository.class).getCurrentUser().isMan();
            this.binding.tvFollow.setOnClickListener(v -> onFollowClick(info, v));
            this.binding.groupTitleInfo.setVisibility(View.GONE);
            this.binding.groupRate.setVisibility(View.GONE);
            this.binding.groupManTime.setVisibility(View.GONE);
            this.binding.groupMoreUser.setVisibility(View.GONE);
            this.binding.groupGirlTop.setVisibility(View.GONE);
            this.binding.groupIncome.setVisibility(View.GONE);
            this.binding.groupGoddess.setVisibility(View.GONE);
            this.binding.groupReason.setVisibility(View.GONE);
            if (this.isMan) {
                this.binding.groupTitleInfo.setVisibility(View.VISIBLE);
                this.binding.groupRate.setVisibility(View.VISIBLE);
                this.binding.groupManTime.setVisibility(View.VISIBLE);
                this.binding.groupMoreUser.setVisibility(View.GONE);
                this.binding.tvRateDesc.setVisibility(View.GONE);
                this.binding.tvNameTitle.setText(info.name);
                FrescoImageLoader.forView(this.binding.ivAvatarTitle).load(info.avatar);
                this.binding.tvTime.setVisibility(View.VISIBLE);
                this.binding.tvTime.setText("" + info.videoTime);
                // The recharge link needs both a non-empty reason and showRecharge. In the
                // visibility calls, 0 is View.VISIBLE and 8 is View.GONE.
                this.binding.tvRecharge.setVisibility(!TextUtils.isEmpty(info.reason) && info.showRecharge ? 0 : 8);
                this.binding.tvFollow.setVisibility(info.followed ? 8 : 0);
                this.binding.tvZero.setVisibility(TextUtils.isEmpty(info.discountTip) ? 8 : 0);
                // Set even though the view is hidden. applyRateState decides whether to show it
                // after a rating of 1.
                this.binding.tvRateDesc.setText(Html.fromHtml(info.badAppraiseRemark));
                this.binding.rvReason.setLayoutManager(new GridLayoutManager(this, 2));
                this.binding.rvReason.setItemAnimator(new DefaultItemAnimator() {
                    public long n() {
                        return 0L;
                    }
                });
                // A new adapter is built on each bind, so a reload replaces the reason list.
                this.reasonAdapter = new BadRateReasonAdapter(info.reportReasons);
                // Each tap on a reason submits it immediately, so tapping twice sends two
                // requests.
                this.reasonAdapter.setListener((reason, position) -> onReasonSelected(reason, position));
                this.binding.rvReason.setAdapter(this.reasonAdapter);
            } else {
                this.binding.groupManTime.setVisibility(View.GONE);
                this.binding.groupIncome.setVisibility(View.VISIBLE);
                this.binding.groupGirlTop.setVisibility(View.VISIBLE);
                this.binding.tvName.setText(info.name);
                FrescoImageLoader.forView(this.binding.ivAvatar).load(info.avatar);
                this.binding.tvLevel.setText("" + info.level);
                this.binding.tvUpgrade.setText("" + info.nextLevelNeedTime);
                this.binding.tvTooShort.setVisibility(TextUtils.isEmpty(info.tooShortTip) ? 8 : 0);
                this.binding.tvTooShort.setText(info.tooShortTip);
                this.binding.tvDuration.setText(info.videoTime);
                this.binding.tvIncome.setText("" + info.videoIncome);
                this.binding.tvGift.setText("" + info.giftIncome);
                this.binding.tvFollow.setVisibility(View.GONE);
                this.binding.tvZero.setVisibility(View.GONE);
                // For other chat types the goddess group stays hidden from the reset above.
                if (this.chatType == 2) { //开播女神
                    this.binding.groupGoddess.setVisibility(info.girlScore != null && !info.girlScore.isEmpty() ? 0 : 8);
                    this.binding.tvGoddessDesc.setText(Html.fromHtml(info.girlScoreTip));
                    this.binding.tvGoddess.setText(info.girlScore);
                }
            }

            this.binding.tvDiscount.setVisibility(TextUtils.isEmpty(info.discountTip) ? 8 : 0);
            this.binding.tvDiscount.setText(info.discountTip);
            this.binding.tvReason.setVisibility(TextUtils.isEmpty(info.reason) ? 8 : 0);
            this.binding.tvReason.setText(info.reason);
            // These listeners are set for both branches, but the rate group is only made visible
            // in the male branch.
            this.binding.tvRecharge.setOnClickListener(v -> onRechargeClick(v));
            this.binding.tvRate1.setOnClickListener(v -> onPositiveRateClick(v));
            this.binding.tvRate2.setOnClickListener(v -> onNeutralRateClick(v));
            this.binding.tvRate3.setOnClickListener(v -> onNegativeRateClick(v));
            // Checks the text just applied rather than the fields. setText(null) leaves the text
            // empty, so null and empty count the same, and the divider shows if any one of the
            // three is non-empty.
            if (this.binding.tvReason.getText().toString().isEmpty() && this.binding.tvDiscount.getText().toString().isEmpty() && this.binding.tvTooShort.getText().toString().isEmpty()) {
                this.binding.viewCallDataLine.setVisibility(View.GONE);
            } else {
                this.binding.viewCallDataLine.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Reverses applyRateState for male users only: it shows and enables all three buttons, clears
     * their selection and hides the reason group.
     */
    public final void resetRateButtons() {
        if (this.isMan) {
            this.binding.tvRate1.setSelected(false);
            this.binding.tvRate1.setVisibility(View.VISIBLE);
            this.binding.tvRate1.setEnabled(true);
            this.binding.tvRate2.setSelected(false);
            this.binding.tvRate2.setVisibility(View.VISIBLE);
            this.binding.tvRate2.setEnabled(true);
            this.binding.tvRate3.setSelected(false);
            this.binding.tvRate3.setVisibility(View.VISIBLE);
            this.binding.tvRate3.setEnabled(true);
            this.binding.groupReason.setVisibility(View.GONE);
        }
    }

    /**
     * 请求弹层 loading
     */
    public final void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Not cancelable, so back does not close it. It stays until dismissLoading runs.
        loadingDialog = new LoadingDialog(this, false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }
}
