/*
 * A message tied to a moment, with momentId read from the JSON key postsId, a like flag, text,
 * media and sender. Gson parses it, and it is sent between components as a Parcelable. getImg
 * picks one preview image from the media fields.
 */
package com.zebra.moment.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zebra.biz_common.model.BaseUser;

import java.util.List;

@Keep
public class MomentMsg implements Parcelable {

    public boolean isLike;
    public String content;
    public String videoImg;
    public List<String> images;
    @SerializedName("postsId")
    public long momentId;
    public BaseUser userInfo;

    /**
     * Reads momentId, the isLike byte, content, videoImg, images and userInfo in that order,
     * matching writeToParcel field for field.
     */
    public MomentMsg(Parcel in) {
        momentId = in.readLong();
        // The boolean is sent as a byte, where any non-zero value means true.
        isLike = in.readByte() != 0;
        content = in.readString();
        videoImg = in.readString();
        images = in.createStringArrayList();
        userInfo = in.readParcelable(BaseUser.class.getClassLoader());
    }

    public static final Creator<MomentMsg> CREATOR = new Creator<MomentMsg>() {
        @Override
        public MomentMsg createFromParcel(Parcel in) {
            return new MomentMsg(in);
        }

        @Override
        public MomentMsg[] newArray(int size) {
            return new MomentMsg[size];
        }
    };

    /**
     * Returns videoImg when it is non-empty, else the first image, else an empty string; for
     * example, a null videoImg with images [a, b] gives a.
     */
    public String getImg() {
        if (!TextUtils.isEmpty(videoImg)) {
            return videoImg;
        }
        if (images != null && images.size() > 0) {
            return images.get(0);
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(momentId);
        dest.writeByte((byte) (isLike ? 1 : 0));
        dest.writeString(content);
        dest.writeString(videoImg);
        // A null list is written as a marker, so createStringArrayList on the read side gives null
        // again and not an empty list.
        dest.writeStringList(images);
        dest.writeParcelable(userInfo, flags);
    }
}
