/*
 * Lists the 脸型 panel's items, each tying a FaceShapeKind to the icon and label that the panel
 * shows. BeautySelection.faceShape is a position in this order, with -1 meaning no item is picked.
 */
package model;

import com.zebra.hear.R;

/** The items of the 脸型 panel, in list order; each picks one face shape. */
public enum FaceTrimItem {
    /**
     * The items follow FaceShapeKind's order, so an item's ordinal equals its kind's ordinal
     * (SQUARE is 1, like SQUARE_FACE_SHAPE).
     */
    CLASSIC(FaceShapeKind.CLASSIC_FACE_SHAPE, R.drawable.ic_v_face, R.string.beauty_shape_classic),
    SQUARE(FaceShapeKind.SQUARE_FACE_SHAPE, R.drawable.icon_funny_squareface_white, R.string.beauty_shape_square),
    LONG(FaceShapeKind.LONG_FACE_SHAPE, R.drawable.icon_funny_thinface_white, R.string.beauty_shape_long),
    ROUND(FaceShapeKind.ROUND_FACE_SHAPE, R.drawable.icon_funny_pearface_white, R.string.beauty_shape_round),
    SLIM(FaceShapeKind.SLIM_FACE_SHAPE, R.drawable.ic_face_lessoning, R.string.beauty_shape_slim);

    public final FaceShapeKind kind;
    public final int iconRes;
    public final int labelRes;

    FaceTrimItem(FaceShapeKind kind, int iconRes, int labelRes) {
        this.kind = kind;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    /**
     * Returns the same object as the public kind field.
     */
    public FaceShapeKind shapeKind() {
        return kind;
    }
}
