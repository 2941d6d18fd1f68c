/*
 * Read-only snapshot of a call target (id, status, nickname, portrait, video and voice prices)
 * that Gson can serialize and Android can pass between components as a Parcelable. Values come in
 * through the six-argument constructor and go out through the getters. writeToParcel and the
 * Parcel constructor, which CREATOR calls, must handle the fields in the same order.
 */
package com.zebra.p2p.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class P2PCallBundle implements Parcelable{
    @Expose
    @SerializedName("uid")
    private long   uid;

    @Expose
    @SerializedName("status")
    private int    status;
    @Expose
    @SerializedName("nickName")
    private String nickName;
    @Expose
    @SerializedName("portrait")
    private String portrait;

    @Expose
    @SerializedName("videoPrice")
    private int videoPrice;
    @Expose
    @SerializedName("voicePrice")
    private int voicePrice;

    public P2PCallBundle(long uid,
                         int status,
                         String nickName,
                         String portrait,
                         int videoPrice,
                         int voicePrice) {
        this.uid = uid;
        this.status = status;
        this.nickName = nickName;
        this.portrait = portrait;
        this.videoPrice = videoPrice;
        this.voicePrice = voicePrice;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(uid);
        parcel.writeInt(status);
        parcel.writeString(nickName);
        parcel.writeString(portrait);
        parcel.writeInt(videoPrice);
        parcel.writeInt(voicePrice);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and to allocate typed arrays of
     * them.
     */
    public static final Creator<P2PCallBundle> CREATOR = new Creator<P2PCallBundle>() {
        @Override
        public P2PCallBundle createFromParcel(Parcel parcel) {
            return new P2PCallBundle(parcel);
        }

        @Override
        public P2PCallBundle[] newArray(int i) {
            return new P2PCallBundle[i];
        }
    };

    /**
     * Reads the values back in exactly the order writeToParcel wrote them.
     */
    public P2PCallBundle(Parcel parcel) {
        this.uid = parcel.readLong();
        this.status = parcel.readInt();
        this.nickName = parcel.readString();
        this.portrait = parcel.readString();
        this.videoPrice = parcel.readInt();
        this.voicePrice = parcel.readInt();
    }
}
