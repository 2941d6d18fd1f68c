package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime-permission requests of the app.
 */
public class PermissionBuilder {
    public static PermissionBuilder getInstance() {
        return new PermissionBuilder();
    }

    public static PermissionBuilder create() {
        return new PermissionBuilder();
    }

    /** Whether the app already holds permission. */
    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
    private Activity activity;
    private Fragment fragment;
    private String[] permissions = new String[0];
    private PermissionCallback callback;
    private int requestCode = 1;
    private boolean asking;

    public PermissionBuilder fromActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PermissionBuilder fromFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public PermissionBuilder permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionBuilder callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionBuilder requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    private Context context() {
        return activity != null ? activity : fragment != null ? fragment.getContext() : null;
    }

    /** Grants at once what is already held; asks the system for the rest. */
    public void request() {
        Context context = context();
        if (context == null) return;
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!hasPermission(context, p)) missing.add(p);
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted(requestCode);
            return;
        }
        String[] ask = missing.toArray(new String[0]);
        asking = true;
        if (fragment != null) {
            fragment.requestPermissions(ask, requestCode);
        } else if (activity instanceof FragmentActivity) {
            // The answer comes back to a small fragment of the host, which hands it on here.
            ResultFragment answer = new ResultFragment();
            answer.builder = this;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(answer, "permission_builder").commitNow();
            answer.requestPermissions(ask, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, ask, requestCode);
        }
    }

    /** Receives the system's answer for an activity host and hands it to the builder that asked. */
    public static class ResultFragment extends Fragment {
        PermissionBuilder builder;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (builder != null) builder.onRequestPermissionsResult(requestCode, permissions, grantResults, getActivity());
        }
    }

    /**
     * The system's answer: all granted calls onGranted; otherwise the permissions denied for good
     * go to onRationaleRequested, and onDenied follows unless that returns true.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object host) {
        // One answer per request: a host that also hands the answer on is not heard twice.
        if (callback == null || !asking) return;
        asking = false;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        if (denied.isEmpty() && permissions.length > 0) {
            callback.onGranted(requestCode);
            return;
        }
        if (permissions.length == 0) denied.addAll(Arrays.asList(this.permissions));
        Activity a = host instanceof Activity ? (Activity) host : activity;
        List<String> forever = new ArrayList<>();
        for (String p : denied) {
            if (a == null || !ActivityCompat.shouldShowRequestPermissionRationale(a, p)) forever.add(p);
        }
        if (!forever.isEmpty() && callback.onRationaleRequested(requestCode, forever)) return;
        callback.onDenied(requestCode, denied);
    }

    /** Tells that function needs the named permissions and offers the app's settings page. */
    public void showDeniedDialog(Object host, String function, String[] permissionNames) {
        Context context = host instanceof Fragment ? ((Fragment) host).getContext() : (Context) host;
        if (context == null) return;
        String names = permissionNames == null ? "" : String.join("、", permissionNames);
        new AlertDialog.Builder(context)
                .setMessage(function + "需要" + names + "权限，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (d, w) -> openSettings(context))
                .show();
    }

    /**
     * For permissions denied for good: explains what function needs them and offers the settings
     * page; cancelling reports them denied.
     */
    public void requestDenied(Activity activity, PermissionCallback callback, List<String> denied, String function, String permissionName) {
        this.activity = activity;
        this.callback = callback;
        this.permissions = denied.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setMessage(function + "需要" + permissionName + "权限，请在设置中开启")
                .setNegativeButton("取消", (d, w) -> callback.onDenied(requestCode, denied))
                .setPositiveButton("去设置", (d, w) -> openSettings(activity))
                .setCancelable(false)
                .show();
    }

    private static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
