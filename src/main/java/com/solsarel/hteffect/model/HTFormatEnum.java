/*
 * Lists pixel formats with int codes 0 to 7; getValue gives a constant's code, and fromValue maps
 * a code back to its constant.
 */
package com.solsarel.hteffect.model;

import androidx.annotation.Keep;

@Keep
public enum HTFormatEnum {
    HTFormatRGB(0),
    HTFormatRGBA(1),
    HTFormatBGR(2),
    HTFormatBGRA(3),
    HTFormatNV12(4),
    HTFormatNV21(5),
    HTFormatI420(6),
    HTFormatGRAY(7);

    private int value;

    HTFormatEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static HTFormatEnum fromValue(int value) {
        switch (value) {
            case 0:
                return HTFormatRGB;
            case 1:
                return HTFormatRGBA;
            case 2:
                return HTFormatBGR;
            case 3:
                return HTFormatBGRA;
            case 4:
                return HTFormatNV12;
            case 5:
                return HTFormatNV21;
            case 6:
                return HTFormatI420;
            case 7:
                return HTFormatGRAY;
            // Any code outside 0 to 7, such as 9 or -1, falls back to I420 rather than failing, so
            // fromValue never returns null.
            default:
                return HTFormatI420;
        }
    }
}
