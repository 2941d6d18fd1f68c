/*
 * Holds one pose: pointNum as given, plus 17 key points (34 floats) and 17 detection flags copied
 * into fixed-size arrays. pointNum is only stored and does not limit the copy, which always runs
 * 17 times.
 */
package com.solsarel.hteffect.model;

import androidx.annotation.Keep;

@Keep
public class HTPoseDetectionReport {
    public final int pointNum;
    public final float[] keyPoints;
    public final boolean[] detected;

    public HTPoseDetectionReport(int pointNum, float[] keyPoints, boolean[] detected) {
        this.pointNum = pointNum;
        this.keyPoints = new float[34];
        this.detected = new boolean[17];
        for (int i = 0; i < 17; i++) {
            this.keyPoints[2*i] = keyPoints[2*i];
            this.keyPoints[2*i+1] = keyPoints[2*i+1];
            this.detected[i] = detected[i];
        }
    }
}
