/*
 * Wraps a Camera1Renderer and its GL surface view into a capture object tied to a
 * FragmentActivity's lifecycle. The renderer reports every camera and GL event to one internal
 * listener. That listener fans each event out to two optional listeners: cameraListener, which may
 * return a new frame format, and senderRenderListener, which receives the frame with that format.
 * start configures the GL view and begins preview once camera permission is held, and
 * attachToParent places the view in a layout. Lifecycle callbacks release the surface when the
 * activity finishes and retry preview on resume after a camera error. Still pictures are taken by
 * raising a flag that the next onDrawFrame fulfils on the GL thread.
 */
package com.zebra.p2p.capture;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fenvonor.meme.capture.MyGLSurfaceView;
import com.fenvonor.meme.capture.R;

import javax.microedition.khronos.opengles.GL10;

import app.log.Logger;

import androidx.core.content.ContextCompat;

import camera.Camera1Renderer;
import camera.CaptureInterface;
import camera.LayoutListener;
import camera.PictureCallback;
import camera.RenderListener;

import glutil.GLPixelUtils;

import network.NetworkClient;

public class StandaloneCapture implements LifecycleObserver, CaptureInterface {

    public final static String TAG = "StandaloneCapture";

    private final Camera1Renderer renderer;

    private final MyGLSurfaceView surfaceView;

    private final Lifecycle lifecycle;

    /**
     * Facing requested before start; it is pushed to the renderer in start and in setCameraFacing.
     * getCameraFacing prefers the renderer's own value.
     */
    private int cameraFacing = 1;

    /**
     * Volatile because setters may run on any thread while the renderer callbacks, such as
     * onDrawFrame on the GL thread, read these fields.
     */
    private volatile RenderListener cameraListener;

    private volatile RenderListener senderRenderListener;

    private LayoutListener layoutListener;

    private final FragmentActivity activity;

    /**
     * Set true by resumeRender and never reset in this class. After the first start with
     * permission, later start calls return early, even after stop.
     */
    private boolean previewing = false;

    /**
     * Records that resources were already cleared because the activity was finishing, so
     * onActivityStop and onActivityDestroy do not clear them again.
     */
    private boolean activityFinishing = false;

    /**
     * Last error code reported by the renderer, where 0 means none. A non-zero value makes
     * onActivityResume restart preview.
     */
    private int cameraErrorCode;

    /**
     * pendingPicture asks the next drawn frame to be read back; pictureInProgress blocks a second
     * request until that read finishes.
     */
    private volatile boolean pendingPicture;

    private volatile boolean pictureInProgress;

    private PictureCallback pictureCallback;

