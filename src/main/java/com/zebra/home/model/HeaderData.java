/*
 * Gson-mapped holder for the home header: voice and video head counts plus a list of avatar
 * strings, each read from the JSON key of the same name.
 */
package com.zebra.home.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class HeaderData{
    /**
     * 语音人数
     */
    @SerializedName(value = "voiceNum")
    public int voiceNum;

    /**
     * 视频人数
     */
    @SerializedName(value = "videoNum")
    public int videoNum;

    /**
     * 头像列表
     */
    @SerializedName(value = "avatars")
    public List<String> avatars;

}
