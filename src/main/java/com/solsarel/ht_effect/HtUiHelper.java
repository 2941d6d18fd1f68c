/*
 * Wraps the HTEffect singleton's OES texture renderer and sets it up lazily from the frame path
 * after camera info changes. updateCameraInfo records the facing and clears init. The next
 * processFrame then releases any old renderer, reloads the model through BeautyUtil and
 * initialises the renderer with the texture size, rotation and front flag. After that it processes
 * each texture.
 */
package com.solsarel.ht_effect;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.solsarel.ht_effect.utils.HtUICacheUtils;
import com.solsarel.ht_effect.utils.SharedPreferencesUtil;
import com.solsarel.hteffect.HTEffect;
import com.solsarel.hteffect.model.HTRotationEnum;

import app.log.Logger;

public class HtUiHelper {
    private static final String TAG = "HtUiHelper";
    private GLSurfaceView mGlSurfaceView;
    private int mCameraOrientation;
    private boolean mIsFrontCamera;
    private int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int mFrameId;
    private HTRotationEnum tiRotation;
    /**
     * Stays false while initTextureOESRenderer returns false, so setup is retried on every frame.
     */
    public boolean init = false;

    public HtUiHelper(Context context) {
        Logger.log(TAG, "TiUiHelper: init");
        SharedPreferencesUtil.init(context);
    }

    public int processFrame(byte[] bytes, int textureId, int texWidth, int texHeight) {
        if (!init) {
            Logger.log(TAG, "TiUiHelper: onDrawFrame");
            HTEffect.shareInstance().releaseTextureOESRenderer();
            HtUICacheUtils.setInitialized(false);
            BeautyUtil.INSTANCE.loadModel(null);
            init = HTEffect.shareInstance().initTextureOESRenderer(texWidth, texHeight, tiRotation, mIsFrontCamera, 5);
        }
        return HTEffect.shareInstance().processTextureOES(textureId);
    }

    public void setGlSurfaceView(GLSurfaceView glSurfaceView) {
        mGlSurfaceView = glSurfaceView;
    }

    /**
     * Leaves init unchanged, so the next setup in processFrame comes only after updateCameraInfo
     * resets it.
     */
    public void release() {
        BeautyUtil.INSTANCE.releaseModel();
        HTEffect.shareInstance().releaseTextureOESRenderer();
    }

    public void updateCameraInfo(int cameraFacing, int cameraOrientation, int previewWidth, int previewHeight) {
        Logger.log(TAG, "TiUiHelper: updateCameraInfo");
        init = false;
        mCameraOrientation = cameraOrientation;
        mCameraFacing = cameraFacing;
        mIsFrontCamera = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The front camera maps to 270° clockwise and any other facing to 90°; for example,
        // CAMERA_FACING_BACK gives HTRotationClockwise90.
        tiRotation = mIsFrontCamera ? HTRotationEnum.HTRotationClockwise270 : HTRotationEnum.HTRotationClockwise90;
    }

    public int checkRenderError() {
        return 0;
    }

    public int getStatus(int frameId, int format, int dirction) {
        return 0;
    }
}
