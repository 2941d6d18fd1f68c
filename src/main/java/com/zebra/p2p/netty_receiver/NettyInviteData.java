/*
 * Incoming call invitation: the caller's UserInfo fields plus stream id, call type, token, price
 * and source. The getters derive values from fields inherited from UserInfo, using the call type,
 * where 2 means video.
 */
package com.zebra.p2p.netty_receiver;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zebra.common.model.UserInfo;

@Keep
public class NettyInviteData extends UserInfo {
    @SerializedName("streamId")
    public long streamId;
    @SerializedName("callType")
    public int  callType; // 1=voice_call，2=video_call
    public int  type;
    public long rid;
    public String ridPortrait;
    public String agoraToken;
    @SerializedName("price")
    public int price;
    public long taskId;
    @SerializedName("callSource")
    public int callSource;
    private int isNewDepositBoy;

    /**
     * callType 2 gives videoFreeMinutes; any other value, including 1 for voice, gives
     * voiceFreeMinutes.
     */
    public int getFreeMinutes() {
        return callType == 2 ? videoFreeMinutes : voiceFreeMinutes;
    }

    /**
     * Discount minutes only apply to video calls; any other type returns 0.
     */
    public int getOneDiscountMinutes() {
        return callType == 2 ? oneDiscountMinutes : 0;
    }

    /**
     * Only the value 1 counts as true; 0 or any other number gives false.
     */
    public boolean getNewDepositBoy() {
        return isNewDepositBoy == 1;
    }

}
