/*
 * Lets the user get a picture from the camera or the album, crops it, and reports the result
 * through an ImageCallback. showOptionsDialog shows the option sheet, and a tapped item leads to
 * takePhoto or pickImageFromAlbum. These ask for the needed permissions and, once they are
 * granted, start the camera or the picker for a result. The host Activity or Fragment must forward
 * onRequestPermissionsResult and onActivityResult here: a camera or album result goes to
 * cropImage, and the crop activity's result goes to handleCropResult, which calls the callback.
 * The host and the callback are held through SoftReferences, so either can be cleared, and the
 * steps that need it then do nothing.
 */
package app.support;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zebra.biz_common.R;
import com.zebra.biz_common.ui.BottomSheetSelectDialog;

import app.permission.PermissionBuilder;
import app.permission.PermissionCallback;
import androidx.annotation.NonNull;
import app.log.Logger;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.List;

public class PicturePicker {

    /**
     * The four request codes are consecutive: 10001 for taking a photo, 10002 for picking one,
     * 10003 for the camera permission and 10004 for the album permission.
     */
    public static final int REQUEST_TAKE_PHOTO = 10001;
    public static final int REQUEST_PICK_PHOTO = REQUEST_TAKE_PHOTO + 1;

    public static final int REQUEST_PERMISSION_CAMERA = REQUEST_PICK_PHOTO + 1;
    public static final int REQUEST_PERMISSION_ALBUM = REQUEST_PERMISSION_CAMERA + 1;

    public static final String TAG = "PicturePicker";

    /**
     * The garbage collector may clear a SoftReference, so each use checks get() for null and skips
     * the callback when it is gone.
     */
    public SoftReference<ImageCallback> callback;

    /**
     * Exactly one of useActivity and useFragment is set, by whichever constructor ran; the fields
     * of the other branch stay null.
     */
    public boolean useActivity;
    public SoftReference<Activity> activityRef;

    public boolean useFragment;
    public SoftReference<Fragment> fragmentRef;

    public Integer aspectRatioX;
    public Integer aspectRatioY;

    /**
     * Set in onGranted before the camera starts and read in onActivityResult, because the capture
     * is written to this URI through EXTRA_OUTPUT and is not returned in the result Intent.
     */
    public Uri cameraImageUri;

    public String[] albumOptions;

    /**
     * Kept so that onRequestPermissionsResult can pass the system's answer to the pending request;
     * each new request replaces it, and it is cleared once the result has been passed on.
     */
    public PermissionBuilder permissionRequest;

    public PicturePicker(Activity activity) {
        useActivity = true;
        activityRef = new SoftReference<>(activity);
        try {
            // If the string array cannot be loaded, the options become empty, and
            // showOptionsDialog then shows nothing.
            albumOptions = activity.getResources().getStringArray(R.array.photo_album);
        } catch (Exception ignored) {
            albumOptions = new String[]{};
        }
    }

    public PicturePicker(Fragment fragment) {
        useFragment = true;
        fragmentRef = new SoftReference<>(fragment);
        try {
            albumOptions = fragment.getResources().getStringArray(R.array.photo_album);
        } catch (Exception ignored) {
            albumOptions = new String[]{};
        }
    }

    /**
     * Index 0 starts the camera only when there are more than two options; with exactly two it
     * reports onError("cancel"). Index 1 always opens the album, and any higher index reports
     * onCancel, so with three options, tapping index 2 cancels.
     */
    private void onSheetItemClick(Activity activity, Fragment fragment, DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        switch (which) {
            case 0:
                if (albumOptions.length > 2) {
                    if (useActivity) {
                        takePhoto(activity);
                    } else {
                        takePhoto(fragment);
                    }
                } else {
                    if (callback != null && callback.get() != null) {
                        callback.get().onError("cancel");
                    }
                }
                break;

            case 1:
                if (useActivity) {
                    pickImageFromAlbum(activity);
                } else {
                    pickImageFromAlbum(fragment);
                }
                break;

            default:
                if (callback != null && callback.get() != null) {
                    callback.get().onCancel();
                }
                break;
        }
    }

    /**
     * onCancel has an empty default, so an implementation needs only onImageSelected and onError.
     */
    public interface ImageCallback {

        void onImageSelected(Uri uri);

