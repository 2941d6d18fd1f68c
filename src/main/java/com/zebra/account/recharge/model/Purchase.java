/*
 * Gson-mapped purchase entry: the JSON key "amount" fills price, while coin, channel and currency
 * bind by field name.
 */
package com.zebra.account.recharge.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Purchase {
    @SerializedName("productId")
    public String productId;
    @SerializedName("amount")
    public double price;
    public int coin;
    public String channel;
    public String currency;
}
