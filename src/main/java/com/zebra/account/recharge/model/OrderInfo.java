/*
 * Order returned by requestAlipayOrder, with Gson filling alipayParams from the JSON key params.
 */
package com.zebra.account.recharge.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class OrderInfo {
    @SerializedName("params")
    public String alipayParams;
}
