/*
 * Screen for reporting a user: the user toggles reason cells, writes a description and may attach
 * up to three images, then submits. Each image is uploaded as soon as it is picked; slot index 0–2
 * keys both pendingUris (the latest picked Uri) and imageUrls (the uploaded URL), and submit sends
 * only URLs that have already arrived. Activity results are passed to the current PicturePicker
 * after a 300 ms delay on the main handler. onDestroy cancels that delayed runnable and the report
 * subscription. The reported id comes from the uid extra, read as either an int or a long.
 */
package com.zebra.profile.report;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.biz_common.response.DataResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.profile.ProfileApi;
import com.zebra.profile.R;
import com.zebra.profile.databinding.ActivityReportBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseApplication;
import app.response.ErrorMessages.ErrorCodes;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import app.archive.MediaUploader;
import app.archive.PicturePicker;
import message.MessagePayload;
import app.net.ServiceCache;
import app.support.AesUtils;
import app.toast.CustomToast;

import upload.UploadResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import rx.android.schedulers.AndroidSchedulers;
import com.sankuai.waimai.router.annotation.RouterUri;

import okhttp3.MultipartBody;

import androidx.core.graphics.Insets;

import rx.Observable;
import rx.Subscription;

import rx.schedulers.Schedulers;

@RouterUri(path = "/report_user")
public class ReportUserActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int maxTextLength = 200;
    public ActivityReportBinding binding;
    public ReportReasonAdapter reasonAdapter;
    public EditText reasonInput;
    public final ArrayList<String> reasonLabels = new ArrayList<>();
    /**
     * Slot index to uploaded URL. It is filled only by a successful upload whose Uri is still the
     * slot's pending one.
     */
    public final HashMap<Integer, String> imageUrls = new HashMap<>();
    /**
     * Slot index to the Uri most recently picked for it. Upload callbacks compare against it so
     * results for a replaced or cleared image are ignored.
     */
    private final HashMap<Integer, Uri> pendingUris = new HashMap<>();
    public long userId;
    public Subscription reportSubscription;
    public PicturePicker imagePicker;
    /**
     * The delayed forwarder of picker results, kept so that a newer result or onDestroy can cancel
     * it.
     */
    public Runnable pendingRunnable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        setContentView(root);
        ViewCompat.setOnApplyWindowInsetsListener(root, this::applyWindowInsets);
        Intent intent = getIntent();
        // The extra may arrive as an int or a long. getIntExtra returns the -1 default when the
        // extra is a long or missing, and then the long read runs, which defaults to the current
        // user's id. An int extra 42 gives 42, and a long extra 42L also gives 42.
        int intUid = intent.getIntExtra("uid", -1);
        userId = intUid == -1 ? intent.getLongExtra("uid", AesUtils.getCurrentUid()) : intUid;
        binding.reportCommit.setOnClickListener(this);
        reasonAdapter = new ReportReasonAdapter();
        reasonLabels.add("骚扰广告");
        reasonLabels.add("政治敏感");
        reasonLabels.add("涉嫌诈骗");
        reasonLabels.add("色情低俗");
        reasonLabels.add("辱骂他人");
        reasonLabels.add("违法乱纪");
        reasonLabels.add("血腥暴力");
        reasonLabels.add("其它");
        // setReasons preselects the first label, so a reason is already selected when the screen
        // opens.
        reasonAdapter.setReasons(reasonLabels);
        binding.reportReasonRv.setAdapter(reasonAdapter);
        // Three columns, so the eight labels lay out in rows of 3, 3 and 2.
        binding.reportReasonRv.setLayoutManager(new GridLayoutManager(this, 3));
        reasonInput = binding.reportInputEt;
        reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length even above the limit, for example 205/200; the
                // length is not capped here.
                binding.reportCountTv.setText(String.format("%d/%d", s.length(), maxTextLength));
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                boolean isLimited = length > maxTextLength;
                binding.reportCountTv.setTextColor(isLimited ? 0xffeb6967 : 0xff999999);
                // Submit is enabled only for 1 to 200 characters. This listener is the only place
                // in this class that sets the enabled state, so it first changes on the first
                // edit.
                binding.reportCommit.setEnabled(length > 0 && !isLimited);
            }
        });
        binding.closeBtn.setOnClickListener(v -> finish());
        // Tapping slot i picks an image for index i; slot i's delete icon clears index i.
        binding.ivBg1.setOnClickListener(this::pickImageSlot0);
        binding.ivBg2.setOnClickListener(this::pickImageSlot1);
        binding.ivBg3.setOnClickListener(this::pickImageSlot2);
        binding.ivDel1.setOnClickListener(this::removeImageSlot0);
        binding.ivDel2.setOnClickListener(this::removeImageSlot1);
        binding.ivDel3.setOnClickListener(this::removeImageSlot2);
    }

    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        // The status bar height becomes topSpace's top margin, and the insets are consumed so no
        // further inset handling happens below this view.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) binding.topSpace.getLayoutParams();
        marginParams.topMargin = statusBars.top;
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending forward so it cannot reach the picker after the activity is destroyed.
        removeCallbacks(pendingRunnable);
        if (reportSubscription != null && !reportSubscription.isUnsubscribed()) {
            reportSubscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.reportCommit) {
            List<String> selectedReasons = reasonAdapter.getCheckedReasons();
            String exDesc = reasonInput.getText().toString();
            int reasonCount = selectedReasons == null ? 0 : selectedReasons.size();
            // A non-empty description and at least one selected reason are both required;
            // otherwise a toast asks for a complete reason and nothing is sent.
            if (TextUtils.isEmpty(exDesc) || reasonCount == 0) {
                CustomToast.createShortToastFromText(BaseApplication.getInstance(), "请完善举报理由后再次尝试").show();
                return;
            } else {
                // 1-based positions of the selected reasons, comma separated
                StringBuilder ids = new StringBuilder();
                if (!selectedReasons.isEmpty()) {
                    for (String reason : selectedReasons) {
                        if (reasonLabels.contains(reason)) {
                            // Ids are each reason's index in reasonLabels plus one, and reasons
                            // not in the list are skipped. Selecting the first and fourth labels
                            // builds "1,4,", and the trailing comma is then trimmed to give "1,4".
                            ids.append(reasonLabels.indexOf(reason) + 1).append(",");
                        }
                    }
                    String idStr = ids.toString();
                    if (idStr.endsWith(",")) {
                        idStr = idStr.substring(0, idStr.length() - 1);
                    }
                    ids = new StringBuilder(idStr);
                }
                submitReport(ids.toString(), exDesc);
            }
        } else if (vid == R.id.closeBtn) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while a picker is active. Any earlier pending forward is
        // removed first, so only the latest result is delivered, 300 ms later.
        if (imagePicker != null) {
            removeCallbacks(pendingRunnable);
            pendingRunnable = () -> forwardActivityResult(requestCode, resultCode, data);
            BaseApplication.getApp().getAppExecutors().mainHandler().postDelayed(pendingRunnable, 300L);
        }
    }

    private void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (imagePicker != null) imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    /**
     * Works on the same main handler the forwarder is posted to, so only posts made there are
     * removed.
     */
    public final void removeCallbacks(Runnable runnable) {
        BaseApplication.getApp().getAppExecutors().mainHandler().removeCallbacks(runnable);
    }

    private void pickImageSlot0(View v) {
        pickAndShowImage(binding.iv1, binding.ivDel1, 0);
    }

    private void pickImageSlot1(View v) {
        pickAndShowImage(binding.iv2, binding.ivDel2, 1);
    }

    private void pickImageSlot2(View v) {
        pickAndShowImage(binding.iv3, binding.ivDel3, 2);
    }

    private void removeImageSlot0(View v) {
        clearImageSlot(binding.iv1, binding.ivDel1, 0);
    }

    private void removeImageSlot1(View v) {
        clearImageSlot(binding.iv2, binding.ivDel2, 1);
    }

    private void removeImageSlot2(View v) {
        clearImageSlot(binding.iv3, binding.ivDel3, 2);
    }

    /**
     * A new picker replaces any previous one and stays set until its callback reports a result or
     * an error, which is what lets activity and permission results reach it. A picked image is
     * shown at once and uploaded in the background, so a slot can be visible before its URL
     * exists.
     */
    public final void pickAndShowImage(final SimpleDraweeView imageView, final ImageView deleteBtn, int imgIdx) {
        imagePicker = new PicturePicker(this, false);
        imagePicker.showPickerDialog(new PicturePicker.PickerCallback() {
            @Override
            public void onResult(Uri pickedUri) {
                // Cleared before the null check so a null result also ends the picker session.
                imagePicker = null;
                if (pickedUri == null) {
                    return;
                }
                try {
                    FrescoImageLoader.forView(imageView).load(pickedUri);
                    imageView.setVisibility(View.VISIBLE);
                    deleteBtn.setVisibility(View.VISIBLE);
                    updateImageCount();
                    uploadImage(imageView, deleteBtn, imgIdx, pickedUri);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String error) {
                imagePicker = null;
            }
        });
    }

    public final void uploadImage(final SimpleDraweeView imageView, final ImageView deleteBtn, final int imgIdx, Uri fileUri) {
        // Recorded before the upload starts, so a later pick or a clear for the same slot causes
        // this upload's success to be dropped.
        pendingUris.put(imgIdx, fileUri);
        new MediaUploader<UploadResult>(BaseApplication.getApp()) {
            @Override
            @NonNull
            public Observable<DataResponse<UploadResult>> requestUpload(MultipartBody.Part part,
                    Map<String, String> params) {
                return ServiceCache.getInstance(ProfileApi.class).uploadMsgImage(part);
            }
        }.uploadImage(fileUri, new MediaUploader.UploadCallback<UploadResult>() {
            @Override
            public void onSuccess(UploadResult data) {
                try {
                    // Reference comparison: the URL is stored only if this exact Uri is still
                    // pending for the slot. After a clear the lookup returns null, so the check
                    // fails as well.
                    if (pendingUris.get(imgIdx) != fileUri) return;
                    imageUrls.put(imgIdx, data.url);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }

            @Override
            public void onError(long resultCode, String message) {
                // A message containing "Stream" is replaced by the generic upload-failed text, and
                // so is an empty message.
                if (message != null && message.contains("Stream")) {
                    message = "上传失败";
                }
                CustomToast.showToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(message) ? "上传失败" : message);
                // A failed upload empties its slot, so a shown image always has either an upload
                // in progress or a stored URL.
                clearImageSlot(imageView, deleteBtn, imgIdx);
            }
        });
    }

    /**
     * Hides both views, drops the slot from both maps so any late upload result is ignored, then
     * recounts.
     */
    public final void clearImageSlot(SimpleDraweeView imageView, ImageView deleteBtn, int imgIdx) {
        try {
            FrescoImageLoader.forView(imageView).setPlaceholder(0);
            deleteBtn.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            imageUrls.remove(imgIdx);
            pendingUris.remove(imgIdx);
            updateImageCount();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Counts by visibility, so an image that is still uploading is counted too; two shown slots
     * give 2/3.
     */
    public final void updateImageCount() {
        try {
            int visibleCount = 0;
            if (binding.iv1.getVisibility() == View.VISIBLE) {
                visibleCount++;
            }
            if (binding.iv2.getVisibility() == View.VISIBLE) {
                visibleCount++;
            }
            if (binding.iv3.getVisibility() == View.VISIBLE) {
                visibleCount++;
            }
            binding.imgCountTv.setText(visibleCount + "/3");
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void submitReport(String reason, String content) {
        MessagePayload msg = new MessagePayload();
        // reason is the comma-separated id list built in onClick, sent as the message type.
        msg.type = reason;
        msg.resourceId = userId;
        msg.content = content;
        if (imageUrls.size() > 0) {
            List<String> imgList = new ArrayList<>();
            // Slots are read in order 0 to 2, so images keep slot order whatever order the uploads
            // finished in. Missing or empty slots are skipped, and images stays unset when no
            // upload has finished.
            for (int n = 0; n < 3; n++) {
                if (!TextUtils.isEmpty(imageUrls.get(n))) {
                    imgList.add(imageUrls.get(n));
                }
            }
            msg.images = imgList;
        }
        // A previous report request is unsubscribed first, so only the latest submit's response is
        // handled.
        if (reportSubscription != null) {
            reportSubscription.unsubscribe();
        }
        reportSubscription = ServiceCache.getInstance(ProfileApi.class)
                .reportUser(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void data) {
                        super.onResponseSucceed(data);
                        finishAfterReport();
                    }

                    @Override
                    public void onResponseFailed(int errno, String errDesc) {
                        super.onResponseFailed(errno, errDesc);
                        // Failures go to the shared error-code handler after the base subscriber's
                        // own handling, and the screen stays open so the user can submit again.
                        ErrorCodes.INSTANCE.handle(errno, errDesc);
                    }

                    // Success ends here. It does nothing once the activity is already
                    // finishing, so a late response shows no toast.
                    public final void finishAfterReport() {
                        if (ReportUserActivity.this.isFinishing()) return;
                        CustomToast.createShortToastFromText(BaseApplication.getInstance(), "举报成功").show();
                        ReportUserActivity.this.finish();
                    }
                });
    }
}
