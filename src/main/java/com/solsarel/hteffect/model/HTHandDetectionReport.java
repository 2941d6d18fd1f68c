/*
 * Holds one detected hand: a score, a Rect from four ints, a center PointF from two floats, a
 * rotation, an eight-float position array, 21 key points as x,y pairs and an int gesture code.
 * Each input array's contents are copied into a new array of fixed size.
 */
package com.solsarel.hteffect.model;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.Keep;

@Keep
public class HTHandDetectionReport {
    public final float score;
    public final Rect rect;
    public final PointF centerPoint;
    public final float rotation;
    public final float[] position;
    public final float[] keyPoints;
    public final int gesture;

    public HTHandDetectionReport(float score, int[] rectArray, float[] centerPointArray, float rotation, float[] position, float[] keyPoints, int gesture) {
        this.score = score;
        this.rect = new Rect(rectArray[0], rectArray[1], rectArray[2], rectArray[3]);
        this.centerPoint = new PointF(centerPointArray[0], centerPointArray[1]);
        this.rotation = rotation;
        // Copies exactly 4 x,y pairs, that is 8 floats. Shorter input throws
        // ArrayIndexOutOfBoundsException, and longer input is cut off.
        this.position = new float[8];
        for (int i = 0; i < 4; i++) {
            this.position[2 * i] = position[2 * i];
            this.position[2 * i + 1] = position[2 * i + 1];
        }
        // Copies 21 key points the same way, 42 floats in all; the last pass, i = 20, reads
        // indexes 40 and 41.
        this.keyPoints = new float[42];
        for (int i = 0; i < 21; i++) {
            this.keyPoints[2 * i] = keyPoints[2 * i];
            this.keyPoints[2 * i + 1] = keyPoints[2 * i + 1];
        }
        this.gesture = gesture;
    }
}
