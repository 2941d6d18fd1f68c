/*
 * Describes one video in the list: its URL, id, user info, list position and like state, with the
 * annotated fields filled by Gson from matching JSON keys. Equality and hashing look only at the
 * id and the URL.
 */
package com.alivc.player.videolist.auivideolistcommon.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zebra.common.model.UserInfo;

import java.util.Objects;
import java.util.Random;

/**
 * 视频实体类
 */
@Keep
public class VideoInfo {
    @SerializedName("video")
    private String video;

    private int position = 0;

    /**
     * Starts as a random int widened to long, which can be negative. It keeps that value when the
     * JSON has no videoId and setId is never called.
     */
    @SerializedName("videoId")
    private long videoId = new Random().nextInt();

    @SerializedName("userInfo")
    private UserInfo userInfo;


    @SerializedName("videoLiked")
    public int videoLiked;

    @SerializedName("videoLikeNum")
    public long videoLikeNum;

    public VideoInfo() {

    }

    public long getId() {
        return videoId;
    }

    public void setId(long videoId) {
        this.videoId = videoId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getUrl() {
        return video;
    }

    public void setUrl(String video) {
        this.video = video;
    }

    /**
     * Uses the same two fields as equals, so equal items always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(videoId, video);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoInfo)) {
            return false;
        }
        VideoInfo other = (VideoInfo) obj;
        // Position, user info and like fields are ignored, so an item whose like count changed
        // still equals its earlier copy.
        return videoId == other.videoId
                && Objects.equals(video, other.video);
    }

    /**
     * Only the value 1 counts as liked; 0 or any other number reads as not liked.
     */
    public boolean isVideoLiked() {
        return videoLiked == 1;
    }
}
