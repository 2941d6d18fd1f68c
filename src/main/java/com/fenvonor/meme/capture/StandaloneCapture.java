/*
 * Wraps a camera renderer in its own GL surface view and ties both to a FragmentActivity's
 * lifecycle. The constructor registers as a lifecycle observer and installs a relay listener that
 * passes each renderer callback to two optional listeners, renderListener and
 * senderRenderListener. The draw callback also serves picture requests. start() configures the
 * surface once and then calls resumeRender(), which checks the camera permission and resumes the
 * renderer. A renderer error stops the camera, and a later ON_RESUME resumes it; pause, stop and
 * destroy events release the renderer and surface when the activity is finishing.
 */
package com.fenvonor.meme.capture;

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

import javax.microedition.khronos.opengles.GL10;

import camera.CameraRenderer;
import camera.CameraController;
import camera.PictureCallback;
import camera.RenderListener;
import camera.AttachListener;
import camera.PictureTaker;

import gl.GlUtils;

import tracking.EventRecord;
import tracking.EventRecordFactory;

import androidx.core.content.ContextCompat;

import frame.FrameInfo;

/**
 * Standalone camera capture that renders into its own GL surface view.
 */
public class StandaloneCapture implements LifecycleObserver, PictureTaker {
  public static final String TAG = "StandaloneCapture";
  public final FragmentActivity activity;
  public final MyGLSurfaceView surfaceView;
  public final Lifecycle lifecycle;

  /**
   * Set by takePicture on the caller's thread and read in onDrawFrame on the render thread, hence
   * volatile.
   */
  public volatile PictureCallback pictureCallback;
  public AttachListener attachListener;
  public volatile RenderListener renderListener;
  public int cameraFacing = 1; // Camera.CameraInfo.CAMERA_FACING_FRONT

  /**
   * Non-zero after a renderer error; onActivityResume uses it to decide whether to resume, and
   * resumeRender resets it to 0.
   */
  public int lastErrorCode;
  /**
   * pictureRequested asks the next drawn frame for a picture; pictureInProgress stays true from
   * takePicture until that frame has called back, which blocks overlapping requests.
   */
  public volatile boolean pictureRequested;
  public volatile boolean pictureInProgress;
  /**
   * Set once the activity is seen finishing on pause or stop, so onActivityStop and
   * onActivityDestroy do not release resources a second time.
   */
  public boolean activityFinishing;
  /**
   * Becomes true only in resumeRender after the permission check passes; it gates start(),
   * switchCamera() and the error-recovery resume.
   */
  public boolean started = false;
  public volatile RenderListener senderRenderListener;

