/*
 * Body sent to accept an incoming call; Gson writes the uid field under the JSON key rid.
 */
package com.zebra.p2p.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AcceptCallReq {
    public int type;// 1=voice_call，2=video_call
    @SerializedName("rid")
    public long uid;
    public int callSource;// 接通来源
    public long streamId;
}
