/*
 * Reads the device's OpenGL ES major version from ActivityManager and clamps it to 2 or 3.
 */
package network;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

public final class NetworkClient {
    private NetworkClient() {
    }

    /** The device's OpenGL ES major version (2 when it can't be read). */
    public static int getGlEsVersion(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am == null ? null : am.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x00030001 shifts down
        // to 3.
        int version = info == null ? 0 : info.reqGlEsVersion >> 16;
        // Any version above 3 is capped at 3, and anything below 2, including 0 when nothing could
        // be read, becomes 2.
        return version >= 2 ? Math.min(version, 3) : 2;
    }
}
