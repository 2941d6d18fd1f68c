/*
 * Gson-mapped holder for a video's like count and liked flag, kept by @Keep.
 */
package com.zebra.profile.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LikeVideoInfo {
    @SerializedName("videoLikeNum")
    public long videoLikeNum;
    @SerializedName("videoLiked")
    public int videoLiked;
}
