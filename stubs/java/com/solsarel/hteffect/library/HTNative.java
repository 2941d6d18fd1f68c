// Stand-in for libHTEffect.so, the HTEffect beauty SDK's native library (absent here), behind the
// SDK's Java entry points com.solsarel.hteffect.library.HTNative. The tree's HTNative declares these as
// `native` methods, which a JVM cannot bind without the .so, so this class takes its place in the build.
// Licence: authorizeSDK always refuses (-1, invalid licence) and no AI model loads, so HTEffect's failure
// path runs. There is no renderer: texture calls hand the input texture back, detection reports are empty.
package com.solsarel.hteffect.library;

import android.content.Context;

import com.solsarel.hteffect.model.HTFaceDetectionReport;
import com.solsarel.hteffect.model.HTHandDetectionReport;
import com.solsarel.hteffect.model.HTPoseDetectionReport;

/**
 * The licence check never succeeds, and every init*Renderer call returns false, so no image,
 * buffer or texture renderer is ever set up. Each setter and processImage or processBuffer call
 * ignores its arguments, so effect settings made through them have no visible result and cannot be
 * read back. isTracking and isFullBody always report 0, and getVersion and getVersionCode return
 * fixed strings rather than the SDK's own version.
 */
public class HTNative {
    public static int authorizeSDK(String license, Context context, String sdkLogPath) { return -1; }

    public static String getVersion() { return "stand-in"; }

    public static String getVersionCode() { return "0"; }

    public static int isTracking() { return 0; }

    public static int isFullBody() { return 0; }

    public static boolean loadAIProcessor(int aiType) { return false; }

    public static void removeAIProcessor(int aiType) {}

    public static void setBeauty(int beautyType, int intensity) {}

    public static void setReshape(int reshapeType, int intensity) {}

    public static void setMakeup(int type, String resource, int intensity) {}

    public static void setFilter(int type, String resource, int intensity) {}

    public static void setBodyBeauty(int type, int intensity) {}

    public static void setStyle(int type) {}

    public static void setHairStyling(int type, int color) {}

    public static void setGestureEffect(String resource) {}

    public static void setChromaKeyingScene(String resource) {}

    public static void setChromaKeyingParams(int similarity, int smoothness) {}

    public static void setChromaKeyingCurtain(String resource) {}

    public static void setWatermarkParam(float topleftx, float toplefty, float toprightx, float toprighty, float bottomleftx, float bottomlefty, float bottomrightx, float bottomrighty) {}

    public static void setWatermarkTransparency(int transparency) {}

    public static void setRenderEnable(boolean renderEnable) {}

    public static void setFaceDetectionDistanceLevel(int level) {}

    public static void setFaceDetecionCPUPowersaveEnable(boolean cpuPowersaveEnable) {}

    public static void setExtremeLimitEnable(boolean extremeLimitEnable) {}

    public static void setFaceDetectionUnitBaseEnable(boolean faceUnitBaseEnable) {}

    public static void setBodyDetectUseGPUEnable(boolean bodyDetectUseGPUEnable) {}

    public static void setHandDetectUseGPUEnable(boolean handDetectUseGPUEnable) {}

    public static void setPortraitMattingUseGPUEnable(boolean portraitMattingUseGPUEnable) {}

    public static void setHairMattingUseGPUEnable(boolean hairMattingUseGPUEnable) {}

    public static void setTransparencyRenderEnable(boolean transparencyRenderEnable) {}

    public static void setPerformancePriorityEnable(boolean performancePriorityEnable) {}

    public static void setPortraitMattingEffect(String resource) {}

    public static boolean initImageRenderer(int width, int height, int format, int rotation, boolean continuous, int aiMode) { return false; }

    public static void processImage(byte[] data) {}

    public static void releaseImageRenderer() {}

    public static boolean initBufferRenderer(int width, int height, int format, int rotation, boolean mirror, int aiMode) { return false; }

    public static void processBuffer(byte[] data) {}

    public static void releaseBufferRenderer() {}

    public static boolean initTextureRenderer(int width, int height, int type, boolean mirror, int rotation) { return false; }

    public static int processTexture(int textureId) { return textureId; }

    public static void releaseTextureRenderer() {}

    public static boolean initTextureOESRenderer(int width, int height, int type, boolean mirror, int rotation) { return false; }

    public static int processTextureOES(int textureId) { return textureId; }

    public static void releaseTextureOESRenderer() {}

    public static void setARItem(int texture, String bundlePath) {}

    public static HTFaceDetectionReport[] getFaceDetectionReport() { return new HTFaceDetectionReport[0]; }

    public static HTHandDetectionReport[] getHandDetectionReport() { return new HTHandDetectionReport[0]; }

    public static HTPoseDetectionReport[] getPoseDetectionReport() { return new HTPoseDetectionReport[0]; }
}
