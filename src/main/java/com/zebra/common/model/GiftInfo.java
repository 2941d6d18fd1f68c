/*
 * Plain gift record with display name and links, coin value, count sent, selection and bag state,
 * bag quantity, and sender and receiver uids. It has no logic beyond storing these fields.
 */
package com.zebra.common.model;

import androidx.annotation.Keep;

@Keep
public class GiftInfo {
    public String url;
    public String name;
    //虚拟增值币
    public float coin;
    public long giftId;
    //送礼数量
    public long num;
    public boolean giftSelected;
    //背包
    public boolean bag = false;
    //背包礼物数量
    public long giftNum;
    //接受人uid
    public long receiverUid;
    //发送人uid
    public long senderUid;
    //动效
    public String dynamicUrl;

    public GiftInfo() {
    }
}
