/*
 * Gson-mapped entry for a newly online user, holding name, avatar, tip label, uid and a sayHello
 * flag read from JSON keys of the same names.
 */
package com.zebra.home.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 上新UI数据
 */
@Keep
public class NewOnlineData{

    /**
     * 名称
     */
    @SerializedName(value = "name")
    public String name;

    /**
     * 头像
     */
    @SerializedName(value = "avatar")
    public String avatar;

    /**
     * 标签
     */
    @SerializedName(value = "tip")
    public String tip;

    /**
     * uid
     */
    @SerializedName(value = "uid")
    public long uid;

    /**
     * sayHello
     */
    @SerializedName(value = "sayHello")
    public int sayHello;


    /**
     * 是否还没打过招呼
     * @return true 还没打过招呼；false 已打过招呼
     */
    public boolean isFirstSayHello() {
        // Only 0 counts as not yet greeted; any other value, such as 1, returns false.
        return sayHello == 0;
    }
}
