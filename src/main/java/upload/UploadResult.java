package upload;

/**
 * The answer of an image upload: where the file is served and its size in pixels.
 */
public class UploadResult {
    public String url;
    public int width;
    public int height;
}
