/*
 * Loads the native library named HTEffect and sets a static flag, so later calls return early
 * without loading it again.
 */
package com.solsarel.hteffect.library;

class NativeLibraryLoader {
    private static boolean loaded = false;

    public static void loadNativeLibrary() {
        if (loaded) {
            return;
        }
        System.loadLibrary("HTEffect");
        loaded = true;
    }
}
