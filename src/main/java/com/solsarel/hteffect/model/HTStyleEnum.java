/*
 * Lists styles: HTStyleTypeNone has code 0, and One through Eight have codes 1 to 8, which
 * getValue returns.
 */
package com.solsarel.hteffect.model;

import androidx.annotation.Keep;

@Keep
public enum HTStyleEnum {
    HTStyleTypeNone(0),
    HTStyleTypeOne(1),
    HTStyleTypeTwo(2),
    HTStyleTypeThree(3),
    HTStyleTypeFour(4),
    HTStyleTypeFive(5),
    HTStyleTypeSix(6),
    HTStyleTypeSeven(7),
    HTStyleTypeEight(8);

    private int value;

    HTStyleEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
