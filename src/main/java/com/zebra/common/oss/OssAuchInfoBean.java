/*
 * Carries the access key id, key secret and security token, which Gson fills from JSON keys of the
 * same names; @Keep preserves these fields for that mapping.
 */
package com.zebra.common.oss;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class OssAuchInfoBean {

    @SerializedName("accessKeyId")
    public String accessKeyId;

    @SerializedName("accessKeySecret")
    public String accessKeySecret;

    @SerializedName("securityToken")
    public String securityToken;
}