  public StandaloneCapture(FragmentActivity fragmentActivity) {
    activity = fragmentActivity;
    lifecycle = activity.getLifecycle();
    lifecycle.addObserver(this);
    surfaceView = new MyGLSurfaceView(activity);
    // Stores this instance on the view under the capture id, so it can be read back with getTag
    // and the same id.
    surfaceView.setTag(CaptureIds.ViewIds.sdk_capture_interface, this);
    // Relay listener: each callback goes first to renderListener and then to senderRenderListener,
    // skipping whichever is null.
    cameraRenderer = new CameraRenderer(activity, surfaceView, new RenderListener() {
      // Besides forwarding, records the code and stops the renderer; the camera stays stopped
      // until resumeRender runs, for example from onActivityResume when started is true.
      @Override
      public void onError(int errorCode, String msg) {
        EventRecordFactory.create(TAG).addTag("sub-flow", "Camera1Renderer").addParam("sub-flow", "onCameraError")
            .addParam("flow-msg", msg).addIntParam("error-code", errorCode).submit();
        if (renderListener != null) {
          renderListener.onError(errorCode, msg);
        }
        if (senderRenderListener != null) {
          senderRenderListener.onError(errorCode, msg);
        }
        lastErrorCode = errorCode;
        if (cameraRenderer != null) {
          cameraRenderer.stop();
        }
      }

      @Override
      public void onSurfaceReady(GLSurfaceView gl) {
        if (renderListener != null)
          renderListener.onSurfaceReady(gl);
        if (senderRenderListener != null)
          senderRenderListener.onSurfaceReady(gl);
      }

      @Override
      public void onSizeChanged(int width, int height) {
        if (renderListener != null)
          renderListener.onSizeChanged(width, height);
        if (senderRenderListener != null)
          senderRenderListener.onSizeChanged(width, height);
      }

      @Override
      public void onViewportChanged(int x, int y, int width, int height) {
        if (renderListener != null)
          renderListener.onViewportChanged(x, y, width, height);
        if (senderRenderListener != null)
          senderRenderListener.onViewportChanged(x, y, width, height);
      }

      @Override
      public void onDrawFrame(GL10 gl) {
        if (renderListener != null)
          renderListener.onDrawFrame(gl);
        if (senderRenderListener != null) {
          senderRenderListener.onDrawFrame(gl);
        }

        // Deliver a pending picture request with the frame just drawn
        if (pictureRequested) {
          // Clearing the flag first keeps a later frame from delivering the same request twice.
          pictureRequested = false;
          if (pictureCallback != null) {
            // The frame covers the whole view from 0,0 to its current width and height and is
            // taken right after both listeners drew.
            pictureCallback
                .onPictureTaken(FrameInfo.create(0, 0, surfaceView.getWidth(), surfaceView.getHeight(), gl));
          }
          // Cleared only after the callback returns, and even when no callback is set, so a
          // takePicture call made from inside the callback is refused.
          pictureInProgress = false;
        }
      }

      @Override
      public int onPreviewData(byte[] data, int previewFormat, int width, int height,
          float[] mtx, float[] previewtran, long dataTimestamp) {
        // A non-zero result from the render listener replaces the format passed to the sender
        int renderResetFormat = 0;
        if (renderListener != null) {
          renderResetFormat = renderListener.onPreviewData(data, previewFormat, width,
              height, mtx, previewtran, dataTimestamp);
        }
        if (senderRenderListener != null) {
          senderRenderListener.onPreviewData(data,
              renderResetFormat == 0 ? previewFormat : renderResetFormat, width, height, mtx,
              previewtran, dataTimestamp);
        }
        // If renderListener returns 0, the sender gets previewFormat unchanged; if it returns,
        // say, 5, the sender receives 5 and 5 is also returned to the renderer.
        return renderResetFormat;
      }

      @Override
      public void onSurfaceDestroy() {
        if (renderListener != null) {
          renderListener.onSurfaceDestroy();
        }
        if (senderRenderListener != null) {
          senderRenderListener.onSurfaceDestroy();
        }
      }
    });
  }

