package com.solsarel.hteffect;

import android.content.Context;

/**
 * Where the SDK keeps its resources: a local folder (the app's files dir, or one set through
 * HTEffect.setReourcePath) and the download address of the resource package (resourceUrl, from
 * the licence answer or HTEffect.setResourceUrl).
 */
class HTEffectConfig {
    static String resourceUrl = "";
    static String resourcePath = "";
    static boolean resourcePathSet = false;

    static String getResourcePath(Context context) {
        return resourcePathSet ? resourcePath : context.getFilesDir().getAbsolutePath() + "/hteffect";
    }

    /** The folder the native library writes its log to. */
    static String getAuthInfo(Context context) {
        return getResourcePath(context) + "/log";
    }

    static String getMakeupPath(Context context) {
        return getResourcePath(context) + "/makeup";
    }

    static String getGestureEffectPath(Context context) {
        return getResourcePath(context) + "/gesture_effect";
    }

    static String getFilterPath(Context context) {
        return getResourcePath(context) + "/filter";
    }

    static String getAISegEffectPath(Context context) {
        return getResourcePath(context) + "/aiseg_effect";
    }

    static String getStickerPath(Context context) {
        return getResourcePath(context) + "/sticker";
    }

    static String getMaskPath(Context context) {
        return getResourcePath(context) + "/mask";
    }

    static String getGiftPath(Context context) {
        return getResourcePath(context) + "/gift";
    }

    static String getWatermarkPath(Context context) {
        return getResourcePath(context) + "/watermark";
    }

    static String get3DEffectPath(Context context) {
        return getResourcePath(context) + "/3d_effect";
    }

    static String getChromaKeyingPath(Context context) {
        return getResourcePath(context) + "/chroma_keying";
    }
}
