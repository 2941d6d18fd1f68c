/*
 * Opens a multi-select media picker for posting a moment and returns the chosen items through
 * PickResultCallback. openGalleryWithPermission chooses the storage permissions for the SDK level
 * and may show a confirm dialog before it reaches openGallery. openGallery configures the
 * PictureSelector with the rest of this class as plug-ins: isInvalidVideo filters the listed
 * media, showSelectLimitTip reports limit hits, copyToSandbox copies files into the sandbox, and
 * compressImages compresses the picks. selectedCount, the number of photos already attached, sets
 * both the remaining quota and whether videos may be offered.
 */
package com.zebra.moment.publish;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectLimitType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import app.archive.PermissionDialog;
import app.archive.PictureImageEngine;

import app.base.BaseApplication;
import app.log.Logger;
import app.res.AppResources;
import app.toast.CustomToast;

import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;

/**
 * 动态图片选择器
 */
public class MomentPhotoPicker {

    /**
     * selectedCount is echoed back as it was passed to openGallery.
     */
    public interface PickResultCallback {
        void onResult(ArrayList<LocalMedia> selectList, int selectedCount);
    }

    /**
     * Builds the selector style, limits and engines, then starts the picker; the result arrives
     * asynchronously in forResult, and a cancel does nothing, so the callback never fires in that
     * case.
     */
    public static void openGallery(FragmentActivity fragment, int selectedCount, PickResultCallback callback) {
        // 动态添加样式配置
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);
        selectorStyle.setWindowAnimationStyle(windowAnimationStyle);
        SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
        mainStyle.setAdapterCameraDrawableTop(AppResources.Drawable2.ic_camera);
        mainStyle.setAdapterCameraText(" ");
        mainStyle.setAdapterCameraTextSize(1);
        mainStyle.setAdapterCameraTextColor(0xFFFFFFFF);
        mainStyle.setSelectText("完成");
        selectorStyle.setSelectMainStyle(mainStyle);

