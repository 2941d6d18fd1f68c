/*
 * Photo or video entry in a user's gallery, filled by Gson from server JSON and passed between
 * screens as a Parcelable. States 0 to 2 are the server's review results, and the negative states
 * mark local, uploading and failed items on the client. getThum and getUrl choose between the
 * thumbnail and the full link in opposite orders. isMomentPhotoAvailable keeps only items that
 * have a link and are approved or still under review.
 */
package com.zebra.common.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class UploadImage implements Parcelable {
    public static final int STATE_NORMAL = 0; //通过
    public static final int STATE_REVIEWING = 1; //待审核
    public static final int STATE_REJECTED = 2; //未通过


    /**
     * Client-side states are negative so they never clash with the server's review values 0, 1 and
     * 2.
     */
    public static final int STATE_LOCAL = -9;  //本地图片
    public static final int STATE_UPLOADING = -8;
    public static final int STATE_UPLOAD_FAILED = -7;


    @SerializedName("id")
    public int id;
    @SerializedName("photo")
    public String url;
    @SerializedName("photoThum")
    public String photoThum;
    @SerializedName("photoStatus")
    public int state;
    @SerializedName("type") // 0 image  1 video
    public int type;
    /**
     * transient keeps position and uri out of Gson serialization. They are also not written to the
     * parcel.
     */
    transient public int position;// 发图消息位置
    public transient Uri uri;
    public boolean showDelete = false;

    /**
     * Tries the thumbnail first, then the full url, then returns an empty string, so it never
     * returns null.
     */
    public String getThum() {
        if (photoThum != null && !photoThum.isEmpty()) {
            return photoThum;
        }

        if (url != null && !url.isEmpty()) {
            return url;
        }

        return "";
    }

    // 获取待操作的图片链接，原图优先，其次缩略图
    public String getUrl() {
        if (url != null && !url.isEmpty()) {
            return url;
        }

        if (photoThum != null && !photoThum.isEmpty()) {
            return photoThum;
        }

        return "";
    }

    public boolean isMomentPhotoAvailable() {
        // A local, uploading, failed or rejected item gives false even when it has a url.
        return !TextUtils.isEmpty(url) && (state == STATE_NORMAL || state == STATE_REVIEWING);
    }

    /**
     * Only type 1 is video; the default 0 and any other value count as an image.
     */
    public boolean isVideo() {
        return type == 1;
    }

    @Override
    public String toString() {
        return "UploadImage{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", photoThum='" + photoThum + '\'' +
                ", state=" + state +
                ", position=" + position +
                ", uri=" + uri +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only id, url, photoThum, state and type go into the parcel. After unparcelling, position is
     * 0, uri is null and showDelete is false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeString(this.photoThum);
        dest.writeInt(this.state);
        dest.writeInt(this.type);
    }

    public UploadImage() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    public UploadImage(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
        this.photoThum = in.readString();
        this.state = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Android calls this to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<UploadImage> CREATOR = new Parcelable.Creator<UploadImage>() {
        @Override
        public UploadImage createFromParcel(Parcel source) {
            return new UploadImage(source);
        }

        @Override
        public UploadImage[] newArray(int size) {
            return new UploadImage[size];
        }
    };
}
