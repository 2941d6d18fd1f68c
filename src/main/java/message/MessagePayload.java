/*
 * Gson model for a message; the JSON keys in @SerializedName map onto these fields.
 */
package message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagePayload {
    @SerializedName("type")
    public String type;

    /**
     * The JSON key is "rid", not "resourceId".
     */
    @SerializedName("rid")
    public long resourceId;

    @SerializedName("targetType")
    public int targetType;
    /**
     *  对象id。
     */
    @SerializedName("targetId")
    public long targetId;

    @SerializedName("content")
    public String content;

    @SerializedName("images")
    public List<String> images;
}
