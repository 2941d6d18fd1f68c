/*
 * Gson-mapped withdrawal request. Gson omits null fields by default, but detail and passthrough
 * start as empty strings, so they are sent as "" when unset.
 */
package com.zebra.account.withdraw.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WithdrawReq {

    @SerializedName("atmType")
    public int atmType;

    @SerializedName("productId")
    public String productId;

    @SerializedName("detail")
    public String detail = "";

    @SerializedName("passthrough")
    public String passthrough = "";

    @SerializedName("channel")
    public String channel;
}
