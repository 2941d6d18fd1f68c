/*
 * Holds lists of message templates. helloList and normalList come from their JSON keys. The text,
 * image and voice lists have no SerializedName, so Gson matches them by field name.
 */
package com.zebra.common.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class CustomMsgData {
    @SerializedName("helloList")
    public List<CustomMessage> helloList;
    @SerializedName("normalList")
    public List<CustomMessage> normalList;
    public List<CustomMessage> textList;
    public List<CustomMessage> imageList;
    public List<CustomMessage> voiceList;
}
