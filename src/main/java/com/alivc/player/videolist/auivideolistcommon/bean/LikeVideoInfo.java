/*
 * Holds a video's like flag and like count as Gson reads them from the JSON keys named in the
 * annotations.
 */
package com.alivc.player.videolist.auivideolistcommon.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LikeVideoInfo {

    @SerializedName("videoLiked")
    public int videoLiked;

    @SerializedName("videoLikeNum")
    public long videoLikeNum;
}
