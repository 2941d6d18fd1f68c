/*
 * Message template decoded by Gson and passed between components as a Parcelable. Its type says
 * whether it holds text, voice, image or other content, and its status says whether it is
 * approved. writeToParcel and the Parcel constructor handle the same fields in the same order.
 */
package com.zebra.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CustomMessage implements Parcelable {

    @SerializedName("id")
    public int customMsgId;
    @SerializedName("word")
    public String customMsgContent;
    @SerializedName("image")
    public String image;
    @SerializedName("voice")
    public String voice;
    @SerializedName("voiceLength")
    public long voiceLength;
    //区分1、文字，2语音，3图片，4其他
    @SerializedName("type")
    public int type = 1;
    //0 表示已审核通过
    public int status = -1;
    public long ctime = -1;
    public String content;
    public String remark;
    public int sort;

    /**
     * Only 0 counts; the default -1 and any other value give false.
     */
    public boolean isApproved() {
        return this.status == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor read for read, or every later field is
     * read as the wrong one. ctime and sort are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.customMsgId);
        dest.writeString(this.customMsgContent);
        dest.writeString(this.image);
        dest.writeString(this.voice);
        dest.writeLong(this.voiceLength);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.content);
        dest.writeString(this.remark);
    }

    public CustomMessage() {
    }

    /**
     * Because ctime and sort are not in the parcel, a rebuilt message has ctime -1 and sort 0.
     */
    public CustomMessage(Parcel in) {
        this.customMsgId = in.readInt();
        this.customMsgContent = in.readString();
        this.image = in.readString();
        this.voice = in.readString();
        this.voiceLength = in.readLong();
        this.type = in.readInt();
        this.status = in.readInt();
        this.content = in.readString();
        this.remark = in.readString();
    }

    /**
     * Android calls this to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<CustomMessage> CREATOR = new Parcelable.Creator<CustomMessage>() {
        @Override
        public CustomMessage createFromParcel(Parcel source) {
            return new CustomMessage(source);
        }

        @Override
        public CustomMessage[] newArray(int size) {
            return new CustomMessage[size];
        }
    };
}
