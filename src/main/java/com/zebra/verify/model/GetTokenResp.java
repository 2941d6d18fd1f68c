/*
 * Gson-mapped token reply: JSON keys biz_token and request_id fill bizToken and requestId.
 */
package com.zebra.verify.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GetTokenResp {
    @SerializedName("biz_token")
    public String bizToken;

    @SerializedName("request_id")
    public String requestId;
}