        // maxCount is the total photo slots per moment; the picker only offers the slots still
        // free, for example 9 - 3 = 6 when three photos are already attached.
        int maxCount = 9;
        int maxVideo = 1;
        int mediaSelectType = SelectMimeType.ofAll();
        // Once any photo is already attached, only images are listed, so a video cannot be added
        // alongside existing photos.
        if (selectedCount > 0) {
            mediaSelectType = SelectMimeType.ofImage();
        }
        PictureSelector.create(fragment).openGallery(mediaSelectType)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewFullScreenMode(false)
                .isFilterSizeDuration(true)
                .isSelectZoomAnim(false)
                .setImageSpanCount(3)
                .setMaxSelectNum(maxCount - selectedCount)
                .setMaxVideoSelectNum(maxVideo)
                .setRecordVideoMinSecond(3)
                .setRecordVideoMaxSecond(15)
                .setSelectMinDurationSecond(3)
                .setSelectMaxDurationSecond(15)
                .setSelectMaxFileSize(50 * 1024 * 1024)
                .setImageEngine(PictureImageEngine.create())
                .setQueryFilterListener(localMedia -> {
                    // The query filter hides every item for which isInvalidVideo returns true.
                    return MomentPhotoPicker.isInvalidVideo(localMedia);
                })
                .setSelectLimitTipsListener((context, localMedia, selectorConfig, limitType) -> showSelectLimitTip(maxCount - selectedCount, context, localMedia, selectorConfig, limitType))
                .setSandboxFileEngine((context, srcPath, mineType, call) -> copyToSandbox(context, srcPath, mineType, call))
                .setCompressEngine((CompressFileEngine) (context, source, call) -> compressImages(context, source, call))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (callback != null) {
                            callback.onResult(result, selectedCount);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Returns true for media that should be hidden: a video whose mime type is not video/mp4, or
     * whose non-empty file name or real path lacks a .mp4/.MP4 suffix. Non-video media always
     * pass, and any exception while reading the fields also hides the item.
     */
    public static boolean isInvalidVideo(LocalMedia localMedia) {
        try {
            // 过滤非 mp4 格式的视频
            if (PictureMimeType.isHasVideo(localMedia.getMimeType()) && !"video/mp4".equals(localMedia.getMimeType())) {
                return true;
            }
            // An empty file name skips this check, so only the mime type and real path decide in
            // that case.
            if (PictureMimeType.isHasVideo(localMedia.getMimeType()) && !TextUtils.isEmpty(localMedia.getFileName()) && !localMedia.getFileName().endsWith(".mp4") && !localMedia.getFileName().endsWith(".MP4")) {
                return true;
            }
            if (PictureMimeType.isHasVideo(localMedia.getMimeType()) && !TextUtils.isEmpty(localMedia.getRealPath()) && !localMedia.getRealPath().endsWith(".mp4") && !localMedia.getRealPath().endsWith(".MP4")) {
                return true;
            }
        } catch (Exception e) {
            Logger.logException(e);
            return true;
        }
        return false;
    }

    /**
     * Maps the selector's limit type to a toast message and returns true only when a toast was
     * shown; unlisted limit types leave the message empty and return false. maxSelectCount is the
     * remaining quota computed in openGallery, so the message matches setMaxSelectNum.
     */
    public static boolean showSelectLimitTip(int maxSelectCount, Context context, LocalMedia media, SelectorConfig config, int limitType) {
        String toastMsg = "";
        switch (limitType) {
            case SelectLimitType.SELECT_MAX_FILE_SIZE_LIMIT:
                // 如果限制了视频最大选择文件大小，视频文件过大时提示
                toastMsg = "视频文件过大，建议在 50M 之内";
                break;
            case SelectLimitType.SELECT_MAX_SELECT_LIMIT:
                // 如果选择数量到达最大数量提示
                toastMsg = "本次最多选择" + maxSelectCount + "张图片";
                break;
            case SelectLimitType.SELECT_MAX_VIDEO_SELECT_LIMIT:
                // 视频选择数量达到上限
                toastMsg = "最多选择1个视频";
                break;
            case SelectLimitType.SELECT_NOT_WITH_SELECT_LIMIT:
                // 文件混合类型时提示
                toastMsg = "不能同时选择图片和视频";
                break;
            case SelectLimitType.SELECT_MIN_VIDEO_SECOND_SELECT_LIMIT:
                // 视频时长过短
                toastMsg = "视频过短，建议在 10-15 秒之间";
                break;
            case SelectLimitType.SELECT_MAX_VIDEO_SECOND_SELECT_LIMIT:
                // 视频时长过长
                toastMsg = "视频过长，建议在 10-15 秒之间";
                break;
        }
        if (!TextUtils.isEmpty(toastMsg)) {
            // The toast uses the application context, not the context passed by the selector.
            CustomToast.showToastFromText(BaseApplication.getInstance(), toastMsg);
            return true;
        }
        return false;
    }

    /**
     * Copies the source path into the app sandbox and reports the pair (source path, sandbox path)
     * back to the selector. When call is null, no copy is made at all.
     */
    public static void copyToSandbox(Context context, String path, String mimeType, OnKeyValueResultCallbackListener call) {
        if (call != null) {
            String outputFilePath = SandboxTransformUtils.copyPathToSandbox(context, path, mimeType);
            call.onCallback(path, outputFilePath);
        }
    }

    /**
     * Compresses each source with Luban. Files under 100 KB are left as they are, as ignoreBy
     * works in kilobytes. Every source produces one callback keyed by its source, with the
     * compressed file's absolute path on success or null on error.
     */
    public static void compressImages(Context context, ArrayList source, OnKeyValueResultCallbackListener call) {
        Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(String key, Throwable throwable) {
                        if (call != null) {
                            // A null path reports a compression failure for this key back to the
                            // selector.
                            call.onCallback(key, null);
                        }
                    }

                    @Override
                    public void onSuccess(String key, File compressFile) {
                        if (call != null) {
                            call.onCallback(key, compressFile.getAbsolutePath());
                        }
                    }
                })
                .launch();
    }

    /**
     * 打开图片选择器
     * @param activity FragmentActivity
     * @param selectedCount 已选择的图片数量
     * @param callback 结果回调
     */
    public static void openGalleryDirect(FragmentActivity activity, int selectedCount, PickResultCallback callback) {
        openGallery(activity, selectedCount, callback);
    }

    /**
     * Does nothing without an activity. On Android 13 (TIRAMISU) and above it requests the
     * separate image and video read permissions, and below that the single external-storage read
     * permission.
     */
    public static void openGalleryWithPermission(FragmentActivity activity, int selectedCount, PickResultCallback callback) {
        if (activity == null) return;

        String[] storagePermissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else {
            storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        // When PermissionDialog.isNonEmpty returns true for the list, a confirm dialog with the
        // gallery explanation is shown and the gallery opens only from its confirm action;
        // otherwise the gallery opens at once.
        if (PermissionDialog.isNonEmpty(storagePermissions)) {
            PermissionDialog.showConfirmDialog(activity,
                    activity.getString(AppResources.Strings.permission_alert_moment_gallery),
                    () -> openGalleryDirect(activity, selectedCount, callback));
        } else {
            openGalleryDirect(activity, selectedCount, callback);
        }
    }
}
