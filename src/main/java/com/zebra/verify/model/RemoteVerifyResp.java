/*
 * Remote check outcome: result code, message content, tips, and gender parsed from the JSON key
 * sex.
 */
package com.zebra.verify.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RemoteVerifyResp {
    //2000 可以重试，其他代表不支持重试
    public int resultCode;

    public String content;

    public String tips;

    @SerializedName("sex")
    public int gender;
}
