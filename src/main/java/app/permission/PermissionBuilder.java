package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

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
}
