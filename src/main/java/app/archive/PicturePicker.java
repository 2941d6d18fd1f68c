/*
 * Lets a FragmentActivity obtain one image from the camera or the gallery and hands its Uri to a
 * PickerCallback. showPickerDialog offers the options, openCamera or openAlbum shows an
 * explanation dialog when permissions are missing, a PermissionX request then launches the camera
 * or picker activity, and onActivityResult either sends the image to the crop screen or compresses
 * it. The host activity must forward onActivityResult and onRequestPermissionsResult to this
 * object. captureFile and captureUri carry the camera target from launch to result, and
 * permissionHelper lives from a denied-forever request until the next forwarded permission result.
 */
package app.archive;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zebra.biz_common.ResourceIds;
import com.zebra.common.ui.dialog.BottomSelectDialog;

import app.log.Logger;
import app.permission.PermissionBuilder;
import app.permission.PermissionCallback;
import app.res.AppResources;
import androidx.annotation.NonNull;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 图片选择器
 */
public class PicturePicker {
    public static final String TAG = "PicturePicker";
    /**
     * REQUEST_CAPTURE and REQUEST_PICK are passed to startActivityForResult and matched in
     * onActivityResult; crop results arrive under CropImage's own request code instead.
     */
    public static final int REQUEST_CAPTURE = 0x2711;
    public static final int REQUEST_PICK = 0x2712;
    public static final int REQUEST_CROP = 0x2713;
    public static final int REQUEST_PREVIEW = 0x2714;

    public final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    /**
     * From API 33 (TIRAMISU) on, the gallery needs only READ_MEDIA_IMAGES; older releases ask for
     * external storage read and write, and every listed permission must be granted before the
     * picker opens.
     */
    public final String[] albumPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
            new String[]{Manifest.permission.READ_MEDIA_IMAGES} :
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * When true, camera and gallery images go to the crop screen and return through
     * handleCropResult; when false they go through compressImage.
     */
    public final boolean cropEnabled;
    /**
     * Held softly so this object does not keep the activity alive; cropImage and compressImage
     * read it when needed, while the permission paths use the activity passed into each call.
     */
    public SoftReference<FragmentActivity> activityRef;

    public PicturePicker(FragmentActivity activity) {
        // Cropping is on by default.
        this(activity, true);
    }

    /** 拍照保存的文件 */
    public File captureFile;

    /** 拍照保存路径 */
    public Uri captureUri;

    /** 裁剪宽度 (为空则未设置比例) */
    public Integer aspectX;

    /** 裁剪高度 (为空则未设置比例) */
    public Integer aspectY;

    /** 图片选择或拍照回调 */
    public SoftReference<PickerCallback> callback;

    /** 权限申请助手 */
    public PermissionBuilder permissionHelper;

    /** 图片来源选项 [0] 拍照, [1] 从相册选取, [2..] 取消 */
    public String[] options;

    public PicturePicker(FragmentActivity activity, boolean crop) {
        try {
            // Option labels come from a string array resource; if loading fails the array is
            // empty, and showPickerDialog then returns without showing anything.
            options = activity.getResources().getStringArray(ResourceIds.MipmapIds.photo_album);
        } catch (Exception e) {
            options = new String[0];
        }

        activityRef = new SoftReference<>(activity);
        cropEnabled = crop;
    }

    /**
     * 设置裁剪比例
     */
    public void setAspectRatio(int x, int y) {
        // cropImage uses x:y only when both values are set; otherwise it crops square (1:1).
        aspectX = x;
        aspectY = y;
    }

    /**
     * 设置回调
     */
    public void setCallback(PickerCallback callback) {
        // A null argument leaves the current callback in place.
        if (callback != null)
            this.callback = new SoftReference<>(callback);
    }

    /**
     * 绑定回调
     */
    public void bindCallback(PickerCallback callback) {
        // Unlike setCallback this always replaces the reference; binding null silences every later
        // event, since each call site checks callback.get() for null.
        this.callback = new SoftReference<>(callback);
    }

    /**
     * 设置图片来源选项
     * 第 0 项拍照，第 1 项从相册选取，其余项关闭对话框 (回调 {@link PickerCallback#onCancel()})
     *
     * @param options 图片来源选项
     */
    public void setOptions(String[] options) {
        this.options = options;
    }

