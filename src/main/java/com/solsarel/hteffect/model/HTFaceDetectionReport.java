/*
 * Holds one detected face built from three arrays. rectArray gives the Rect's left, top, right and
 * bottom; keyPoints gives 106 x,y pairs; faceAction gives yaw, pitch, roll, mouth open, eye blink
 * and brow jump, in that order.
 */
package com.solsarel.hteffect.model;

import android.graphics.Rect;

import androidx.annotation.Keep;

@Keep
public class HTFaceDetectionReport {
    public final Rect rect;
    public final float yaw;
    public final float pitch;
    public final float roll;
    public final float mouthOpen;
    public final float eyeBlink;
    public final float browJump;
    public final float[] keyPoints;

    public HTFaceDetectionReport(int[] rectArray, float[] keyPoints, float[] faceAction) {
        this.rect = new Rect(rectArray[0], rectArray[1], rectArray[2], rectArray[3]);
        // Copies exactly the first 212 floats into a new array. Input shorter than that throws
        // ArrayIndexOutOfBoundsException, and longer input is cut off.
        this.keyPoints = new float[212];
        for (int i = 0; i < 106; i++) {
            this.keyPoints[2 * i] = keyPoints[2 * i];
            this.keyPoints[2 * i + 1] = keyPoints[2 * i + 1];
        }
        this.yaw = faceAction[0];
        this.pitch = faceAction[1];
        this.roll = faceAction[2];
        this.mouthOpen = faceAction[3];
        this.eyeBlink = faceAction[4];
        this.browJump = faceAction[5];
    }
}
