/*
 * Keeps header values in Gson-exposed fields whose serialized names become JSON keys; toJson
 * renders them through GsonHelper, and getSign runs that JSON through AesUtils.encryptString.
 */
package app.model3;

import app.support.AesUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.util.AppInfoUtils;
import app.util.GsonHelper;

/**
 * Common HTTP request headers are encapsulated here
 */
public class RequestHeaders {

    @Expose
    @SerializedName("language")
    public String language = "zh-CN";

    @Expose
    @SerializedName("X-MeMe-Platform")
    private String platform = "android";

    /**
     * The version code is read from AppInfoUtils once, when each instance is constructed.
     */
    @Expose
    @SerializedName("X-MeMe-Version")
    private String version = String.valueOf(AppInfoUtils.getVersionCode());

    @Expose
    @SerializedName("sessionToken")
    private final String sessionToken = null;

    @Expose
    @SerializedName("channel")
    private int channel = 0;

    /**
     * The sign is built from the JSON as it is at call time, so set language or other fields
     * before calling it.
     */
    public String getSign() {
        return AesUtils.encryptString(this.toJson());
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String toJson() {
        return GsonHelper.toJson(this);
    }
}