    public StandaloneCapture(FragmentActivity activity) {
        this.activity = activity;
        this.lifecycle = activity.getLifecycle();
        this.lifecycle.addObserver(this);
        this.surfaceView = new MyGLSurfaceView(activity);
        this.surfaceView.setTag(R.id.sdk_capture_interface, this);
        // Every callback goes to cameraListener first and then to senderRenderListener; either
        // listener may be null or may change between frames.
        this.renderer = new Camera1Renderer(activity, surfaceView, new RenderListener() {
            @Override
            public void onCameraError(int errorCode, String msg) {
                Logger.log(TAG, "Camera1Renderer -> onCameraError: errorCode = " + errorCode + ", msg = " + msg);
                if (cameraListener != null) {
                    cameraListener.onCameraError(errorCode, msg);
                }
                if (senderRenderListener != null) {
                    senderRenderListener.onCameraError(errorCode, msg);
                }
                // Storing the code lets onActivityResume retry later. Preview is stopped only
                // after the error has reached both listeners.
                cameraErrorCode = errorCode;
                if (renderer != null) {
                    renderer.stopPreview();
                }
            }

            @Override
            public void onSurfaceCreated(GLSurfaceView view) {
                if (cameraListener != null) {
                    cameraListener.onSurfaceCreated(view);
                }
                if (senderRenderListener != null) {
                    senderRenderListener.onSurfaceCreated(view);
                }
            }

            @Override
            public void onSurfaceChanged(int width, int height) {
                if (cameraListener != null) {
                    cameraListener.onSurfaceChanged(width, height);
                }
                if (senderRenderListener != null) {
                    senderRenderListener.onSurfaceChanged(width, height);
                }
            }

            @Override
            public int onPreviewFrame(byte[] originData, int originFormat, int originWidth, int originHeight, float[] mMVPMatrix, float[] mSTMatrix, long timeStamp) {
                // Example: if cameraListener is absent or returns 0, the sender gets originFormat.
                // If it returns a non-zero format, the sender gets that value, and the renderer
                // receives it as the return.
                int outFormat = 0;
                if (cameraListener != null) {
                    outFormat = cameraListener.onPreviewFrame(originData, originFormat, originWidth, originHeight, mMVPMatrix, mSTMatrix, timeStamp);
                }
                if (senderRenderListener != null) {
                    senderRenderListener.onPreviewFrame(originData, outFormat == 0 ? originFormat : outFormat, originWidth, originHeight, mMVPMatrix, mSTMatrix, timeStamp);
                }
                // outFormat = 0，original format
                return outFormat;
            }

            @Override
            public void onDrawTexture(int textureId, int textureWidth, int textureHeight, int texFormat) {
                if (cameraListener != null) {
                    cameraListener.onDrawTexture(textureId, textureWidth, textureHeight, texFormat);
                }
                if (senderRenderListener != null) {
                    senderRenderListener.onDrawTexture(textureId, textureWidth, textureHeight, texFormat);
                }
            }

            @Override
            public void onDrawFrame(GL10 gl10) {
                if (cameraListener != null) {
                    cameraListener.onDrawFrame(gl10);
                }
                if (senderRenderListener != null) {
                    senderRenderListener.onDrawFrame(gl10);
                }
                // Reads back the frame just drawn, sized to the view, while the GL context is
                // current, so the callback runs on the GL thread. pictureInProgress is cleared
                // even when no callback is set.
                if (pendingPicture) {
                    pendingPicture = false;
                    if (pictureCallback != null) {
                        pictureCallback.onPictureTaken(GLPixelUtils.readBitmap(0, 0, surfaceView.getWidth() , surfaceView.getHeight() , gl10));
                    }
                    pictureInProgress = false;
                }
            }

            @Override
            public void onSurfaceDestroy() {
                if (cameraListener != null) {
                    cameraListener.onSurfaceDestroy();
                }
                if (senderRenderListener != null) {
                    senderRenderListener.onSurfaceDestroy();
                }
            }


        });
    }

