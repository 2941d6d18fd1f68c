package camera;

/** A capture that can take a picture of its preview. */
public interface CaptureInterface {
    boolean takePicture(PictureCallback callback);
}
