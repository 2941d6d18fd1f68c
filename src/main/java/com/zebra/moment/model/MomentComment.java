/*
 * Holds a comment's id, text and author and passes it between Android components as a Parcelable;
 * the Parcel constructor must read fields in the same order that writeToParcel writes them.
 */
package com.zebra.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.zebra.biz_common.model.BaseUser;

@Keep
public class MomentComment implements Parcelable {

    public long id;
    public String content;
    public BaseUser userInfo;

    /**
     * Reads id, then content, then userInfo; if this order drifts from writeToParcel, every later
     * field is read from the wrong bytes.
     */
    public MomentComment(Parcel in) {
        id = in.readLong();
        content = in.readString();
        // The BaseUser class loader lets the nested Parcelable be resolved when it is read back.
        userInfo = in.readParcelable(BaseUser.class.getClassLoader());
    }

    public static final Creator<MomentComment> CREATOR = new Creator<MomentComment>() {
        @Override
        public MomentComment createFromParcel(Parcel in) {
            return new MomentComment(in);
        }

        @Override
        public MomentComment[] newArray(int size) {
            return new MomentComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(content);
        dest.writeParcelable(userInfo, flags);
    }
}
