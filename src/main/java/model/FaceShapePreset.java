package model;

/**
 * The one-key preset that goes with each saved face shape, in FaceShapeKind order (the saved face
 * shape is read back as an index into values()).
 */
public enum FaceShapePreset {
    CLASSIC(OneKeyBeauty.STANDARD_QUICK_BEAUTY),
    SQUARE(OneKeyBeauty.NATURAL_QUICK_BEAUTY),
    LONG(OneKeyBeauty.NATURAL_QUICK_BEAUTY),
    ROUND(OneKeyBeauty.FRESH_QUICK_BEAUTY),
    SLIM(OneKeyBeauty.STANDARD_QUICK_BEAUTY);

    public final OneKeyBeauty oneKeyBeauty;

    FaceShapePreset(OneKeyBeauty oneKeyBeauty) {
        this.oneKeyBeauty = oneKeyBeauty;
    }
}
