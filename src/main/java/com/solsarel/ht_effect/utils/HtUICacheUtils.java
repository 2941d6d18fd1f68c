package com.solsarel.ht_effect.utils;

/** Remembers the panels' choices for the session. */
public class HtUICacheUtils {
    private static boolean initialized;
    private static boolean cacheState;
    private static int filterPosition;

    public static void setInitialized(boolean value) {
        initialized = value;
    }

    public static void setCacheState(boolean value) {
        cacheState = value;
    }

    public static int getFilterPosition() {
        return filterPosition;
    }

    public static void setFilterPosition(int position) {
        filterPosition = position;
    }
}
