/*
 * Lists clockwise rotations whose codes are the angles in degrees: 0, 90, 180 and 270. fromValue
 * maps an angle back to its constant.
 */
package com.solsarel.hteffect.model;

import androidx.annotation.Keep;

@Keep
public enum HTRotationEnum {
    HTRotationClockwise0(0),
    HTRotationClockwise90(90),
    HTRotationClockwise180(180),
    HTRotationClockwise270(270);

    private int value;

    HTRotationEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static HTRotationEnum fromValue(int value) {
        switch (value) {
            case 0:
                return HTRotationClockwise0;
            case 90:
                return HTRotationClockwise90;
            case 180:
                return HTRotationClockwise180;
            // Every other input lands here, including 270 itself and unlisted angles such as 45 or
            // 360, so all of them yield 270.
            default:
                return HTRotationClockwise270;
        }
    }
}
