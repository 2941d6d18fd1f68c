/*
 * Lets a user edit their profile. The presenter loads the profile into onBusinessSuccess, which
 * fills every view and userInfo. Each edit, whether from a bottom-sheet menu, a text field, a
 * photo pick, a voice recording or a video pick, goes to a presenter call, and onEditSuccess then
 * patches userInfo from the returned map and reloads. Image results come back through
 * onImageUploaded or onImageUploadFailed, keyed by type: 1 for the portrait, 2 for an added photo,
 * 3 for a replaced one. finish() submits an unsaved nickname or signature before closing.
 */
package com.zebra.profile.edit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixdeza.widget.wheel_menu.wheel.MenuItem;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectLimitType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectorConfig;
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
import com.zebra.biz_common.model.BaseUser;
import com.zebra.biz_common.response.DataResponse;
import com.zebra.common.model.UploadImage;
import com.zebra.common.model.UserInfo;
import com.zebra.common.model.UserProfile;
import com.zebra.common.resource.EditMenuFragment;
import com.zebra.common.resource.ZbBottomDialog;
import com.zebra.common.resource.ZbConfirmDialogKt;
import com.zebra.common.system.ConfigManager;
import com.zebra.common.video.SimpleVideoActivity;
import com.zebra.common.video.compress.CompressMediaController;
import com.zebra.profile.ProfileApi;
import com.zebra.profile.ProfileContract;
import com.zebra.profile.ProfileResources;
import com.zebra.profile.databinding.ActivityEditProfileBinding;
import com.zebra.profile.edit.model.ZbEditMenu;

import app.base.BaseApplication;
import app.channel.ChannelHelper;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import app.model3.FileUploadResponse;
import app.net.ServiceCache;
import app.oss.OssUploader;
import app.res.AppResources;
import app.richtext.SubmitOnNewlineWatcher;
import app.support.RxUtils;
import app.toast.CustomToast;
import app.util.CommonUtils;
import app.util.DateUtil;

import app.archive.MediaUploader;
import app.archive.NickLengthFilter;
import app.archive.PermissionDialog;
import app.archive.PicturePicker;
import app.archive.PictureImageEngine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dialog.LoadingDialog;

import kotlin.Unit;

import profile.AudioPlayListener;

import observer.SimpleObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Registers the screen under the "/edit_profile" router path. The class acts as the presenter's
 * view callback, the gallery adapter's action listener and the audio recorder's callback, so most
 * of its public methods are called from those collaborators rather than from its own code.
 */
