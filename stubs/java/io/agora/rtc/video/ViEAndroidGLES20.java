// Stand-in for the Agora RTC SDK's GL video view (v3 API): a GLSurfaceView whose renderer draws nothing
// (no video decoding here).
package io.agora.rtc.video;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ViEAndroidGLES20 extends GLSurfaceView implements GLSurfaceView.Renderer {

    public ViEAndroidGLES20(Context context) {
        super(context);
    }

    public ViEAndroidGLES20(Context context, boolean translucent, int depth, int stencil) {
        super(context);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
