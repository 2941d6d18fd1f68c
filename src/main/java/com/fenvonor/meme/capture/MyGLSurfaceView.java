package com.fenvonor.meme.capture;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.view.ViewParent;

/** The capture's preview surface; destroy() pauses its GL thread and takes it off its parent. */
public class MyGLSurfaceView extends GLSurfaceView {
    private boolean destroyed;

    public MyGLSurfaceView(Context context) {
        super(context);
    }

    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        onPause();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }
}
