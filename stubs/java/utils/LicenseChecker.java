// Stand-in for the liveness SDK's licence/model checks (vendored under the renamed packages "utils"
// and "common"; one class). The time left is the stored licence expiry (set from LicenseNative,
// which grants none) minus now, in seconds.
package utils;

import android.content.Context;

import java.io.File;

public final class LicenseChecker {
    private LicenseChecker() {
    }

    /** A model is usable when the given file, or the given bytes, are there and not empty. */
    public static boolean checkModel(Context context, String path, byte[] model) {
        if (path != null) {
            File f = new File(path);
            return f.isFile() && f.length() > 0;
        }
        return model != null && model.length > 0;
    }

    /** The device is taken as supported, so that the licence check is what decides. */
    public static boolean isDeviceSupported(Context context) {
        return true;
    }

    public static long getRemainingTime(Context context) {
        return PrefsStore.getExpireTime(context) - System.currentTimeMillis() / 1000;
    }
}
