/*
 * A feed page response with moments read from the JSON key postsList, plus recommended users and
 * banners mapped by field name.
 */
package com.zebra.moment.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zebra.common.model.UserInfo;

import java.util.List;

@Keep
public class MomentResp {

    @SerializedName("postsList")
    public List<MomentInfo> list;
    public List<UserInfo> userRecommendList;
    public List<BannerData> bannerList;

}