        default void onCancel() {}

        void onError(String detail);

    }

    public void setAlbumOptions(String[] options) {
        this.albumOptions = options;
    }

    public void setAspectRatio(int ratioX, int ratioY) {
        this.aspectRatioX = ratioX;
        this.aspectRatioY = ratioY;
    }

    /**
     * A null callback is ignored, and the previous callback stays in place.
     */
    public void setCallback(ImageCallback callback) {
        if (callback == null) {
            return;
        }
        this.callback = new SoftReference<>(callback);
    }

    /**
     * Returns without showing anything when the host is gone, the Fragment has no context, the
     * callback is null or there are no options; otherwise the callback passed here replaces any
     * earlier one.
     */
    public void showOptionsDialog(ImageCallback callback) {
        Context context = null;
        Activity activity = null;
        Fragment fragment = null;
        if (useActivity) {
            activity = activityRef.get();
            context = activity;
        } else if (useFragment) {
            fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            context = fragment.getContext();
        }
        if (context == null || callback == null || albumOptions.length == 0) {
            return;
        }
        this.callback = new SoftReference<>(callback);
        BottomSheetSelectDialog dialog = new BottomSheetSelectDialog(context);
        // Reports onCancel when the sheet is dismissed without a choice.
        dialog.setOnDismissListener(dialog1 -> {
            if (this.callback != null && this.callback.get() != null) {
                this.callback.get().onCancel();
            }
        });
        // The lambda needs effectively final copies, because activity and fragment are assigned
        // inside branches.
        Activity finalActivity = activity;
        Fragment finalFragment = fragment;
        dialog.show(albumOptions, (dialog1, which) -> {
            // The dismiss listener is removed first because onSheetItemClick dismisses the dialog,
            // which would otherwise also report onCancel after a choice was made.
            dialog.setOnDismissListener(null);
            onSheetItemClick(finalActivity, finalFragment, dialog1, which);
        });
    }

