/*
 * Product list response from getProductsList: a list of per-channel groups, each with a channel, a
 * logo and its Purchase items.
 */
package com.zebra.account.recharge.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zebra.common.model.Purchase;

import java.util.List;

@Keep
public class Products {
    @SerializedName("list")
    public List<ProdList> list;

    @Keep
    public static class ProdList {
        @SerializedName("channel")
        public String channel; // 渠道

        @SerializedName("logo")
        public String logo;

        @SerializedName("products")
        public List<Purchase> products;
    }
}
