/*
 * One feed moment as Gson maps it, with text, images, video, author, like and comment state and
 * counts, and display flags.
 */
package com.zebra.moment.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zebra.common.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MomentInfo {

    @SerializedName("images")
    public List<String> images = new ArrayList<>();
    @SerializedName("imagesThum")
    public List<String> imagesThum = new ArrayList<>();
    @SerializedName("video")
    public String video;
    @SerializedName("videoImg")
    public String videoThumb;
    @SerializedName("videoId")
    public long videoId;
    @SerializedName("id")
    public long id;
    @SerializedName("userInfo")
    public UserInfo userInfo;
    @SerializedName("content")
    public String content;
    @SerializedName("postsLiked")
    public int liked;
    @SerializedName("videoLiked")
    public int videoLiked;
    @SerializedName("likeNum")
    public long likeNum;
    @SerializedName("videoLikeNum")
    public long videoLikeNum;
    @SerializedName("commentNum")
    public long commentNum;
    @SerializedName("time")
    public String time;

    public String viewNum;
    public String location;
    public List<BannerData> bannerData;

    /**
     * Defaults to 1, so a response with no sayHello value makes isFirstSayHello return false.
     */
    public int sayHello = 1;
    /**
     * Starts false, and no method here changes it.
     */
    public boolean showAllText = false;

    /**
     * Only the value 0 counts as a first greeting; 1 or any other number returns false.
     */
    public boolean isFirstSayHello() {
        return sayHello == 0;
    }

}
