/*
 * Request body whose uid field Gson writes under the JSON key rid.
 */
package com.solrodex.im.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ImPayReq {
    @SerializedName("rid")
    public long uid;

    public int type;

    public String message;
}
