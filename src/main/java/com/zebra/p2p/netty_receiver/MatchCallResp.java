/*
 * Matching result holding candidate users, which Gson reads from the JSON key data, plus accept
 * data.
 */
package com.zebra.p2p.netty_receiver;

import androidx.annotation.Keep;

import model.MatchAcceptData;

import com.google.gson.annotations.SerializedName;
import com.zebra.common.model.UserInfo;

import java.util.ArrayList;

@Keep
public class MatchCallResp {
    @SerializedName("data")
    public ArrayList<UserInfo> matchingUsers;
    public MatchAcceptData acceptData;
}
