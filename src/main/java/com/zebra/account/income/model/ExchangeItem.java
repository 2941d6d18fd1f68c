/*
 * Exchange item model read by Gson, where enable() reports whether status is zero.
 */
package com.zebra.account.income.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ExchangeItem {
    public String productId;

    public int coin;

    /**
     * Gson fills this from the JSON key bean.
     */
    @SerializedName("bean")
    public int consumeDiamond;

    public int rmb;

    public int status;  // 0: 可以兑换

    public boolean enable() {
        return status == 0;
    }
}