    public void takePhoto(Activity activity) {
        String[] permissions;
        // From TIRAMISU (API 33) on, READ_MEDIA_IMAGES is requested along with the camera; below
        // that level, WRITE_EXTERNAL_STORAGE is requested instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // The builder is stored in the field before the request starts, so that
        // onRationaleRequested and onRequestPermissionsResult can reach it.
        permissionRequest = PermissionBuilder.getInstance()
                .with(activity)
                .permissions(permissions)
                .callback(new PermissionCallback() {
                    @Override
                    public boolean onRationaleRequested(int requestCode, @NonNull List<String> perms) {
                        if (permissionRequest != null && activity != null) {
                            permissionRequest.showRationale(
                                    activity,
                                    this,
                                    perms,
                                    activity.getString(R.string.permission_camera),
                                    activity.getString(R.string.permission_camera),
                                    activity.getString(R.string.permission_storage)
                            );
                        }
                        return true;
                    }

                    @Override
                    public void onGranted(int requestCode) {
                        super.onGranted(requestCode);
                        try {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // When no app can handle the capture intent, nothing is started and
                            // the callback is not called.
                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                ContentValues contentValues = new ContentValues(2);
                                contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                // A MediaStore row, named after the current time in milliseconds,
                                // is inserted first so the camera has a content URI to write into.
                                cameraImageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                                activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                            }
                        } catch (Exception itself) {
                            // Fall back to a temporary file on external storage
                            try {
                                File path = new File(Environment.getExternalStorageDirectory(), "photos");
                                if (!path.isDirectory()) {
                                    path.mkdirs();
                                }

                                // createTempFile adds a unique part between the prefix and ".jpg",
                                // so repeated captures do not overwrite each other; the file URI
                                // made from it is never deleted by deleteCameraImage.
                                File localTempImgDir = File.createTempFile("testphoto", ".jpg", path);
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                cameraImageUri = Uri.fromFile(localTempImgDir);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                            } catch (Exception e) {
                                Log.e(TAG, "onPermissionsAccess: ", e);
                                // The callback hears of the failure only when the fallback path
                                // also fails, and it receives that exception's message.
                                if (PicturePicker.this.callback != null && PicturePicker.this.callback.get() != null) {
                                    PicturePicker.this.callback.get().onError(e.getLocalizedMessage());
                                }
                            }
                        }
                    }
                });
        // 10003 is used here, while album requests use 10004; the builder is fully set up before
        // request() starts it.
        permissionRequest.requestCode(REQUEST_PERMISSION_CAMERA);
        permissionRequest.setShowRationale(false);
        permissionRequest.request();
    }

    public void pickImageFromAlbum(Activity activity) {
        String[] permissions;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            // Below TIRAMISU, picking from the album asks for both read and write storage
            // permissions.
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        permissionRequest = PermissionBuilder.getInstance()
                .with(activity)
                .permissions(permissions)
                .callback(new PermissionCallback() {
                    @Override
                    public boolean onRationaleRequested(int requestCode, @NonNull List<String> perms) {
                        if (permissionRequest != null) {
                            permissionRequest.showRationale(activity, this, perms, activity.getString(R.string.My_Album), activity.getString(R.string.permission_storage));
                        }
                        return true;
                    }

                    @Override
                    public void onGranted(int requestCode) {
                        super.onGranted(requestCode);
                        try {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setType("image/*");
                            activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // A failure to start the picker is reported through onError with the
                            // exception's message.
                            if (PicturePicker.this.callback != null && PicturePicker.this.callback.get() != null) {
                                PicturePicker.this.callback.get().onError(exception.getLocalizedMessage());
                            }
                        }
                    }
                });
        permissionRequest.requestCode(REQUEST_PERMISSION_ALBUM);
        permissionRequest.setShowRationale(false);
        permissionRequest.request();
    }

    /**
     * Follows the same steps as takePhoto(Activity) but uses the fragment's context for the
     * package manager and content resolver; its fallback catches only IOException and logs it
     * without calling the callback.
     */
    public void takePhoto(Fragment fragment) {
        String[] permissions;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        permissionRequest = PermissionBuilder.getInstance()
                .with(fragment)
                .permissions(permissions)
                .callback(new PermissionCallback() {
                    @Override
                    public boolean onRationaleRequested(int requestCode, @NonNull List<String> perms) {
                        if (permissionRequest != null && fragment != null) {
                            permissionRequest.showRationale(
                                    fragment,
                                    this,
                                    perms,
                                    fragment.getString(R.string.permission_camera),
                                    fragment.getString(R.string.permission_camera),
                                    fragment.getString(R.string.permission_storage)
                            );
                        }
                        return true;
                    }

                    @Override
                    public void onGranted(int requestCode) {
                        super.onGranted(requestCode);
                        try {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // getContext() returns null once the fragment is detached, and the
                            // exception that follows sends control to the fallback below.
                            if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                                ContentValues contentValues = new ContentValues(2);
                                contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                cameraImageUri = fragment.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                                fragment.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                            }
                        } catch (Exception itself) {
                            // Fall back to a temporary file on external storage
                            try {
                                File path = new File(Environment.getExternalStorageDirectory(), "photos");
                                if (!path.isDirectory()) {
                                    path.mkdirs();
                                }

                                File localTempImgDir = File.createTempFile("testphoto", ".jpg", path);
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                cameraImageUri = Uri.fromFile(localTempImgDir);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                fragment.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                            } catch (IOException ignored) {
                                Log.e(TAG, "onPermissionsAccess: ");
                            }
                        }
                    }
                });
        permissionRequest.requestCode(REQUEST_PERMISSION_CAMERA);
        permissionRequest.setShowRationale(false);
        permissionRequest.request();
    }

    public void pickImageFromAlbum(Fragment fragment) {
        String[] permissions;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        permissionRequest = PermissionBuilder.getInstance()
                .with(fragment)
                .permissions(permissions)
                .callback(new PermissionCallback() {
                    @Override
                    public boolean onRationaleRequested(int requestCode, @NonNull List<String> perms) {
                        if (permissionRequest != null) {
                            permissionRequest.showRationale(fragment, this, perms, fragment.getString(R.string.My_Album), fragment.getString(R.string.permission_storage));
                        }
                        return true;
                    }

                    @Override
                    public void onGranted(int requestCode) {
                        super.onGranted(requestCode);
                        try {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setType("image/*");
                            fragment.startActivityForResult(intent, REQUEST_PICK_PHOTO);
                        } catch (Exception e) {
                            // Unlike the Activity version, a failure here is only printed, and the
                            // callback is not told.
                            e.printStackTrace();
                        }
                    }
                });
        permissionRequest.requestCode(REQUEST_PERMISSION_ALBUM);
        permissionRequest.setShowRationale(false);
        permissionRequest.request();
    }


    /**
     * Turns guidelines on, fits the image inside the view, and asks for JPEG output of at most
     * 1080 by 1080 pixels, with RESIZE_INSIDE keeping the image's proportions.
     */
    public final void cropImage(Uri uri) {
        CropImage.ActivityBuilder builder = CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
        // The configured pair is passed only when both values are set; otherwise 1 and 1 are
        // passed.
        if (aspectRatioX != null && aspectRatioY != null) {
            builder.h(aspectRatioX, aspectRatioY);
        } else {
            builder.h(1, 1);
        }
        builder.setOutputCompressFormat(Bitmap.CompressFormat.JPEG).setRequestedSize(1080, 1080, CropImageView.RequestSizeOptions.RESIZE_INSIDE);
        if (useActivity) {
            builder.start(activityRef.get());
        } else if (useFragment) {
            Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Nothing is started when the Fragment has been cleared.
                builder.start(fragment.getContext(), fragment);
            }
        }
    }

    /**
     * RESULT_OK is acted on. Other results are logged; a failed crop is passed to handleCropResult
     * and a cancelled capture removes its pending camera image.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    Logger.debug("REQUEST_TAKE_PHOTO");
                    // Returns without cropping when no capture URI was recorded.
                    if (cameraImageUri == null) {
                        return;
                    }
                    cropImage(cameraImageUri);
                    break;

                case REQUEST_PICK_PHOTO:
                    Logger.debug("REQUEST_PICK_PHOTO");
                    if (data == null) {
                        return;
                    }
                    // getData() can be null, and cropImage then receives null.
                    Uri pickUri = data.getData();
                    cropImage(pickUri);
                    break;

                // request code of the crop activity
                case 203:
                    Logger.debug("CROP_IMAGE_ACTIVITY_REQUEST_CODE");
                    // In this branch resultCode is always RESULT_OK, so handleCropResult takes its
                    // success path once its null checks pass.
                    handleCropResult(resultCode, data);
                    break;

                default:
                    break;
            }
        } else {
            Logger.warn("onActivityResult result code %d", resultCode);
            if (requestCode == REQUEST_TAKE_PHOTO) {
                deleteCameraImage();
            } else if (requestCode == 203) {
                handleCropResult(resultCode, data);
            }
        }
    }

    /**
     * Only content URIs are deleted, so a file URI from the temp-file fallback stays on disk; the
     * field is cleared in every case, so a later result cannot reuse it.
     */
    private void deleteCameraImage() {
        Context context = null;
        if (useActivity) {
            context = activityRef.get();
        } else if (useFragment && fragmentRef.get() != null) {
            context = fragmentRef.get().getContext();
        }
        try {
            if (context != null && cameraImageUri != null && "content".equals(cameraImageUri.getScheme())) {
                context.getContentResolver().delete(cameraImageUri, null, null);
            }
        } catch (Exception e) {
            Log.e(TAG, "deleteCameraImage: ", e);
        }
        cameraImageUri = null;
    }

    public final void handleCropResult(int resultCode, Intent data) {
        // Without a live callback the crop result is dropped.
        if (callback == null || callback.get() == null) {
            return;
        }
        CropImageView.CropResult result = CropImage.getActivityResult(data);
        if (result == null) {
            return;
        }
        // Any other non-OK code, such as RESULT_CANCELED (0), reports nothing.
        if (resultCode == Activity.RESULT_OK) {
            callback.get().onImageSelected(result.j());
        } else {
            // error result code of the crop activity
            if (resultCode == 204) {
                Throwable error = result.e();
                callback.get().onError(error.getLocalizedMessage());
            }
        }
    }

    /**
     * A request from takePhoto or pickImageFromAlbum must be pending, because permissionRequest is
     * used without a null check; the field is cleared after the result is passed on, so each
     * request expects exactly one call.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
        permissionRequest.onRequestPermissionsResult(requestCode, perms, grantResults, activity);
        permissionRequest = null;
    }
}
