/*
 * Shows the signed-in user's profile summary and lets them request account deletion through a
 * two-step check. The agreement checkbox must be ticked before the confirmation dialog opens.
 * Confirming calls SecurityApi.deleteAccount on an IO thread and handles the result on the main
 * thread. Success dismisses the dialog, logs the session out, resets CallingView, routes to the
 * splash screen and finishes. Failure dismisses the dialog and shows a toast. deleteSubscription
 * holds the single in-flight request and is cancelled before a new request and in onDestroy.
 */
package com.zebra.account.security;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.sankuai.waimai.router.annotation.RouterUri;

import app.base.BaseApplication;

import com.zebra.account.databinding.ActivityDeleteAccountBinding;
import com.zebra.account.databinding.DialogDeleteAccountBinding;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.databinding.MergeCommonTitleBinding;
import com.zebra.common.model.UserInfo;
import com.zebra.common.resource.ZbConfirmDialog;

import app.archive.MoneyFormatter;
import app.archive.WebUrls;

import androidx.annotation.Nullable;

import app.response.ErrorMessages;

import app.archive.FrescoImageLoader;

import rx.schedulers.Schedulers;

import com.zebra.login.WebLinkSpan;

import rx.android.schedulers.AndroidSchedulers;

import app.net.ServiceCache;

import app.netty.CallingView;

import app.res.AppResources;

import app.richtext.SpanLinkMovementMethod;
import app.richtext.SpannableBuilder;

import com.sankuai.waimai.router.Router;

import rx.Subscription;

import app.toast.CustomToast;

import app.chat.UserRepository;
import app.chat.UserSession;

/**
 * SecurityActivity passes this route as target_page_uri when it opens phone verification.
 */
@RouterUri(path = "/delete_account")
public class DeleteAccountActivity extends AppCompatActivity {
    /**
     * Fragment tag used when the confirmation dialog is shown through the support fragment
     * manager.
     */
    private static final String DELETE_ACCOUNT_CONFIRM_DIALOG_ACTION = "delete_account";

    /**
     * Assigned only after a current user is found; the confirm button listener is attached later
     * in the same path, so showDeleteConfirmDialog never runs with this still null.
     */
    public AppCompatCheckBox agreementCheckBox;
    /**
     * A new dialog is created on each confirm tap; both the success and the failure path dismiss
     * it.
     */
    public ZbConfirmDialog confirmDialog;
    /**
     * The latest delete request, kept so it can be unsubscribed on destroy or before a retry.
     */
    public Subscription deleteSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDeleteAccountBinding binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MergeCommonTitleBinding titleBinding = MergeCommonTitleBinding.bind(binding.getRoot());
        titleBinding.titleText.setText("注销账号");
        titleBinding.backButton.setOnClickListener(v -> finish());

        // With no repository or no user, onCreate returns with the title and back button working
        // but empty fields and no listeners on the confirm button or agreement text.
        UserRepository userRepository = Router.getService(UserRepository.class);
        if(null == userRepository) {
            return;
        }

        UserInfo user = userRepository.getCurrentUser();
        if(null == user) {
            return;
        }
        agreementCheckBox = binding.userAgreementCb;

        FrescoImageLoader.forView(binding.deleteAccountPortrait)
                .placeholder(AppResources.Drawable2.default_user_cover_squre)
                .load(user.getPortrait());
        binding.deleteAccountNick.setText(user.getNick());
        binding.deleteIdTv.setText(getString(AppResources.Strings.delete_account_id, user.getUid()));
        binding.deletePhoneNumTv.setText(getString(AppResources.Strings.delete_account_phone, user.phoneNumber));
        binding.deleteAccountGoldValue.setText(String.valueOf(user.balance));
        // Gold is shown as the raw number, while income goes through MoneyFormatter.
        binding.deleteAccountDiamondValue.setText(MoneyFormatter.formatNumber(user.incomeValue));

