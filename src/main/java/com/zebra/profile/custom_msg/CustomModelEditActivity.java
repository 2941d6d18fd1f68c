/*
 * Builds the screen that creates or edits a CustomMessage from up to three parts: typed text, one
 * picked image and one recorded voice clip. A picked image is compressed, previewed from its local
 * path and uploaded, and a finished recording is uploaded too; each upload stores the returned URL
 * on the message or sets a failure flag. Every change to the text, image or voice runs through
 * updateSubmitState, which turns on saving once at least two parts are present and nothing failed.
 * Saving goes to the presenter as an add, or as an update when a message arrived in the intent,
 * and the presenter reports back through the view callbacks, which show a toast and on success
 * finish the screen.
 */
package com.zebra.profile.custom_msg;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.zebra.biz_common.response.DataResponse;
import com.zebra.common.model.CustomMessage;
import com.zebra.common.resource.ZbConfirmDialog;
import com.zebra.profile.ProfileApi;
import com.zebra.profile.databinding.ActivityCustomMsgEditBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.FastClickUtils;
import app.archive.MediaUploader;
import app.archive.PermissionDialog;
import app.archive.PictureImageEngine;
import app.archive.Resource;

import app.base.BaseApplication;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import app.log.Logger;
import app.model3.FileUploadResponse;
import app.net.ServiceCache;
import app.res.AppResources;
import app.richtext.EmptyTextWatcher;
import app.support.RxUtils;
import app.toast.CustomToast;
import app.util.CommonUtils;

import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.Luban;

import profile.AudioPlayListener;

import dialog.LoadingDialog;

import upload.UploadResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;

import com.sankuai.waimai.router.annotation.RouterUri;

import okhttp3.MultipartBody;

import androidx.core.graphics.Insets;

import rx.Observable;

import permission.PermissionManager;

import observer.SimpleObserver;

