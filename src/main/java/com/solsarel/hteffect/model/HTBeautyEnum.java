/*
 * Names the beauty adjustments, each mapped to an int code from 0 to 8; the code is set in the
 * constructor and getValue returns it unchanged.
 */
package com.solsarel.hteffect.model;

import androidx.annotation.Keep;

@Keep
public enum HTBeautyEnum {
    HTBeautySkinWhitening(0),
    HTBeautyClearSmoothing(1),
    HTBeautySkinRosiness(2),
    HTBeautyImageSharpness(3),
    HTBeautyImageBrightness(4),
    HTBeautyDarkCircleLessening(5),
    HTBeautyNasolabialLessening(6),
    HTBeautyToothWhitening(7),
    HTBeautyEyeBrightening(8);

    private int value;

    HTBeautyEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
