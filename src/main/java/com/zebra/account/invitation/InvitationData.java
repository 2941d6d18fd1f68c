/*
 * Invitation info returned by both InvitationApi calls, with Gson mapping nick onto nickName.
 */
package com.zebra.account.invitation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class InvitationData {
    public long uid;
    @SerializedName("nick")
    public String nickName;
    public String portrait;
    public int isBing;

    /**
     * Only an isBing value of 1 counts as bound.
     */
    public boolean hasBind() {
        return isBing == 1;
    }
}
