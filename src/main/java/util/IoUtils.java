package util;

import java.io.Closeable;

/**
 * Closes streams without throwing.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /** Closes closeable, ignoring null and any exception. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
