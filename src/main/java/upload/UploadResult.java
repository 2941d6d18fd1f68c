package upload;

import app.model3.FileUploadResponse;

/**
 * The answer of an image upload: where the file is served (url) and its size in pixels.
 */
public class UploadResult extends FileUploadResponse {
    public int width;
    public int height;
}
