/*
 * Lists the 美颜 panel's skin items, each with a drawable for its icon and a string for its label.
 * BeautyManager stores each item's level under its constant name, and BeautySelection.skinIndex
 * holds a position in this order.
 */
package model;

import com.zebra.hear.R;

/** The skin items of the 美颜 panel, in list order. */
public enum BeautyOption {
    /**
     * WHITENING is position 0, the default skin pick, and it is the only level that
     * BeautyManager.start doubles.
     */
    WHITENING(R.drawable.icon_skin_whitening, R.string.beauty_whitening),
    BLEMISH_REMOVAL(R.drawable.ic_beauty, R.string.beauty_blemish_removal),
    TENDERNESS(R.drawable.icon_skin_rosiness, R.string.beauty_tenderness),
    SHARPNESS(R.drawable.ic_beauty, R.string.beauty_sharpness),
    BRIGHTNESS(R.drawable.ic_beauty, R.string.beauty_brightness),
    HIGH_LIGHT(R.drawable.ic_beauty, R.string.beauty_high_light),
    DARK_CIRCLE(R.drawable.ic_beauty, R.string.beauty_dark_circle),
    CROWS_FEET(R.drawable.ic_beauty, R.string.beauty_crows_feet),
    NASOLABIAL_FOLD(R.drawable.ic_beauty, R.string.beauty_nasolabial_fold);

    /**
     * iconRes and labelRes are resource ids that the panel uses to draw each row.
     */
    public final int iconRes;
    public final int labelRes;

    BeautyOption(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
