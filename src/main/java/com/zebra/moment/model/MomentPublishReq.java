/*
 * Body for publishing a moment, with text, image list, and a video path sent under the JSON key
 * video together with videoLength.
 */
package com.zebra.moment.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class MomentPublishReq {

    public String content;
    public List<String> images;
    @SerializedName("video")
    public String videoPath;
    public long videoLength;

}