        // 用户协议文本设置
        SpannableBuilder builder = new SpannableBuilder();
        builder.appendString(getString(AppResources.Strings.delete_account_user_agreement));
        // The length before the title is appended marks where the clickable link begins, so only
        // the title text opens the cancellation page.
        int len = builder.getLength();
        // 0xFF222222 is an opaque ARGB colour applied only to the title span between push and pop.
        builder.pushSpan(new ForegroundColorSpan(0xFF222222))
                .appendString(getString(AppResources.Strings.delete_account_user_agreement_title))
                .popSpan();
        // The click span covers the range [len, end of title).
        builder.appendClickSpan(new WebLinkSpan(WebUrls.getCancellationUrl()), len, builder.getLength(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // setTextIsSelectable replaces the view's movement method, so the link movement method is
        // set after it; otherwise the click span would not receive touches.
        binding.userAgreementTv.setTextIsSelectable(false);
        binding.userAgreementTv.setText(builder.build());
        binding.userAgreementTv.setMovementMethod(SpanLinkMovementMethod.getInstance());
        // Tapping the agreement text only ever ticks the box; it never unticks it.
        binding.userAgreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.userAgreementCb.setChecked(true);
            }
        });

        binding.deleteConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteConfirmDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the request so the callbacks do not run after the activity is gone; they also
        // check isFinishing themselves.
        cancelDeleteRequest();
    }

    /**
     * Does nothing when no request was made or the request already finished or was cancelled, so
     * it can be called repeatedly.
     */
    public final void cancelDeleteRequest() {
        if(null != deleteSubscription && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
        }
    }

    public final void showDeleteConfirmDialog() {
        // Without agreement the user only gets a toast, built from the application context.
        if(!agreementCheckBox.isChecked()) {
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), BaseApplication.getInstance().getString(AppResources.Strings.delete_account_read_protocol)).show();
            return;
        }
        confirmDialog = new ZbConfirmDialog();
        // Every built-in part of the dialog is hidden, so the custom layout supplies all content
        // and its own cancel and confirm buttons; back or an outside tap still dismisses it.
        confirmDialog.setTitleVisible(false)
                .setMessageVisible(false)
                .setCancelButtonVisible(false)
                .setConfirmButtonVisible(false)
                .setCloseButtonVisible(false)
                .setCancelable(true);

        DialogDeleteAccountBinding binding = DialogDeleteAccountBinding.inflate(getLayoutInflater(), null, false);
        binding.dialogCancel.setOnClickListener(this::dismissDeleteDialog);
        binding.dialogConfirm.setOnClickListener(this::onDeleteConfirmClicked);
        // The waiting period defaults to 7 days and becomes 40 when the current user isWoman, e.g.
        // a woman sees 40 in both tip lines.
        String dayNumText = "7";
        UserRepository repository = Router.getService(UserRepository.class);
        if(null != repository && null != repository.getCurrentUser()) {
            UserInfo user = repository.getCurrentUser();
            if(user.isWoman()) {
                dayNumText = "40";
            }
        }
        // The first tip is built from three pieces: tip1_1 in the default style, the day count in
        // color_ff7272, and tip1_2 in color_222222.
        SpannableBuilder builder = new SpannableBuilder();
        builder.appendString(getString(AppResources.Strings.delete_dialog_tip1_1));
        builder.pushSpan(new ForegroundColorSpan(getResources().getColor(AppResources.Color2.color_ff7272)))
                .appendString(dayNumText)
                .popSpan();
        builder.pushSpan(new ForegroundColorSpan(getResources().getColor(AppResources.Color2.color_222222)))
                .appendString(getString(AppResources.Strings.delete_dialog_tip1_2))
                .popSpan();

        binding.deleteTips1.setText(builder.build());
        // The second tip embeds the same day count as plain, unstyled text.
        binding.deleteTips2.setText("超过"+dayNumText+"日后则注销帐号成功，该帐号下的所有数据将被删除可不可恢复，请谨慎操作。");

        confirmDialog.setCustomView(binding.getRoot(), null);
        // showNow commits the fragment at once rather than queueing the transaction.
        confirmDialog.showNow(getSupportFragmentManager(), DELETE_ACCOUNT_CONFIRM_DIALOG_ACTION);
    }

    private void dismissDeleteDialog(View v) {
        // dismissAllowingStateLoss still dismisses after the activity has saved its state.
        confirmDialog.dismissAllowingStateLoss();
    }

    private void onDeleteConfirmClicked(View v) {
        requestDeleteAccount();
    }

    public final void requestDeleteAccount() {
        // Cancelling first keeps only one request alive when confirm is tapped again; the field
        // tracks just the newest subscription.
        cancelDeleteRequest();
        deleteSubscription = ServiceCache.getInstance(SecurityApi.class)
                .deleteAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void data) {
                        super.onResponseSucceed(data);
                        // If the activity is closing, the logout and navigation are skipped.
                        if(isFinishing()) {
                            return;
                        }
                        logoutAfterDeletion();
                    }

                    @Override
                    public void onResponseFailed(int code, String errorMsg) {
                        super.onResponseFailed(code, errorMsg);

                        if(isFinishing()) {
                            return;
                        }

                        // ErrorMessages maps the code and the server text to a message; an empty
                        // result falls back to the default text below.
                        String msg = ErrorMessages.INSTANCE.getMessage(code, errorMsg);
                        if(null != confirmDialog) {
                            confirmDialog.dismissAllowingStateLoss();
                        }
                        if(TextUtils.isEmpty(msg)) {
                            msg = "注销失败";
                        }
                        CustomToast.createShortToastFromText(BaseApplication.getInstance(), msg).show();
                    }
                });
    }

    /**
     * Steps run in this order: close the dialog, log out if a UserSession service exists, reset
     * CallingView, open the splash route, then finish this screen.
     */
    public final void logoutAfterDeletion() {
        if(null != confirmDialog) {
            confirmDialog.dismissAllowingStateLoss();
        }
        UserSession session = Router.getService(UserSession.class);
        if(null != session) {
            session.logout();
        }
        CallingView.getInstance().reset();
        Router.startUri(this, "/splash_activity");
        finish();
    }
}
