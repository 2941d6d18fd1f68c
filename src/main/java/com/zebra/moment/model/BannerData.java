/*
 * Gson-mapped banner entry: the JSON keys icon and url fill imageUrl and jumpUrl, and the other
 * fields map by name.
 */
package com.zebra.moment.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BannerData {

    @SerializedName("icon")
    public String imageUrl;
    @SerializedName("url")
    public String jumpUrl;
    public String mroute;
    public String extra;

}
