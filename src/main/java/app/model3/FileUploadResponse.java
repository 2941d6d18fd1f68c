/*
 * Holds a single url string that Gson fills from the JSON key "url".
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileUploadResponse {

    @Expose
    @SerializedName("url")
    public String url;

    @Override
    public String toString() {
        // A null url prints as url='null', still inside the quotes.
        return "FileUploadResponse{" +
                "url='" + url + '\'' +
                '}';
    }
}
