/*
 * Lists hair styling types: HTHairTypeNone has code 0, and each numbered type from 1 to 12 has the
 * same int code as the number in its name.
 */
package com.solsarel.hteffect.model;

import androidx.annotation.Keep;

@Keep
public enum HTHairEnum {
    HTHairTypeNone(0),
    HTHairType1(1),
    HTHairType2(2),
    HTHairType3(3),
    HTHairType4(4),
    HTHairType5(5),
    HTHairType6(6),
    HTHairType7(7),
    HTHairType8(8),
    HTHairType9(9),
    HTHairType10(10),
    HTHairType11(11),
    HTHairType12(12);

    private int value;

    HTHairEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
