/*
 * Account and security screen with three entries: account deletion, teenager mode, and invitation
 * binding. Account deletion opens phone verification with DeleteAccountActivity's route as the
 * target. Teenager mode shows a channel-specific popup and records today's date per uid.
 * Invitation binding is driven by InvitationVM. loadInvitation feeds invitationResult, which
 * renders the invitation row. bindInvitationCode feeds commitResult, which either writes an error
 * into the open dialog or renders the joined state and closes the dialog. invitationDialog and
 * invitationBinding are shared between showInvitationDialog and those observers.
 */
package com.zebra.account.security;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sankuai.waimai.router.annotation.RouterUri;

import app.base.BaseApplication;

import app.channel.ChannelHelper;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.zebra.account.databinding.ActivitySecurityBinding;
import com.zebra.account.databinding.DialogInvitationBinding;
import com.zebra.account.invitation.InvitationData;
import com.zebra.account.invitation.InvitationVM;
import com.zebra.account.teenager.TeenagerModeTipDialog;
import com.zebra.account.teenager.TeenagerModeTipYxDialog;
import com.zebra.biz_common.vm.FetchResultObserver;
import com.zebra.common.databinding.MergeCommonTitleBinding;
import com.zebra.common.model.UserInfo;
import com.zebra.common.resource.ZbConfirmDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import app.archive.FrescoImageLoader;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import com.lxj.xpopup.XPopup;

import app.res.AppResources;

import app.richtext.EmptyTextWatcher;

import com.sankuai.waimai.router.Router;

import app.support.AesUtils;
import app.support.SpUtils;

import app.toast.CustomToast;

import app.chat.UserRepository;

import app.util.CommonUtils;

/**
 * 安全设置界面
 */
@RouterUri(path = "/security_activity")
public class SecurityActivity extends AppCompatActivity {

    /**
     * Kept as a field because renderInvitation and the popup callbacks update views after
     * onCreate.
     */
    public ActivitySecurityBinding binding;

    /**
     * Activity-scoped ViewModel whose two LiveData results drive the invitation row and the
     * dialog.
     */
    public InvitationVM invitationVM;
    /**
     * The currently shown invitation dialog; set to null after a successful bind so the next tap
     * builds a fresh one.
     */
    public ZbConfirmDialog invitationDialog;
    /**
     * Views of the latest invitation dialog, also read by the commitResult error handler.
     */
    public DialogInvitationBinding invitationBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySecurityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MergeCommonTitleBinding titleBinding = MergeCommonTitleBinding.bind(binding.getRoot());
        titleBinding.titleText.setText("帐号与安全");
        titleBinding.backButton.setOnClickListener(v -> finish());

        binding.deleteItem.setOnClickListener(view -> {
            UserInfo info = null;
            UserRepository userRepository = Router.getService(UserRepository.class);
            if (userRepository != null) {
                info = userRepository.getCurrentUser();
            }
            // With no repository, no user or an empty phone number, the tap does nothing and shows
            // nothing.
            if (info == null || TextUtils.isEmpty(info.phoneNumber)) {
                return;
            }
            // The verification page receives the phone pre-filled, input disabled, the title, and
            // "/delete_account" as target_page_uri.
            DefaultUriRequest builder = new DefaultUriRequest(SecurityActivity.this, "/verify_phone_number");

            builder.putExtra("phone", info.phoneNumber);
            builder.putExtra("title", "安全认证");
            builder.putExtra("input_enable", false);
            builder.putExtra("target_page_uri", "/delete_account");
            builder.start();
        });

        binding.teenagerModeItem.setOnClickListener(this::onTeenagerModeItemClicked);

        invitationVM = new ViewModelProvider(this).get(InvitationVM.class);
        invitationVM.invitationResult.observe(this, new FetchResultObserver<InvitationData>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // A failed load renders the unbound state, so the bind entry stays usable.
                renderInvitation(null);
            }

