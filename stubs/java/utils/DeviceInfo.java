// Stand-in for the liveness SDK's device helper (vendored under the renamed packages "utils" and
// "common"; one class). The device id is the one the SDK keeps in files/.mg3/iiid.
package utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getAppKey(Context context) {
        return PrefsStore.getAppInfo(context).appKey;
    }

    public static String getDeviceId(Context context) {
        try {
            File f = new File(new File(context.getFilesDir(), ".mg3"), "iiid");
            return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** Keeps the logs of a failed run in files/.mg3/logs (the SDK uploads them only when enabled). */
    public static void saveLogs(Context context, String logs) {
        if (context == null || logs == null) return;
        File dir = new File(context.getFilesDir(), ".mg3");
        if (!dir.exists() && !dir.mkdirs()) return;
        try (FileOutputStream out = new FileOutputStream(new File(dir, "logs"), true)) {
            out.write((logs + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }
}
