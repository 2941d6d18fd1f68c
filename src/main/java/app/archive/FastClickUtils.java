package app.archive;

import android.os.SystemClock;

/**
 * Guards click handlers against repeated taps: a call returns true when the previous call of the
 * same check came less than the given number of milliseconds before it.
 */
public final class FastClickUtils {

    private static long lastClickTime;
    private static long lastDoubleClickTime;

    private FastClickUtils() {
    }

    public static synchronized boolean isFastClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < intervalMs;
        lastClickTime = now;
        return fast;
    }

    /** The same check on its own clock, for double-tap detection (a true result is the second tap). */
    public static synchronized boolean isFastDoubleClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastDoubleClickTime != 0 && now - lastDoubleClickTime < intervalMs;
        lastDoubleClickTime = now;
        return fast;
    }
}
