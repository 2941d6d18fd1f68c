package com.zebra.moment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseApplication;

import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.moment.databinding.ActivityReportMomentBinding;
import com.zebra.profile.ProfileApi;
import com.zebra.profile.ProfileResources;
import com.zebra.profile.report.ReportReasonAdapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import rx.Subscription;

import com.sankuai.waimai.router.annotation.RouterUri;

import message.MessagePayload;

import app.net.ServiceCache;

import app.toast.CustomToast;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import app.response.ErrorMessages;

@RouterUri(path = "/report_moment")
public class ReportMomentActivity extends AppCompatActivity implements View.OnClickListener {

    public Subscription subscription;
    public long momentId;
    public long commentId;

    public ReportReasonAdapter reasonAdapter;

    public ArrayList<String> reasons = new ArrayList<>();



    public static WindowInsetsCompat applyWindowInsets(ActivityReportMomentBinding binding, View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams topSpaceLayoutParams = (ViewGroup.MarginLayoutParams) binding.topSpace.getLayoutParams();
        topSpaceLayoutParams.topMargin = systemBars.top;
        return WindowInsetsCompat.CONSUMED;
    }

    public final void submitReport(String reason) {
        MessagePayload payload = new MessagePayload();
        payload.type = reason;
        if (commentId > 0L) {
            payload.targetType = 2;
            payload.targetId = commentId;
        } else if (momentId > 0L) {
            payload.targetType = 1;
            payload.targetId = momentId;
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = ServiceCache.getInstance(ProfileApi.class).reportUser(payload)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void result) {
                        super.onResponseSucceed(result);
                        onReportDone();
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String errorMessage) {
                        super.onResponseFailed(errorCode, errorMessage);
                        ErrorMessages.INSTANCE.show(errorCode, errorMessage);
                    }

                    private void onReportDone() {
                        if (isFinishing()) {
                            return;
                        }
                        CustomToast.createShortToastFromText(
                                BaseApplication.getInstance(),
                                "举报成功").show();
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ProfileResources.IdResources.reportCommit) {
            List<String> checkedReasons = reasonAdapter.getCheckedReasons();
            int selectedReasonCount = checkedReasons == null ? 0 : checkedReasons.size();
            if (selectedReasonCount == 0) {
                CustomToast.createShortToastFromText(
                        BaseApplication.getInstance(),
                        "请完善举报理由后再次尝试").show();
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                String reasonIds = "";
                if (!checkedReasons.isEmpty()) {
                    for (String reason : checkedReasons) {
                        if (reasons.contains(reason)) {
                            stringBuilder.append(reasons.indexOf(reason) + 1);
                            stringBuilder.append(",");
                        }
                    }
                    reasonIds = stringBuilder.toString();
                    if (reasonIds.endsWith(",")) {
                        reasonIds = reasonIds.substring(0, reasonIds.length() - 1);
                    }
                }

                submitReport(reasonIds);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ActivityReportMomentBinding binding = ActivityReportMomentBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        setContentView(root);
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> applyWindowInsets(binding, view, insets));
        Intent intent = getIntent();
        momentId = intent.getLongExtra("momentId", 0L);
        commentId = intent.getLongExtra("commentId", 0L);
        binding.reportCommit.setOnClickListener(this);
        reasonAdapter = new ReportReasonAdapter();

        reasons.add("骚扰广告");
        reasons.add("政治敏感");
        reasons.add("涉嫌诈骗");
        reasons.add("色情低俗");
        reasons.add("辱骂他人");
        reasons.add("违法乱纪");
        reasons.add("血腥暴力");
        reasons.add("其它");
        reasonAdapter.setReasons(this.reasons);

        binding.reportReasonRv.setAdapter(this.reasonAdapter);
        binding.reportReasonRv.setLayoutManager(new GridLayoutManager(this, 3));

        binding.closeBtn.setOnClickListener(v -> finish());
        if (commentId != 0) {
            binding.reportTitle.setText("举报评论");
        } else if (momentId != 0) {
            binding.reportTitle.setText("举报动态");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


}
