/*
 * Gson model for one transaction row, with JSON consumeType read into type and the ctime number
 * read into timestamp.
 */
package com.zebra.account.transaction.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Transaction {

    @SerializedName("consumeType")
    public int type;

    public String unit;

    public String icon;

    public String title;

    public String value;

    @SerializedName("ctime")
    public long timestamp;
}
