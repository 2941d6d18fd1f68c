/*
 * Names the three filter groups with int codes 0, 1 and 2, which getValue returns.
 */
package com.solsarel.hteffect.model;

import androidx.annotation.Keep;

@Keep
public enum HTFilterEnum {
    HTFilterBeauty(0),
    HTFilterEffect(1),
    HTFilterFunny(2);

    private int value;

    HTFilterEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
