/*
 * Wraps app.permission.PermissionBuilder in a chain. with() binds an activity (for a fragment, its
 * activity), permission() sets the list, and request() forwards it. request() then turns the
 * builder's granted or denied callback into one ResultCallback that reports both lists.
 * hasPermission is separate and checks only the microphone.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.permission.PermissionBuilder;
import app.permission.PermissionCallback;

/**
 * Fluent permission request, with(activity).permission(...).request(result); the request itself
 * goes through app.permission.PermissionBuilder.
 */
public class PermissionManager {

    /**
     * On full grant, granted holds every requested permission and denied is empty; otherwise
     * granted holds the requested permissions minus the denied ones.
     */
    public interface ResultCallback {
        void onResult(boolean allGranted, List<String> granted, List<String> denied);
    }

    private final Activity activity;
    /**
     * Without a permission() call, request() passes an empty list.
     */
    private String[] permissions = new String[0];

    private PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(Activity activity) {
        return new PermissionManager(activity);
    }

    public static PermissionManager with(androidx.fragment.app.Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return new PermissionManager(fragment.requireActivity());
    }

    public PermissionManager permission(String... permissions) {
        // Each call replaces the earlier list rather than adding to it.
        this.permissions = permissions;
        return this;
    }

    public void request(ResultCallback result) {
        PermissionBuilder.create().fromActivity(activity).permissions(permissions).callback(new PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                // The granted list is a fixed-size view of the stored array, so the receiver
                // cannot add to it or remove from it.
                result.onResult(true, Arrays.asList(permissions), new ArrayList<>());
            }

            @Override
            public void onDenied(int requestCode, List<String> denied) {
                // The copy is needed because the Arrays.asList view cannot remove elements; for
                // example, with CAMERA and RECORD_AUDIO requested and CAMERA denied, granted ends
                // up holding RECORD_AUDIO.
                List<String> granted = new ArrayList<>(Arrays.asList(permissions));
                granted.removeAll(denied);
                result.onResult(false, granted, denied);
            }
        }).request();
    }

    /** Whether the call's microphone permission is granted (an in-call service may run in the background). */
    public static boolean hasPermission(Context context) {
        // Only a Context is needed, so this works where no activity is at hand.
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