    /**
     * 显示底部选择器，选择拍照或相册图片
     *
     * @param callback 选择回调
     */
    public void showPickerDialog(PickerCallback callback) {
        FragmentActivity activity = activityRef.get();
        // Returns silently when the activity has been collected, no callback is given, or there
        // are no options; otherwise the given callback replaces any earlier one.
        if (activity == null || callback == null || options.length == 0)
            return;

        this.callback = new SoftReference<>(callback);
        // The chosen position goes to onOptionSelected together with the activity captured here,
        // not re-read from activityRef.
        BottomSelectDialog dialog = new BottomSelectDialog(activity, options, (obj, pos) -> onOptionSelected(activity, obj, pos));
        // XPopup shows the custom dialog and is told whether the navigation bar is visible.
        new com.lxj.xpopup.XPopup.Builder(activity)
                .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                    }
                })
                .hasNavigationBar(BarUtils.isNavBarVisible(activity))
                .asCustom(dialog).show();
    }

    private void onOptionSelected(FragmentActivity activity, DialogInterface dialog, int which) {
        // The dialog is dismissed first, then the position is dispatched: 0 camera, 1 gallery, any
        // other position reports onCancel.
        if (dialog != null)
            dialog.dismiss();
        switch (which) {
            case 0:
                // 选项不足三项时不提供拍照
                if (options.length > 2)
                    openCamera(activity);
                else if (callback != null && callback.get() != null)
                    callback.get().onError("cancel");
                break;

            case 1:
                openAlbum(activity);
                break;

            default:
                if (callback != null && callback.get() != null)
                    callback.get().onCancel();
                break;
        }
    }

    /**
     * 打开相册
     */
    public void openAlbum(FragmentActivity activity) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing())
            return;

        // isNonEmpty is true while any album permission is missing, so the explanation dialog
        // comes first; when all are granted, requestAlbum runs directly.
        if (PermissionDialog.isNonEmpty(albumPermissions))
            showAlbumRationale(activity);
        else
            requestAlbum(activity);
    }

    private void showAlbumRationale(FragmentActivity activity) {
        // Confirming continues to the system request, and cancelling ends the flow with onDenied.
        // If the dialog cannot be shown, PermissionDialog confirms on its own, so the request
        // still runs.
        PermissionDialog.showConfirmDialog(activity, activity.getString(AppResources.Strings.permission_alert_avatar_gallery), new PermissionDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                requestAlbum(activity);
            }

            @Override
            public void onCancel() {
                if (callback != null && callback.get() != null)
                    callback.get().onDenied();
            }
        });
    }

    /**
     * 请求相册权限
     */
    public void requestAlbum(FragmentActivity activity) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing())
            return;

        // PermissionX asks for all album permissions together and hands the outcome to
        // handleAlbumPermission with the activity from this call.
        com.permissionx.guolindev.PermissionX.init(activity)
                .permissions(albumPermissions)
                .request((isAllGranted, granted, deniedForever) -> handleAlbumPermission(activity, isAllGranted, granted, deniedForever));
    }
    /**
     * There are three outcomes: all granted opens the picker; any permission denied forever hands
     * over to PermissionBuilder; a plain denial with nothing denied forever ends without any
     * callback event.
     */
    private void handleAlbumPermission(FragmentActivity activity, boolean isAllGranted, List<String> granted, List<String> deniedForever) {
        if (isAllGranted) {
            //通过
            try {
                // The content Uri of the chosen image comes back as the result data under
                // REQUEST_PICK and is read in onActivityResult.
                Intent mediaHolder = new Intent(Intent.ACTION_PICK);
                mediaHolder.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mediaHolder.setType("image/*");
                // With no gallery app the start throws. The error is printed and reported through
                // onError.
                activity.startActivityForResult(mediaHolder, REQUEST_PICK);
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null && callback.get() != null)
                    callback.get().onError(e.getLocalizedMessage());
            }
        } else if (!deniedForever.isEmpty()) {
            //被拒绝
            permissionHelper = PermissionBuilder.create();
            // The helper is kept in a field because onRequestPermissionsResult forwards the next
            // result to it and then clears it; if create returns null, nothing further happens.
            if (permissionHelper != null) {
                // Granting through the helper restarts requestAlbum from the top, which opens the
                // picker once PermissionX sees the permissions; a refusal ends with onDenied.
                permissionHelper.requestDenied(activity, new PermissionCallback() {
                            @Override
                            public void onGranted(int requestCode) {
                                super.onGranted(requestCode);

                                requestAlbum(activity);
                            }

                            @Override
                            public void onDenied(int requestCode, @NonNull List<String> permissions) {
                                super.onDenied(requestCode, permissions);

                                if (callback != null && callback.get() != null)
                                    callback.get().onDenied();
                            }
                        }, deniedForever, activity.getString(ResourceIds.StringIds.My_Album)
                        , activity.getString(ResourceIds.StringIds.permission_storage)
                );
            }
        }
    }

    /**
     * 请求启动相机
     */
    public void openCamera(FragmentActivity activity) {
        // Same guard as openAlbum: a destroyed or finishing activity ends the flow with no
        // callback event.
        if (activity == null || activity.isDestroyed() || activity.isFinishing())
            return;

        // The explanation dialog appears only while the camera permission is missing; otherwise
        // the request goes straight to requestCamera.
        if (PermissionDialog.isNonEmpty(cameraPermissions))
            showCameraRationale(activity);
        else
            requestCamera(activity);
    }

    private void showCameraRationale(FragmentActivity activity) {
        // Same contract as the album dialog: confirming requests the camera permission, and
        // cancelling reports onDenied.
        PermissionDialog.showConfirmDialog(activity, activity.getString(AppResources.Strings.permission_alert_avatar_camera), new PermissionDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                requestCamera(activity);
            }

            @Override
            public void onCancel() {
                if (callback != null && callback.get() != null)
                    callback.get().onDenied();
            }
        });
    }

    /**
     * 请求相机权限
     */
    public void requestCamera(FragmentActivity activity) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing())
            return;

        // The outcome goes to handleCameraPermission, which follows the same three outcomes as the
        // album path.
        com.permissionx.guolindev.PermissionX.init(activity)
                .permissions(cameraPermissions)
                .request((isAllGranted, granted, deniedForever) -> handleCameraPermission(activity, isAllGranted, granted, deniedForever));
    }
    private void handleCameraPermission(FragmentActivity activity, boolean isAllGranted, List<String> granted, List<String> deniedForever) {
        if (isAllGranted) {
            //通过
            captureFile = new File(PathUtils.getExternalAppPicturesPath(), "/" + System.currentTimeMillis() + ".jpg");
            // The target just created is a new .jpg under the app's external pictures path, named
            // by the current time in milliseconds; this file-scheme Uri is overwritten a few lines
            // below.
            captureUri = Uri.fromFile(captureFile);

            Intent mediaHolder = new Intent();
            // The camera app receives a FileProvider content Uri. This needs a provider declared
            // with authority "<package name>.fileprovider" whose paths cover the pictures
            // directory; getUriForFile throws IllegalArgumentException otherwise.
            captureUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", captureFile);
            mediaHolder.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image to captureUri, so the result is
            // taken from captureUri and captureFile rather than from the returned Intent.
            mediaHolder.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            activity.startActivityForResult(mediaHolder, REQUEST_CAPTURE);
        } else if (!deniedForever.isEmpty()) {
            //被拒绝
            permissionHelper = PermissionBuilder.create();
            // As on the album path, a helper grant re-enters requestCamera and a refusal reports
            // onDenied.
            if (permissionHelper != null && activity != null) {
                permissionHelper.requestDenied(activity, new PermissionCallback() {
                            @Override
                            public void onGranted(int requestCode) {
                                super.onGranted(requestCode);

                                requestCamera(activity);
                            }

                            @Override
                            public void onDenied(int requestCode, @NonNull List<String> permissions) {
                                super.onDenied(requestCode, permissions);

                                if (callback != null && callback.get() != null)
                                    callback.get().onDenied();
                            }
                        }, deniedForever
                        , activity.getString(ResourceIds.StringIds.permission_camera)
                        , activity.getString(ResourceIds.StringIds.permission_camera)
                );
            }
        }
    }

    /**
     * 处理 {@link Activity#onActivityResult(int, int, Intent)} 我的回调结果
     *
     * @param requestCode 请求代码
     * @param resultCode  结果代码
     * @param data        数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Cancelled or failed results, other than a crop error (204),
        // are dropped with no callback event.
        if (resultCode == Activity.RESULT_OK || (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)) {
            switch (requestCode) {
                case REQUEST_CAPTURE:
                    // A capture result without a stored captureUri is ignored.
                    if (captureUri == null)
                        break;

                    // The crop screen gets the content Uri, while compression reads the file Uri
                    // of captureFile; without a live callback nothing is compressed.
                    if (cropEnabled)
                        cropImage(captureUri);
                    else if (callback != null && callback.get() != null)
                        compressImage(Uri.fromFile(captureFile));

                    break;

                case REQUEST_PICK:
                    // A gallery result without data returns with no callback event.
                    if (data == null)
                        return;

                    // data.getData() is the content Uri of the image chosen in the gallery.
                    if (cropEnabled)
                        cropImage(data.getData());
                    else if (callback != null && callback.get() != null)
                        compressImage(data.getData());

                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: // 裁剪页面的请求码
                    // Crop results, including the crop error code let through by the check above,
                    // are settled in handleCropResult.
                    handleCropResult(resultCode, data);
                    break;
            }
        }
    }

    /**
     * 添加裁剪事件
     */
    private void cropImage(Uri sourceUri) {
        // The crop view shows guidelines and fits the image inside itself.
        CropImage.ActivityBuilder builder = CropImage.activity(sourceUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setScaleType(CropImageView.ScaleType.CENTER_INSIDE);

        if (aspectX != null && aspectY != null)
            builder.setAspectRatio(aspectX, aspectY);
        else
            builder.setAspectRatio(1, 1);

        // Output is JPEG and, with RESIZE_INSIDE, is scaled down uniformly to fit within 1080 by
        // 1080; e.g. a 2000 by 2000 square crop comes back as 1080 by 1080.
        builder.setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                .setRequestedSize(1080, 1080, CropImageView.RequestSizeOptions.RESIZE_INSIDE);

        // The crop activity's result returns through the activity's onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        builder.start(activityRef.get());
    }

    /**
     * 处理编辑结果
     */
    private void handleCropResult(int resultCode, Intent data) {
        // Without a live callback the result is dropped before it is parsed.
        if (callback == null || callback.get() == null)
            return;

        CropImageView.CropResult result = CropImage.getActivityResult(data);
        if (result == null)
            return;

        // Success passes the cropped Uri straight to onResult, so cropped images never reach
        // compressImage; the crop error code passes the error's message to onError.
        if (resultCode == Activity.RESULT_OK) {
            callback.get().onResult(result.getUri());
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Throwable cause = result.getError();
            callback.get().onError(cause.getLocalizedMessage());
        }
    }

    /**
     * Compresses an uncropped image with Luban and reports the outcome only through onResult.
     */
    private void compressImage(Uri uri) {
        if (activityRef != null && activityRef.get() != null) {
            try {
                // ignoreBy(100) leaves images of 100 KB or less uncompressed.
                top.zibin.luban.Luban.with(activityRef.get())
                        .load(uri)
                        .ignoreBy(100)
                        .setCompressListener(new top.zibin.luban.OnNewCompressListener() {
                            @Override
                            public void onSuccess(String index, File compressedFile) {
                                try {
                                    if (callback != null && callback.get() != null) {
                                        callback.get().onResult(Uri.fromFile(compressedFile));
                                    }
                                } catch (Exception e) {
                                    // An exception thrown by the callback is logged instead of
                                    // propagating into Luban.
                                    Logger.logException(e);
                                }
                            }

                            @Override
                            public void onError(String index, Throwable error) {
                                try {
                                    if (callback != null && callback.get() != null) {
                                        // On compression failure the original uri is reported, so
                                        // the callback still gets an image and this path never
                                        // calls onError.
                                        callback.get().onResult(uri);
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            }

                            @Override
                            public void onStart() {

                            }
                        })
                        .launch();
            } catch (Exception e) {
                // A failure while setting up compression is only logged, and no callback event
                // follows.
                Logger.logException(e);
            }
        }
    }

    /**
     * 处理 Activity 权限请求结果
     */
    public void onRequestPermissionsResult(FragmentActivity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards to the helper created on a denied-forever result and then clears it, so each
        // requestDenied sees at most one forwarded result; with no helper the call does nothing.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
        }
        permissionHelper = null;
    }

    /**
     * 图片选择回调
     */
    public interface PickerCallback {
        /**
         * 图片选择完毕
         *
         * @param uri 图片路径
         */
        void onResult(Uri uri);

        /**
         * 错误消息
         *
         * @param msg 错误消息
         */
        void onError(String msg);

        /**
         * 操作被取消
         */
        default void onCancel() {
        }

        /**
         * 相关权限被拒绝
         */
        default void onDenied() {
        }
    }

}
