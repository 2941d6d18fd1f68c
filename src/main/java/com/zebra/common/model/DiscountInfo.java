/*
 * Serializable result with a flag for newly granted free video time and an optional offer. The
 * offer holds one Purchase entry for each of two payment channels and a list of avatar strings.
 */
package com.zebra.common.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class DiscountInfo implements Serializable {
    public boolean gotNewFreeVideoTime; //是否获得了免费视频的时长

    public OneDiscount oneDiscount; // 一账号限购商品

    @Keep
    public static class OneDiscount {
        @SerializedName("aliProduct")
        public Purchase aliProduct;
        @SerializedName("wxProduct")
        public Purchase wxProduct;
        @SerializedName("avatars")
        public List<String> avatars;
    }
}
