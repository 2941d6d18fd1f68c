/*
 * Risk warning: whether it concerns the publisher, and the warning type, which Gson reads from the
 * JSON key videoType.
 */
package com.zebra.p2p.netty_receiver;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RiskWarnData {
    public boolean isPublisher;
    @SerializedName("videoType")
    public int warnType;
}