  @SuppressLint("RestrictedApi")
  public void removeLifecycleObserver() {
    // Releases the renderer and surface before unregistering.
    releaseResources();
    // Observer changes are made on the main thread; from any other thread the removal is wrapped
    // in a Runnable handed to the executor, which checks lifecycle for null again.
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      lifecycle.removeObserver(this);
    } else {
      ArchTaskExecutor.getInstance().d(new Runnable() {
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
    Log.i(TAG, "resumeRender()");
    EventRecord rec = EventRecordFactory.create(TAG).addTag("sub-flow", "resumeRender");
    // Without permission nothing changes, started stays false, and only the event is submitted.
    if (!hasCameraPermission()) {
      Log.w(TAG, "resumeRender: no Manifest.permission.CAMERA permission");
      rec.addTag("flow-msg", "no permission");
      rec.submit();
      return;
    } else {
      rec.submit();
    }
    started = true;
    CameraController recorder = cameraRenderer;
    if (recorder != null) {
      // Clears any recorded error, so onActivityResume will not resume again until a new error
      // arrives.
      lastErrorCode = 0;
      recorder.resume();
    }
  }

  /**
   * set RenderListener
   *
   * @param renderListener RenderListener
   */
  public void setRenderListener(RenderListener renderListener) {
    this.renderListener = renderListener;
  }

  /**
   * set camera facing.
   * Camera.CameraInfo.CAMERA_FACING_BACK or
   * Camera.CameraInfo.CAMERA_FACING_FRONT
   *
   * @param cameraFacing camera facing value
   */
  public void setCameraFacing(int cameraFacing) {
    // Stored for start(), which applies it again before the renderer is attached, and also passed
    // straight to the renderer.
    this.cameraFacing = cameraFacing;
    if (cameraRenderer != null) {
      cameraRenderer.setFacing(cameraFacing);
    }
  }

  public void setAttachListener(AttachListener attachListener) {
    this.attachListener = attachListener;
  }

  public void setPreviewSize(int width, int height) {
    cameraRenderer.setPreviewSize(width, height);
    EventRecordFactory.create(TAG).begin("setPreviewSize").addInt("width", width)
        .addInt("height", height).end().submit();
  }

  public void setSenderRenderListener(RenderListener listener) {
    // Replacing the sender is logged with its toString, or "null" when it is cleared.
    senderRenderListener = listener;
    EventRecordFactory.create(TAG).addTag("sub-flow", "setSenderRenderListener")
        .addParam("new-sender", listener == null ? "null" : listener.toString())
        .submit();
  }

  /**
   * 打开摄像机预览起始流
   */
  public void start() {
    EventRecord rec = EventRecordFactory.create(TAG).addTag("sub-flow", "start");
    if (!hasCameraPermission()) {
      Log.w(TAG, "start: no Manifest.permission.CAMERA permission");
      rec.addTag("flow-msg", "no permission");
      rec.submit();
      return;
    } else {
      rec.submit();
    }
    // Guards the one-time surface setup below: GLSurfaceView allows setRenderer only once, so a
    // second start after a successful one must return here.
    if (started) {
      Log.w(TAG, "capture already start.");
      return;
    }
    cameraRenderer.setFacing(cameraFacing);
    // The EGL client version has to be set before setRenderer, and setRenderMode only after it,
    // which fixes the order of these three calls.
    surfaceView.setEGLContextClientVersion(GlUtils.getGlVersion(activity));
    surfaceView.setRenderer(cameraRenderer);
    // In when-dirty mode frames are drawn only when a render is requested, so a picture asked for
    // by takePicture arrives with the next such frame.
    surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    resumeRender();
  }

  /**
   * started stays true, so a later start() returns early. resumeRender is what restarts the
   * camera.
   */
  public void stop() {
    EventRecordFactory.create(TAG).addTag("sub-flow", "stop").submit();
    cameraRenderer.stop();
  }

  /**
   * 切换摄像机
   */
  public void switchCamera() {
    EventRecordFactory.create(TAG).addTag("sub-flow", "switchCamera").submit();
    CameraController submitter = cameraRenderer;
    // Ignored until the capture has started.
    if (submitter != null && started) {
      submitter.switchCamera();
    }
  }

  @Override
  public boolean takePicture(PictureCallback pictureCallback) {
    EventRecordFactory.create(TAG).addTag("sub-flow", "takePicture").submit();
    CameraController renderer = cameraRenderer;
    // Refused when the renderer is not ready or an earlier picture is still pending; true means
    // the callback will run from a later onDrawFrame.
    if (renderer != null && renderer.isReady()) {
      if (pictureInProgress) {
        return false;
      }
      pictureInProgress = true;
      // The callback is stored before pictureRequested is raised, so the render thread that sees
      // the request also sees this callback.
      this.pictureCallback = pictureCallback;
      pictureRequested = true;
      return true;
    }
    return false;
  }

  public void attachToParent(ViewGroup parent) {
    attachToParentWithParams(parent, null);
  }

  /**
   * 将SurfaceView依附在父容器中
   *
   * @param parent 待SurfaceView依附的容器
   */
  public void attachToParentWithParams(ViewGroup parent, ViewGroup.LayoutParams lp) {
    EventRecordFactory.create("StandaloneCapture").addTag("sub-flow", "attachToParent")
        .addParam("new-parent", parent == null ? "null" : parent.toString()).submit();
    // A null parent is logged as "null" and otherwise ignored.
    if (parent == null) {
      return;
    }
    ViewParent oldParent = surfaceView.getParent();
    // Adding the view to the parent it already has is skipped.
    if (oldParent != null && oldParent == parent) {
      Log.w(TAG, "attachToParent: parent no change. parent \t" + oldParent);
      return;
    }
    // A view that still has a parent cannot be added to another, so it is removed from the old one
    // first.
    if (oldParent instanceof ViewGroup) {
      ((ViewGroup) oldParent).removeView(surfaceView);
    }
    if (lp != null) {
      parent.addView(surfaceView, lp);
    } else {
      parent.addView(surfaceView);
    }

    // The listener hears about the new parent together with the renderer's current preview size
    // and facing.
    if (null != attachListener) {
      attachListener.onAttached(parent, cameraRenderer.getPreviewWidth(),
          cameraRenderer.getPreviewHeight(), cameraRenderer.getCameraFacing());
    }
  }

  /**
   * Stops the camera renderer before destroying the surface view; called from
   * removeLifecycleObserver and from the pause, stop and destroy handlers.
   */
  public final void releaseResources() {
    Log.d(TAG, "clearResource");
    if (null != cameraRenderer) {
      cameraRenderer.stop();
    }
    surfaceView.destroy();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onActivityDestroy() {
    EventRecordFactory.create(TAG)
        .addTag("sub-flow", "onActivityDestroy").submit();
    // If pause or stop already released resources because the activity was finishing, this skips a
    // second release; the observer is removed either way.
    if (!activityFinishing) {
      releaseResources();
    }
    lifecycle.removeObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onActivityPause() {
    // Releases only when the activity is finishing, not on an ordinary pause.
    if (surfaceView != null && activity != null && activity.isFinishing()) {
      activityFinishing = true;
      releaseResources();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onActivityResume() {
    // Resumes only after an error and only if start had succeeded, so a normal resume leaves the
    // renderer as it is.
    if (lastErrorCode != 0) {
      if (started) {
        resumeRender();
      }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onActivityStop() {
    // Skipped when onActivityPause already handled the finishing activity.
    if (!activityFinishing) {
      if (surfaceView != null && activity != null && activity.isFinishing()) {
        activityFinishing = true;
        releaseResources();
      }
    }
  }

  public void closeCameraAsync() {
    EventRecordFactory.create(TAG).addTag("sub-flow", "closeCameraAsync").submit();
    cameraRenderer.closeCamera();
  }

  public void destroySurface() {
    EventRecordFactory.create(TAG).addTag("sub-flow", "destroySurface").submit();
    surfaceView.destroy();
  }

  public void setMirrored(boolean mirrored) {
    if ((surfaceView != null) && (cameraRenderer != null)) {
      // queueEvent runs the change on the GL render thread, where the renderer draws.
      surfaceView.queueEvent(new Runnable() {
        @Override
        public void run() {
          cameraRenderer.setMirrored(mirrored);
        }
      });
    }
  }

  public void setFilterParams(final boolean grayvalueeffect, final float edgegrayweight,
      final float cmyk, final float backdark) {
    if ((surfaceView != null) && (cameraRenderer != null)) {
      surfaceView.queueEvent(new Runnable() {
        @Override
        public void run() {
          cameraRenderer.setFilterParams(grayvalueeffect, edgegrayweight, cmyk, backdark);
        }
      });
    }
  }

  public int getCameraFacing() {
    // Prefers the renderer's facing and falls back to the stored field when there is no renderer.
    return null != cameraRenderer ? cameraRenderer.getCameraFacing() : cameraFacing;
  }

  /**
   * Created once in the constructor with the relay listener; start() hands the same object to the
   * surface view as its renderer.
   */
  public final CameraRenderer cameraRenderer;

  public GLSurfaceView getGLSurfaceView() {
    return surfaceView;
  }

  public final boolean hasCameraPermission() {
    return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED;
  }

  public void notifyAttachListener() {
    // Without camera permission the listener is not called at all.
    if (!hasCameraPermission()) return;

    if (null != attachListener) {
      ViewParent parent = null;
      if (null != surfaceView) {
        parent = surfaceView.getParent();
      }
      // When the view is not inside a ViewGroup, the listener gets null as the parent.
      attachListener.onAttached(parent instanceof ViewGroup ? (ViewGroup) parent : null,
          cameraRenderer.getPreviewWidth(), cameraRenderer.getPreviewHeight(),
          cameraRenderer.getCameraFacing());
    }
  }

}
