/*
 * Runs a real-name identity check screen. The user enters a name and a 15- or 18-character ID
 * number, and the submit button starts a camera and media permission flow; once the permissions
 * are granted, a loading dialog is shown while FaceVerifyManager verifies the person remotely. Its
 * listener callbacks close the loading dialog and then show one of: a retry-capable failure
 * dialog, a no-chances dialog, a remaining-chances dialog, a toast, or a success path that sets
 * RESULT_VERIFIED or RESULT_MANAGER_SET and finishes. From a retryable failure the user can pick a
 * new avatar through PicturePicker, which is previewed and uploaded via VerifyService. Activity
 * results and permission results are forwarded to the picker while one is open.
 */
package com.zebra.verify.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zebra.biz_common.response.DataResponse;
import com.zebra.common.model.UserInfo;
import com.zebra.common.resource.ZbConfirmDialog;
import com.zebra.verify.api.VerifyService;
import com.zebra.verify.databinding.ActivityNamedVerifyBinding;
import com.zebra.verify.model.RemoteVerifyResp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dialog.LoadingDialog;

import app.archive.PermissionDialog;
import app.archive.PicturePicker;
import app.archive.Resource;
import app.archive.MediaUploader;

import app.richtext.EmptyTextWatcher;

import app.model3.FileUploadResponse;

import app.archive.FrescoImageLoader;

import app.permission.PermissionBuilder;
import app.permission.PermissionCallback;

import app.res.AppResources;

import app.base.BaseApplication;

import app.toast.CustomToast;

import app.net.ServiceCache;

import app.chat.UserRepository;

import app.verify.FaceVerifyManager;
import app.verify.ResourceIds;

import app.log.Logger;

import com.sankuai.waimai.router.annotation.RouterUri;

import com.sankuai.waimai.router.Router;

import app.util.CommonUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

@RouterUri(path = "/named_verify")
public class NamedVerifyActivity extends AppCompatActivity {
    /**
     * Inflated in onCreate; every handler below reaches the name and ID inputs, the verify button
     * and the avatar view through it.
     */
    public ActivityNamedVerifyBinding binding;

    /**
     * Avatar shown on entry: the avatar intent extra, or the current user's avatar when that extra
     * is empty; an upload failure reloads it to replace the preview of the picked image.
     */
    public String avatarUrl;

    /**
     * Current user from the UserRepository router service; it stays null if that service is
     * absent, and the success path then skips the dialog and finishes directly.
     */
    public UserInfo userInfo = null;

    /**
     * Set while a picker is open so that onActivityResult and onRequestPermissionsResult can
     * forward to it; cleared on a pick result or an error.
     */
    public PicturePicker imageChooser;

    /**
     * Only one loading dialog is tracked; displayLoading dismisses the previous one before
     * creating another.
     */
    public LoadingDialog loadingDialog;
    /**
     * Created lazily on the first verifyRemotely call and reused for later retries.
     */
    public FaceVerifyManager remoteVerifier;

    /**
     * Result code set when verification succeeds and the user leaves without opening order
     * management.
     */
    public static final int RESULT_VERIFIED = 1012;

    /**
     * Result code set when a verified female user chooses to go to order management.
     */
    public static final int RESULT_MANAGER_SET = 1013;

