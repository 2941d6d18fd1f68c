/*
 * Shows the user's verification status and drives the avatar verification flow. onCreate loads the
 * status through fetchVerifyStatus, which stores it in verifyStatus and redraws the screen with
 * refreshView. The verify button calls requestVerifyAvatar: on success it opens
 * NamedVerifyActivity, and on failure code 30022 it offers openImagePicker, which leads to
 * uploadAvatar to replace the photo. verifyStatus is the state shared by finish, the upload
 * callbacks and the render code. imagePicker exists only while a pick is in progress, so that
 * permission and activity results can be passed on to it.
 */
package com.zebra.verify.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.BaseApplication;
import app.channel.ChannelHelper;
import app.log.Logger;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import app.net.ServiceCache;
import app.model3.FileUploadResponse;
import app.response.ErrorMessages;
import app.res.AppResources;
import app.toast.CustomToast;
import app.archive.MediaUploader;
import app.archive.PicturePicker;
import app.archive.Resource;

import com.zebra.biz_common.response.DataResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.resource.ZbConfirmDialog;
import com.zebra.verify.api.VerifyService;
import com.zebra.verify.databinding.ActivityVerifyCenterBinding;
import com.zebra.verify.model.VerifyStatusResp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dialog.LoadingDialog;

import com.sankuai.waimai.router.annotation.RouterUri;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * RouterUri path that VerifyGuideFragment navigates to, so both must change together.
 */
@RouterUri(path = "/verify_center")
public class VerifyCenterActivity extends AppCompatActivity {

    /**
     * Request code for NamedVerifyActivity. onActivityResult matches on it, and the same result is
     * also handed to any open picker.
     */
    public static final int REQUEST_NAMED_VERIFY = 1;

    private ActivityVerifyCenterBinding binding;
    /**
     * Last status received from the server. It is null until the first successful fetch and is
     * only ever replaced by a non-null response.
     */
    private VerifyStatusResp verifyStatus;
    private LoadingDialog loadingDialog;
    /**
     * Non-null only from openImagePicker until the picker's result or error callback. Results that
     * arrive outside that window are not forwarded.
     */
    private PicturePicker imagePicker;

    @Override
    public void finish() {
        // Reports RESULT_OK to the caller whenever the user leaves after the status shows
        // verified, including through the back button.
        if (verifyStatus != null && verifyStatus.verified) {
            setResult(Activity.RESULT_OK);
        }

        super.finish();
    }

