/*
 * Wraps Android runtime-permission requests for an Activity or Fragment host, joining the platform
 * check and request calls to a chain of confirmation, rationale and app-settings dialogs. Most of
 * the class serves one of two flows. In the listener flow, the host is held in weak references,
 * the permissions and dialog texts come from fields, and control moves through ensurePermissions,
 * onRequestPermissionsResult, onSettingsResult and onResume. In the callback flow,
 * requestPermissionsFrom* stores a PermissionCallback in a static SparseArray under its request
 * code, and dispatchPermissionResult later looks it up, reports to it and removes it. On brands
 * listed in workaroundBrands, a granted camera or microphone permission is also confirmed by
 * opening the device.
 */
package app.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvatec.utils.permission.PermissionResultFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.privacy.base.R2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * Requests runtime permissions from an Activity or Fragment and shows the related dialogs.
 */
public class PermissionHelper {

    /**
     * Used for the repeat request when every permission still shows a rationale, for settings
     * launches, and as the default code of the dialog helpers. onRequestPermissionsResult and
     * onSettingsResult react only to this code and to 2.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Code 0 means no callback is wanted. It is never stored in pendingCallbacks, and
     * dispatchPermissionResult returns at once on it.
     */
    public static final int REQUEST_CODE_NONE = 0;

    public static final String TAG;

    static {
        TAG = "a";
    }

    /**
     * Each entry is compared with Build.BRAND by exact, case-sensitive match. Only the Activity
     * and Fragment constructors fill it, so an instance built by getInstance never runs the device
     * probes.
     */
    public final ArrayList<String> workaroundBrands = new ArrayList<>();

    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully built
     * object.
     */
    public volatile static PermissionHelper instance;
    /**
     * When true, the next onResume re-checks permissions. onResume always sets it back to true at
     * its end. onSettingsResult sets it from the result of the re-check, so a denied result makes
     * the following onResume skip one check.
     */
    public boolean checkPending;
    public PermissionResultListener listener;
    public WeakReference<Activity> activityRef;
    public WeakReference<Fragment> fragmentRef;
    public WeakReference<Context> contextRef;
    /**
     * This map is static, so it is shared by every instance. It maps a request code to the
     * callback waiting for that result, and dispatchPermissionResult removes each entry once it
     * has handled it.
     */
    public static volatile SparseArray<PermissionCallback> pendingCallbacks;
    /**
     * Holds the last dialog shown by the listener flow, which dismissDialog cancels before the
     * next one opens. Dialogs from the showRationaleDialog family and showRequestDialog are not
     * stored here.
     */
    public AlertDialog dialog;

    /**
     * These are the permissions checked by hasPermissions and asked again by
     * requestPermissionsAgain. Set them with setPermissions before calling ensurePermissions or
     * before onResume.
     */
    public String[] permissions;
    public String dialogTitle;
    public String dialogMessage;
    public String negativeButtonText;
    public String positiveButtonText;
    public String rationaleMessage;
    public String deniedMessage;
    public String settingsButtonText;
    public String rationaleConfirmText;
    /**
     * When false, onResume does not call onGranted even if everything is granted. This avoids a
     * second call after onSettingsResult has already reported the grant. Only onSettingsResult
     * changes it.
     */
    public boolean shouldNotifyGranted = true;

    /**
     * Builds the instance lazily with the no-argument constructor, so it holds no host references.
     * Methods that read contextRef or the other refs need an instance from one of the host
     * constructors instead.
     */
    public static PermissionHelper getInstance() {
        if (PermissionHelper.instance == null) {
            synchronized (PermissionHelper.class) {
                if (PermissionHelper.instance == null) {
                    PermissionHelper.instance = new PermissionHelper();
                }
            }
        }
        return PermissionHelper.instance;
    }

