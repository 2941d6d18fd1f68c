/*
 * Gson-mapped push payload that names a session by id and type, with a time and a uuid.
 */
package com.zebra.common.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PushSamsungBean {
    @SerializedName("time")
    public long time;

    @SerializedName("sessionType")
    public int sessionType;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("sessionId")
    public String sessionId;
}