    private void openImagePicker() {
        // A new picker is made for each pick. The field keeps it reachable so onActivityResult and
        // onRequestPermissionsResult can hand it the system results.
        imagePicker = new PicturePicker(this);
        imagePicker.showPickerDialog(new PicturePicker.PickerCallback() {

            @Override
            public void onResult(Uri uri) {
                // Cleared before the null check, so an empty pick also stops result forwarding.
                imagePicker = null;
                if (uri == null) {
                    Logger.error("chooseImage data is null");
                    return;
                }

                // Shows the chosen image before the upload finishes. The upload error path puts
                // the server avatar back when one is known.
                FrescoImageLoader.forView(binding.ivAvatar).loadUri(uri);

                uploadAvatar(uri);
            }

            @Override
            public void onCancel() {
                Logger.warn("chooseImage canceled");
            }

            @Override
            public void onError(String message) {
                Logger.warn("chooseImage error %s", message);
                imagePicker = null;
            }
        });
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void requestVerifyAvatar() {

        // showLoading replaces any dialog already showing. Both response paths dismiss it before
        // doing anything else with the UI.
        showLoading();
        ServiceCache.getInstance(VerifyService.class)
                .verifyAvatar()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void data) {
                        super.onResponseSucceed(data);

                        dismissLoading();

                        Intent intent = new Intent(VerifyCenterActivity.this, NamedVerifyActivity.class);
                        // Passes the current avatar URL, or null when the status has not loaded
                        // yet.
                        intent.putExtra("avatar", verifyStatus == null ? null : verifyStatus.avatar);
                        // The outcome returns to onActivityResult under REQUEST_NAMED_VERIFY.
                        startActivityForResult(intent, REQUEST_NAMED_VERIFY);
                    }

                    @Override
                    public void onResponseFailed(int code, String message) {
                        super.onResponseFailed(code, message);

                        // Skips the dialog and toast when the screen is already going away.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        String msg = ErrorMessages.ErrorCodes.getMessage(code, message);
                        dismissLoading();

                        // 重拍头像
                        if (code == 30022) {
                            // Code 30022 gets a dialog whose only action button reopens the picker
                            // so the photo can be replaced. Any other failure just toasts the
                            // message when it is non-empty.
                            ZbConfirmDialog confirmDialog = new ZbConfirmDialog();
                            confirmDialog.setTitleVisible(false)
                                    .setMessage(msg)
                                    .setMessageGravity(Gravity.CENTER)
                                    .setConfirmButtonText("更换头像")
                                    .setCancelButtonVisible(false)
                                    .setCloseButtonVisible(true)
                                    .setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                                        @Override
                                        public void onConfirm() {

                                            openImagePicker();
                                        }
                                    });

                            confirmDialog.show(getSupportFragmentManager(), "need_modify_avatar");
                        } else if (!TextUtils.isEmpty(msg)) {
                            CustomToast.showToastFromText(BaseApplication.getInstance(), msg);
                        }
                    }
                });
    }

    private void fetchVerifyStatus() {
        ServiceCache.getInstance(VerifyService.class)
                .getVerifyStatus()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<VerifyStatusResp>() {
                    @Override
                    public void onResponseSucceed(VerifyStatusResp data) {
                        super.onResponseSucceed(data);

                        // A null body leaves the previous status and the view unchanged.
                        if (data != null) {
                            verifyStatus = data;
                            refreshView();
                        }
                    }


                    @Override
                    public void onResponseFailed(int code, String message) {
                        super.onResponseFailed(code, message);

                        String msg = ErrorMessages.ErrorCodes.getMessage(code, message);
                        // Failures always toast here, even when the message is empty.
                        CustomToast.showToastFromText(BaseApplication.getInstance(), msg);
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_NAMED_VERIFY) {
            // RESULT_VERIFIED re-fetches the status so refreshView can show the verified state,
            // which also makes finish report RESULT_OK. RESULT_MANAGER_SET closes the screen right
            // away with RESULT_OK.
            if (resultCode == NamedVerifyActivity.RESULT_VERIFIED) {
                fetchVerifyStatus();
            } else if (resultCode == NamedVerifyActivity.RESULT_MANAGER_SET) {
                // 成功
                setResult(Activity.RESULT_OK);
                finish();
            }
        }

        // Runs for every request code, including REQUEST_NAMED_VERIFY, so the picker sees each
        // result while it is open.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        findViewById(Resource.Id.backBtn).setOnClickListener(v -> finish());
        TextView titleTv = findViewById(Resource.Id.titleTv);
        // The title text depends on the channel, as do the layout branches in refreshView.
        titleTv.setText(ChannelHelper.INSTANCE.isAlternateChannel() ? "认证中心" : "我的认证");
        binding.tvVerify.setOnClickListener(v -> requestVerifyAvatar());

        // The layout keeps its default content until this first response arrives.
        fetchVerifyStatus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    private void showLoading() {
        // The old dialog is dismissed first, so the field always refers to the one currently
        // shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        loadingDialog = new LoadingDialog(this, false);
        // Back cannot close it, so only dismissLoading removes it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void uploadAvatar(Uri uri) {
        MediaUploader<FileUploadResponse> uploader;
        // The anonymous subclass supplies the request. requestBodyMap is ignored, and only the
        // file part goes to uploadPortrait.
        uploader = new MediaUploader<FileUploadResponse>(BaseApplication.getApp()) {
            @Override
            @NonNull
            public Observable<DataResponse<FileUploadResponse>> requestUpload(MultipartBody.Part part, Map<String, String> requestBodyMap) {
                return ServiceCache.getInstance(VerifyService.class)
                        .uploadPortrait(part);
            }
        };
        MediaUploader.UploadCallback<FileUploadResponse> uploadCallback = new MediaUploader.UploadCallback<FileUploadResponse>() {
            @Override
            public void onError(long code, String message) {
                // Undoes the local preview set in onResult by reloading the server avatar.
                if (verifyStatus != null && !TextUtils.isEmpty(verifyStatus.avatar)) {
                    FrescoImageLoader.forView(binding.ivAvatar)
                            .load(verifyStatus.avatar);
                }

                // Messages containing "Stream" are replaced with a generic failure text. An empty
                // or null message falls back to the default avatar failure text.
                if (message != null && message.contains("Stream")) {
                    message = "上传失败";
                }

                CustomToast.showToastFromText(BaseApplication.getInstance(),
                        TextUtils.isEmpty(message) ? "头像上传失败" : message);
            }

            @Override
            public void onSuccess(FileUploadResponse data) {
                if (verifyStatus != null) {
                    // Only the local copy changes and nothing is re-fetched. The next
                    // requestVerifyAvatar therefore passes the new URL to NamedVerifyActivity.
                    verifyStatus.avatar = data.url;
                }
            }
        };

        uploader.uploadImage(uri, uploadCallback);
    }

    /**
     * Bound only in the alternate-channel branch for an unverified status in refreshView.
     */
    private void onAvatarClick(View v) {
        openImagePicker();
    }

    /**
     * Reads verifyStatus without a null check. This relies on its only caller assigning a non-null
     * response just before. It picks one of four layouts: verified or not, times alternate channel
     * or not.
     */
    private void refreshView() {
        if (verifyStatus.verified) {
            if (ChannelHelper.INSTANCE.isAlternateChannel()) {
                binding.groupTip.setVisibility(View.GONE);
                binding.tvVerifiedTip.setVisibility(View.VISIBLE);
                binding.ivVerifyTip.setImageResource(AppResources.Drawable2.img_verify_passed);
            } else {
                // 已经通过了，自动将Button置灰
                binding.tvNoVerifyTip.setVisibility(View.GONE);
                binding.ivVerifyStatus.setImageResource(AppResources.Drawable2.ic_verify_34dp);
                // Disabling the button stops requestVerifyAvatar from running again once verified.
                binding.tvVerify.setEnabled(false);
                binding.tvVerify.setText("认证通过");

            }
        } else {
            if (ChannelHelper.INSTANCE.isAlternateChannel()) {
                binding.groupTip.setVisibility(View.VISIBLE);
                binding.tvVerifiedTip.setVisibility(View.GONE);
                binding.ivVerifyTip.setImageResource(AppResources.Drawable2.img_verify_recommend);

                binding.ivAvatar.setOnClickListener(this::onAvatarClick);
                // 查看正确的拍照姿势
                FrescoImageLoader.forView(binding.ivRight)
                        .load(verifyStatus.right_avatar);
                binding.tvRightTip.setText(verifyStatus.right_tip);

                // 错误的拍照姿势
                if (verifyStatus.wrong_list != null && !verifyStatus.wrong_list.isEmpty()) {
                    // The four slots are filled by fixed index. With two entries, get(2) throws
                    // after slots 1 and 2 are set; the catch logs it, and slots 3 and 4 keep their
                    // earlier content.
                    try {
                        FrescoImageLoader.forView(binding.ivWrong1).load(verifyStatus.wrong_list.get(0).img);
                        binding.tvWrong1.setText(verifyStatus.wrong_list.get(0).desc);

                        FrescoImageLoader.forView(binding.ivWrong2).load(verifyStatus.wrong_list.get(1).img);
                        binding.tvWrong2.setText(verifyStatus.wrong_list.get(1).desc);

                        FrescoImageLoader.forView(binding.ivWrong3).load(verifyStatus.wrong_list.get(2).img);
                        binding.tvWrong3.setText(verifyStatus.wrong_list.get(2).desc);

                        FrescoImageLoader.forView(binding.ivWrong4).load(verifyStatus.wrong_list.get(3).img);
                        binding.tvWrong4.setText(verifyStatus.wrong_list.get(3).desc);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            } else {
                binding.tvNoVerifyTip.setVisibility(View.VISIBLE);
                binding.ivVerifyStatus.setImageResource(AppResources.Drawable2.ic_unverify_34dp);
            }

        }

        // The tip text and avatar are set in all four branches.
        binding.tvTip.setText(verifyStatus.tip);
        binding.tvVerifiedTip.setText(verifyStatus.tip);
        FrescoImageLoader.forView(binding.ivAvatar)
                .load(verifyStatus.avatar);

    }
}