@RouterUri(path = "/custom_message_edit")
public class CustomModelEditActivity extends AppCompatActivity
        implements CustomMsgContract.CustomMsgView, IAudioRecordCallback {
    /**
     * View binding; it is set in onCreate and every view helper below reads it, so none of them
     * may run before setContentView.
     */
    public ActivityCustomMsgEditBinding binding;
    /**
     * The message being edited. It is never null after onCreate, because a missing or unreadable
     * extra is replaced by a new CustomMessage. Its image and voice fields hold uploaded URLs,
     * except that image holds a local path after an error with code 30008.
     */
    public CustomMessage message;
    public CustomMessagePresenter presenter;
    public AudioPlayer audioPlayer;
    /**
     * Result of the last updateSubmitState; submit refuses to save while it is false.
     */
    public boolean submittable;
    /**
     * Checked by submit and updateSubmitState. onTextChanged resets it to false on every edit.
     */
    public boolean textInvalid;
    /**
     * True only when message.image is set, no local pick is still waiting for its upload, and the
     * image upload did not fail. A newly picked image therefore counts only after its upload
     * succeeds.
     */
    public boolean imagePending;
    /**
     * True when message.voice holds a value and the voice upload did not fail. A local recording
     * that is not yet uploaded does not count.
     */
    public boolean voicePending;
    /**
     * The latest recording on disk. togglePlayback plays it in preference to the remote
     * message.voice URL.
     */
    public File voiceFile;
    /**
     * Whole seconds of voice. It is taken from message.voiceLength for an existing message and
     * from the recorder for a new take, and shown as the label, for example 12 becomes 12".
     */
    public long voiceSeconds;
    /**
     * Path of the image just picked. It stays non-empty from selection until the upload succeeds
     * or fails with a code other than 30008.
     */
    public String localImagePath = "";
    public boolean imageUploadFailed;
    public boolean voiceUploadFailed;
    public AudioRecorder audioRecorder;
    public boolean textFilled;
    public LoadingDialog progressDialog;
    /**
     * These record states drive onVoiceButtonTapped.
     */
    public final int STATE_IDLE = 0;
    public final int STATE_RECORDING = 1;
    public final int STATE_RECORDED = 2;
    /**
     * Only onRecordStart sets RECORDING. updateVoiceViews moves the state between IDLE and
     * RECORDED depending on whether any voice exists.
     */
    public int recordState = STATE_IDLE;
    /**
     * Guards the one-time status bar margin pass in applyWindowInsets.
     */
    public boolean insetsApplied;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content out edge to edge, so the status bar and keyboard space must be added by
        // hand in applyWindowInsets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        binding = ActivityCustomMsgEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View titleBg = findViewById(Resource.Id.titleBg);
        findViewById(Resource.Id.backBtn).setOnClickListener(v -> finish());
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) ->
                applyWindowInsets(titleBg, v, insets)
        );
        ((TextView) findViewById(Resource.Id.titleTv)).setText("添加模版");
        // Each tap target forwards to a small handler that calls the matching public action
        // method.
        binding.imageBg.setOnClickListener(this::onAddImageClick);
        binding.bgAudio.setOnClickListener(this::onVoiceButtonClick);
        binding.imageDelete.setOnClickListener(this::onImageRemoveClick);
        binding.audioDelete.setOnClickListener(this::onVoiceRemoveClick);
        binding.saveText.setOnClickListener(this::onSubmitClick);
        // afterTextChanged fires for programmatic setText as well, so populateFields also
        // refreshes the counter and textFilled through onTextChanged.
        binding.contentEdit.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                CustomModelEditActivity.this.onTextChanged();
            }
        });
        binding.scrollContent.setOnClickListener(this::onScrollContentClick);
        presenter = new CustomMessagePresenter(this);
        // A failure to read the parcelable is only logged, and the null check below then starts a
        // new message.
        try {
            message = getIntent().getParcelableExtra("message");
        } catch (Exception e) {
            Logger.logException(e);
        }
        // An incoming message puts the screen in edit mode: the delete button becomes visible, and
        // submit uses that visibility to choose update over add.
        if (message == null) {
            message = new CustomMessage();
        } else {
            voiceSeconds = message.voiceLength;
            binding.deleteText.setVisibility(View.VISIBLE);
            binding.deleteText.setOnClickListener(this::onDeleteClick);
        }
        // Image, voice and text flags are each recomputed in turn, so the final updateSubmitState
        // inside populateFields sees all three current values.
        refreshView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the recorder and stops any playback. A failure here is logged so that
        // destruction still completes.
        try {
            if (audioRecorder != null) {
                audioRecorder.destroyAudioRecorder();
            }
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
            stopPlayback();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private WindowInsetsCompat applyWindowInsets(View titleBg, View v, WindowInsetsCompat insets) {
        // Status bar margins are applied only on the first inset dispatch. The delete button's top
        // margin uses +=, so a second pass would push it down again. The keyboard bottom margin is
        // taken from every dispatch.
        if (!insetsApplied) {
            Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            ((ViewGroup.MarginLayoutParams) titleBg.getLayoutParams()).topMargin = statusInsets.top;
            ((ViewGroup.MarginLayoutParams) binding.deleteText.getLayoutParams()).topMargin += statusInsets.top;
            insetsApplied = true;
        }
        Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        ((ViewGroup.MarginLayoutParams) binding.scrollView.getLayoutParams()).bottomMargin = imeInsets.bottom;
        // Changing the margin on the existing LayoutParams object takes effect only after a new
        // layout pass.
        binding.scrollView.requestLayout();
        // The insets are returned without being consumed.
        return insets;
    }

    private void onSubmitClick(View v) {
        submit();
    }

    private void onScrollContentClick(View v) {
        CommonUtils.hideSoftInputForActivity(this);
    }

    private void onDeleteClick(View v) {
        confirmDelete();
    }

    private void onAddImageClick(View v) {
        addImage();
    }

    private void onVoiceButtonClick(View v) {
        onVoiceButtonTapped();
    }

    private void onImageRemoveClick(View v) {
        clearImage();
    }

    private void onVoiceRemoveClick(View v) {
        clearVoice();
    }

    /**
     * The presenter calls back here after addMessage succeeds; the screen confirms with a toast
     * and closes.
     */
    @Override
    public void onAddSuccess(int buttonId, CustomMessage result) {
        CustomToast.showToastFromText(BaseApplication.getInstance(), "保存成功");
        finish();
    }

    @Override
    public void onAddFailed(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), msg);
        } else {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "保存失败");
        }
    }

    @Override
    public void onUpdateSuccess(CustomMessage result) {
        CustomToast.showToastFromText(BaseApplication.getInstance(), "保存成功");
        finish();
    }

    @Override
    public void onUpdateFailed(int code, String msg) {
        CustomToast.showToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(msg) ? "保存失败" : msg);
    }

    @Override
    public void onDeleteSuccess(int buttonId, CustomMessage target, boolean deleted) {
        CustomToast.showToastFromText(BaseApplication.getInstance(), "删除成功");
        finish();
    }

    @Override
    public void onDeleteFailed(int code, String msg) {
        CustomToast.showToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(msg) ? "删除失败" : msg);
    }

    public final void refreshView() {
        // Any exception from the view updates is logged and swallowed, so a bad field cannot crash
        // onCreate.
        try {
            updateImageViews();
            updateVoiceViews();
            populateFields();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void confirmDelete() {
        try {
            // The delete request is sent only when the user confirms in this dialog; dismissing it
            // does nothing.
            new ZbConfirmDialog()
                    .setTitle("确认删除此条打招呼模板吗？")
                    .setMessageVisible(false)
                    .setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            deleteMessage();
                        }
                    })
                    .show(getSupportFragmentManager(), "delete_confirm");
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void deleteMessage() {
        try {
            // Passes 0 as the button id; the presenter's result arrives in onDeleteSuccess or
            // onDeleteFailed.
            presenter.deleteMessage(0, message);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * One button drives the whole voice flow. IDLE asks for permission and starts recording,
     * RECORDING stops it, and RECORDED plays or stops the clip. Because the state changes only
     * when the recorder reports the start, a tap before that callback takes the IDLE branch again.
     */
    public final void onVoiceButtonTapped() {
        if (recordState == STATE_IDLE) {
            checkAudioPermissionAndStart();
        } else if (recordState == STATE_RECORDING) {
            stopRecording();
        } else if (recordState == STATE_RECORDED) {
            togglePlayback();
        }
    }

    public final void addImage() {
        checkImagePermissionAndPick();
    }

    /**
     * Drops both the remote URL and any pending local path, so updateImageViews hides the image
     * and imagePending turns false.
     */
    public final void clearImage() {
        message.image = "";
        localImagePath = "";
        imageUploadFailed = false;
        updateImageViews();
    }

    public final void clearVoice() {
        // Playback is stopped before message.voice is cleared, so that the player does not keep a
        // source that the UI no longer shows. With no file and no URL left, updateVoiceViews
        // returns the state to IDLE.
        voiceFile = null;
        voiceSeconds = 0;
        stopPlayback();
        message.voice = "";
        voiceUploadFailed = false;
        updateVoiceViews();
    }

    public final void submit() {
        // Taps within 1000 ms of the previous one are ignored, which prevents a double add from
        // repeated taps.
        if (FastClickUtils.isFastClick(1000L)) {
            return;
        }
        // Failures are checked before completeness, so a failed upload shows the fix-your-input
        // message even when two parts are present.
        if (imageUploadFailed || voiceUploadFailed || textInvalid) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "请正确填写信息");
            return;
        }
        if (!submittable) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "至少填写两种信息");
            return;
        }
        try {
            // The message type is fixed at 2 on every save. The text is read from the field at
            // this moment rather than from a cached copy.
            message.type = 2;
            message.customMsgContent = binding.contentEdit.getText().toString();
            // voiceLength is only overwritten by a positive duration, so a save without a new take
            // keeps the stored value.
            if (voiceSeconds > 0) {
                message.voiceLength = voiceSeconds;
            }
            // The delete button is only shown when editing an existing message
            if (binding.deleteText.getVisibility() == View.VISIBLE) {
                presenter.updateMessage(message);
            } else {
                presenter.addMessage(message);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void openImageGallery() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
        animationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);
        selectorStyle.setWindowAnimationStyle(animationStyle);
        SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
        mainStyle.setAdapterCameraDrawableTop(AppResources.Drawable2.ic_camera);
        mainStyle.setAdapterCameraText(" ");
        mainStyle.setAdapterCameraTextSize(1);
        mainStyle.setAdapterCameraTextColor(Color.WHITE);
        mainStyle.setSelectText("完成");
        selectorStyle.setSelectMainStyle(mainStyle);
        // Opens a single-image gallery with three columns, with GIF and WebP excluded. The sandbox
        // copy and the compression steps run through copyToSandbox and compressImage before the
        // result callback.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewFullScreenMode(false)
                .isGif(false)
                .isWebp(false)
                .isFilterSizeDuration(true)
                .isSelectZoomAnim(false)
                .setImageSpanCount(3)
                .setImageEngine(PictureImageEngine.getInstance())
                .setSandboxFileEngine(CustomModelEditActivity::copyToSandbox)
                .setCompressEngine((CompressFileEngine) (context, sources, listener) -> {
                    compressImage(context, sources, listener);
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result or a blank path leaves the current image untouched.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        String path = media.getAvailablePath();
                        if (TextUtils.isEmpty(path)) {
                            Logger.e("chooseImage data is null");
                            return;
                        }
                        File file = new File(path);
                        // The local preview is shown at once while the upload runs. message.image
                        // is unchanged until the upload callback, so imagePending stays false
                        // meanwhile.
                        localImagePath = path;
                        FrescoImageLoader.forView(binding.imageView).loadPath(path);
                        binding.imageView.setVisibility(View.VISIBLE);
                        uploadImage(Uri.fromFile(file));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public final void togglePlayback() {
        // The player and its listener are created once, on first use. Completion and error both
        // reset the icon to play.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(this);
            audioPlayer.setOnPlayListener(new AudioPlayListener() {
                @Override
                public void onCompletion() {
                    binding.audioStatus.setImageResource(AppResources.Drawable2.ic_audio_play);
                }

                @Override
                public void onError(String error) {
                    binding.audioStatus.setImageResource(AppResources.Drawable2.ic_audio_play);
                }
            });
        }
        try {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
                binding.audioStatus.setImageResource(AppResources.Drawable2.ic_audio_play);
            } else if (voiceFile != null) {
                // The data source is set and playback started inside the async subscription's
                // onNext, while the icon switches to stop straight away.
                RxUtils.subscribeAsync(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer event) {
                        super.onNext(event);
                        audioPlayer.setDataSource(voiceFile.getAbsolutePath());
                        audioPlayer.start(AudioManager.STREAM_MUSIC);
                    }
                });
                binding.audioStatus.setImageResource(AppResources.Drawable2.ic_audio_stop);
            } else if (!TextUtils.isEmpty(message.voice)) {
                RxUtils.subscribeAsync(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer event) {
                        super.onNext(event);
                        audioPlayer.setDataSource(message.voice);
                        audioPlayer.start(AudioManager.STREAM_MUSIC);
                    }
                });
                binding.audioStatus.setImageResource(AppResources.Drawable2.ic_audio_stop);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void updateVoiceViews() {
        try {
            // No local file and no URL means there is no voice at all: the delete and animation
            // views are hidden and the state resets to IDLE. Anything else counts as RECORDED,
            // including a local file whose upload failed.
            if (voiceFile == null && TextUtils.isEmpty(message.voice)) {
                binding.audioDelete.setVisibility(View.GONE);
                binding.audioAnim.setVisibility(View.GONE);
                binding.audioErrorText.setVisibility(View.GONE);
                binding.audioStatusText.setText("点击开始录制");
                recordState = STATE_IDLE;
                binding.audioStatus.setImageResource(AppResources.Drawable2.ic_audio_play);
            } else {
                binding.audioDelete.setVisibility(View.VISIBLE);
                binding.audioAnim.setVisibility(View.VISIBLE);
                // A red delete icon and the error text mark a voice that was flagged by error code
                // 30008.
                binding.audioDelete.setImageResource(
                        voiceUploadFailed ? AppResources.Drawable2.ic_del_red : AppResources.Drawable2.ic_del_gray
                );
                binding.audioErrorText.setVisibility(voiceUploadFailed ? View.VISIBLE : View.GONE);
                binding.audioStatusText.setText(voiceSeconds > 0 ? voiceSeconds + "\"" : "");
                recordState = STATE_RECORDED;
            }
            voicePending = !TextUtils.isEmpty(message.voice) && !voiceUploadFailed;
            updateSubmitState();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void updateImageViews() {
        try {
            // After a 30008 error message.image holds a local file path, so it is loaded with
            // loadPath; otherwise it is an uploaded URL and is parsed as a Uri.
            if (!TextUtils.isEmpty(message.image)) {
                if (imageUploadFailed) {
                    FrescoImageLoader.forView(binding.imageView).loadPath(message.image);
                } else {
                    FrescoImageLoader.forView(binding.imageView).loadUri(Uri.parse(message.image));
                }
                binding.imageView.setVisibility(View.VISIBLE);
                binding.imageDelete.setVisibility(View.VISIBLE);
                binding.imageDelete.setImageResource(
                        imageUploadFailed ? AppResources.Drawable2.ic_del_red : AppResources.Drawable2.ic_del_gray
                );
                binding.imageErrorText.setVisibility(imageUploadFailed ? View.VISIBLE : View.GONE);
            } else {
                binding.imageView.setVisibility(View.GONE);
                binding.imageDelete.setVisibility(View.GONE);
                binding.imageErrorText.setVisibility(View.GONE);
            }
            // Example: right after a pick, localImagePath is set and message.image is still empty,
            // so the result is false. After onSuccess the URL is set and the path is cleared, so
            // the result is true.
            imagePending = !TextUtils.isEmpty(message.image) && TextUtils.isEmpty(localImagePath) && !imageUploadFailed;
            updateSubmitState();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Example: with an uploaded image and non-empty text, imagePending && textFilled makes
     * canSubmit true. If voiceUploadFailed is also true, submittable ends up false and the button
     * turns grey.
     */
    public final void updateSubmitState() {
        // Saving needs at least two of image, voice and text
        boolean canSubmit = imagePending && voicePending
                || imagePending && textFilled
                || textFilled && voicePending;
        submittable = canSubmit;
        // The second assignment is the one that counts: completeness and no failures must both
        // hold.
        submittable = canSubmit && !imageUploadFailed && !voiceUploadFailed && !textInvalid;
        // The button background shows whether saving is possible; the button stays clickable, and
        // submit explains why a save is refused.
        binding.saveText.setBackgroundResource(
                submittable
                        ? AppResources.Drawable2.bg_corner_24dp_fd4186
                        : AppResources.Drawable2.bg_corner_24dp_e0e0e0
        );
    }

    public final void populateFields() {
        try {
            // Triggers the text watcher, which updates the character counter as well.
            binding.contentEdit.setText(message.customMsgContent);
            textFilled = !TextUtils.isEmpty(message.customMsgContent);
            updateSubmitState();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void onTextChanged() {
        try {
            // Text events can still arrive while the activity is closing; they are ignored then.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            int length = binding.contentEdit.getText().toString().length();
            // Example: 12 characters displays "12 / 30". The counter only displays the length;
            // nothing here limits the input.
            binding.tvTxtCount.setText(String.format("%d / 30", length));
            textFilled = length > 0;
            textInvalid = false;
            updateSubmitState();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onRecordReady() {
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        recordState = STATE_RECORDING;
        binding.audioStatusText.setText("正在录制...");
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        voiceFile = audioFile;
        // audioLength is in milliseconds and is cut down to whole seconds, for example 7300
        // becomes 7.
        if (audioLength > 0) {
            voiceSeconds = audioLength / 1000;
        } else {
            voiceSeconds = 0;
        }
        // Takes under five seconds are discarded: 4800 ms gives 4 and is rejected, with the file
        // dropped and the state back to IDLE. A zero or negative length also lands here.
        if (audioLength / 1000 < 5) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "为了更好地展现自己\n请录制 5 秒以上语音介绍");
            voiceFile = null;
            voiceSeconds = 0;
            recordState = STATE_IDLE;
            updateVoiceViews();
            return;
        }
        // The views are refreshed before uploading, so the duration label appears while the upload
        // dialog is showing.
        updateVoiceViews();
        uploadVoice();
        binding.audioStatus.setImageResource(AppResources.Drawable2.ic_audio_play);
    }

    @Override
    public void onRecordFail() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        recordState = STATE_IDLE;
        binding.audioStatusText.setText("点击开始录制");
        binding.audioStatus.setImageResource(AppResources.Drawable2.ic_audio_play);
    }

    @Override
    public void onRecordCancel() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        recordState = STATE_IDLE;
        binding.audioStatusText.setText("点击开始录制");
        binding.audioStatus.setImageResource(AppResources.Drawable2.ic_audio_play);
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        if (audioRecorder != null) {
            audioRecorder.handleEndRecord(true, maxTime);
        }
    }

    private void onRecordPermissionResult(boolean allGranted,
                                          List<String> granted,
                                          List<String> denied) {
        // Recording starts only when every requested permission is granted; a denial does nothing.
        if (allGranted) {
            startRecording();
        }
    }

    public final void requestRecordPermission() {
        PermissionManager.with(this)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(this::onRecordPermissionResult);
    }

    public final void checkAudioPermissionAndStart() {
        try {
            // When isNonEmpty is true for the permission list, an explanation dialog comes first,
            // and its confirm action makes the actual request.
            if (PermissionDialog.isNonEmpty(new String[]{Manifest.permission.RECORD_AUDIO})) {
                PermissionDialog.showConfirmDialog(
                        this,
                        getString(AppResources.Strings.permission_alert_voice_msg),
                        () -> requestRecordPermission()
                );
            } else {
                requestRecordPermission();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void startRecording() {
        try {
            // Prevents a second start while the recorder reports an active recording.
            if (recordState == STATE_RECORDING) {
                return;
            }
            // The screen is kept on only while recording. stopRecording and the record callbacks
            // clear the flag.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            );
            ensureRecorder();
            binding.audioStatus.setImageResource(AppResources.Drawable2.ic_audio_stop);
            audioRecorder.startRecord();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The recorder is created lazily and reused, with this activity as its callback, which is why
     * the IRecordCallback methods above receive its events.
     */
    public final void ensureRecorder() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(this, RecordType.AAC, 30, this);
        }
    }

    public final void stopRecording() {
        try {
            if (recordState != STATE_RECORDING) {
                return;
            }
            // A zero value under the KEEP_SCREEN_ON mask clears just that flag.
            getWindow().setFlags(
                    0,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            );
            // The result arrives through onRecordSuccess, which validates the length and uploads.
            audioRecorder.completeRecord(false);
            binding.audioStatus.setImageResource(AppResources.Drawable2.ic_audio_play);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void checkImagePermissionAndPick() {
        // Android 13 (TIRAMISU) and later use the media-images permission; older versions use the
        // storage permission.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionDialog.isNonEmpty(permissions)) {
            PermissionDialog.showConfirmDialog(
                    this,
                    getString(AppResources.Strings.permission_alert_chat_image),
                    () -> openImageGallery()
            );
        } else {
            openImageGallery();
        }
    }

    public final void uploadImage(Uri localUri) {
        // A one-off uploader whose requestUpload points the shared upload logic at the image
        // endpoint of ProfileApi.
        new MediaUploader<UploadResult>(BaseApplication.getApp()) {
            @NonNull
            @Override
            public Observable<DataResponse<UploadResult>> requestUpload(
                    MultipartBody.Part part,
                    Map<String, String> extra
            ) {
                return ServiceCache.getInstance(ProfileApi.class).uploadMsgImage(part);
            }
        }.uploadImage(localUri, new MediaUploader.UploadCallback<UploadResult>() {
            @Override
            public void onError(long errorCode, String errorMessage) {
                // 30008 keeps the image but flags it as invalid
                if (errorCode == 30008L) {
                    imageUploadFailed = true;
                    message.image = localImagePath;
                } else {
                    message.image = "";
                    localImagePath = "";
                }
                CustomToast.showToastFromText(
                        BaseApplication.getInstance(),
                        TextUtils.isEmpty(errorMessage) ? "图片上传失败" : errorMessage
                );
                updateImageViews();
            }

            @Override
            public void onSuccess(UploadResult result) {
                // The returned URL replaces the local path, and clearing localImagePath is what
                // lets imagePending become true.
                if (message != null) {
                    message.image = result.url;
                    localImagePath = "";
                }
                imageUploadFailed = false;
                updateImageViews();
            }
        });
    }

    private void compressImage(Context context,
                               ArrayList<Uri> sources,
                               OnKeyValueResultCallbackListener listener) {
        // Luban leaves files under 100 KB uncompressed.
        Luban
                .with(context)
                .load(sources)
                .ignoreBy(100)
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String key, File file) {
                        // Reports the compressed file under its source key; on error a null path
                        // is reported for that key.
                        if (listener != null) {
                            listener.onCallback(key, file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String key, Throwable error) {
                        if (listener != null) {
                            listener.onCallback(key, null);
                        }
                    }
                })
                .launch();
    }

    /**
     * Static so that it can be passed as a method reference. It copies the source into the app
     * sandbox and returns the new path under the source key, and does nothing without a listener.
     */
    public static void copyToSandbox(Context context,
                                     String source,
                                     String name,
                                     OnKeyValueResultCallbackListener listener) {
        if (listener != null) {
            String absolutePath = SandboxTransformUtils.copyPathToSandbox(context, source, name);
            listener.onCallback(source, absolutePath);
        }
    }

    public final void uploadVoice() {
        // Nothing is uploaded after a rejected short take, because onRecordSuccess cleared
        // voiceFile first.
        if (voiceFile == null) {
            return;
        }
        showUploadProgress();
        new MediaUploader<FileUploadResponse>(BaseApplication.getApp()) {
            @NonNull
            @Override
            public Observable<DataResponse<FileUploadResponse>> requestUpload(
                    MultipartBody.Part part,
                    Map<String, String> extra
            ) {
                return ServiceCache.getInstance(ProfileApi.class).uploadMsgAudio(part);
            }
        }.uploadAudio(Uri.fromFile(voiceFile), new MediaUploader.UploadCallback<FileUploadResponse>() {
            @Override
            public void onError(long errorCode, String errorMessage) {
                // The dialog is dismissed on every outcome before the view state is refreshed.
                dismissProgress();
                // 30008 keeps the recording but flags it as invalid
                if (errorCode == 30008L) {
                    voiceUploadFailed = true;
                } else {
                    CustomToast.showToastFromText(
                            BaseApplication.getInstance(),
                            TextUtils.isEmpty(errorMessage) ? "语音上传失败" : errorMessage
                    );
                }
                updateVoiceViews();
            }

            @Override
            public void onSuccess(FileUploadResponse result) {
                dismissProgress();
                if (message != null) {
                    // Storing the URL is what makes voicePending true in the refresh below.
                    message.voice = result.url;
                }
                voiceUploadFailed = false;
                recordState = STATE_RECORDED;
                updateVoiceViews();
            }
        });
    }

    public final void showUploadProgress() {
        // A dialog that is already showing is dismissed before it is replaced, so that no earlier
        // instance is left on screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The dialog cannot be cancelled, so the user waits until an upload callback dismisses it.
        progressDialog = new LoadingDialog(this, false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("上传中...");
        progressDialog.show();
    }

    public final void dismissProgress() {
        // Keeps the reference, so a later showUploadProgress dismisses it again harmlessly before
        // creating a new one.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void stopPlayback() {
        // Only stops a player that exists and is actually playing.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }
}
