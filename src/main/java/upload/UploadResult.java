package upload;

import androidx.annotation.Keep;

import app.model3.FileUploadResponse;

/**
 * What the upload endpoints answer (portrait, photo wall, IM image/voice, moment image): the stored
 * file's url, and for photos the id and review state; images also carry their size.
 */
@Keep
public class UploadResult extends FileUploadResponse {
    public int id;
    public int state;
    public int width;
    public int height;
}
