/*
 * Gson-mapped message that carries one count value from the JSON key count.
 */
package com.zebra.common.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MomentCountMsg {
    @SerializedName("count")
    public int count;
}
