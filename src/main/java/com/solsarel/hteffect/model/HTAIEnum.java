/*
 * Lists the AI processor kinds, each with a fixed int code from 0 to 5 that getValue returns.
 */
package com.solsarel.hteffect.model;

import androidx.annotation.Keep;

@Keep
public enum HTAIEnum {
    HTAIFace106(0),
    HTAIFace278(1),
    HTAIHairParser(2),
    HTAIPortraitMatting(3),
    HTAIHand(4),
    HTAIPose(5);

    private int value;

    HTAIEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
