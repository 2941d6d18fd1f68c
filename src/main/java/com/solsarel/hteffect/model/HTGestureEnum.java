/*
 * Lists hand gestures with codes 0 to 18, where 18 means no gesture. The hand report stores its
 * gesture as a plain int, and there is no fromValue here, so matching it to a constant means
 * comparing it against getValue().
 */
package com.solsarel.hteffect.model;

import androidx.annotation.Keep;

@Keep
public enum HTGestureEnum {
    HTGestureCall(0),
    HTGestureDislike(1),
    HTGestureFist(2),
    HTGestureFour(3),
    HTGestureLike(4),
    HTGestureMute(5),
    HTGestureOK(6),
    HTGestureOne(7),
    HTGesturePalm(8),
    HTGesturePeace(9),
    HTGestureRock(10),
    HTGestureStop(11),
    HTGestureStopInverted(12),
    HTGestureThree(13),
    HTGestureTwoUp(14),
    HTGestureTwoUpInverted(15),
    HTGestureThree2(16),
    HTGesturePeaceInverted(17),
    HTGestureNoGesture(18);

    private int value;

    HTGestureEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
