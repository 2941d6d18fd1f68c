/*
 * Names the body beauty adjustments, each mapped to an int code from 0 to 7, which getValue
 * returns for passing to native setters.
 */
package com.solsarel.hteffect.model;

import androidx.annotation.Keep;

@Keep
public enum HTBodyBeautyEnum {
    HTBodyBeautyLegSlimming(0),
    HTBodyBeautyBodyThinning(1),
    HTBodyBeautyWaistSlimming(2),
    HTBodyBeautyShoulderSlimming(3),
    HTBodyBeautyHipTrimming(4),
    HTBodyBeautyThighThinning(5),
    HTBodyBeautyNeckSlimming(6),
    HTBodyBeautyChestEnlarging(7);

    private int value;

    HTBodyBeautyEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
