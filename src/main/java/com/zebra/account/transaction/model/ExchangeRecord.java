/*
 * Gson model for one exchange record row; @Keep preserves the field names that reflection maps
 * from JSON, and the JSON key consumeType fills type.
 */
package com.zebra.account.transaction.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ExchangeRecord {
    @SerializedName("consumeType")
    public int type;

    public String unit;

    public String icon;

    public String title;

    public String exchangeTimeMsg;

    public String value;

    public String status;

    public String statusColor;

    public String exchangeTime;

    public String doneTime;

    public String doneTimeMsg;
}
