/*
 * Gson-mapped product offer. The JSON key amount is stored in price, and the coin, card, video and
 * first-charge fields map by their own names. haveSend and chargeFirst are int flags, not
 * booleans.
 */
package com.zebra.common.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Purchase {
    public String channel;
    /**
     * 清单id
     */
    @SerializedName("productId")
    public String productId;

    /**
     * 商品价格
     */
    @SerializedName("amount")
    public double price;

    /**
     * 增值币
     */
    public int coin;
    /**
     * 总金币
     */
    public int totalCoin;

    /**
     * sendCoin 赠送币
     */
    public int sendCoin;

    /**
     * im卡片
     */
    public int imCount;

    public int videoSeconds;

    public int haveSend; //是否已经送完礼物(已购买)

    public int chargeFirst; //是否首充(未付费首充)

    public String firstIcon;//首充活动背景图片

    public String firstMsg;//首充活动文案
}
