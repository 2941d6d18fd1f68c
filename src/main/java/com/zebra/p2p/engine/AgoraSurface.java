/*
 * Extends the SDK's GL video view so a caller can replace the video with a solid fill.
 * drawBlackScreen and drawColor set flags and a colour that onDrawFrame reads on every frame;
 * black wins over the custom colour, and with neither flag set the parent draws the video as
 * usual.
 */
package com.zebra.p2p.engine;

import android.content.Context;

import io.agora.rtc.video.ViEAndroidGLES20;

import javax.microedition.khronos.opengles.GL10;

/**
 * AgoraSurface 是 SDK 绘制视频流的组件，它继承于 ViEAndroidGLES20 。
 *
 */
public class AgoraSurface extends ViEAndroidGLES20 {
    private final static String TAG = "AgoraSurface";

    private boolean mDrawBlack = false;

    private boolean mDrawColor = false;

    private float mRed, mGreen, mBlue;

    public AgoraSurface(Context context) {
        super(context);
    }

    public AgoraSurface(Context context, boolean translucent, int depth, int stencil) {
        super(context, translucent, depth, stencil);
    }

    public void drawBlackScreen(boolean drawBlack) {
        mDrawBlack = drawBlack;
    }

    /**
     * The components go to glClearColor, which OpenGL clamps to the range 0–1. They only take
     * effect while drawColor is true and drawBlackScreen is off.
     */
    public void drawColor(boolean drawColor, float red, float green, float blue) {
        mDrawColor = drawColor;
        mRed = red;
        mGreen = green;
        mBlue = blue;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The parent's video rendering is skipped for this frame; e.g. drawBlackScreen(true) with
        // drawColor(true, 1, 0, 0) still clears to opaque black.
        if (mDrawBlack) {
            gl.glClearColor(0, 0, 0, 1.0f);
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        } else if (mDrawColor) {
            gl.glClearColor(mRed, mGreen, mBlue, 1.0f);
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        } else {
            super.onDrawFrame(gl);
        }
    }
}
