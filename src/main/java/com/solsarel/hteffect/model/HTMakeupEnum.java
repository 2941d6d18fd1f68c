/*
 * Lists the seven makeup parts with int codes 0 to 6, the form getValue returns.
 */
package com.solsarel.hteffect.model;

import androidx.annotation.Keep;

@Keep
public enum HTMakeupEnum {
    HTMakeupLipstick(0),
    HTMakeupEyebrow(1),
    HTMakeupBlush(2),
    HTMakeupEyeshadow(3),
    HTMakeupEyeline(4),
    HTMakeupEyelash(5),
    HTMakeupPupils(6);

    private int value;

    HTMakeupEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