    /**
     * Returning true consumes the IME Next action after moving focus to the ID field; other
     * actions fall through to default handling.
     */
    private boolean onNameEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.idNumberInput.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * On Done only the soft keyboard is hidden; submitting still needs the verify button.
     */
    private boolean onIdEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            CommonUtils.hideSoftInputForEditText(binding.idNumberInput);
            return true;
        }
        return false;
    }

    private void onSubmitClick(View v) {
        checkPermissionThenVerify();
    }

    @SuppressLint("DefaultLocale")
    public final void showRemainingChancesDialog(String remainingChances) {
        // Falls back to 0 unless the text is non-empty and all digits: a message of 3 shows 3
        // attempts, while null or 3次 shows 0.
        int remaining = 0;
        if (!TextUtils.isEmpty(remainingChances) && TextUtils.isDigitsOnly(remainingChances)) {
            remaining = Integer.parseInt(remainingChances);
        }
        ZbConfirmDialog confirmDialog = new ZbConfirmDialog();
        confirmDialog.setCancelable(true);
        confirmDialog.setCloseButtonVisible(true)
                .setTitleVisible(true)
                .setTitle("认证失败")
                .setTitleAppearance(ResourceIds.Style.FullVerifyNoticeTitle)
                .setMessageVisible(true)
                .setMessage("请确认身份信息填写无误后重新认证")
                .setTips(String.format("今日剩余认证机会：%d次", remaining))
                .setMessageGravity(Gravity.CENTER)
                .setCancelButtonVisible(false)
                .setConfirmButtonVisible(true)
                .setConfirmButtonText("好的");
        // Uses the same over_time tag as the no-chances dialog.
        confirmDialog.show(getSupportFragmentManager(), "over_time");
    }

    public final void displayLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(this, false);
        // Back presses cannot close it while verification runs; each verifyRemotely callback
        // dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Shown for error code 30002; the tips line is fixed at 0 remaining attempts.
     */
    public final void displayNoChancesDialog() {
        ZbConfirmDialog confirmDialog = new ZbConfirmDialog();
        confirmDialog.setCancelable(true);
        confirmDialog.setCloseButtonVisible(true)
                .setTitleVisible(false)
                .setMessageVisible(true)
                .setMessage("您的今日认证次数已用完")
                .setTips("今日剩余认证机会：0次")
                .setMessageGravity(Gravity.CENTER)
                .setCancelButtonVisible(false)
                .setConfirmButtonVisible(true)
                .setConfirmButtonText("好的");
        confirmDialog.show(getSupportFragmentManager(), "over_time");
    }

    public final void displaySuccessDialog() {
        // Shows nothing without a user; verifyRemotely covers that case itself by toasting and
        // finishing.
        if (userInfo == null) {
            return;
        }
        // Female users get a choice: cancel finishes with RESULT_VERIFIED, while confirm opens
        // /order_manager and finishes with RESULT_MANAGER_SET.
        if (userInfo.isWoman()) {
            ZbConfirmDialog confirmDialog = new ZbConfirmDialog();
            confirmDialog.setCancelable(true);
            confirmDialog.setCloseButtonVisible(false)
                    .setTitleVisible(true)
                    .setTitle("认证成功")
                    .setTitleAppearance(ResourceIds.Style.FullVerifyNoticeTitle)
                    .setMessageVisible(true)
                    .setMessage("已为您开启接单管理功能")
                    .setMessageGravity(Gravity.CENTER)
                    .setCancelButtonVisible(true)
                    .setCancelButtonText("暂不设置")
                    .setConfirmButtonVisible(true)
                    .setConfirmButtonText("去设置")
                    .setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel() {
                            setResult(RESULT_VERIFIED);

                            finish();
                        }

                        @Override
                        public void onConfirm() {
                            Router.startUri(NamedVerifyActivity.this, "/order_manager");

                            setResult(RESULT_MANAGER_SET);

                            finish();
                        }
                    });
            confirmDialog.show(getSupportFragmentManager(), "success_female");
        } else {
            // Other users get a single confirm button that finishes with RESULT_VERIFIED.
            ZbConfirmDialog confirmDialog = new ZbConfirmDialog();
            confirmDialog.setCancelable(true);
            confirmDialog.setCloseButtonVisible(false)
                    .setTitleVisible(true)
                    .setTitle("认证成功")
                    .setTitleAppearance(ResourceIds.Style.FullVerifyNoticeTitle)
                    .setMessageVisible(false)
                    .setCancelButtonVisible(false)
                    .setConfirmButtonVisible(true)
                    .setConfirmButtonText("好的")
                    .setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            setResult(RESULT_VERIFIED);

                            finish();
                        }
                    });
            confirmDialog.show(getSupportFragmentManager(), "success_male");
        }
    }

    public final void displayVerifyResult(RemoteVerifyResp verifyResult) {
        if (verifyResult == null) {
            return;
        }
        // Only code 2000 enables retry. The confirm button then reads 重新认证 and reruns the
        // permission and verify flow, and a cancel button appears that opens the avatar picker.
        // With any other code, a single 好的 button appears whose listener does nothing.
        final boolean retryable = (verifyResult.resultCode == 2000);
        ZbConfirmDialog confirmDialog = new ZbConfirmDialog();
        confirmDialog.setCancelable(true);
        confirmDialog.setCloseButtonVisible(false)
                .setTitleVisible(true)
                .setTitle("认证失败")
                .setTitleAppearance(ResourceIds.Style.FullVerifyNoticeTitle)
                .setMessageVisible(true)
                .setMessage(verifyResult.content)
                .setMessageGravity(Gravity.CENTER)
                .setTips(verifyResult.tips)
                .setConfirmButtonVisible(true)
                .setConfirmButtonText(retryable ? "重新认证" : "好的")
                .setCancelButtonVisible(retryable)
                .setCancelButtonText("更换头像")
                .setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                        if (retryable) {
                            initImageChooser();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        if (retryable) {
                            checkPermissionThenVerify();
                        }
                    }
                });
        confirmDialog.show(getSupportFragmentManager(), "verify_failed");
    }

    /**
     * Entry point for submit and retry. The storage-side permission depends on the API level:
     * READ_MEDIA_IMAGES from TIRAMISU on, and WRITE_EXTERNAL_STORAGE below it.
     */
    public final void checkPermissionThenVerify() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // When PermissionDialog.isNonEmpty accepts the list, an explanation dialog comes first and
        // the request runs from its callback; otherwise the request starts straight away.
        if (PermissionDialog.isNonEmpty(permissions)) {
            PermissionDialog.showConfirmDialog(this,
                    getString(AppResources.Strings.permission_alert_verify_name),
                    this::requestPermissionsThenVerify);
        } else {
            requestPermissionsThenVerify();
        }
    }

    public final void updateSubmitButton() {
        int count = binding.idNumberInput.length();
        // Enabled only with a non-empty name and an ID number of exactly 15 or 18 characters; for
        // example, 17 characters keeps it disabled. Runs on every edit to either field.
        binding.verifyButton.setEnabled(binding.nameInput.length() > 0 && (count == 18 || count == 15));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive here and reach PicturePicker only while imageChooser is set.
        if (imageChooser != null) {
            imageChooser.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void uploadAvatarImage(Uri uri) {
        MediaUploader<FileUploadResponse> uploader = new MediaUploader<FileUploadResponse>(BaseApplication.getApp()) {
            @NonNull
            @Override
            public Observable<DataResponse<FileUploadResponse>> requestUpload(MultipartBody.Part body, Map<String, String> params) {
                // Sends the picked image to VerifyService.uploadPortrait; the params map is not
                // passed on.
                return ServiceCache.getInstance(VerifyService.class).uploadPortrait(body);
            }
        };
        uploader.uploadImage(uri, new MediaUploader.UploadCallback<FileUploadResponse>() {
            @Override
            public void onError(long errorCode, String message) {
                // The picked image is already previewed, so on failure the previous avatar is
                // reloaded when one is known.
                if (!TextUtils.isEmpty(avatarUrl)) {
                    FrescoImageLoader.forView(binding.avatarImage).loadUrl(avatarUrl);
                }
                // Shows the server message when present, otherwise a generic upload-failed text.
                CustomToast.showToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(message) ? "头像上传失败" : message);
            }

            @Override
            public void onSuccess(FileUploadResponse data) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNamedVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ((TextView) findViewById(Resource.Id.titleTv)).setText("身份认证");
        findViewById(Resource.Id.backBtn).setOnClickListener(v -> finish());

        binding.nameInput.setOnEditorActionListener((v, i, e) -> onNameEditorAction(v, i, e));
        binding.idNumberInput.setOnEditorActionListener((v, i, e) -> onIdEditorAction(v, i, e));

        // One watcher serves both inputs, so any edit re-evaluates the verify button.
        EmptyTextWatcher watcher = new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                super.afterTextChanged(s);
                updateSubmitButton();
            }
        };

        // The router may return no UserRepository; userInfo then stays null.
        UserRepository repository = Router.getService(UserRepository.class);
        if (repository != null) {
            userInfo = repository.getCurrentUser();
        }

        // An avatar passed by the caller takes precedence over the stored user avatar.
        avatarUrl = getIntent().getStringExtra("avatar");
        if (TextUtils.isEmpty(avatarUrl) && userInfo != null) {
            avatarUrl = userInfo.getAvatar();
        }

        FrescoImageLoader.forView(binding.avatarImage).loadUrl(avatarUrl);

        binding.nameInput.addTextChangedListener(watcher);
        binding.idNumberInput.addTextChangedListener(watcher);

        binding.verifyButton.setOnClickListener(v -> onSubmitClick(v));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imageChooser != null) {
            imageChooser.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    /**
     * Opens a new picker for changing the avatar and replaces any earlier one. A picked URI is
     * previewed immediately and then uploaded; a null URI is only logged.
     */
    public final void initImageChooser() {
        this.imageChooser = new PicturePicker(this);
        this.imageChooser.showPickerDialog(new PicturePicker.PickerCallback() {
            @Override
            public void onResult(Uri uri) {
                // Cleared first so that later activity and permission results are no longer
                // forwarded.
                imageChooser = null;
                if (uri == null) {
                    Logger.e("chooseImage data is null");
                    return;
                }
                FrescoImageLoader.forView(binding.avatarImage).loadUri(uri);
                uploadAvatarImage(uri);
            }

            @Override
            public void onCancel() {
                // Cancel only logs and leaves imageChooser set.
                Logger.log("chooseImage canceled");
            }

            @Override
            public void onError(String msg) {
                Logger.log("chooseImage error %s", msg);
                imageChooser = null;
            }
        });
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @SuppressLint("MissingPermission")
    public final void verifyRemotely() {
        if (remoteVerifier == null) {
            remoteVerifier = new FaceVerifyManager();
        }
        remoteVerifier.startVerify(this,
                binding.nameInput.getText().toString(),
                binding.idNumberInput.getText().toString(),
                new FaceVerifyManager.Listener() {
                    @Override
                    public void onVerifyResult(RemoteVerifyResp verifyResult) {
                        // Each callback dismisses the loading dialog before showing any result.
                        dismissLoadingDialog();
                        displayVerifyResult(verifyResult);
                    }

                    @Override
                    public void onError(int code, String message) {
                        dismissLoadingDialog();
                        if (code == 30002) {
                            //没有次数了
                            displayNoChancesDialog();
                        } else if (code == 30023) {
                            //剩余次数
                            showRemainingChancesDialog(message);
                        } else if (code == 30022) {
                            //认证失败
                            RemoteVerifyResp verifyResult = new RemoteVerifyResp();
                            verifyResult.content = message;
                            verifyResult.resultCode = 2000;
                            displayVerifyResult(verifyResult);
                        } else {
                            // Falls back to a generic text when the message is empty.
                            if (!TextUtils.isEmpty(message)) {
                                CustomToast.showToastFromText(BaseApplication.getInstance(), message);
                            } else {
                                CustomToast.showToastFromText(BaseApplication.getInstance(), "认证失败! ");
                            }
                        }
                    }

                    @Override
                    public void onVerifySuccess(int gender) {
                        dismissLoadingDialog();
                        // The in-memory UserInfo is updated in place: both verify flags become 1
                        // and gender takes the value reported by the verifier.
                        if (userInfo != null) {
                            userInfo.humanVerify = 1;
                            userInfo.namedVerify = 1;
                            userInfo.gender = gender;

                            displaySuccessDialog();
                        } else {
                            CustomToast.createShortToastFromText(BaseApplication.getInstance(), "认证成功").show();
                            NamedVerifyActivity.this.setResult(NamedVerifyActivity.RESULT_VERIFIED);
                            finish();
                        }
                    }
                });
    }

    public final void requestPermissionsThenVerify() {
        // Same API-dependent permission list as in checkPermissionThenVerify.
        final String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        PermissionBuilder
                .create()
                .fromActivity(this)
                .permissions(permissions)
                .callback(new PermissionCallback() {
                    @Override
                    public boolean onRationaleRequested(int requestCode, @NonNull List<String> permissions) {
                        return super.onRationaleRequested(requestCode, permissions);
                    }

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onGranted(int requestCode) {
                        super.onGranted(requestCode);
                        // Showing the loading dialog before verifyRemotely gives each verifier
                        // callback a dialog to dismiss.
                        displayLoading();
                        verifyRemotely();
                    }

                    @Override
                    public void onDenied(int requestCode, @NonNull List<String> permissions) {
                        // Denial defers to the default handling and starts no verification.
                        super.onDenied(requestCode, permissions);
                    }
                }).request();
    }
}
