/*
 * Lists the 美型 face items, each with a drawable for its icon and a string for its label.
 * BeautySelection.faceIndex and faceTrim hold positions in this order, and BeautyManager stores
 * each level under "value_" plus the constant's name. Reordering the constants therefore changes
 * what a saved pick points to, and renaming one leaves its stored level behind.
 */
package model;

import com.zebra.hear.R;

/**
 * The face items of the 美型 panel, in list order (the panel shows the ones before
 * JAW_TRANSFORMING).
 */
public enum FaceItem {
    /**
     * Position 0 is the default face pick after BeautyManager loads or resets the selection.
     */
    EYE_MAGNIFYING(R.drawable.ic_eye_corner_trimming, R.string.eye_enlarging),
    CHIN_SLIMMING(R.drawable.ic_chin_trimming, R.string.chin_trimming),
    FACE_NARROWING(R.drawable.ic_face_lessoning, R.string.beauty_face_narrowing),
    CHEEKBONE_SLIMMING(R.drawable.ic_v_face, R.string.beauty_cheekbone_slimming),
    JAWBONE_SLIMMING(R.drawable.ic_v_face, R.string.beauty_jawbone_slimming),
    /**
     * The constants from here on are not listed in the panel, but BeautyManager.start still sends
     * their stored levels to the SDK, which are 0 unless a setter wrote one.
     */
    JAW_TRANSFORMING(R.drawable.ic_chin_trimming, R.string.beauty_jaw_transforming),
    JAW_SLIMMING(R.drawable.ic_chin_trimming, R.string.beauty_jaw_slimming),
    FOREHEAD_TRANSFORMING(R.drawable.ic_forehead_trim, R.string.beauty_forehead_transforming),
    EYE_INNER_CORNERS(R.drawable.ic_eye_corner_trimming, R.string.beauty_eye_inner_corners),
    EYE_OUTER_CORNERS(R.drawable.ic_eye_corner_trimming, R.string.beauty_eye_outer_corners),
    /**
     * Several items share an icon, so only labelRes tells the rows apart.
     */
    EYE_SPACING(R.drawable.ic_eye_corner_trimming, R.string.eye_sapcing),
    EYE_CORNERS(R.drawable.ic_eye_corner_trimming, R.string.eye_corner_trimming),
    NOSE_MINIFYING(R.drawable.ic_philtrum_trimming, R.string.nose_thinning),
    NOSE_ELONGATING(R.drawable.ic_philtrum_trimming, R.string.beauty_nose_elongating),
    MOUTH_TRANSFORMING(R.drawable.ic_mouth_trim, R.string.mouth_trimming),
    MOUTH_HEIGHT(R.drawable.ic_mouth_trim, R.string.beauty_mouth_height),
    MOUTH_LIP_SIZE(R.drawable.ic_mouth_trim, R.string.beauty_mouth_lip_size),
    MOUTH_SMILING(R.drawable.ic_mouth_trim, R.string.mouth_smiling),
    BROW_HEIGHT(R.drawable.ic_forehead_trim, R.string.beauty_brow_height),
    BROW_LENGTH(R.drawable.ic_forehead_trim, R.string.beauty_brow_length),
    BROW_SPACE(R.drawable.ic_forehead_trim, R.string.beauty_brow_space),
    BROW_SIZE(R.drawable.ic_forehead_trim, R.string.beauty_brow_size),
    BROW_CORNER(R.drawable.ic_forehead_trim, R.string.beauty_brow_corner);

    /**
     * iconRes is a drawable id and labelRes a string id; both are fixed per constant.
     */
    public final int iconRes;
    public final int labelRes;

    FaceItem(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