@com.sankuai.waimai.router.annotation.RouterUri(path = "/edit_profile")
public class ProfileEditActivity extends AppCompatActivity implements View.OnClickListener,
        ProfileContract.ProfileView,
        UploadGalleryAdapter.UploadActionListener, IAudioRecordCallback {
    /**
     * Log tag for the video compression and upload messages.
     */
    public static final String TAG = "ProfileEditActivity";

    /**
     * Inflated in onCreate; every view lookup in the class goes through it, so no view is
     * reachable before onCreate runs.
     */
    public ActivityEditProfileBinding binding;
    /**
     * Holds the last profile delivered to onBusinessSuccess and is patched field by field in
     * onEditSuccess. It is null until the first load finishes, and the menu handlers,
     * onBackPressed and savePendingChanges check for null and fall back to defaults.
     */
    public UserInfo userInfo;

    /**
     * Passed as bottom padding to every menu fragment in showMenuDialog; as an int field it starts
     * at 0.
     */
    public int bottomPadding;
    /**
     * Non-null only while an image pick started by chooseImage is in progress. onActivityResult
     * and onRequestPermissionsResult forward to it only while it is set, and it is cleared in the
     * picker's onResult and onError.
     */
    public PicturePicker imagePicker;

    public ProfileEditPresenter presenter;
    public UploadGalleryAdapter photoAdapter;
    /**
     * Used by setFormattedText and setTextOrHint: this color marks a field that shows its hint
     * because no value is set, and textColor marks a real value.
     */
    public int hintTextColor;
    public int textColor;
    /**
     * Seeds the year, month and day of the date picker and is replaced with the picked date each
     * time one is set.
     */
    public Calendar calendar;
    public SimpleDraweeView portraitView;
    /**
     * Guards saveSignature so that it submits only once, even though the IME done action, the
     * Enter key and the newline watcher can all fire for the same input. It is cleared only in
     * beforeTextChanged when count is 0, which means a pure insertion with nothing replaced.
     */
    public boolean signatureSubmitting;
    /**
     * Baseline signature, taken from the last load or the last submit. saveOnFocusChange and
     * savePendingChanges compare the text box against it to decide whether to submit again.
     */
    public String lastSignature;
    /**
     * Baseline nickname, trimmed, taken from the last load or submit. savePendingChanges treats an
     * empty value as "not loaded yet" and then skips the nickname.
     */
    public String lastNickName;
    /**
     * Set only by the date picker in showBirthdayPicker, from the replaced calendar.
     */
    public Date birthday;

    /**
     * Delayed task that forwards an activity result to imagePicker. It is cancelled before a new
     * one is posted and again in onDestroy, so at most one forward is ever pending.
     */
    public Runnable pendingResultRunnable;
    /**
     * Only one loading dialog is kept: showLoading dismisses the previous one before it builds a
     * new one, and dismissLoading closes whichever is current.
     */
    public LoadingDialog loadingDialog;

    // 录音相关
    public AudioRecorder audioRecorder;
    /**
     * The local recording from the last successful record. Non-null makes updateVoiceViews treat
     * the voice as present and makes playVoice prefer it over voiceUrl; it is cleared on delete
     * and on recordings that are too short.
     */
    public File audioFile;
    /**
     * Voice length in whole seconds, from durationMillis / 1000 after recording or from
     * userInfo.voiceLength after a load.
     */
    public long audioDuration;
    /**
     * Created lazily on the first playVoice call and reused after that; onDestroy and deleteVoice
     * stop it if it is playing.
     */
    public AudioPlayer audioPlayer;

    // 语音状态：0=未录制 1=录制中 2=已录制
    public final int stateIdle = 0;
    public final int stateRecording = 1;
    public final int stateRecorded = 2;
    /**
     * The state is set to idle or recorded by updateVoiceViews, to recording by onRecordStart, and
     * back to idle by the fail and cancel callbacks; onVoiceButtonClick dispatches on it.
     */
    public int audioState = stateIdle;
    /**
     * When true, updateVoiceViews shows the voice error text. It is set only when the voice upload
     * fails with code 30008 and cleared by a successful upload or a delete.
     */
    public boolean voiceTimerVisible = false;
    /**
     * Server URL of the voice; an empty value together with a null audioFile means no voice. It is
     * filled from userInfo.voice on load and from the upload response.
     */
    public String voiceUrl = "";

    // 视频相关
    public File videoFile;
    /**
     * Duration of the picked video in whole seconds, at least 1; it is sent with the video key in
     * presenter.updateVideo.
     */
    public long videoDuration;
    /**
     * Either the storage key returned by the upload or the server video from userInfo.video.
     * Empty, together with a null videoFile, means there is no video.
     */
    public String videoPath;
    public String videoThumbUrl;
    /**
     * Derived from userInfo.videoStatus in loadMediaFromUser: status 2 means rejected and status 1
     * means under review. updateVideoViews and previewVideo branch on the two flags.
     */
    public boolean videoRejected;
    public boolean videoUnderReview;

    /**
     * Wires every click and editor listener, builds the gallery grid and starts the first profile
     * load. The profile arrives later in onBusinessSuccess, so userInfo is still null while
     * onCreate runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        portraitView = binding.portraitIv;
        binding.backBtn.setOnClickListener(this);
        binding.portraitIv.setOnClickListener(this);
        binding.portraitTipsTv.setOnClickListener(this);

        hintTextColor = getResources().getColor(AppResources.Colors.color_999999);
        textColor = getResources().getColor(AppResources.Colors.color_666666);

        binding.birthdayTv.setOnClickListener(this);
        binding.heightEdit.setOnClickListener(this);
        binding.weightEdit.setOnClickListener(this);
        binding.affectiveEdit.setOnClickListener(this);
        binding.educationEdit.setOnClickListener(this);
        binding.workEdit.setOnClickListener(this);
        photoAdapter = new UploadGalleryAdapter();
        photoAdapter.setListener(this);
        // The gallery grid has 4 columns on the main channel and 5 on the others.
        binding.galleryRv.setLayoutManager(new GridLayoutManager(this, ChannelHelper.INSTANCE.isMainChannel() ? 4 : 5));
        binding.galleryRv.setAdapter(photoAdapter);

        calendar = Calendar.getInstance();

        presenter = new ProfileEditPresenter(this);
        // Loads asynchronously; the result fills the views through onBusinessSuccess.
        presenter.loadProfile(0);

        // setFilters replaces every filter declared in the layout, so the nickname length filter,
        // built with 8, is the only one left on the field.
        NickLengthFilter nickFilter = new NickLengthFilter(8, null);
        binding.nickEdit.setFilters(new InputFilter[]{nickFilter});
        // The done action on the keyboard saves the nickname. Returning true consumes the action,
        // so the default IME handling does not also run.
        binding.nickEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveNickname();
                    return true;
                }
                return false;
            }
        });
        // The signature can be submitted three ways: the IME done action, the Enter key and the
        // newline watcher. The signatureSubmitting flag makes repeated calls for one input
        // harmless.
        binding.signatureEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveSignature();
                    return true;
                }
                return false;
            }
        });
        // The event action is not checked, so a single Enter press can reach saveSignature on both
        // key down and key up. Only the first call gets past the signatureSubmitting guard.
        binding.signatureEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    saveSignature();
                    return true;
                }
                return false;
            }
        });
        // onSubmit from the newline watcher also saves. The beforeTextChanged override does not
        // call super; it uses count == 0 (an insertion that replaces nothing) to re-arm the save
        // after a submit.
        binding.signatureEdit.addTextChangedListener(new SubmitOnNewlineWatcher() {
            @Override
            public void onSubmit() {
                super.onSubmit();
                saveSignature();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (signatureSubmitting && count == 0) {
                    signatureSubmitting = false;
                }
            }
        });

        // The single voice button starts recording, stops recording or plays the voice, depending
        // on audioState.
        binding.bgAudio.setOnClickListener(v -> {
            onVoiceButtonClick();
        });
        binding.ivAudioDel.setOnClickListener(v -> deleteVoice());

        // 视频入口
        binding.ivVideoBg.setOnClickListener(v -> previewVideo());
        binding.ivVideoDel.setOnClickListener(v -> deleteVideo());

        // 语音区域按渠道与配置开关显示
        if (ChannelHelper.INSTANCE.isMainChannel() ||
                (!ChannelHelper.INSTANCE.isMainChannel() && !ConfigManager.forceAlternateDomain)
        ) {
            binding.audioGroup.setVisibility(View.VISIBLE);
        }
        if (!ChannelHelper.INSTANCE.isMainChannel() && ConfigManager.forceAlternateDomain) {
            binding.audioGroup.setVisibility(View.GONE);
        }
    }


    /**
     * Any type other than 2 or 3 is treated as the portrait: the review cover is updated and the
     * uploaded URL is shown. For gallery types, pos -1 means no slot and nothing changes; a
     * missing image at pos is appended, otherwise the slot's url, state and id are updated in
     * place. The profile is then reloaded so task tips and review flags follow the server.
     */
    @Override
    public void onImageUploaded(String path, int pos, int type, int status, int id) {
        if (type != 2 && type != 3) {
            updatePortraitVerifyState();
            FrescoImageLoader.forView(binding.portraitIv).loadUrl(path);
        } else if (pos != -1) {
            UploadImage uploadImage = photoAdapter.getImage(pos);
            if (uploadImage == null) {
                UploadImage image = new UploadImage();
                image.url = path;
                image.state = status;
                image.id = id;
                photoAdapter.addImage(image);
            } else {
                uploadImage.url = path;
                uploadImage.state = status;
                uploadImage.id = id;
                photoAdapter.notifyItemChanged(pos);
            }
        }
        presenter.loadProfile(0);
    }

    /**
     * Sandbox file engine for the video selector. It copies the selected file into the app sandbox
     * and reports the original path together with the sandbox path; with a null listener it does
     * nothing.
     */
    public static void copyToSandbox(Context context, String realPath, String newPath, OnKeyValueResultCallbackListener listener) {
        if (listener != null) {
            String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, realPath, newPath);
            listener.onCallback(realPath, sandboxPath);
        }
    }

    /**
     * Query filter for the video selector, where true hides the item. The mime type, the file name
     * and the real path are each checked only when non-empty, and any one that is not mp4 excludes
     * the item. For example, "video/quicktime" is excluded, and so is a name ending in ".Mp4",
     * because only ".mp4" and ".MP4" match. An item with all three empty is kept, and any
     * exception excludes it.
     */
    public static boolean filterNonMp4(LocalMedia item) {
        try {
            if (!TextUtils.isEmpty(item.getMimeType())
                    && !"video/mp4".equals(item.getMimeType())) {
                return true;
            }
            if (!TextUtils.isEmpty(item.getFileName())
                    && !item.getFileName().endsWith(".mp4")
                    && !item.getFileName().endsWith(".MP4")) {
                return true;
            }
            if (!TextUtils.isEmpty(item.getRealPath())
                    && !item.getRealPath().endsWith(".mp4")
                    && !item.getRealPath().endsWith(".MP4")) {
                return true;
            }
        } catch (Exception e) {
            Logger.logException(e);
            return true;
        }
        return false;
    }

    /**
     * Limit-tips listener for the selector. For a too-short video, a too-long video or a file that
     * is too big, it shows its own toast and returns true. Every other limit type returns false
     * and gets no toast here.
     */
    public static boolean checkVideoLimitTips(Context context, LocalMedia item, SelectorConfig config, int limitType) {
        String msg = "";
        switch (limitType) {
            case SelectLimitType.SELECT_MIN_VIDEO_SECOND_SELECT_LIMIT:
                msg = "视频过短，建议在 10-15 秒之间";
                break;
            case SelectLimitType.SELECT_MAX_VIDEO_SECOND_SELECT_LIMIT:
                msg = "视频过长，建议在 10-15 秒之间";
                break;
            case SelectLimitType.SELECT_MAX_FILE_SIZE_LIMIT:
                msg = "视频文件过大，建议在 50M 之内";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), msg);
            return true;
        } else {
            return false;
        }
    }

    public final void showLoading(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(this, false);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    /**
     * When the activity is reused with a new intent, the profile is reloaded. The presenter is
     * rebuilt first if it is missing.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (presenter == null) {
            presenter = new ProfileEditPresenter(this);
        }
        presenter.loadProfile(0);
    }

    /**
     * Adding a photo uses type 2 with the current image count as the position, so the new image
     * takes the next slot at the end.
     */
    @Override
    public void onClickAdd() {
        chooseImage(2, photoAdapter.getImageCount(), null);
    }

    /**
     * Images under review cannot be changed and only get a notice. Any other image opens a popup
     * offering replace or delete. The listeners return null because they are Kotlin
     * Function0<Unit> lambdas.
     */
    @Override
    public void onClickImage(UploadImage image, int pos) {
        if (image.state == UploadImage.STATE_REVIEWING) {
            CustomToast.createShortToastFromResId(BaseApplication.getInstance(), AppResources.Strings.photo_edit_notice).show();
        } else {
            ReplaceImgDialog dialog = new ReplaceImgDialog(this);
            dialog.setReplaceClickListener(() -> {
                replaceImageAt(pos, image);
                return null;
            });
            dialog.setDeleteClickListener(() -> {
                deleteImageAt(image, pos);
                return null;
            });
            new com.lxj.xpopup.XPopup.Builder(this).asCustom(dialog).show();
        }
    }

    /**
     * Replacing reuses chooseImage with type 3 and the existing image, so the upload result
     * updates that slot instead of appending.
     */
    private Unit replaceImageAt(int pos, UploadImage image) {
        chooseImage(3, pos, image);
        return null;
    }

    /**
     * The slot is removed only when the presenter confirms through onPhotoDeleted; onDeleteFailed
     * leaves it in place.
     */
    private Unit deleteImageAt(UploadImage image, int pos) {
        presenter.deletePhoto(image, pos);
        return null;
    }

    @Override
    public void onPhotoDeleted(int pos) {
        photoAdapter.removeImage(pos);
    }

    /**
     * Routes clicks. The portrait opens an image pick as type 1 with position -1, and each profile
     * field opens its own bottom-sheet menu, preselected from userInfo or a default, whose confirm
     * listener sends the choice to the presenter and refreshes the label.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ProfileResources.Id.portraitTipsTv || id == ProfileResources.Id.portraitIv) {
            chooseImage(1, -1, null);
        } else if (id == ProfileResources.Id.backBtn) {
            this.onBackPressed();
        } else if (id == ProfileResources.Id.birthdayTv) {//birthday_tv
            EditMenuFragment fragment = new AgeEditMenuFragment();
            fragment.setOnMenuConfirmListener(new EditMenuFragment.OnMenuConfirmListener() {
                @Override
                public void onMenuConfirmed(MenuItem<?>[] menus) {
                    // The age menu stores an age, not a date, so the birthday is derived as
                    // January 1st of (current year − age). For example, age 30 gives (current year
                    // − 30) + "-01-01".
                    if (menus != null && menus.length > 0) {
                        MenuItem menu = menus[0];
                        int age = Integer.parseInt("" + ((ZbEditMenu) menu).value);
                        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
                        presenter.setBirthday((thisYear - age) + "-01-01");

                        // setFormattedText right after overwrites the raw menu text, showing the
                        // age with "%d" or the hint when the value is 0 or below.
                        binding.birthdayTv.setText(menu.getContent());
                        setFormattedText(binding.birthdayTv, (Integer) ((ZbEditMenu) menu).value,
                                "%d", getString(AppResources.Strings.edit_age));
                    }
                }
            });
            // The preselected age is userInfo.age when it is non-zero and 32 otherwise, whatever
            // the gender.
            String title = "32";
            if (userInfo != null && userInfo.age != 0) {
                title = userInfo.age + "";
            } else if (userInfo != null && userInfo.isMan()) {
                title = "32";
            } else {
                title = "32";
            }
            ZbEditMenu menu = new ZbEditMenu(title);
            int value = 32;
            if (userInfo != null && userInfo.age != 0) {
                value = userInfo.age;
            } else if (userInfo != null && userInfo.isMan()) {
                value = 32;
            } else {
                value = 32;
            }
            menu.value = value;
            fragment.setSelectedMenu(new MenuItem[]{menu});
            showMenuDialog(fragment, "ageEdit");
        } else if (id == ProfileResources.Id.heightEdit) {
            EditMenuFragment fragment = new HeightEditMenuFragment();
            fragment.setOnMenuConfirmListener(new EditMenuFragment.OnMenuConfirmListener() {
                @Override
                public void onMenuConfirmed(MenuItem<?>[] menus) {
                    if (menus != null && menus.length > 0) {
                        MenuItem menu = menus[0];
                        presenter.setHeight("" + ((ZbEditMenu) menu).value);
                        binding.heightEdit.setText(menu.getContent());
                        setFormattedText(binding.heightEdit, (Integer) ((ZbEditMenu) menu).value,
                                "%dCM", getString(AppResources.Strings.edit_height));
                    }
                }
            });
            // The preselected height is the stored height when it is non-zero; otherwise it is 175
            // for men and 165 for everyone else, including when userInfo is null.
            String title = "165CM";
            if (userInfo != null && userInfo.height != 0) {
                title = userInfo.height + "CM";
            } else if (userInfo != null && userInfo.isMan()) {
                title = "175CM";
            } else {
                title = "165CM";
            }
            ZbEditMenu menu = new ZbEditMenu(title);
            int value = 165;
            if (userInfo != null && userInfo.height != 0) {
                value = userInfo.height;
            } else if (userInfo != null && userInfo.isMan()) {
                value = 175;
            } else {
                value = 165;
            }
            menu.value = value;
            fragment.setSelectedMenu(new MenuItem[]{menu});
            showMenuDialog(fragment, "heightEdit");
        } else if (id == ProfileResources.Id.weightEdit) {
            EditMenuFragment fragment = new WeightEditMenuFragment();
            fragment.setOnMenuConfirmListener(new EditMenuFragment.OnMenuConfirmListener() {
                @Override
                public void onMenuConfirmed(MenuItem<?>[] menus) {
                    if (menus != null && menus.length > 0) {
                        MenuItem menu = menus[0];
                        Integer weight = (Integer) ((ZbEditMenu) menu).value;
                        presenter.setWeight("" + weight);
                        binding.weightEdit.setText(menu.getContent());
                        // Weights above 110 are shown capped with a plus sign: 120 is displayed as
                        // "110+KG", while the full 120 is still sent to the presenter.
                        setFormattedText(binding.weightEdit, weight > 110 ? 110 : weight,
                                weight > 110 ? "%d+KG" : "%dKG", getString(AppResources.Strings.edit_weight));
                    }
                }
            });

            // The preselected weight is the stored weight, else 70 for men and 50 otherwise. A
            // stored value above 110 also gets the label "110+KG", so the preselection shows the
            // same capped text the field displays.
            String num = "50KG";
            if (userInfo != null && userInfo.weight != 0) {
                num = userInfo.weight + "KG";
            } else if (userInfo != null && userInfo.isMan()) {
                num = "70KG";
            } else {
                num = "50KG";
            }
            ZbEditMenu menu = new ZbEditMenu(num);
            int value = 50;
            if (userInfo != null && userInfo.weight != 0) {
                value = userInfo.weight;
            } else if (userInfo != null && userInfo.isMan()) {
                value = 70;
            } else {
                value = 50;
            }
            menu.value = value;
            if (value > 110) {
                menu.content = "110+KG";
            }
            fragment.setSelectedMenu(new MenuItem[]{menu});
            showMenuDialog(fragment, "weightEdit");

        } else if (id == ProfileResources.Id.affectiveEdit) {
            EditMenuFragment fragment = new AffectiveEditMenuFragment();
            fragment.setOnMenuConfirmListener(new EditMenuFragment.OnMenuConfirmListener() {
                @Override
                public void onMenuConfirmed(MenuItem<?>[] menus) {
                    if (menus != null && menus.length > 0) {
                        MenuItem menu = menus[0];
                        // The menu's display text itself is saved as the relationship status, so
                        // the stored value is whatever label the menu shows.
                        String text = menu.getContent();
                        binding.affectiveEdit.setText(text);
                        presenter.setAffective(text);

                        setTextOrHint(binding.affectiveEdit, text, getString(AppResources.Strings.edit_affective));
                    }
                }
            });
            // The preselection falls back to a string resource when the profile has no status; an
            // empty but non-null status is preselected as it is.
            String title;
            if (userInfo != null && userInfo.affective != null) {
                title = userInfo.affective;
            } else {
                title = getString(AppResources.Strings.single);
            }
            ZbEditMenu menu = new ZbEditMenu(title);
            fragment.setSelectedMenu(new MenuItem[]{menu});
            showMenuDialog(fragment, "affectiveEdit");
        } else if (id == ProfileResources.Id.educationEdit) {
            EditMenuFragment fragment = new EducationEditMenuFragment();
            fragment.setOnMenuConfirmListener(new EditMenuFragment.OnMenuConfirmListener() {
                @Override
                public void onMenuConfirmed(MenuItem<?>[] menus) {
                    if (menus != null && menus.length > 0) {
                        MenuItem menu = menus[0];
                        String text = menu.getContent();
                        binding.educationEdit.setText(text);
                        presenter.setSchool(text);
                        setTextOrHint(binding.educationEdit, text, getString(AppResources.Strings.edit_education));
                    }
                }
            });

            // The preselected education falls back to a fixed default label only when userInfo or
            // its edu is null.
            String title;

            if (userInfo != null && userInfo.edu != null) {
                title = userInfo.edu;
            } else {
                title = "大专";
            }
            ZbEditMenu menu = new ZbEditMenu(title);
            fragment.setSelectedMenu(new MenuItem[]{menu});
            showMenuDialog(fragment, "educationEdit");
        } else if (id == ProfileResources.Id.workEdit) {
            EditMenuFragment fragment = new WorkEditFragment();
            fragment.setOnMenuConfirmListener(new EditMenuFragment.OnMenuConfirmListener() {
                @Override
                public void onMenuConfirmed(MenuItem<?>[] menus) {
                    // The job text is built as "first-second": a '-' follows the first item. Menus
                    // [A, B] give "A-B", and a null second item leaves "A-". The presenter is
                    // called only for a non-null array, but the label is always refreshed, falling
                    // back to the hint when it is empty.
                    StringBuilder selection = new StringBuilder();
                    String profession = null;
                    String career = null;
                    if (menus != null) {
                        for (int i = 0; i < menus.length; i++) {
                            MenuItem menu = menus[i];
                            if (menu != null) {
                                String text = menu.getContent();
                                selection.append(text);
                                if (i == 0) {
                                    selection.append('-');
                                    profession = text;
                                } else if (i == 1) {
                                    career = text;
                                }
                            }
                        }
                        presenter.updateJob(profession, career);
                    }
                    binding.workEdit.setText(selection);
                    setTextOrHint(binding.workEdit, selection.toString(), getString(AppResources.Strings.edit_work));
                }
            });
            // Preselects the previous job only when both parts are non-empty; otherwise the menu
            // opens with no selection.
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.business) && !TextUtils.isEmpty(userInfo.job)) {
                    fragment.setSelectedMenu(new MenuItem[]{new ZbEditMenu(userInfo.business),
                            new ZbEditMenu(userInfo.job)});
                }
            }
            showMenuDialog(fragment, "workEdit");
        }
    }


    /**
     * Patches userInfo from the map of just-saved fields without waiting for the reload. The
     * else-if chain applies only the first key that matches in this order, so a map holding both
     * "nick" and "mySign" updates only the nickname. The voice length comes from the local
     * audioDuration, not from the map. A non-empty video is marked as status 1 and the video flags
     * follow. A parse error is caught, and the success toast and the reload still happen.
     */
    @Override
    public void onEditSuccess(Map<String, String> data) {
        try {
            if (data != null && userInfo != null) {
                if (data.containsKey("nick")) {
                    userInfo.nickName = data.get("nick");
                } else if (data.containsKey("age")) {
                    String ageStr = data.get("age");
                    if (!TextUtils.isEmpty(ageStr)) {
                        userInfo.age = Integer.parseInt(ageStr);
                    }
                } else if (data.containsKey("height")) {
                    String heightStr = data.get("height");
                    if (!TextUtils.isEmpty(heightStr)) {
                        userInfo.height = Integer.parseInt(heightStr);
                    }
                } else if (data.containsKey("weight")) {
                    String weightStr = data.get("weight");
                    if (!TextUtils.isEmpty(weightStr)) {
                        userInfo.weight = Integer.parseInt(weightStr);
                    }
                } else if (data.containsKey("marriage")) {
                    userInfo.affective = data.get("marriage");
                } else if (data.containsKey("edu")) {
                    userInfo.edu = data.get("edu");
                } else if (data.containsKey("job") && data.containsKey("jobOpt")) {
                    userInfo.job = data.get("job");
                    userInfo.business = data.get("jobOpt");
                } else if (data.containsKey("mySign")) {
                    userInfo.signature = data.get("mySign");
                } else if (data.containsKey("fromProvince") && data.containsKey("fromCity")) {
                    userInfo.currentProvince = data.get("fromProvince");
                    userInfo.currentCity = data.get("fromCity");
                } else if (data.containsKey("province") && data.containsKey("city")) {
                    userInfo.province = data.get("province");
                    userInfo.city = data.get("city");
                } else if (data.containsKey("voice")) {
                    userInfo.voice = data.get("voice");
                    userInfo.voiceLength = audioDuration;
                } else if (data.containsKey("video")) {
                    userInfo.video = data.get("video");
                    if (data.containsKey("videoLength")) {
                        userInfo.videoLength = data.get("videoLength");
                    }
                    if (!TextUtils.isEmpty(userInfo.video)) {
                        userInfo.videoStatus = 1;
                        videoUnderReview = true;
                        videoRejected = false;
                    }
                    updateVideoViews();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CustomToast.createShortToastFromResId(BaseApplication.getInstance(), AppResources.Strings.edit_success).show();
        presenter.loadProfile(0);
    }

    @Override
    public void onEditFailed() {
        CustomToast.createShortToastFromResId(BaseApplication.getInstance(), AppResources.Strings.edit_failed).show();
    }

    @Override
    public void onDeleteFailed() {
        CustomToast.createShortToastFromResId(BaseApplication.getInstance(), AppResources.Strings.delete_failed).show();
    }

    /**
     * Ignored once the activity is destroyed and when the profile is null. It replaces userInfo
     * and rewrites every field, including the nickname and signature boxes, so any text being
     * typed is overwritten. The new values become the baselines for later change checks.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onBusinessSuccess(UserProfile userInfo) {
        if (isDestroyed()) return;
        if (userInfo != null) {
            this.userInfo = userInfo;
            String portraitUrl = this.userInfo.getPortrait();

            FrescoImageLoader.forView(binding.portraitIv).loadUrl(portraitUrl);
            updatePortraitVerifyState();
            photoAdapter.replaceImages(userInfo.photoList);

            binding.nickEdit.setText(userInfo.nickName);

            // Age is written as a plain number with no hint fallback, unlike the fields below.
            binding.birthdayTv.setText(userInfo.age + "");
            setFormattedText(binding.heightEdit, userInfo.height, "%dCM", getString(AppResources.Strings.edit_height));
            setFormattedText(binding.weightEdit, userInfo.weight > 110 ? 110 : userInfo.weight,
                    userInfo.weight > 110 ? "%d+KG" : "%dKG",
                    getString(AppResources.Strings.edit_weight));
            setTextOrHint(binding.affectiveEdit, userInfo.affective, getString(AppResources.Strings.edit_affective));
            setTextOrHint(binding.educationEdit, userInfo.edu, getString(AppResources.Strings.edit_education));

            String work = null;
            if (!TextUtils.isEmpty(userInfo.business) && !TextUtils.isEmpty(userInfo.job)) {
                work = userInfo.business + "-" + userInfo.job;
            }
            setTextOrHint(binding.workEdit, work, getString(AppResources.Strings.edit_work));
            binding.signatureEdit.setText(userInfo.signature);
            lastNickName = userInfo.nickName;
            lastSignature = userInfo.signature;

            // Each task tip shows only when its text is non-empty and the same channel rule as the
            // voice area allows it; otherwise it is hidden.
            if (userInfo.portraitTask != null && !userInfo.portraitTask.isEmpty()) {
                if (ChannelHelper.INSTANCE.isMainChannel() ||
                        (!ChannelHelper.INSTANCE.isMainChannel() && !ConfigManager.forceAlternateDomain)
                ) {
                    binding.portraitTitleTaskTip.setText(userInfo.portraitTask);
                    binding.portraitTitleTaskTip.setVisibility(View.VISIBLE);
                } else {
                    binding.portraitTitleTaskTip.setVisibility(View.GONE);
                }

            } else {
                binding.portraitTitleTaskTip.setVisibility(View.GONE);
            }
            if (userInfo.photoTask != null && !userInfo.photoTask.isEmpty()) {
                if (ChannelHelper.INSTANCE.isMainChannel() ||
                        (!ChannelHelper.INSTANCE.isMainChannel() && !ConfigManager.forceAlternateDomain)
                ) {
                    binding.galleryTitleTip.setText(userInfo.photoTask);
                    binding.galleryTitleTip.setVisibility(View.VISIBLE);
                } else {
                    binding.galleryTitleTip.setVisibility(View.GONE);
                }

            } else {
                binding.galleryTitleTip.setVisibility(View.GONE);
            }
            if (userInfo.videoTask != null && !userInfo.videoTask.isEmpty()) {
                if (ChannelHelper.INSTANCE.isMainChannel() ||
                        (!ChannelHelper.INSTANCE.isMainChannel() && !ConfigManager.forceAlternateDomain)
                ) {
                    binding.videoTitleTaskTip.setText(userInfo.videoTask);
                    binding.videoTitleTaskTip.setVisibility(View.VISIBLE);
                } else {
                    binding.videoTitleTaskTip.setVisibility(View.GONE);
                }

            } else {
                binding.videoTitleTaskTip.setVisibility(View.GONE);
            }
            if (userInfo.userInfoTask != null && !userInfo.userInfoTask.isEmpty()) {
                if (ChannelHelper.INSTANCE.isMainChannel() ||
                        (!ChannelHelper.INSTANCE.isMainChannel() && !ConfigManager.forceAlternateDomain)
                ) {
                    binding.baseInfoTitleTaskTip.setText(userInfo.userInfoTask);
                    binding.baseInfoTitleTaskTip.setVisibility(View.VISIBLE);
                } else {
                    binding.baseInfoTitleTaskTip.setVisibility(View.GONE);
                }
            } else {
                binding.baseInfoTitleTaskTip.setVisibility(View.GONE);
            }

            // Media state is loaded before the video group visibility is decided, so
            // updateVideoViews has already run for women by the time the group is shown.
            loadMediaFromUser();

            // 视频区域仅对女用户且未开启配置开关时显示
            if (this.userInfo.isWoman() && !ConfigManager.forceAlternateDomain) {
                binding.videoGroup.setVisibility(View.VISIBLE);
            } else {
                binding.videoGroup.setVisibility(View.GONE);
                binding.videoTitleTaskTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A value of 0 or below counts as unset and shows defaultText in the hint color. Otherwise the
     * value is formatted with the default locale, so 170 with "%dCM" shows "170CM".
     */
    public final void setFormattedText(TextView view, int value, String format, String defaultText) {
        boolean empty = value <= 0;
        view.setTextColor(empty ? hintTextColor : textColor);
        view.setText(empty ? defaultText : String.format(format, value));
    }

    /**
     * Shows the hint in the hint color when the text is null or empty, and the text in the normal
     * color otherwise.
     */
    public final void setTextOrHint(TextView view, String text, String hint) {
        boolean empty = TextUtils.isEmpty(text);
        view.setTextColor(empty ? hintTextColor : textColor);
        view.setText(empty ? hint : text);
    }

    /**
     * DatePicker months are zero-based, like Calendar's, so passing them straight to Calendar.set
     * keeps the month right. The date is sent to the presenter as yyyy-MM-dd.
     */
    public final void showBirthdayPicker() {
        DatePickerDialog dialog = new DatePickerDialog(this,
                AppResources.Style.ZbDatePickerDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar newCalendar = Calendar.getInstance();
                newCalendar.set(year, month, dayOfMonth);
                calendar = newCalendar;
                birthday = calendar.getTime();
                String dateStr = DateUtil.formatDate(birthday, "yyyy-MM-dd");
                binding.birthdayTv.setText(dateStr);
                presenter.setBirthday(dateStr);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Closes directly when the profile has not loaded, when the user is a woman, or when the
     * channel policy is off. Otherwise the prompt appears only if at least one task text is
     * non-empty. The default back handling ends the activity through the finish() override, so
     * pending text edits are still submitted.
     */
    @Override
    public void onBackPressed() {
        if (userInfo == null) {
            super.onBackPressed();
            return;
        }
        if (userInfo.isWoman()) {
            super.onBackPressed();
            return;
        }
        if (!ChannelHelper.INSTANCE.shouldUseChannelPolicy()) {
            super.onBackPressed();
            return;
        }
        if (TextUtils.isEmpty(userInfo.portraitTask) && TextUtils.isEmpty(userInfo.photoTask)
                && TextUtils.isEmpty(userInfo.videoTask) && TextUtils.isEmpty(userInfo.userInfoTask)) {
            super.onBackPressed();
        } else {

            showCompleteProfileDialog();
        }
    }

    /**
     * Built on the top activity. Back presses and outside touches cannot dismiss the popup. Only
     * the close callback finishes the screen; the confirm, cancel and no-more-check callbacks do
     * nothing here.
     */
    public final void showCompleteProfileDialog() {
        Activity context = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        ZbConfirmDialogKt zbConfirmDialog = new ZbConfirmDialogKt(context);
        zbConfirmDialog.setSingleConfirmButtonText("继续完善")
                .setSingleConfirmButtonVisible(true)
                .setTitleVisible(false)
                .setMessage("完善资料可得奖励，是否继续？")
                .setCloseButtonVisible(true)
                .setMessageGravity(Gravity.CENTER)
                .setOnConfirmDialogListener(new ZbConfirmDialogKt.OnConfirmDialogListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onClose() {
                        ProfileEditActivity.this.finish();
                    }

                    @Override
                    public void onNoMoreCheck(boolean isChecked) {

                    }
                });

        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(context);
        builder.dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(zbConfirmDialog)
                .show();
    }

    /**
     * Wraps the menu fragment in a bottom dialog and shows it under the given fragment-manager
     * tag.
     */
    public final void showMenuDialog(EditMenuFragment fragment, String tag) {
        ZbBottomDialog dialog = new ZbBottomDialog();
        fragment.setPaddingBottom(bottomPadding);
        dialog.setBusinessFragment(fragment);
        dialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * The address menu is preselected only when both labels are non-null; otherwise it opens with
     * no selection.
     */
    public final void showAddressMenu(String title, String tag,
                                      String labelA, String labelB, EditMenuFragment.OnMenuConfirmListener callback) {
        EditMenuFragment fragment = new AddressEditFragment();
        if (labelA != null && labelB != null) {
            fragment.setSelectedMenu(new MenuItem[]{new ZbEditMenu(labelA),
                    new ZbEditMenu(labelB)});
        }
        fragment.setTitle(title);
        fragment.setOnMenuConfirmListener(callback);
        showMenuDialog(fragment, tag);
    }

    /**
     * Messages containing "Stream" are replaced with a generic failure text before the toast. An
     * added photo (type 2) loses its placeholder slot, a replaced photo (type 3) returns to its
     * normal state, and the portrait (type 1) reloads the stored URL and review cover.
     */
    @Override
    public void onImageUploadFailed(int pos, int type, int status, String msg) {
        if (isDestroyed()) {
            return;
        }
        if (msg.contains("Stream")) {
            msg = "上传失败";
        }
        CustomToast.showToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(msg) ? "上传失败" : msg);
        if (type == 2) {
            if (pos != -1) {
                photoAdapter.removeImage(pos);
            }
        } else if (type == 3) {
            UploadImage image = photoAdapter.getImage(pos);
            if (image != null) {
                image.state = UploadImage.STATE_NORMAL;
                photoAdapter.notifyItemChanged(pos);
            }
        } else if (type == 1) {
            if (userInfo != null) {
                String url = userInfo.getPortrait();
                FrescoImageLoader.forView(portraitView).loadUrl(url);
            }
            updatePortraitVerifyState();
        }
    }

    /**
     * Picks an image and starts the upload. On a result, the view changes first: a local portrait
     * preview with an uploading cover, an uploading placeholder appended at pos, or the existing
     * slot marked as uploading. Then presenter.cropAndUpload is called, and its outcome returns
     * through onImageUploaded or onImageUploadFailed. Type 3 calls always come with a non-null
     * image, so the image == null branch is reached only for type 2.
     */
    public final void chooseImage(int type, int pos, @Nullable UploadImage image) {
        imagePicker = new PicturePicker(this, type == 1);
        imagePicker.showPickerDialog(new PicturePicker.PickerCallback() {
            @Override
            public void onResult(Uri data) {
                // Clearing the picker here stops later activity results and permission results
                // from being forwarded to it.
                imagePicker = null;
                if (data == null) {
                    timber.log.Timber.e("chooseImage data is null");
                    return;
                }
                if (type == 1) {
                    FrescoImageLoader.forView(portraitView).loadUri(data);
                    binding.portraitCoverGroup.setVisibility(View.VISIBLE);
                    binding.portraitUploadState.setText("上传中");
                } else if (image == null) {
                    UploadImage uploadImage = new UploadImage();
                    uploadImage.uri = data;
                    uploadImage.state = UploadImage.STATE_UPLOADING;
                    uploadImage.position = pos;
                    photoAdapter.addImage(uploadImage);
                } else if (type == 3) {
                    UploadImage uploadImage = photoAdapter.getImage(pos);
                    if (uploadImage != null) {
                        uploadImage.state = UploadImage.STATE_UPLOADING;
                        photoAdapter.notifyItemChanged(pos);
                    }
                }
                presenter.cropAndUpload(data, type, pos, image);
            }

            @Override
            public void onCancel() {
                timber.log.Timber.w("chooseImage canceled");
            }


            @Override
            public void onError(String message) {
                timber.log.Timber.w("chooseImage error %s", message);
                CustomToast.createShortToastFromResId(BaseApplication.getInstance(), AppResources.Strings.upload_failed).show();
                imagePicker = null;
            }
        });
    }

    /**
     * 上传语音
     */
    public final void uploadVoice() {
        if (audioFile == null) {
            return;
        }
        showLoading("上传中...");
        MediaUploader<FileUploadResponse> uploader = new MediaUploader<FileUploadResponse>(BaseApplication.getApp()) {
            @Override
            @NonNull
            public Observable<DataResponse<FileUploadResponse>> requestUpload(MultipartBody.Part body, Map<String, String> headers) {
                return ServiceCache.getInstance(ProfileApi.class).uploadMsgAudio(body);
            }
        };

        Uri fileUri = Uri.fromFile(audioFile);
        uploader.uploadAudio(fileUri, new MediaUploader.UploadCallback<FileUploadResponse>() {
            @Override
            public void onSuccess(FileUploadResponse response) {
                dismissLoading();
                voiceUrl = response.url;
                voiceTimerVisible = false;
                audioState = stateRecorded;
                updateVoiceViews();
                presenter.updateVoice(voiceUrl, audioDuration);
            }

            @Override
            public void onError(long code, String message) {
                dismissLoading();
                if (code == 30008L) {
                    voiceTimerVisible = true;
                } else {
                    CustomToast.showToastFromText(BaseApplication.getInstance(),
                            TextUtils.isEmpty(message) ? "语音上传失败" : message);
                }
                updateVoiceViews();

            }
        });
    }

    /**
     * 上传视频
     */
    public final void uploadVideo(File videoFile) {
        if (videoFile == null) {
            return;
        }

        long fileSize = this.videoFile.length();
        Logger.log(TAG, "uploadVideo start, path:" + videoFile.getAbsolutePath() + ", file size:" + fileSize);
        if (fileSize < 1024) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "视频上传失败");
            dismissLoading();

            videoPath = "";
            videoThumbUrl = "";
            this.videoFile = null;
            videoDuration = 0L;
            videoRejected = false;
            videoUnderReview = false;
            updateVideoViews();
            return;
        }
        // showLoading replaces the "processing" dialog from compressVideoFile, so one dialog
        // covers both compression and upload.
        showLoading("上传中...");
        OssUploader ossUploader = new OssUploader();
        ossUploader.uploadVideo(videoFile, new OssUploader.UploadListener() {

            @Override
            public void onUploadSuccess(@NonNull String key, @NonNull String accessUrl) {
                videoPath = key;
                presenter.updateVideo(videoPath, videoDuration);
                dismissLoading();
                updateVideoViews();
            }

            @Override
            public void onUploadFailure(@Nullable Exception e) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), "视频上传失败");
                dismissLoading();

                videoPath = "";
                videoThumbUrl = "";
                ProfileEditActivity.this.videoFile = null;
                videoDuration = 0L;
                videoRejected = false;
                videoUnderReview = false;
                updateVideoViews();
            }

            @Override
            public void onProgress(long uploaded, long total) {

            }

            @Override
            public void onEvent(@NonNull String eventType, @NonNull String key, @NonNull String message) {

            }

            @Override
            public void onLog(@NonNull String content) {

            }

        });
    }

    /**
     * 压缩视频文件
     */
    public final void compressVideoFile(File videoFile) {
        if (videoFile == null) {
            return;
        }
        showLoading("处理中...");
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                // doInBackground() returns the compressed path and onSuccess() receives it. An empty result, and the
                // onCancel() and onFail() callbacks, all upload the original file, so a failed compression
                // never blocks the upload.
                Logger.log(TAG, "compress start path:" + videoFile.getAbsolutePath() + ", file size:" + videoFile.length());
                String target = CompressMediaController.getInstance().compress(videoFile.getAbsolutePath());
                Logger.log(TAG, "compress done path:" + target);
                return target;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    // The compressed file replaces the field before the upload, so the size check
                    // and later previews use the compressed file.
                    ProfileEditActivity.this.videoFile = new File(result);
                    uploadVideo(ProfileEditActivity.this.videoFile);
                } else {
                    uploadVideo(videoFile);
                }
            }

            @Override
            public void onCancel() {
                uploadVideo(videoFile);
            }

            @Override
            public void onFail(Throwable e) {
                uploadVideo(videoFile);
            }
        });
    }

    /**
     * When PermissionDialog.isNonEmpty is true for the record permission, an explanation dialog
     * comes first and the system request follows on confirm; otherwise the request is made
     * directly. Exceptions are only logged.
     */
    public final void checkRecordPermission() {
        try {
            if (PermissionDialog.isNonEmpty(new String[]{Manifest.permission.RECORD_AUDIO})) {
                PermissionDialog.showConfirmDialog(this, getString(AppResources.Strings.permission_alert_voice_msg),
                        () -> requestRecordPermission());
            } else {
                requestRecordPermission();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void requestRecordPermission() {
        // Recording starts only when every requested permission is granted; a denial ends
        // silently.
        com.permissionx.guolindev.PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO).request((allGranted, granted, denied) -> {
            if (allGranted) {
                startRecording();
            }
        });
    }

    public final void pickVideo() {
        // Android 13 (TIRAMISU) and later use READ_MEDIA_VIDEO; older versions use
        // READ_EXTERNAL_STORAGE. The chosen permission decides whether the explanation dialog
        // appears before the gallery opens.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionDialog.isNonEmpty(permissions)) {
            PermissionDialog.showConfirmDialog(this, getString(AppResources.Strings.permission_alert_profile_video),
                    () -> openVideoGallery());
        } else {
            openVideoGallery();
        }
    }

    public final void openVideoGallery() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

        PictureWindowAnimationStyle windowStyle = new PictureWindowAnimationStyle();
        windowStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
        windowStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);
        selectorStyle.setWindowAnimationStyle(windowStyle);

        SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
        mainStyle.setAdapterCameraDrawableTop(AppResources.Drawables.ic_camera);
        // A single-space label at size 1 leaves the camera tile showing essentially just its icon.
        mainStyle.setAdapterCameraText(" ");
        mainStyle.setAdapterCameraTextSize(1);
        mainStyle.setAdapterCameraTextColor(Color.WHITE);
        mainStyle.setSelectText("完成");

        selectorStyle.setSelectMainStyle(mainStyle);


        // Opens single-select video picking limited to mp4 files of 3 to 15 seconds and at most 50
        // MB (50 × 1024 × 1024 = 52,428,800 bytes). The custom filter, limit tips and sandbox copy
        // are the static methods above.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewFullScreenMode(false)
                .isFilterSizeDuration(true)
                .isSelectZoomAnim(false)
                .setImageSpanCount(3)
                .setMaxVideoSelectNum(1)
                .setQueryFilterListener(ProfileEditActivity::filterNonMp4)
                .setRecordVideoMinSecond(3)
                .setRecordVideoMaxSecond(15)
                .setSelectMinDurationSecond(3)
                .setSelectMaxDurationSecond(15)
                .setSelectMaxFileSize(50 * 1024 * 1024)
                .setImageEngine(PictureImageEngine.getInstance())
                .setSelectLimitTipsListener(ProfileEditActivity::checkVideoLimitTips)
                .setSandboxFileEngine(ProfileEditActivity::copyToSandbox)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        LocalMedia localMedia = result.get(0);
                        String path = localMedia.getAvailablePath();
                        if (TextUtils.isEmpty(path)) {
                            timber.log.Timber.e("chooseImage data is null");
                            return;
                        }
                        try {
                            videoFile = new File(path);
                            long durationMs = localMedia.getDuration();
                            // Milliseconds are converted to whole seconds and floored at 1, so the
                            // division below can never be by zero. A duration of 800 ms still
                            // counts as 1 second.
                            videoDuration = durationMs > 0 ? durationMs / 1000 : 0;
                            videoDuration = Math.max(1, videoDuration);
                            FrescoImageLoader.forView(binding.ivVideo).loadUri(Uri.fromFile(videoFile));
                            binding.ivVideo.setVisibility(View.VISIBLE);
                            // Compresses when the bytes per second exceed 1 MiB. For example, 20
                            // MB over 10 s is about 2 MiB/s and gets compressed, while 8 MB over
                            // 10 s is about 0.8 MiB/s and is uploaded as it is.
                            long oneSecondSize = localMedia.getSize() / videoDuration;
                            boolean compress = oneSecondSize > 1 * 1024 * 1024;
                            if (compress) {
                                compressVideoFile(videoFile);
                            } else {
                                uploadVideo(videoFile);
                            }
                        } catch (Exception e) {
                            Logger.log(TAG, "视频选择失败 error:" + e);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * A video under review cannot be opened. A local file is previewed first; otherwise the server
     * path is played unless the video was rejected. A rejected or missing video opens the picker,
     * so tapping a rejected video starts a new pick.
     */
    public final void previewVideo() {
        if (videoUnderReview) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "正在审核中，不可编辑");
            return;
        }
        if (videoFile != null) {
            SimpleVideoActivity.launch(this, videoFile.getPath());
        } else if (!videoRejected && !TextUtils.isEmpty(videoPath)) {
            SimpleVideoActivity.launch(this, videoPath);
        } else {
            pickVideo();
        }
    }

    /**
     * Dismisses only a dialog that is showing, and allows state loss so the call also works after
     * the state has been saved.
     */
    public final void dismissDialog(DialogFragment fragment) {
        if (fragment == null) {
            return;
        }
        Dialog dialog = fragment.getDialog();
        if (dialog != null && dialog.isShowing()) {
            fragment.dismissAllowingStateLoss();
        }
    }

    /**
     * With neither a path nor a file, every video view is hidden. Otherwise the thumbnail comes
     * from the local file, or else from videoThumbUrl. Under review shows the cover and hides the
     * delete and play buttons; rejected shows the error text and hides play but keeps delete.
     */
    public final void updateVideoViews() {
        try {
            if (TextUtils.isEmpty(videoPath) && videoFile == null) {
                binding.ivVideo.setVisibility(View.GONE);
                binding.ivVideoDel.setVisibility(View.GONE);
                binding.tvVideoError.setVisibility(View.GONE);
                binding.groupVideoCover.setVisibility(View.GONE);
                binding.ivVideoPlay.setVisibility(View.GONE);
            } else {
                if (videoFile != null) {
                    FrescoImageLoader.forView(binding.ivVideo).loadUri(Uri.fromFile(videoFile));
                } else if (!TextUtils.isEmpty(videoThumbUrl)) {
                    FrescoImageLoader.forView(binding.ivVideo).loadUri(Uri.parse(videoThumbUrl));
                }
                binding.ivVideo.setVisibility(View.VISIBLE);
                binding.tvVideoError.setVisibility(videoRejected ? View.VISIBLE : View.GONE);
                binding.ivVideoDel.setVisibility(videoUnderReview ? View.GONE : View.VISIBLE);
                binding.groupVideoCover.setVisibility(videoUnderReview ? View.VISIBLE : View.GONE);
                binding.ivVideoPlay.setVisibility(!videoUnderReview && !videoRejected ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * A voice that is only on the server also counts as recorded, because updateVoiceViews sets
     * the state from voiceUrl, so tapping it plays instead of re-recording.
     */
    public final void onVoiceButtonClick() {
        switch (audioState) {
            case stateIdle:
                checkRecordPermission();
                break;
            case stateRecording:
                stopRecording();
                break;
            case stateRecorded:
                playVoice();
                break;
        }
    }

    /**
     * Keeps the screen on while recording. The state becomes recording only in onRecordStart, so a
     * second tap before that callback can start another call here.
     */
    public final void startRecording() {
        try {
            if (audioState == stateRecording) {
                return;
            }
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ensureRecorder();
            binding.ivAudioStatus.setImageResource(AppResources.Drawables.ic_audio_stop);
            audioRecorder.startRecord();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * setFlags(0, mask) clears only the keep-screen-on flag. The result comes back through
     * onRecordSuccess or the fail and cancel callbacks, not from this call.
     */
    public final void stopRecording() {
        try {
            if (audioState != stateRecording) {
                return;
            }
            getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            audioRecorder.completeRecord(false);
            binding.ivAudioStatus.setImageResource(AppResources.Drawables.ic_audio_play);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Toggles playback: a playing voice is stopped, otherwise the local file is played in
     * preference to voiceUrl. setDataSource and start run inside the observer passed to
     * RxUtils.subscribeAsync, while the stop icon is set at once. The listener restores the play
     * icon on completion or error; with neither source nothing plays.
     */
    public final void playVoice() {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(this);
            audioPlayer.setOnPlayListener(new AudioPlayListener() {
                @Override
                public void onCompletion() {
                    binding.ivAudioStatus.setImageResource(AppResources.Drawables.ic_audio_play);
                }

                @Override
                public void onError(String error) {
                    binding.ivAudioStatus.setImageResource(AppResources.Drawables.ic_audio_play);
                }
            });
        }
        try {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
                binding.ivAudioStatus.setImageResource(AppResources.Drawables.ic_audio_play);
            } else {
                if (audioFile != null) {
                    RxUtils.subscribeAsync(new SimpleObserver<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            super.onNext(integer);
                            audioPlayer.setDataSource(audioFile.getAbsolutePath());
                            audioPlayer.start(AudioManager.STREAM_MUSIC);
                        }
                    });
                    binding.ivAudioStatus.setImageResource(AppResources.Drawables.ic_audio_stop);
                } else if (!TextUtils.isEmpty(voiceUrl)) {
                    RxUtils.subscribeAsync(new SimpleObserver<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            super.onNext(integer);
                            audioPlayer.setDataSource(voiceUrl);
                            audioPlayer.start(AudioManager.STREAM_MUSIC);
                        }
                    });
                    binding.ivAudioStatus.setImageResource(AppResources.Drawables.ic_audio_stop);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Local voice state is cleared at once. The server delete is keyed by userInfo.voiceId, which
     * is then zeroed, so a second delete sends 0.
     */
    public final void deleteVoice() {
        audioFile = null;
        audioDuration = 0;
        voiceUrl = "";
        voiceTimerVisible = false;
        stopAudioPlayback();
        updateVoiceViews();
        if (userInfo != null) {
            presenter.delVoice(userInfo.voiceId);
            userInfo.voiceId = 0;
        }
    }

    /**
     * Resets all video state and the views immediately. The server delete is keyed by
     * userInfo.videoId, which is then zeroed.
     */
    public final void deleteVideo() {
        videoPath = "";
        videoThumbUrl = "";
        videoFile = null;
        videoDuration = 0L;
        videoRejected = false;
        videoUnderReview = false;
        updateVideoViews();
        if (userInfo != null) {
            presenter.delVideo(userInfo.videoId);
            userInfo.videoId = 0;
        }
    }

    /**
     * Voice is loaded for every user, but video state only for women; other users keep whatever
     * video fields they already had.
     */
    public final void loadMediaFromUser() {
        if (userInfo == null) {
            return;
        }
        voiceUrl = userInfo.voice;
        audioDuration = userInfo.voiceLength;
        updateVoiceViews();
        if (userInfo.isWoman()) {
            videoPath = userInfo.video;
            videoThumbUrl = userInfo.videoThumb;
            videoUnderReview = userInfo.videoStatus == 1;
            videoRejected = userInfo.videoStatus == 2;
            updateVideoViews();
        }
    }

    /**
     * Besides the views, this is where audioState becomes idle or recorded, based on whether
     * audioFile or voiceUrl exists. A 12-second voice shows 12" as its label, and a duration of 0
     * shows no label.
     */
    public final void updateVoiceViews() {
        try {
            boolean hasAudio = audioFile != null || !TextUtils.isEmpty(voiceUrl);
            if (!hasAudio) {
                binding.ivAudioDel.setVisibility(View.GONE);
                binding.ivAudioAnim.setVisibility(View.GONE);
                binding.tvAudioError.setVisibility(View.GONE);
                binding.tvAudioStatus.setText("点击开始录制");
                binding.ivAudioStatus.setImageResource(AppResources.Drawables.ic_audio_play);
                audioState = stateIdle;
            } else {
                binding.ivAudioDel.setVisibility(View.VISIBLE);
                binding.ivAudioAnim.setVisibility(View.VISIBLE);
                binding.tvAudioError.setVisibility(voiceTimerVisible ? View.VISIBLE : View.GONE);
                binding.tvAudioStatus.setText(audioDuration > 0 ? audioDuration + "\"" : "");
                audioState = stateRecorded;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void stopAudioPlayback() {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }

    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Does nothing before the profile loads. The portrait cover shows with the review label while
     * the portrait is being verified and is hidden otherwise, which also removes an "uploading"
     * cover set by chooseImage.
     */
    public final void updatePortraitVerifyState() {
        if (userInfo == null) {
            return;
        }
        binding.portraitCoverGroup.setVisibility(userInfo.isPortraitVerifying() ? View.VISIBLE : View.GONE);
        if (userInfo.isPortraitVerifying()) {
            binding.portraitUploadState.setText("审核中");
        }
    }

    /**
     * Resets both baselines to the current text, with the nickname trimmed, so later change checks
     * compare against what is on screen.
     */
    public final void syncInputs() {
        lastSignature = binding.signatureEdit.getText().toString();
        lastNickName = binding.nickEdit.getText().toString().trim();
    }

    /**
     * The guard is set even when nothing is sent, and only an inserting text change clears it. An
     * unchanged signature still blocks the next submit until the user types.
     */
    public final void saveSignature() {
        if (signatureSubmitting) {
            return;
        }
        signatureSubmitting = true;
        String text = binding.signatureEdit.getText().toString();
        BaseUser baseUser = userInfo;
        // Compares against the signature in userInfo, not lastSignature. That field changes only
        // after the server confirms through onEditSuccess("mySign").
        if (baseUser != null && !TextUtils.equals(text, baseUser.signature)) {
            lastSignature = text;
            presenter.setSignature(text);
            binding.signatureEdit.clearFocus();
            CommonUtils.hideSoftInputForEditText(binding.signatureEdit);
        }
    }

    /**
     * Only the focused field is checked and saved. The signature is compared with lastSignature,
     * and the nickname with lastNickName after trimming.
     */
    public final void saveOnFocusChange() {
        if (isFinishing()) {
            return;
        }
        if (binding.signatureEdit.hasFocus()) {
            String signature = binding.signatureEdit.getText().toString();
            if (!TextUtils.equals(signature, lastSignature)) {
                saveSignature();
            }
        }
        String nickname = binding.nickEdit.getText().toString().trim();
        if (binding.nickEdit.hasFocus()) {
            if (!TextUtils.equals(nickname, lastNickName)) {
                saveNickname();
            }
        }
    }

    /**
     * 保存昵称
     */
    public final void saveNickname() {
        String nickname = binding.nickEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), "昵称不能为空").show();
            return;
        }
        if (nickname.contains(" ")) {
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), "昵称不能包含空格").show();
            return;
        }
        lastNickName = nickname;
        presenter.setNickname(nickname);
        binding.nickEdit.clearFocus();
    }

    /**
     * Returns whether anything was submitted. Any change to the signature counts, including
     * clearing it, with a null baseline treated as "". The nickname is sent only when its baseline
     * is non-empty (a profile has loaded) and the new value differs, is non-empty and contains no
     * space.
     */
    public final boolean savePendingChanges() {
        try {
            if (userInfo == null) {
                return false;
            }

            String newSignature = binding.signatureEdit.getText().toString();
            String newNickName = binding.nickEdit.getText().toString().trim();

            boolean shouldSubmitSignature = !TextUtils.equals(newSignature, lastSignature == null ? "" : lastSignature);
            boolean shouldSubmitNickName = !TextUtils.isEmpty(lastNickName) &&
                    !TextUtils.equals(newNickName, lastNickName) &&
                    !TextUtils.isEmpty(newNickName) &&
                    !newNickName.contains(" ");

            if (shouldSubmitSignature) {
                lastSignature = newSignature;
                presenter.setSignature(newSignature);
            }

            if (shouldSubmitNickName) {
                lastNickName = newNickName;
                presenter.setNickname(newNickName);
            }

            CommonUtils.hideSoftInputForActivity(this);

            return shouldSubmitSignature || shouldSubmitNickName;
        } catch (Exception e) {
            Logger.logException(e);
        }
        return false;
    }

    /**
     * When something was submitted, the real finish runs 800 ms later on the UI thread; otherwise
     * it runs at once. A second finish during the delay finishes at once, because the baselines
     * already match the text.
     */
    @Override
    public void finish() {
        boolean hasPendingChanges = savePendingChanges();
        if (hasPendingChanges) {
            ThreadUtils.runOnUiThreadDelayed(this::finishDirect, 800);
        } else {
            super.finish();
        }
    }

    /**
     * Calls super.finish directly so that it does not pass through savePendingChanges a second
     * time.
     */
    private void finishDirect() {
        super.finish();
    }

    /**
     * Cancels a pending result forward, then releases the recorder and stops playback. Errors from
     * either are only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPendingRunnable(pendingResultRunnable);
        try {
            if (audioRecorder != null) {
                audioRecorder.destroyAudioRecorder();
            }
            stopAudioPlayback();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * When leaving for good, empties the app's external Movies directory; on an ordinary pause
     * nothing is deleted.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) {
            try {
                File file = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                if (file != null && file.exists()) {
                    FileUtils.deleteAllInDir(file);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * The recorder is created once, in AAC format, with this activity as its callback, and is
     * reused for every later recording.
     */
    public final void ensureRecorder() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(this, RecordType.AAC, 30, this);
        }
    }

    /**
     * Forwards the result to the active picker after 300 ms on the main thread. A newer result
     * cancels the pending one, and the picker is checked again when the task runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker == null) {
            return;
        }
        cancelPendingRunnable(pendingResultRunnable);
        pendingResultRunnable = new Runnable() {
            @Override
            public void run() {
                if (imagePicker != null) {
                    imagePicker.onActivityResult(requestCode, resultCode, data);
                }
            }
        };
        BaseApplication.getApp().getAppExecutors().mainThread().postDelayed(pendingResultRunnable, 300L);
    }

    public final void cancelPendingRunnable(Runnable runnable) {
        BaseApplication.getApp().getAppExecutors().mainThread().remove(runnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are passed on only while an image pick is active.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRecordReady() {

    }

    /**
     * Recording is confirmed here, which switches the voice button to stop on the next tap.
     */
    @Override
    public void onRecordStart(File file, RecordType recordType) {
        audioState = stateRecording;
        binding.tvAudioStatus.setText("正在录制...");
    }

    /**
     * Whole seconds decide the minimum length: 4,900 ms gives 4 and is rejected with a toast,
     * while 5,000 ms gives 5 and is uploaded. A rejected recording is dropped and the button
     * returns to idle.
     */
    @Override
    public void onRecordSuccess(File file, long durationMillis, RecordType recordType) {
        audioFile = file;
        if (durationMillis > 0) {
            audioDuration = durationMillis / 1000;
        } else {
            audioDuration = 0L;
        }
        if (durationMillis / 1000 < 5) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "为了更好地展现自己\n请录制 5 秒以上语音介绍");
            audioFile = null;
            audioDuration = 0L;
            audioState = stateIdle;
            updateVoiceViews();
            return;
        }
        updateVoiceViews();
        uploadVoice();
        binding.ivAudioStatus.setImageResource(AppResources.Drawables.ic_audio_play);
    }

    /**
     * Resets to idle without touching audioFile or voiceUrl, so an earlier voice stays; the next
     * updateVoiceViews sets the state from them again.
     */
    @Override
    public void onRecordFail() {
        audioState = stateIdle;
        binding.tvAudioStatus.setText("点击开始录制");
        binding.ivAudioStatus.setImageResource(AppResources.Drawables.ic_audio_play);
    }

    @Override
    public void onRecordCancel() {
        audioState = stateIdle;
        binding.tvAudioStatus.setText("点击开始录制");
        binding.ivAudioStatus.setImageResource(AppResources.Drawables.ic_audio_play);
    }

    /**
     * Clears keep-screen-on and passes the max-time value back to handleEndRecord to end the
     * recording, which then reports through the record callbacks.
     */
    @Override
    public void onRecordReachedMaxTime(int i) {
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (audioRecorder != null) {
            audioRecorder.handleEndRecord(true, i);
        }
    }

}
