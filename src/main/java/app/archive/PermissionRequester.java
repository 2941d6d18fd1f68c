/*
 * Requests the microphone permission, and for video calls also the camera permission, through
 * PermissionBuilder from either an Activity or a Fragment. Success is reported through
 * ResultCallback. Each request stores its builder in permissionRequest; the callbacks from
 * createCallback read that shared field to show the denied dialog and clear it once a result
 * arrives. The deprecated onPermissionResult forwards system results only while the field is set.
 * requestCallPermissions first calls PermissionDialog.showConfirmDialog on FragmentActivity hosts,
 * deferring the real request to a lambda.
 */
package app.archive;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import app.log.Logger;

import app.permission.PermissionBuilder;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.res.AppResources;

import java.util.List;

/**
 * T only types the extra argument forwarded by onPermissionResult.
 */
public class PermissionRequester<T> {

    public interface ResultCallback {
        void onResult(int type);
    }

    public PermissionBuilder permissionRequest;
    /**
     * Applied only by requestFromActivity; requestFromFragment never sets it.
     */
    public int requestCode = 1;

    /**
     * Target of the confirm-dialog lambda; it forwards straight to requestFromActivity.
     */
    private void requestPermissionsNow(Activity activity, boolean hasCam, final ResultCallback callback) {
        requestFromActivity(activity, hasCam, callback);
    }

    /**
     * 请求通话需要的权限
     *
     * @param activity 上下文
     * @param hasCam   是否是视频通话
     * @param callback 结果回调
     */
    public void requestCallPermissions(Activity activity, boolean hasCam, final ResultCallback callback) {
        String[] permissions;
        String info;
        // hasCam picks both the permission set and the explanation string shown in the confirm
        // dialog.
        if (hasCam) {
            permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            info = activity.getString(AppResources.Strings.permission_alert_call_video);
        } else {
            permissions = new String[]{Manifest.permission.RECORD_AUDIO};
            info = activity.getString(AppResources.Strings.permission_alert_call_audio);
        }
        // A FragmentActivity host goes through PermissionDialog with a lambda that makes the
        // request; any other Activity is asked at once.
        if (PermissionDialog.isNonEmpty(permissions) && activity instanceof FragmentActivity) {
            PermissionDialog.showConfirmDialog((FragmentActivity) activity, info,
                    () -> requestPermissionsNow(activity, hasCam, callback));
        } else {
            requestFromActivity(activity, hasCam, callback);
        }
    }


    /**
     * 从Fragment请求权限
     *
     * @param fragment 执行请求的
     * @param needCam  是否需要Camera权限
     * @param callback 请求回调
     */
    public void requestFromFragment(final Fragment fragment,
                                    boolean needCam, final ResultCallback callback) {
        final String[] permissionNeeded;
        final String[] permissionStr;
        final String fileName;
        if (needCam) {
            permissionNeeded = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            // permissionStr holds display names in the same order as permissionNeeded, and
            // fileName describes the feature; both are used only by the denied dialog.
            permissionStr = new String[]{fragment.getString(AppResources.Strings.audio_permission),
                    fragment.getString(AppResources.Strings.camera_permission)};
            fileName = fragment.getString(AppResources.Strings.chat_dynamic_function);
        } else {
            permissionNeeded = new String[]{Manifest.permission.RECORD_AUDIO};
            permissionStr = new String[]{fragment.getString(AppResources.Strings.audio_permission)};
            fileName = fragment.getString(AppResources.Strings.chat_dynamic_function1);
        }
        // Overwrites any in-flight request. Callbacks read this field rather than their own
        // builder, so only the newest request is used for dialogs and result forwarding.
        permissionRequest = PermissionBuilder.create()
                .fromFragment(fragment)
                .permissions(permissionNeeded)
                .callback(createCallback(fragment, callback, permissionStr, fileName));
        permissionRequest.request();
    }

    /**
     * 外部在获取到权限需要执行操作的时候执行
     *
     * @param activity 请求回调类
     * @param needCam  是否需要Camera权限
     * @param callback 请求回调
     */
    public void requestFromActivity(final Activity activity, boolean needCam
            , final ResultCallback callback) {
        final String[] permissionNeeded;
        final String[] permissionStr;
        final String fileName;
        if (needCam) {
            permissionNeeded = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            permissionStr = new String[]{activity.getString(AppResources.Strings.audio_permission),
                    activity.getString(AppResources.Strings.camera_permission)};
            fileName = activity.getString(AppResources.Strings.chat_dynamic_function);
        } else {
            permissionNeeded = new String[]{Manifest.permission.RECORD_AUDIO};
            permissionStr = new String[]{activity.getString(AppResources.Strings.audio_permission)};
            fileName = activity.getString(AppResources.Strings.chat_dynamic_function1);
        }
        permissionRequest = PermissionBuilder.create()
                .fromActivity(activity)
                .permissions(permissionNeeded)
                .callback(createCallback(activity, callback, permissionStr, fileName));
        // Unlike requestFromFragment, the activity path applies the configured requestCode, which
        // defaults to 1.
        permissionRequest.requestCode(requestCode);
        permissionRequest.request();
    }

    public boolean hasPermissions(Context context, boolean hasCam) {
        String[] audio;
        if (hasCam) {
            audio = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        } else {
            audio = new String[]{Manifest.permission.RECORD_AUDIO};
        }
        // Checks the same permission sets the requests use, without prompting the user.
        return PermissionHelper.getInstance().checkPermissionGranted(context, false, audio);
    }

    @NonNull
    public final <ContextT> PermissionCallback createCallback(ContextT context,
            final ResultCallback callback, String[] permissionStr,
            String fileName) {
        return new PermissionCallback(){
            @Override
            public void onGranted(int requestCode) {
                // ResultCallback receives the grant's request code. Clearing the field afterwards
                // makes onPermissionResult ignore any later result.
                super.onGranted(requestCode);
                if (callback != null) {
                    callback.onResult(requestCode);
                }
                permissionRequest = null;
            }

            @Override
            public boolean onRationaleRequested(int requestCode, @NonNull List<String> rationaleRs) {
                // Shows the denied dialog once and clears the field, so a later onDenied for the
                // same request finds it null and shows nothing.
                Logger.e("onDeniedAndNotAsk %d", requestCode);
                if (permissionRequest != null) {
                    permissionRequest.showDeniedDialog(context, fileName, permissionStr);
                    permissionRequest = null;
                }
                return true;
            }

            @Override
            public void onDenied(int requestCode, @NonNull List<String> perms) {
                super.onDenied(requestCode, perms);
                Logger.e("onPermissionsDenied %d", requestCode);
                // A denial never calls ResultCallback. The dialog is shown only if a rationale
                // callback has not already cleared the field.
                if (permissionRequest != null) {
                    permissionRequest.showDeniedDialog(context, fileName, permissionStr);
                }
                permissionRequest = null;
            }
        };
    }

    /**
     * 请求权限结果回调
     *
     * @param requestCode  请求code
     * @param permissions  请求的权限信息
     * @param grantResults 授权结果
     */
    @Deprecated
    public void onPermissionResult(int requestCode,
                                   @NonNull String[] permissions,
                                   int[] grantResults,
                                   @NonNull T objects) {
        // Results that arrive after a grant or denial has cleared the field are dropped.
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults, objects);
        }
    }

    /**
     * Takes effect on the next requestFromActivity call only.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

}
