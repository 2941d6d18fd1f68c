package model;

/** Face shapes the beauty SDK can apply, with the SDK's id for each. */
public enum FaceShapeKind {
    CLASSIC_FACE_SHAPE(0),
    SQUARE_FACE_SHAPE(1),
    LONG_FACE_SHAPE(2),
    ROUND_FACE_SHAPE(3),
    SLIM_FACE_SHAPE(4);

    public final int faceShapeId;

    FaceShapeKind(int faceShapeId) {
        this.faceShapeId = faceShapeId;
    }
}