    /**
     * Joins the display names with commas.
     *
     * @param original Permissions; only its length is compared with the names.
     * @param local    Display names of the permissions.
     * @return The joined names, or null if the arrays are empty or differ in length.
     */
    public static String joinPermissionNames(String[] original, String[] local) {
        // Rejects null, empty or mismatched arrays. For example, a two-item permission array with
        // a three-item name array logs an error and returns null.
        if (original == null || local == null || original.length == 0 || local.length == 0
                || original.length != local.length) {
            Log.e(TAG, "getPermissionNames: invalidate params!");
            return null;
        }
        StringBuilder builder = new StringBuilder();
        int length = original.length;
        // The comma goes after every name except the last. For example, names {"Camera", "Mic"}
        // give "Camera,Mic".
        for (int i = 0; i < length; i++) {
            builder.append(local[i]);
            if (i < length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Creates the shared map on first use with the same double-checked lock.
     * dispatchPermissionResult reads the field directly, so it sees null until a callback has been
     * registered.
     */
    public static SparseArray<PermissionCallback> getCallbacks() {
        if (pendingCallbacks == null) {
            synchronized (PermissionHelper.class) {
                if (pendingCallbacks == null) {
                    pendingCallbacks = new SparseArray<>(1);
                }
            }
        }
        return pendingCallbacks;
    }

    /**
     * Probes the microphone by starting a real 44100 Hz stereo 16-bit recording. Access counts as
     * granted only if the recorder reports RECORDSTATE_RECORDING. Any Throwable, including one
     * from construction, leaves the result false.
     */
    @SuppressLint("MissingPermission")
    public static boolean hasRecordAudioPermission() {
        boolean hasPermission = false;
        AudioRecord mAudioRecord = null;
        try {
            int sampleRateInHz = 44100;
            int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
            int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            // getMinBufferSize can return a negative error code. The AudioRecord constructor then
            // fails, and the catch turns that into false.
            int bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz, channelConfig, audioFormat, bufferSize);
            mAudioRecord.startRecording();
            if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                hasPermission = true;
            }
        } catch (Throwable e) {
            Log.w(TAG, "checkPermissions hasRecordAudioPermission workaround on " + Build.BRAND + " \n", e);
        } finally {
            // Releases the recorder on every path so the microphone is freed, whether or not
            // recording started.
            if (mAudioRecord != null) {
                try {
                    mAudioRecord.release();
                } catch (Throwable e) {
                    Log.w(TAG, "checkPermissions hasRecordAudioPermission workaround on " + Build.BRAND + " \n", e);
                }
            }
        }
        return hasPermission;
    }

    /**
     * Returns false if the default camera cannot be opened or its parameters cannot be read and
     * written back.
     */
    public static boolean canOpenCamera() {
        boolean canOpenCamera = true;
        Camera camera = null;
        try {
            // Camera.open returns null when there is no back-facing camera. The following
            // getParameters call then throws, and that also yields false.
            camera = Camera.open();
            Camera.Parameters param = camera.getParameters();
            camera.setParameters(param);
        } catch (Exception e) {
            canOpenCamera = false;
            e.printStackTrace();
        }
        // Release happens outside the try so that a camera opened before a later failure is still
        // freed.
        if (camera != null) {
            camera.release();
        }
        return canOpenCamera;
    }

    /**
     * The same recording probe as hasRecordAudioPermission, but it catches only Exception, so an
     * Error escapes to the caller. It is used by checkPermissionGranted when hasWorkaround is
     * true.
     */
    public static boolean checkRecordAudioPermission() {
        boolean hasPermission = false;
        try {
            AudioRecord audioRecord = null;
            try {
                int sampleRateInHz = 44100;
                int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
                int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                int bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);

                audioRecord.startRecording();
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    hasPermission = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (audioRecord != null) {
                    try {
                        audioRecord.release();
                    } catch (Exception eee) {
                        eee.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return hasPermission;

    }


    /**
     * Opens the camera and reads its private mHasPermission field by reflection. If opening the
     * camera, finding the field or reading it throws, the method falls through to true. A false
     * result therefore only comes from the field itself.
     */
    public static boolean hasCameraPermissionField() {
        Camera camera = null;
        try {
            camera = Camera.open();
            Field mHasPermission = camera.getClass().getDeclaredField("mHasPermission");
            mHasPermission.setAccessible(true);
            return (boolean) mHasPermission.get(camera);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs before either return, so the camera is released even when the field value is
            // returned from inside the try.
            if (camera != null) {
                try {
                    camera.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    /**
     * Leaves every reference null, workaroundBrands empty and checkPending false.
     */
    public PermissionHelper() {

    }

    /**
     * The Activity is both host and context. The brand list is filled here, and checkPending
     * starts true so the first onResume checks permissions.
     */
    public PermissionHelper(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.contextRef = new WeakReference<>(activity);
        this.fragmentRef = null;
        workaroundBrands.add("OPPO");
        workaroundBrands.add("vivo");
        this.checkPending = true;
    }

    public PermissionHelper(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
        // The context is captured once, at construction. If the fragment is not attached yet, it
        // is null, and the dialog methods that read contextRef return without showing anything.
        this.contextRef = new WeakReference<>(fragment.getContext());
        this.activityRef = null;
        workaroundBrands.add("OPPO");
        workaroundBrands.add("vivo");
        this.checkPending = true;
    }

    /**
     * Shows a dialog that leads to the app settings.
     *
     * @param requestTag Request code used when opening the app settings.
     * @param callback   Receives onDenied with code -1 when the negative button is pressed.
     * @param deniedList Permissions passed to the callback on the negative button.
     * @param rationale  Text put first into the message.
     * @param titleLabel Permission names, joined with commas into the message.
     */
    public <T> void showRationaleDialog(T obj, int requestTag, PermissionCallback callback, @NonNull List<String> deniedList, String rationale, String... titleLabel) {
        // Resolves a context from an Activity or an attached Fragment. Any other object, or a
        // Fragment without a context, shows nothing.
        if (obj == null) {
            return;
        }
        Context context = null;
        if (obj instanceof Activity) {
            context = (Activity) obj;
        } else if (obj instanceof Fragment) {
            context = ((Fragment) obj).getContext();
        }
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the dialog closes only through a button. Without this, back or an
        // outside tap could close it without any callback.
        builder.setCancelable(false);
        builder.setTitle(R2.StringRes.near_prompt);

        String names = "";
        // Joins the names the same way as joinPermissionNames, without the length check.
        if (titleLabel != null && titleLabel.length > 0) {
            StringBuilder namesBuilder = new StringBuilder();
            int length = titleLabel.length;
            for (int i = 0; i < length; i++) {
                namesBuilder.append(titleLabel[i]);
                if (i < length - 1) {
                    namesBuilder.append(",");
                }
            }
            names = namesBuilder.toString();
        }
        // Replaces null with an empty string, because string formatting would otherwise print
        // "null" into the message.
        rationale = TextUtils.isEmpty(rationale) ? "" : rationale;

        // permission_what takes two format arguments: the rationale first, then the joined names.
        builder.setMessage(context.getString(R2.StringRes.permission_what, rationale, names));
        Context finalContext = context;
        builder.setPositiveButton(R2.StringRes.chat_authorization2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's settings page with requestTag. The result arrives in the host's
                // onActivityResult, not in the callback.
                openAppSettingsForResult(finalContext, obj, requestTag);
            }
        });
        builder.setNegativeButton(R2.StringRes.chat_authorization3, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reports the denial with request code -1 rather than requestTag, so it cannot be
                // confused with a code used in dispatchPermissionResult.
                callback.onDenied(-1, deniedList);
            }
        });

        // The dialog is not kept in the dialog field, so dismissDialog and release do not close
        // it.
        builder.show();
    }

    /**
     * The same dialog as showRationaleDialog, except that the negative button only closes it and
     * nothing is notified.
     */
    public <T> void showRationaleDialogOptional(T obj, int requestTag, String rationale, String... titleLabel) {
        if (obj == null) {
            return;
        }
        Context context = null;
        if (obj instanceof Activity) {
            context = (Activity) obj;
        } else if (obj instanceof Fragment) {
            context = ((Fragment) obj).getContext();
        }
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R2.StringRes.near_prompt);

        String names = "";
        if (titleLabel != null && titleLabel.length > 0) {
            StringBuilder namesBuilder = new StringBuilder();
            int length = titleLabel.length;
            for (int i = 0; i < length; i++) {
                namesBuilder.append(titleLabel[i]);
                if (i < length - 1) {
                    namesBuilder.append(",");
                }
            }
            names = namesBuilder.toString();
        }
        rationale = TextUtils.isEmpty(rationale) ? "" : rationale;
        builder.setCancelable(false);
        builder.setMessage(context.getString(R2.StringRes.permission_what, rationale, names));
        Context finalContext = context;
        builder.setPositiveButton(R2.StringRes.chat_authorization2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettingsForResult(finalContext, obj, requestTag);
            }
        });
        builder.setNegativeButton(R2.StringRes.chat_authorization3, null);

        builder.show();
    }

    /**
     * Uses REQUEST_CODE as the settings request code.
     */
    public <T> void showRationaleWithCallback(T obj, PermissionCallback callback, @NonNull List<String> deniedList, String rationale, String... titleLabel) {
        showRationaleDialog(obj, REQUEST_CODE, callback, deniedList, rationale, titleLabel);
    }

    public <T> void showPermissionDialog(T obj, String msg) {
        showRequestDialog(obj, msg, REQUEST_CODE);
    }

    /**
     * Shows a fixed message whose positive button opens app settings with requestTag. Exceptions
     * from show, such as a window failure for a finishing host, are printed and swallowed.
     */
    public <T> void showRequestDialog(T obj, String msg, int requestTag) {
        if (obj == null) {
            return;
        }
        Context context = null;
        if (obj instanceof Activity) {
            context = (Activity) obj;
        } else if (obj instanceof Fragment) {
            context = ((Fragment) obj).getContext();
        }
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R2.StringRes.near_prompt);
        builder.setCancelable(false);
        builder.setMessage(msg);
        Context finalContext = context;
        builder.setPositiveButton(R2.StringRes.chat_authorization2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettingsForResult(finalContext, obj, requestTag);
            }
        });
        builder.setNegativeButton(R2.StringRes.chat_authorization3, null);
        try {
            builder.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public <T> void showOptionalRationale(T obj, String rationale, String... titleLabel) {
        showRationaleDialogOptional(obj, REQUEST_CODE, rationale, titleLabel);
    }

    /**
     * Cancels the current dialog and drops every host reference. Afterwards hasPermissions finds
     * no context and returns true, and the dialog methods that read contextRef need a new
     * instance.
     */
    public void release() {
        dismissDialog();
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }

        if (fragmentRef != null) {
            fragmentRef.clear();
            fragmentRef = null;
        }
    }

    public final void requestPermissionsAgain() {
        // Chooses the request code for the repeat request. If every permission still shows a
        // rationale, code 1 is used, and a denial then leads to the rationale dialog. Otherwise
        // code 2 is used, and a denial leads to the settings dialog. Either way, the result comes
        // back through onRequestPermissionsResult.
        if (shouldShowRationaleForAll(permissions)) {
            // The Activity is tried first, then the Fragment. If neither is alive, no request is
            // made.
            if (activityRef != null && activityRef.get() != null) {
                ActivityCompat.requestPermissions(activityRef.get(), permissions, REQUEST_CODE);
            } else if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().requestPermissions(permissions, REQUEST_CODE);
            }
        } else {
            if (activityRef != null && activityRef.get() != null) {
                ActivityCompat.requestPermissions(activityRef.get(), permissions, 2);
            } else if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().requestPermissions(permissions, 2);
            }
        }
    }

    /**
     * @param requestCode REQUEST_CODE_NONE if you don't need callback
     * @param callback    Leave it null if you don't need callback.
     */
    public void requestPermissionsFromActivity(Activity context, int requestCode, PermissionCallback callback, @NonNull String... permissions) {
        // The callback is stored before the request is made, so it is already in place when the
        // result is dispatched. A second callback registered under the same code replaces the
        // first.
        if (requestCode != REQUEST_CODE_NONE && callback != null) {
            getCallbacks().append(requestCode, callback);
        }
        ActivityCompat.requestPermissions(context, permissions, requestCode);
    }

    /**
     * Requests with code 0, so dispatchPermissionResult ignores the result.
     */
    public void requestPermissionsSimple(Activity context, @NonNull String... permissions) {
        ActivityCompat.requestPermissions(context, permissions, REQUEST_CODE_NONE);
    }

    /**
     * @param requestCode REQUEST_CODE_NONE if you don't need callback
     * @param callback    Leave it null if you don't need callback.
     */
    public void requestPermissionsFromFragment(@NonNull Fragment fragment, int requestCode, PermissionCallback callback, @NonNull String... permissions) {
        // The same registration as the Activity variant; the result is delivered to the fragment.
        if (requestCode != REQUEST_CODE_NONE && callback != null) {
            getCallbacks().append(requestCode, callback);
        }
        fragment.requestPermissions(permissions, requestCode);
    }

    public void requestPermissionsFromFragmentSimple(@NonNull Fragment fragment, @NonNull String... permissions) {
        fragment.requestPermissions(permissions, REQUEST_CODE_NONE);
    }

    /**
     * These texts are used by showRationaleWithRequest and showSettingsDialog, and the negative
     * text also by showRationaleWithListener. Set them before those dialogs are shown.
     */
    public void setDialogTexts(String title, String message, String negativeButtonText, String positiveButtonText) {
        this.dialogTitle = title;
        this.dialogMessage = message;
        this.negativeButtonText = negativeButtonText;
        this.positiveButtonText = positiveButtonText;
    }

    public void setListener(PermissionResultListener listener) {
        this.listener = listener;
    }

    /**
     * rationaleMessage and rationaleConfirmText feed showRationaleWithListener. deniedMessage and
     * settingsButtonText feed showSettingsDialog.
     */
    public void setRationaleTexts(String rationaleMessage, String deniedMessage, String settingsButtonText, String rationaleConfirmText) {
        this.rationaleMessage = rationaleMessage;
        this.deniedMessage = deniedMessage;
        this.settingsButtonText = settingsButtonText;
        this.rationaleConfirmText = rationaleConfirmText;
    }

    public void setPermissions(String... permissions) {
        this.permissions = permissions;
    }

    public <T extends Activity> boolean shouldShowActivityRationale(T context, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(context, permission);
    }

    public <T extends Fragment> boolean shouldShowFragmentRationale(T fragment, String permission) {
        return fragment.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Returns true only if the platform would show a rationale for every permission. An empty or
     * null array gives false.
     */
    public final boolean shouldShowRationaleForAll(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        // The Fragment is checked before the Activity here, while hasPermissions checks the
        // Activity first.
        if (fragmentRef != null && fragmentRef.get() != null) {
            Fragment fragment = fragmentRef.get();
            for (String permission : permissions) {
                if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                    return false;
                }
            }
        } else if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            for (String permission : permissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return false;
                }
            }
        }
        // Also reached when neither host is alive, so a missing host counts as "show rationale".
        return true;
    }

    /**
     * Shows the final rationale dialog. It must be called on an instance with a host, because
     * contextRef is read without a null check.
     */
    public final void showRationaleWithListener() {
        dismissDialog();
        Context context = contextRef.get();

        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Both buttons call listener.onDenied, so either choice ends the flow as denied.
        builder.setCancelable(false)
                .setMessage(rationaleMessage)
                .setPositiveButton(rationaleConfirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDenied();
                        }
                    }
                })
                .setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDenied();
                        }
                    }
                });

        dialog = builder.show();
    }

    /**
     * Shows the first dialog of the listener flow. The positive button asks for the permissions
     * again, and the negative button moves on to the rationale dialog.
     */
    public final void showRationaleWithRequest() {
        dismissDialog();
        Context context = contextRef.get();

        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false)
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showRationaleWithListener();
                    }
                })
                .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissionsAgain();
                    }
                });

        dialog = builder.show();
    }

    /**
     * Shown when a repeat request with code 2 is denied. The positive button opens this app's
     * settings page, and the negative button moves to the rationale dialog.
     */
    public final void showSettingsDialog() {
        dismissDialog();
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false)
                .setTitle(dialogTitle)
                .setMessage(deniedMessage)
                .setPositiveButton(settingsButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI points the settings screen at this app's own details
                        // page.
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        if (activityRef != null && activityRef.get() != null) {
                            // Uses REQUEST_CODE, so the host forwarding its result to
                            // onSettingsResult triggers the re-check.
                            activityRef.get().startActivityForResult(intent, REQUEST_CODE);
                        } else if (fragmentRef != null && fragmentRef.get() != null) {
                            fragmentRef.get().startActivityForResult(intent, REQUEST_CODE);
                        }
                    }
                })
                .setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showRationaleWithListener();
                    }
                });

        dialog = builder.show();
    }

    public final <T extends Object> void openAppSettings(Context context, T object) {
        openAppSettingsForResult(context, object, REQUEST_CODE);
    }

    /**
     * Builds the app-details settings intent from the given context's package name.
     */
    public final <T extends Object> void openAppSettingsForResult(Context activity, T object, int requestCode) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // These flags keep the settings screen out of the back stack and out of recents, so
        // returning lands in the host.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        try {
            // Any object that is not an Activity is handled as a Fragment. Exceptions from that
            // cast or from starting the activity are printed and swallowed.
            if (object instanceof Activity) {
                ((Activity) object).startActivityForResult(intent, requestCode);
            } else {
                ((Fragment) object).startActivityForResult(intent, requestCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Swaps in a fresh PermissionResultFragment for the intent.
     */
    public final <T extends Object> void requestViaResultFragment(Intent intent, T object, FragmentManager fragmentManager) {
        PermissionResultFragment permissionResultFragment = new PermissionResultFragment(intent, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
            }
        });
        Fragment existingFragment = fragmentManager.findFragmentByTag("permission_fragment");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Removes any earlier fragment with the same tag first, so at most one of them stays
        // attached.
        if (existingFragment != null) transaction.remove(existingFragment);
        // The commit runs at once and is allowed after the host state has been saved.
        transaction.add(permissionResultFragment, "permission_fragment").show(permissionResultFragment).commitNowAllowingStateLoss();
    }


    /**
     * Check if grantResults and workaround permissions are granted.
     *
     * @param permissions Permission array to check for workarounds.
     * @param grantResults Grant results array to check for success.
     * @return Boolean value indicating success.
     */
    public final boolean checkGrantResults(String[] permissions, int[] grantResults) {
        // An empty result array, as given when the request was interrupted, counts as not granted.
        if (grantResults.length < 1) {
            return false;
        }

        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        // Even when every result is granted, the brand-specific device probes can still turn the
        // result into false.
        return checkWorkaroundPermissions(permissions);
    }

    /**
     * Cancels the dialog but keeps the reference. Calling it when nothing is showing has no effect
     * on the flow.
     */
    public final void dismissDialog() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Reports onGranted at once if everything is granted. Otherwise it starts the dialog chain
     * with showRationaleWithRequest.
     */
    public void ensurePermissions() {
        if (!hasPermissions(permissions)) {
            showRationaleWithRequest();
        } else if (listener != null) {
            listener.onGranted();
        }
    }

    /**
     * Unlike ensurePermissions, a missing permission goes straight to the final rationale dialog.
     * Any exception is printed and the method returns false, which onSettingsResult stores in
     * checkPending.
     */
    public final boolean checkPermissionsAndNotify() {
        try {
            boolean hasPermissions = hasPermissions(permissions);
            if (hasPermissions) {
                if (listener != null) {
                    listener.onGranted();
                }
            } else {
                showRationaleWithListener();
            }
            return hasPermissions;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks every permission through ContextCompat and then runs the brand probes. Null or empty
     * input counts as granted.
     */
    public final boolean hasPermissions(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        Activity context = null;
        // Uses the Fragment only when activityRef is null. A cleared activityRef leaves context
        // null without trying the Fragment.
        if (activityRef != null) {
            context = activityRef.get();
        } else if (fragmentRef != null) {
            Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                context = fragment.getActivity();
            }
        }

        if (context != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return checkWorkaroundPermissions(permissions);
        }
        // With no live host there is nothing to check against, so the method reports granted.
        return true;
    }

    /**
     * On the listed brands, checks camera and microphone access by actually opening the device.
     *
     * @param permissions Array of permissions to check.
     * @return Boolean value
     */
    @Deprecated
    @Nullable
    public final boolean checkWorkaroundPermissions(String[] permissions) {
        // Runs only on listed brands. Only CAMERA and RECORD_AUDIO are probed, and every other
        // permission passes here.
        if (workaroundBrands.size() > 0 && workaroundBrands.contains(Build.BRAND)) {
            for (String permission : permissions) {
                if (TextUtils.equals(permission, Manifest.permission.CAMERA)) {
                    if (!hasCameraPermission())
                        return false;
                } else if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
                    if (!hasRecordAudioPermission())
                        return false;
                }
            }
        }

        return true;
    }

    /**
     * Confirms camera access by opening the camera and writing its own parameters back. A null
     * camera, an Exception or an Error each give false.
     */
    @SuppressLint("MissingPermission")
    public final boolean hasCameraPermission() {
        boolean hasPermission = false;
        Camera camera = null;
        try {
            camera = Camera.open();
            if (camera != null) {
                Camera.Parameters mParameters = camera.getParameters();
                camera.setParameters(mParameters);
                hasPermission = true;
            }
            return hasPermission;
        } catch (Exception e) {
            Log.w(TAG, "checkPermissions hasCameraPermission workaround on " + Build.BRAND + " \n", e);
            return false;
        } catch (Error e) {
            Log.w(TAG, "checkPermissions hasCameraPermission workaround on " + Build.BRAND + " \n", e);
            return false;
        } finally {
            if (camera != null) {
                try {
                    camera.release();
                } catch (Exception e) {
                    Log.w(TAG, "checkPermissions hasCameraPermission workaround on " + Build.BRAND + " \n", e);
                }
            }
        }
    }

    /**
     * Check if permission is denied and checked not show again.
     */
    public boolean isPermanentlyDeniedActivity(Activity context, @NonNull String permission) {
        // True when the permission is not granted and no rationale would be shown. On Android this
        // also holds for a permission that has never been requested.
        return !checkPermissionGranted(context, false, permission)
                && !shouldShowActivityRationale(context, permission);
    }

    /**
     * Check if permission is denied and checked not show again.
     */
    public boolean isPermanentlyDeniedFragment(Fragment fragment, @NonNull String permission) {
        // A detached fragment returns false, which avoids a null context in the grant check.
        Context context = fragment.getContext();
        if (context == null) {
            return false;
        }
        return !checkPermissionGranted(fragment.getContext(), false, permission)
                && !shouldShowFragmentRationale(fragment, permission);
    }

    /**
     * Stops at the first permission that fails. With hasWorkaround true, CAMERA must also pass
     * both camera probes, and RECORD_AUDIO must pass the recording probe, on any brand.
     */
    public boolean checkPermissionGranted(@NonNull Context context, boolean hasWorkaround, @NonNull String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            if (hasWorkaround) {
                if (Manifest.permission.CAMERA.equals(permission)) {
                    if (!hasCameraPermissionField() || !canOpenCamera()) {
                        return false;
                    }
                } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
                    if (!checkRecordAudioPermission()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Call this from the host's onActivityResult after the settings screen. As an example, if
     * everything is now granted, onGranted fires, checkPending becomes true and
     * shouldNotifyGranted becomes false, so the next onResume does not repeat onGranted. If
     * permissions are still missing, the rationale dialog shows and the next onResume skips its
     * check.
     */
    public void onSettingsResult(int requestCode) {
        if (requestCode == REQUEST_CODE) {
            checkPending = checkPermissionsAndNotify();
            shouldNotifyGranted = !checkPending;
        }
    }

    /**
     * Call this from the host's onResume. A missing permission restarts the dialog chain, and a
     * full grant notifies the listener unless onSettingsResult has already done so.
     */
    public void onResume() {
        if (checkPending) {
            if (!hasPermissions(permissions)) {
                showRationaleWithRequest();
            } else if (listener != null && shouldNotifyGranted) {
                listener.onGranted();
            }
        }
        checkPending = true;
    }

    /**
     * Call this from the host's permission callback in the listener flow.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (checkGrantResults(permissions, grantResults)) {
            if (listener != null) {
                listener.onGranted();
            }
        } else {
            switch (requestCode) {
                case REQUEST_CODE:
                    showRationaleWithListener();
                    break;
                // REQUEST_CODE_NONE + 2 equals 2, the code requestPermissionsAgain uses when not
                // every permission shows a rationale. Any other code with a denial does nothing.
                case REQUEST_CODE_NONE + 2:
                    showSettingsDialog();
                    break;
            }
        }
    }

    /**
     * Dispatch the permission result back to user's callback methods.
     * <p>
     * Recommended in onRequestPermissionResult.
     *
     * @param requestCode  A distinct int code for {@link ActivityCompat} to send the permission result back.
     * @param permissions  An array of permissions found in the request.
     * @param grantResults The grant result for each requested permission.
     * @param context      The Activity or Fragment that made the request.
     * @param <T>          Activity or Fragment instance.
     */
    public <T> void dispatchPermissionResult(int requestCode, @NonNull String[] permissions, int[] grantResults, @NonNull T context) {
        // Nothing is done for code 0, before any callback was registered, or when the map is
        // empty.
        if (requestCode == REQUEST_CODE_NONE || pendingCallbacks == null || pendingCallbacks.size() == 0) {
            return;
        }

        PermissionCallback callback = pendingCallbacks.get(requestCode);

        if (callback == null) {
            return;
        }

        // An empty permission array, as delivered for an interrupted request, drops the callback
        // without notifying it.
        if (permissions.length == 0) {
            pendingCallbacks.remove(requestCode);
            return;
        }

        // Without grant results, all requested permissions go to onRationaleRequested. onDenied
        // follows unless onRationaleRequested returns true.
        if (grantResults == null) {
            if (!callback.onRationaleRequested(requestCode, Arrays.asList(permissions))) {
                callback.onDenied(requestCode, Arrays.asList(permissions));
            }
            pendingCallbacks.remove(requestCode);
            return;
        }

        // Results shorter than the permission list cannot be matched, so the callback is dropped
        // silently.
        if (grantResults.length < permissions.length) {
            pendingCallbacks.remove(requestCode);
            return;
        }

        List<String> granted = new ArrayList<>();
        List<String> deniedList = new ArrayList<>();
        List<String> shouldShowRationale = new ArrayList<>();
        boolean anyRationale = false;

        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                deniedList.add(permission);
                // A denied permission whose host would show no rationale is collected here. Those
                // are the permissions passed to onRationaleRequested.
                if (context instanceof Activity) {
                    if (!shouldShowActivityRationale((Activity) context, permission)) {
                        shouldShowRationale.add(permission);
                    }
                } else if (context instanceof Fragment) {
                    if (!shouldShowFragmentRationale((Fragment) context, permission)) {
                        shouldShowRationale.add(permission);
                    }
                }
            }
        }

        // For example, with CAMERA granted and RECORD_AUDIO denied without a rationale,
        // onRationaleRequested gets [RECORD_AUDIO]. If it returns false, onDenied also gets
        // [RECORD_AUDIO], and onGranted is skipped.
        if (!shouldShowRationale.isEmpty()) {
            anyRationale = callback.onRationaleRequested(requestCode, shouldShowRationale);
        }
        if (!anyRationale && !deniedList.isEmpty()) {
            callback.onDenied(requestCode, deniedList);
        }

        // onGranted fires only when every requested permission was granted, so a partial grant
        // reports only the denials.
        if (!granted.isEmpty() && granted.size() == permissions.length) {
            callback.onGranted(requestCode);
        }

        // The callback is removed after use, so each registration receives at most one result.
        pendingCallbacks.remove(requestCode);
    }

    /**
     * Receives the outcome of the listener flow. onDenied is also called from both buttons of the
     * rationale dialog.
     */
    public interface PermissionResultListener {
        void onGranted();

        void onDenied();
    }
}
