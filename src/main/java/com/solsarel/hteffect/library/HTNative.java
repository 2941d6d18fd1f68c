/*
 * Declares the entry points of the native effect library as static native methods with no Java
 * bodies. A static initializer loads the library, so the first use of the class triggers the load
 * before any native call. The methods fall into groups: license authorization and version queries,
 * loading and removing AI processors by int type, and setters for effects and detection options.
 * Renderers for images, byte buffers, textures and OES textures are each offered as an init,
 * process and release trio. The last group returns arrays of the model report classes.
 */
package com.solsarel.hteffect.library;

import android.content.Context;

import androidx.annotation.Keep;

import com.solsarel.hteffect.model.HTFaceDetectionReport;
import com.solsarel.hteffect.model.HTHandDetectionReport;
import com.solsarel.hteffect.model.HTPoseDetectionReport;

/**
 * Native API
 */
@Keep
public class HTNative {
    // Load libHTEffect.so
    static {
        // Runs once when the class initializes; the loader also keeps its own flag, so a later
        // call from elsewhere returns without loading again.
        NativeLibraryLoader.loadNativeLibrary();
    }

    public static native int authorizeSDK(String license, Context context, String sdkLogPath);

    public static native String getVersion();

    public static native String getVersionCode();

    public static native int isTracking();

    public static native int isFullBody();

    /**
     * Type arguments here and in the setters below are plain ints, so a caller holding a model
     * enum passes its getValue(); for example HTAIEnum.HTAIHand gives 4.
     */
    public static native boolean loadAIProcessor(int aiType);

    public static native void removeAIProcessor(int aiType);

    public static native void setBeauty(int beautyType, int intensity);

    public static native void setReshape(int reshapeType, int intensity);

    public static native void setMakeup(int type, String resource, int intensity);

    public static native void setFilter(int type, String resource, int intensity);

    public static native void setBodyBeauty(int type, int intensity);

    public static native void setStyle(int type);

    public static native void setHairStyling(int type, int color);

    public static native void setGestureEffect(String resource);

    public static native void setChromaKeyingScene(String resource);

    public static native void setChromaKeyingParams(int similarity, int smoothness);

    public static native void setChromaKeyingCurtain(String resource);

    public static native void setWatermarkParam(float topleftx, float toplefty, float toprightx, float toprighty, float bottomleftx, float bottomlefty, float bottomrightx, float bottomrighty);

    public static native void setWatermarkTransparency(int transparency);

    public static native void setRenderEnable(boolean renderEnable);

    public static native void setFaceDetectionDistanceLevel(int level);

    public static native void setFaceDetecionCPUPowersaveEnable(boolean cpuPowersaveEnable);

    public static native void setExtremeLimitEnable(boolean extremeLimitEnable);

    public static native void setFaceDetectionUnitBaseEnable(boolean faceUnitBaseEnable);

    public static native void setBodyDetectUseGPUEnable(boolean bodyDetectUseGPUEnable);

    public static native void setHandDetectUseGPUEnable(boolean handDetectUseGPUEnable);

    public static native void setPortraitMattingUseGPUEnable(boolean portraitMattingUseGPUEnable);

    public static native void setHairMattingUseGPUEnable(boolean hairMattingUseGPUEnable);

    public static native void setTransparencyRenderEnable(boolean transparencyRenderEnable);

    public static native void setPerformancePriorityEnable(boolean performancePriorityEnable);

    public static native void setPortraitMattingEffect(String resource);

    /**
     * Format and rotation are raw ints, the form returned by HTFormatEnum and HTRotationEnum
     * getValue(); for example NV21 is 5 and a quarter turn clockwise is 90.
     */
    public static native boolean initImageRenderer(int width, int height, int format, int rotation, boolean continuous, int aiMode);

    public static native void processImage(byte[] data);

    public static native void releaseImageRenderer();

    public static native boolean initBufferRenderer(int width, int height, int format, int rotation, boolean mirror, int aiMode);

    public static native void processBuffer(byte[] data);

    public static native void releaseBufferRenderer();

    public static native boolean initTextureRenderer(int width, int height, int type, boolean mirror, int rotation);

    public static native int processTexture(int textureId);

    public static native void releaseTextureRenderer();

    public static native boolean initTextureOESRenderer(int width, int height, int type, boolean mirror, int rotation);

    public static native int processTextureOES(int textureId);

    public static native void releaseTextureOESRenderer();

    public static native void setARItem(int texture, String bundlePath);

    public static native HTFaceDetectionReport[] getFaceDetectionReport();

    public static native HTHandDetectionReport[] getHandDetectionReport();

    public static native HTPoseDetectionReport[] getPoseDetectionReport();
}
