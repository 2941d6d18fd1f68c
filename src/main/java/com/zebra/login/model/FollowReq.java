/*
 * Request body carrying one user id, serialized by Gson under the JSON key "fid".
 */
package com.zebra.login.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class FollowReq {
    @SerializedName("fid")
    public final long uid;

    public FollowReq(long id) {
        this.uid = id;
    }
}