    @SuppressLint("RestrictedApi")
    public void release() {
        clearResource();
        // removeObserver must run on the main thread, so callers on other threads post it there.
        // clearResource still runs at once on the calling thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            lifecycle.removeObserver(this);
        } else {
            ArchTaskExecutor.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (lifecycle != null) {
                        lifecycle.removeObserver(StandaloneCapture.this);
                    }
                }
            });
        }
    }

    public void resumeRender() {
        Logger.log(TAG, "resumeRender");
        if (!hasCameraPermission()) {
            Logger.log(TAG, "resumeRender -> no Manifest.permission.CAMERA permission");
            return;
        }
        // previewing is set even if startPreview later reports an error. cameraErrorCode is reset
        // first so that a fresh error can be detected.
        previewing = true;
        if (renderer != null) {
            cameraErrorCode = 0;
            renderer.startPreview();
        }
    }

    @Override
    public boolean takePicture(PictureCallback callback) {
        Logger.log(TAG, "takePicture");
        // Accepted only while the renderer is previewing and no other picture is pending. true
        // means the request is queued, not that the picture exists yet.
        if (renderer != null && renderer.isPreviewing()) {
            if (pictureInProgress) {
                return false;
            }
            pictureInProgress = true;
            pictureCallback = callback;
            pendingPicture = true;
            return true;
        }
        return false;
    }

    public void setCameraListener(RenderListener listener) {
        this.cameraListener = listener;
    }

    /**
     * Applies at once to the renderer as well as to the stored value that start uses.
     */
    public void setCameraFacing(int facing) {
        this.cameraFacing = facing;
        if (renderer != null) {
            renderer.setCameraFacing(facing);
        }
    }

    public void setLayoutListener(LayoutListener listener) {
        this.layoutListener = listener;
    }

    public void setPreviewSize(int width, int height) {
        this.renderer.setPreviewSize(width, height);
        Logger.log(TAG, "setPreviewSize -> width = " + width + ", height = " + height);
    }

    public void attachToParent(ViewGroup parent) {
        attachToParentWithParams(parent, null);
    }

    public void attachToParentWithParams(ViewGroup parent, ViewGroup.LayoutParams params) {
        Logger.log(TAG, "attachToParent -> " + (parent == null ? "null" : parent.toString()));
        if (parent == null) {
            return;
        }
        // Attaching to the same parent is ignored. A view held by another ViewGroup is removed
        // first, because a view can have only one parent.
        ViewParent viewParent = surfaceView.getParent();
        if (viewParent != null && viewParent == parent) {
            Logger.log(TAG, "attachToParent: parent no change. parent \t" + viewParent);
            return;
        }
        if ((viewParent instanceof ViewGroup)) {
            ((ViewGroup) viewParent).removeView(surfaceView);
        }
        if (params != null) {
            parent.addView(surfaceView, params);
        } else {
            parent.addView(surfaceView);
        }
        // Reports the renderer's current preview size and facing once the view has been added.
        if (layoutListener != null) {
            layoutListener.onLayout(parent, renderer.getPreviewWidth(), renderer.getPreviewHeight(),renderer.getCameraFacing());
        }
    }

    public void setSenderRenderListener(RenderListener senderRenderListener) {
        this.senderRenderListener = senderRenderListener;
        Logger.log(TAG, "setSenderRenderListener -> " + (senderRenderListener == null ? "null" : senderRenderListener.toString()));
    }

    public void start() {
        Logger.log(TAG, "start");
        if (!hasCameraPermission()) {
            Logger.log(TAG, "start -> no Manifest.permission.CAMERA permission");
            return;
        }
        if (previewing) {
            Logger.log(TAG, "start -> capture already start.");
            return;
        }
        // setEGLContextClientVersion must come before setRenderer, and GLSurfaceView throws if
        // setRenderer is called twice. The previewing guard above keeps this block to a single
        // run.
        renderer.setCameraFacing(cameraFacing);
        this.surfaceView.setEGLContextClientVersion(NetworkClient.getGlEsVersion(activity));
        this.surfaceView.setRenderer(this.renderer);
        // Frames are drawn only when a render is requested, not continuously.
        this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        resumeRender();
    }

    public void stop() {
        Logger.log(TAG, "stop");
        // Preview stops, but previewing stays true, so start will not restart it; resumeRender
        // will.
        renderer.stopPreview();
    }

    public void switchCamera() {
        Logger.log(TAG, "switchCamera");
        if (renderer != null && previewing) {
            renderer.switchCamera();
        }
    }

    private void clearResource() {
        Log.d(TAG, "clearResource");
        if (renderer != null) {
            renderer.stopPreview();
        }
        surfaceView.destroy();
    }

    public void closeCameraAsync() {
        Logger.log(TAG, "closeCameraAsync");
        renderer.closeCameraAsync();
    }

    public void destroySurface() {
        Logger.log(TAG, "destroySurface");
        surfaceView.destroy();
    }

    public void setMirrored(final boolean mirrored) {
        if (surfaceView != null && renderer != null) {
            // Queued onto the GL render thread, so the renderer changes state between frames
            // rather than during a draw.
            surfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    renderer.setMirrored(mirrored);
                }
            });
        }
    }

    public void setFocusArea(final boolean isFocusAreaShow, final float x, final float y, final float mCPFocusAreaWidth) {
        if (surfaceView != null && renderer != null) {
            surfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    renderer.setFocusArea(isFocusAreaShow, x, y, mCPFocusAreaWidth);
                }
            });
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        Logger.log(TAG, "onActivityDestroy");
        // If pause or stop already cleared resources for a finishing activity, only the observer
        // is removed here.
        if (!activityFinishing) {
            clearResource();
        }
        lifecycle.removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        // Releases the camera and surface as soon as pause shows the activity is finishing, ahead
        // of destroy.
        if (surfaceView != null && activity != null && activity.isFinishing()) {
            activityFinishing = true;
            clearResource();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onActivityStop() {
        // Catches a finish first seen at stop; the flag stops this from repeating the clear
        // already done in pause.
        if (!activityFinishing && surfaceView != null && activity != null && activity.isFinishing()) {
            activityFinishing = true;
            clearResource();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        // Retries preview only after a camera error while preview was requested; a normal resume
        // does nothing here.
        if (cameraErrorCode != 0 && previewing) {
            resumeRender();
        }
    }

    public int getCameraFacing() {
        return renderer != null ? renderer.getCameraFacing() : cameraFacing;
    }

    public GLSurfaceView getSurfaceView() {
        return surfaceView;
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void updateLayout() {
        if (!hasCameraPermission()) {
            return;
        }
        if (layoutListener != null) {
            // The parent is null when the view is not attached, and the listener then receives
            // null.
            ViewParent parent = surfaceView != null ? surfaceView.getParent() : null;
            ViewGroup parentView = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
            layoutListener.onLayout(parentView, renderer.getPreviewWidth(), renderer.getPreviewHeight(), renderer.getCameraFacing());
        }
    }
}
