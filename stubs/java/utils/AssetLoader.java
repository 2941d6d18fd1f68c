// Stand-in for the liveness SDK's raw-resource reader (vendored under the renamed packages "utils"
// and "common"; one class). An id of 0 or a missing resource gives null.
package utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class AssetLoader {
    private AssetLoader() {
    }

    public static byte[] loadRaw(Context context, int rawId) {
        if (context == null || rawId == 0) return null;
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] read(Context context, int rawId) {
        return loadRaw(context, rawId);
    }
}
