/*
 * Gson model of one greeting; the activity treats customMsgId 0 as a local row that has not been
 * added yet.
 */
package com.zebra.profile.custom_msg.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CustomMessage {

    @SerializedName("id")
    public int customMsgId;
    @SerializedName("word")
    public String customMsgContent;
}
