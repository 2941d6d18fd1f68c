/*
 * Adapts render callbacks to an HtUiHelper that drives the HTEffect beauty renderer, and is
 * registered with the router as a BeautyPresenter. Surface, size, mirror and camera callbacks
 * cache their values in fields, and onDrawFrame passes each texture to the helper and returns the
 * processed texture id. onError records the code and releases the renderer. The next
 * onCameraChanged clears that code and schedules a delayed re-attach of the GLSurfaceView.
 */
package com.solsarel.ht_effect;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.View;

import com.sankuai.waimai.router.annotation.RouterService;

import presenter.BeautyPresenter;
import ti.DensityUtil;
import ti.NettySocket;

@RouterService(interfaces = BeautyPresenter.class)
public class HtBeautyRenderListener extends DensityUtil implements NettySocket, BeautyPresenter {
    /**
     * 检测错误码间隔period
     */
    private static final long ERROR_CHECK_PERIOD = 15 * 1000;

    private final HtUiHelper mTiUiHelper;

    private int mViewWidth, mViewHeight;

    private GLSurfaceView mGlSurfaceView;

    private boolean mMirror;
    /**
     * Non-zero only after onError; the next onCameraChanged reads it and resets it to 0.
     */
    private int mErrorCode;
    /**
     * 出错后延迟重新设置 GLSurfaceView 的任务
     */
    private Runnable mReloadEffectItemAction;

    /**
     * 上一次检测渲染错误的时间
     */
    private long mLastCheckError;

    /**
     * Boxed so that null means no camera has been seen yet, which keeps the first onCameraChanged
     * from releasing.
     */
    private Integer mCameraFacing;

    public HtBeautyRenderListener(Context context) {
        mTiUiHelper = new HtUiHelper(context);
    }

    private void refreshSurfaceView() {
        mTiUiHelper.setGlSurfaceView(mGlSurfaceView);
    }

    @Override
    public void onError(int error, String message) {
        super.onError(error, message);
        mErrorCode = error;
        try {
            mTiUiHelper.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceViewAttached(GLSurfaceView glSurfaceView) {
        super.onSurfaceViewAttached(glSurfaceView);
        mGlSurfaceView = glSurfaceView;
        mTiUiHelper.setGlSurfaceView(glSurfaceView);
    }

    @Override
    public void onMirrorChanged(boolean mirror) {
        NettySocket.super.onMirrorChanged(mirror);
        mMirror = mirror;
    }

    @Override
    public void onViewSizeChanged(int width, int height) {
        super.onViewSizeChanged(width, height);
        mViewWidth = width;
        mViewHeight = height;
    }

    @Override
    public void onCameraChanged(int cameraFacing, int cameraOrientation, int surfaceWidth, int surfaceHeight) {
        super.onCameraChanged(cameraFacing, cameraOrientation, surfaceWidth, surfaceHeight);
        mTiUiHelper.updateCameraInfo(cameraFacing, cameraOrientation, surfaceWidth, surfaceHeight);
        // Drops a reload still pending from an earlier error, so only the newest one can run.
        if (mGlSurfaceView != null) {
            mGlSurfaceView.removeCallbacks(mReloadEffectItemAction);
        }
        // A change of facing releases the model and renderer; updateCameraInfo above has already
        // cleared init, so processFrame rebuilds them on the next frame.
        if (mCameraFacing != null && mCameraFacing != cameraFacing) {
            mTiUiHelper.release();
        }
        mCameraFacing = cameraFacing;
        if (mErrorCode != 0) {
            mErrorCode = 0;
            // 之前出错过，延迟重新设置 GLSurfaceView
            if (mGlSurfaceView != null) {
                mReloadEffectItemAction = () -> refreshSurfaceView();
                mGlSurfaceView.postDelayed(mReloadEffectItemAction, 1200);
            }
        }
    }

    @Override
    public int onDrawFrame(byte[] bytes, int textureId, int texWidth, int texHeight, float[] sensorRotationMatrix, float[] surfaceTextureMatrix, long timeStamp) {
        int newTextureId = mTiUiHelper.processFrame(bytes, textureId, texWidth, texHeight);
        // 每帧重新设置一次 viewport
        GLES20.glViewport(0, 0, mViewWidth, mViewHeight);
        // 检查渲染错误码
        long now = SystemClock.elapsedRealtime();
        // mLastCheckError starts at 0, so the first frame always checks. For example, after a
        // check at 10000 ms a frame at 24999 skips and one at 25000 checks.
        if (now - mLastCheckError >= ERROR_CHECK_PERIOD) {
            mLastCheckError = SystemClock.elapsedRealtime();
            mTiUiHelper.checkRenderError();
        }

        return newTextureId;
    }

    @Override
    public void onSurfaceDestroy() {
        super.onSurfaceDestroy();
        // Cancels a pending reload so it cannot fire after the surface is gone.
        if (mGlSurfaceView != null) {
            mGlSurfaceView.removeCallbacks(mReloadEffectItemAction);
        }
        try {
            mTiUiHelper.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
