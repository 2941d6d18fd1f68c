package app.permission;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Base callback with empty defaults. Override only the methods needed, since each request's
 * instance is removed after one dispatch.
 */
public class PermissionCallback {

    public final String tag = PermissionCallback.class.getSimpleName();

    /**
     * @param requestCode The request code of the permission request.
     * @param rationales  Denied permissions for which no rationale would be shown, or all requested
     *                    permissions when no grant results were given.
     * @return `true` to skip `onDenied`, `false` to have `onDenied` called.
     */
    public boolean onRationaleRequested(int requestCode, @NonNull List<String> rationales) {
        return false;
    }

    /**
     * Called only when every requested permission was granted.
     */
    @SuppressLint("MissingPermission")
    public void onGranted(int requestCode) {
    }

    /**
     * @param requestCode The request code of the permission request.
     * @param denied      A list of permissions the user denied.
     */
    public void onDenied(int requestCode, @NonNull List<String> denied) {
    }
}
