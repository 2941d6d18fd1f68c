package util;

import java.io.Closeable;

/**
 * Closes streams without throwing (download2/ writers and readers, ProgressRequestBody).
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