            @Override
            public void onSuccess(InvitationData data) {
                super.onSuccess(data);
                renderInvitation(data);
            }
        });
        invitationVM.commitResult.observe(this, new FetchResultObserver<InvitationData>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Errors are written only while the dialog's views are attached; after dismissal
                // the binding may still be set but is no longer on screen.
                if (invitationBinding != null && invitationBinding.errorTips.isAttachedToWindow()) {
                    // Server code 30017 gets its own message; every other error code gets the
                    // generic invalid-code message.
                    if (30017 == code) {
                        invitationBinding.errorTips.setText("注册超过48小时不可绑定");
                    } else {
                        invitationBinding.errorTips.setText("无效邀请码，请确认后重新输入");
                    }
                    invitationBinding.errorTips.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(InvitationData data) {
                super.onSuccess(data);
                // On success the row switches to the joined state, and the dialog is closed and
                // forgotten.
                renderInvitation(data);
                if (invitationDialog != null && invitationDialog.isShowing()) {
                    invitationDialog.dismissAllowingStateLoss();
                    invitationDialog = null;
                }
            }
        });
        // Called after both observers are registered, so the first result is rendered by them.
        invitationVM.loadInvitation();
    }

    public final void renderInvitation(InvitationData data) {
        final boolean isJoined;
        // Both null data (a load error) and data without a bind count as not joined.
        if (data == null || !data.hasBind()) {
            isJoined = false;
        } else {
            isJoined = true;
        }
        // invitationGroup is shown only in the joined state.
        binding.invitationGroup.setVisibility(isJoined ? View.VISIBLE : View.GONE);
        binding.invitationItemState.setText(isJoined ? "已加入" : "去绑定");
        binding.invitationItemState.setChecked(isJoined);
        if (isJoined) {
            FrescoImageLoader.forView(binding.invitationIv)
                    .placeholder(AppResources.Drawable2.default_user_cover)
                    .load(data.portrait);
            binding.invitationNickName.setText(data.nickName);
            // Formats the ID line, e.g. uid 12345 gives "ID: 12345".
            binding.invitationIdText.setText(String.format("ID: %s", data.uid));
            binding.invitationIdText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomToast.showToastFromText(BaseApplication.getInstance(), "ID已复制");
                    // Tapping the ID copies the uid as text and shows a confirmation toast.
                    CommonUtils.copyToClipboard(String.valueOf(data.uid));
                }
            });
            // The listener is cleared in the joined state so the row no longer opens the dialog;
            // the else branch reattaches it.
            binding.invitationItemBg.setOnClickListener(null);
        } else {
            binding.invitationItemBg.setOnClickListener(this::onInvitationEntryClicked);
        }
    }

    private void onInvitationEntryClicked(View view) {
        showInvitationDialog();
    }

    public final void showInvitationDialog() {
        // Repeated taps while a dialog is open do not stack a second one.
        if (invitationDialog != null && invitationDialog.isShowing()) {
            return;
        }
        invitationDialog = new ZbConfirmDialog();
        invitationDialog.setTitleVisible(false)
                .setCancelButtonVisible(false)
                .setConfirmButtonVisible(false)
                .setCloseButtonVisible(false)
                .setCancelable(false);
        // Each dialog gets a new binding that replaces the field, so the error handler always
        // writes to the newest dialog.
        invitationBinding = DialogInvitationBinding.inflate(getLayoutInflater());
        invitationBinding.closeButton.setOnClickListener(this::dismissInvitationDialog);
        invitationBinding.invitationInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                super.afterTextChanged(s);

                // Any edit hides the previous server error.
                if (invitationBinding.errorTips.getVisibility() == View.VISIBLE) {
                    invitationBinding.errorTips.setVisibility(View.GONE);
                }

                // Submit is enabled only at six or more characters, e.g. 5 characters leave it
                // disabled.
                invitationBinding.confirmButton.setEnabled(s.length() >= 6);
            }
        });
        invitationBinding.confirmButton.setOnClickListener(this::onInvitationSubmitClicked);
        invitationDialog.setCustomView(invitationBinding.getRoot(), null);
        invitationDialog.show(getSupportFragmentManager(), null);
    }

    private void dismissInvitationDialog(View v) {
        invitationDialog.dismissAllowingStateLoss();
    }

    private void onInvitationSubmitClicked(View view) {
        // Sends the raw input; the result arrives asynchronously through the commitResult
        // observer.
        submitInvitationCode(invitationBinding.invitationInput.getText().toString());
    }

    /**
     * A manual tap opens the tip in its not-opened form and then stores today's date and the
     * auto-show flag for the current uid.
     */
    private void onTeenagerModeItemClicked(View view) {
        showTeenagerModeTip(false);
        // 记录今天已显示过青少年模式提示
        String currentDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        // Both keys share the same getCurrentUid suffix, so readers must build them the same
        // way. The date is stored as yyyy-MM-dd.
        SpUtils.getDefault().putString("teenager_mode_tip_today_" + AesUtils.getCurrentUid(), currentDate);
        // Readers must build this key with the same prefix and AesUtils.getCurrentUid suffix.
        SpUtils.getDefault().putBoolean("teenager_mode_tip_today_auto_show_" + AesUtils.getCurrentUid(), true);
    }

    /**
     * Callback for the main-channel dialog's opened action: it shows the opened-state tip and
     * labels the row as on.
     */
    private Unit markTeenagerModeOpened() {
        showTeenagerModeTip(true);
        binding.teenagerOpenText.setText("已开启");
        return null;
    }

    /**
     * Same as markTeenagerModeOpened, but wired to the other channel's dialog.
     */
    private Unit markTeenagerModeOpenedYx() {
        showTeenagerModeTip(true);
        binding.teenagerOpenText.setText("已开启");
        return null;
    }

    public final void submitInvitationCode(String code) {
        // The outcome is handled by the commitResult observer registered in onCreate.
        invitationVM.bindInvitationCode(code);
    }

    /**
     * Picks TeenagerModeTipDialog on the main channel and TeenagerModeTipYxDialog otherwise, with
     * the same popup setup. With hasOpened true, the popup ignores outside taps and back presses
     * and has no shadow. Dismissing it resets the label to "未开启", undoing the "已开启" set by the
     * opened callbacks. The popup is not destroyed on dismiss.
     */
    public final void showTeenagerModeTip(boolean hasOpened) {
        final boolean isShowOpen = hasOpened;
        if (ChannelHelper.INSTANCE.isMainChannel()) {
            TeenagerModeTipDialog dialog = new TeenagerModeTipDialog(this, isShowOpen);
            dialog.setShowOpenedDialogCallback(this::markTeenagerModeOpened);
            new XPopup.Builder(this)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            if (isShowOpen) {
                                binding.teenagerOpenText.setText("未开启");
                            }
                        }
                    })
                    .dismissOnTouchOutside(!hasOpened)
                    .dismissOnBackPressed(!hasOpened)
                    .hasNavigationBar(BarUtils.isNavBarVisible(this))
                    .hasShadowBg(!hasOpened)
                    .isDestroyOnDismiss(false)
                    .asCustom(dialog).show();
        } else {
            TeenagerModeTipYxDialog dialog = new TeenagerModeTipYxDialog(this, isShowOpen);
            dialog.setShowOpenedDialogCallback(this::markTeenagerModeOpenedYx);
            new XPopup.Builder(this)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            if (isShowOpen) {
                                binding.teenagerOpenText.setText("未开启");
                            }
                        }
                    })
                    .dismissOnTouchOutside(!hasOpened)
                    .dismissOnBackPressed(!hasOpened)
                    .hasNavigationBar(BarUtils.isNavBarVisible(this))
                    .hasShadowBg(!hasOpened)
                    .isDestroyOnDismiss(false)
                    .asCustom(dialog).show();
        }
    }
}
