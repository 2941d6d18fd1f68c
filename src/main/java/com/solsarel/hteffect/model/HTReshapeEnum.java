/*
 * Lists face reshape adjustments whose int codes are grouped by tens: eyes 10 to 14, cheeks and
 * face 20 to 28, nose 30 to 33, mouth 40 and 41, with chin, forehead and philtrum at 0 to 2. Codes
 * do not follow declaration order, so ordinal() differs from getValue(); for example,
 * HTReshapeEyeEnlarging has ordinal 0 but value 10.
 */
package com.solsarel.hteffect.model;

import androidx.annotation.Keep;

@Keep
public enum HTReshapeEnum {
    HTReshapeEyeEnlarging(10),
    HTReshapeEyeRounding(11),
    HTReshapeEyeSpaceTrimming(12),
    HTReshapeEyeCornerTrimming(13),
    HTReshapeEyeCornerEnlarging(14),
    HTReshapeCheekThinning(20),
    HTReshapeCheekVShaping(21),
    HTReshapeCheekNarrowing(22),
    HTReshapeCheekboneThinning(23),
    HTReshapeJawboneThinning(24),
    HTReshapeTempleEnlarging(25),
    HTReshapeHeadLessening(26),
    HTReshapeFaceLessening(27),
    HTReshapeCheekShortening(28),
    HTReshapeNoseEnlarging(30),
    HTReshapeNoseThinning(31),
    HTReshapeNoseApexLessening(32),
    HTReshapeNoseRootEnlarging(33),
    HTReshapeMouthTrimming(40),
    HTReshapeMouthSmiling(41),
    HTReshapeChinTrimming(0),
    HTReshapeForeheadTrimming(1),
    HTReshapePhiltrumTrimming(2);

    private int value;

    HTReshapeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
