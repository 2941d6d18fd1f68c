/*
 * Displays a front-camera preview through a beauty-effect engine on an OpenGL surface. The view is
 * a GL surface view that redraws only on request, with this fragment as its renderer. The camera
 * object is made in onViewCreated. The first surface change builds the display renderers, a fresh
 * OES texture and SurfaceTexture, and reopens the camera into that texture. Each new camera frame
 * requests a redraw. onDrawFrame lazily starts the effect engine once a display renderer exists,
 * then runs the OES texture through it and shows the result. The pause, resume and destroy
 * callbacks stop, restart or release the camera, the texture and the engine.
 */
package com.solsarel.ht_effect;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.base.BaseApplication;
import app.log.Logger;

import com.solsarel.ht_effect.utils.HtCamera;
import com.solsarel.ht_effect.utils.HtConfigTools;
import com.solsarel.ht_effect.utils.HtUICacheUtils;
import com.solsarel.ht_effect.utils.SharedPreferencesUtil;
import com.solsarel.ht_effect.view.HtGlSurfaceView;
import com.solsarel.hteffect.HTEffect;
import com.solsarel.hteffect.HTPictureRenderer;
import com.solsarel.hteffect.HTPreviewRenderer;
import com.solsarel.hteffect.egl.HTGLUtils;
import com.solsarel.hteffect.model.HTRotationEnum;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BeautyFragment extends Fragment implements GLSurfaceView.Renderer {
    private String TAG = "BeautyFragment";
    private HtCamera camera;
    private SurfaceTexture surfaceTexture;//oes
    private HtGlSurfaceView glSurfaceView;
    private int surfaceWidth, surfaceHeight;
    private HTPreviewRenderer showRenderer;
    /**
     * Capture size requested from the camera and given to the effect engine, in landscape order.
     */
    private final int imageWidth = 1280, imageHeight = 720;
    private int oesTextureId;
    private HTRotationEnum tiRotation;
    private final boolean isFrontCamera = true;
    private int cameraId;
    /**
     * Created with the other renderers on each surface change; nothing in this class draws with
     * it.
     */
    private HTPictureRenderer takePictureRenderer;
    private String picturePath;
    private boolean isTakePicture = false;
    /**
     * Portrait size, the capture size turned a quarter turn; it sets both the picture renderer
     * size and the view's aspect ratio.
     */
    private int pictureWidth = 720, pictureHeight = 1280;
    /**
     * Turns true only when the engine reports a successful start, so a failed start is retried on
     * every later frame; onDestroy clears it.
     */
    public boolean init = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        glSurfaceView = new HtGlSurfaceView(getContext());
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(this);//自动加载 surfaceCreated, surfaceChanged, onDrawFrame
        // With this mode, frames are drawn only when the frame-available listener below calls
        // requestRender.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        Logger.log(TAG, "onCreateView");
        return glSurfaceView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        init = false;
        // Releases the model and the engine's OES renderer loaded in onDrawFrame, then the camera
        // and the SurfaceTexture it feeds.
        BeautyUtil.INSTANCE.releaseModel();
        HTEffect.shareInstance().releaseTextureOESRenderer();
        if (camera != null) {
            camera.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        try {
            int textureId = 0;
            // The start waits for showRenderer, which onSurfaceChanged sets on the same GL thread,
            // so tiRotation is already assigned when the engine starts.
            if (!init) {
                if (showRenderer != null) {
                    // 初始化美颜引擎
                    Logger.log("初始化:", "------");
                    // Releases any earlier renderer before starting again, so a retry or a fresh
                    // start never stacks engine instances.
                    HTEffect.shareInstance().releaseTextureOESRenderer();
                    HtUICacheUtils.setCacheState(false);

                    BeautyUtil.INSTANCE.loadModel(null);
                    // The trailing 5 is passed to the engine as is.
                    init = HTEffect.shareInstance().initTextureOESRenderer(imageWidth, imageHeight, tiRotation, isFrontCamera, 5);
                }
            }
            try {
                // If processing throws, textureId stays 0 and the frame is still handed to the
                // display renderer.
                textureId = HTEffect.shareInstance().processTextureOES(oesTextureId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (showRenderer == null) {
                Logger.log(TAG, "showRender is null");
                return;
            }
            showRenderer.render(textureId);
            // Latches the newest camera image into the OES texture; the next draw is the one that
            // processes it.
            surfaceTexture.updateTexImage();  // 更新OES纹理
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(TAG, "onPause");
        try {
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG, "onResume");
        try {
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        try {
            Logger.log(TAG, "onSurfaceChanged width = " + width + ", height = " + height);
            surfaceWidth = width;
            surfaceHeight = height;
            //Display
            showRenderer = new HTPreviewRenderer(width, height);
            // The camera image arrives rotated, so the preview is turned 270 degrees, matching
            // tiRotation below.
            showRenderer.setPreviewRotation(270);
            showRenderer.create(true);
            //TakePicture
            takePictureRenderer = new HTPictureRenderer(pictureWidth, pictureHeight);
            takePictureRenderer.create(true);
            //OES
            if (surfaceTexture != null) {
                surfaceTexture.release();
            }
            // On the first change after onSurfaceCreated the id is 0, which OpenGL ignores on
            // delete; on later changes it frees the old texture before a new one replaces it.
            GLES20.glDeleteTextures(1, new int[]{oesTextureId}, 0);
            oesTextureId = HTGLUtils.getExternalOESTextureID();
            //SurfaceTexture
            surfaceTexture = new SurfaceTexture(oesTextureId);//读取摄像头数据
            surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    glSurfaceView.requestRender();
                }
            });
            cameraId = isFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            tiRotation = HTRotationEnum.HTRotationClockwise270;
            //camera
            camera.release();
            camera.openCamera(cameraId, imageWidth, imageHeight);
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        Logger.log(TAG, "onSurfaceCreated");
        // A new EGL context holds none of the earlier texture names.
        oesTextureId = 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.log(TAG, "onViewCreated");
        SharedPreferencesUtil.init(BaseApplication.getInstance());
        HtConfigTools.getInstance().initConfig(BaseApplication.getInstance());
        //AspectRatio
        glSurfaceView.setAspectRatio(pictureWidth, pictureHeight);
        //camera
        camera = new HtCamera(requireContext());
    }



}
