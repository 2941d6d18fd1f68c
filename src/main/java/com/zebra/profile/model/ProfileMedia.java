/*
 * Parcelable value for one profile media item, made of a video flag, a content string and a video
 * URL. CREATOR and writeToParcel let it travel between Android components.
 */
package com.zebra.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ProfileMedia implements Parcelable {
    public boolean isVideo;
    public String content;
    public String videoUrl;

    public ProfileMedia(boolean isVideo, String content, String videoUrl) {
        this.isVideo = isVideo;
        this.content = content;
        this.videoUrl = videoUrl;
    }

    /**
     * Content-only form: isVideo stays false and videoUrl stays null.
     */
    public ProfileMedia(String content) {
        this.content = content;
    }

    public static final Creator<ProfileMedia> CREATOR = new Creator<ProfileMedia>() {
        @Override
        public ProfileMedia createFromParcel(Parcel source) {
            return new ProfileMedia(source);
        }

        @Override
        public ProfileMedia[] newArray(int size) {
            return new ProfileMedia[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them. The boolean travels as a byte and
     * any non-zero value means true. Changing the order on only one side misaligns every later
     * field.
     */
    public ProfileMedia(Parcel in) {
        this.isVideo = in.readByte() != 0;
        this.content = in.readString();
        this.videoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeString(this.videoUrl);
    }
}
