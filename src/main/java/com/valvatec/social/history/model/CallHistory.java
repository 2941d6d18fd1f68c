/*
 * Gson-mapped record of one call-history entry: the JSON keys type, callTime and nick land in
 * differently named fields, and @Keep stops shrinking from removing or renaming it.
 */
package com.valvatec.social.history.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CallHistory {
    public long uid;
    public String portrait;
    public long ctime;

    @SerializedName("type")
    public int callType;
    @SerializedName("callTime")
    public long duration;
    @SerializedName("nick")
    public String nickName;

    public int online;
    public String hangupType;
    public String hangupName;


    public boolean isVideoCall(){
        return callType == 2;
    }
}
