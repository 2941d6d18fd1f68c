/*
 * Request body for commitInvitationCode, where Gson writes code under the key inviteCode.
 */
package com.zebra.account.invitation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CommitReq {
    @SerializedName("inviteCode")
    public String code;
}
