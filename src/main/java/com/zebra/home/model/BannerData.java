package com.zebra.home.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Banner数据
 */
@Keep
public class BannerData {

    /**
     * 跳转路由
     */
    public String mroute;

    /**
     * 图片地址
     */
    @SerializedName(value = "icon")
    public String imageUrl;

    /**
     * 跳转地址
     */
    @SerializedName(value = "url")
    public String jumpUrl;

    /**
     * 额外信息
     */
    public String extra;


}
