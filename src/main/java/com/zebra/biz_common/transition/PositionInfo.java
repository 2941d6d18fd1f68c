/*
 * Immutable rectangle made of four float edges. It can be passed between Android components as a
 * Parcelable.
 */
package com.zebra.biz_common.transition;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基础数据位置信息
 */
public class PositionInfo implements Parcelable {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public PositionInfo(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static PositionInfo create(float left, float top, float right, float bottom) {
        return new PositionInfo(left, top, right, bottom);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order left, top, right, bottom must match the read order in
        // PositionInfo(Parcel), because a Parcel stores values by position, not by name.
        dest.writeFloat(this.left);
        dest.writeFloat(this.top);
        dest.writeFloat(this.right);
        dest.writeFloat(this.bottom);
    }

    public PositionInfo(Parcel in) {
        this.left = in.readFloat();
        this.top = in.readFloat();
        this.right = in.readFloat();
        this.bottom = in.readFloat();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays when it reads a parcel.
     */
    public static final Parcelable.Creator<PositionInfo> CREATOR = new Parcelable.Creator<PositionInfo>() {

        @Override
        public PositionInfo createFromParcel(Parcel source) {
            return new PositionInfo(source);
        }

        @Override
        public PositionInfo[] newArray(int size) {
            return new PositionInfo[size];
        }
    };
}
