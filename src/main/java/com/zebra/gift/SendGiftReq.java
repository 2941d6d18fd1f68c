/*
 * Body posted by GiftApi.sendGift, carrying three ids and the number of gifts.
 */
package com.zebra.gift;

import androidx.annotation.Keep;

@Keep
public class SendGiftReq {
    public long rid;
    public long giftId;
    public long streamId;
    public int giftNum;
}
