/*
 * Extends BaseUser with video and voice call prices and an sdk value, all kept in the parcel after
 * the fields BaseUser writes. writeToParcel lets the parent write first and then appends
 * voicePrice, videoPrice and sdk. The Parcel constructor calls super(parcel) first and reads the
 * same three in the same order; otherwise the values land in the wrong fields.
 */
package com.zebra.p2p.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zebra.biz_common.model.BaseUser;

public class P2PUser extends BaseUser {
    @SerializedName("videoPrice")
    private int videoPrice;
    @SerializedName("voicePrice")
    private int voicePrice;
    @SerializedName("sdk")
    private int sdk;

    public P2PUser(){

    }

    public int getSdk() {
        return sdk;
    }

    public void setSdk(int sdk) {
        this.sdk = sdk;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public void setVoicePrice(int voicePrice) {
        this.voicePrice = voicePrice;
    }

    public void setVideoPrice(int videoPrice) {
        this.videoPrice = videoPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parent's fields must come first, because the Parcel constructor reads them through
        // super(parcel) before the three fields below.
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.voicePrice);
        parcel.writeInt(this.videoPrice);
        parcel.writeInt(this.sdk);
    }

    /**
     * Declaring CREATOR here makes unparceling produce a P2PUser that keeps the price and sdk
     * fields.
     */
    public static final Parcelable.Creator<P2PUser> CREATOR = new Parcelable.Creator<P2PUser>() {
        @Override
        public P2PUser createFromParcel(Parcel parcel) {
            return new P2PUser(parcel);
        }

        @Override
        public P2PUser[] newArray(int i) {
            return new P2PUser[i];
        }
    };

    public P2PUser(Parcel parcel) {
        super(parcel);
        // voicePrice is read before videoPrice, the same order writeToParcel uses.
        this.voicePrice = parcel.readInt();
        this.videoPrice = parcel.readInt();
        this.sdk = parcel.readInt();
    }
}
