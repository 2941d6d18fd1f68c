/*
 * Banner data model that can be passed through a Parcel, written and read field by field in one
 * fixed order.
 */
package com.zebra.common.accost

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * @des  活动banner数据model
 */
@Keep
data class ActivityBannerBean(
    val image: String = "",
    val mroute: String = "",
    val extra: String = "",
    val imgRes: Int = 0,
    val isAccost: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel, and isAccost goes through writeInt as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(mroute)
        out.writeString(extra)
        out.writeInt(imgRes)
        out.writeInt(if (isAccost) 1 else 0)

    }

    companion object CREATOR : Parcelable.Creator<ActivityBannerBean> {
        /**
         * Reads three strings and then two ints in write order, and readInt() != 0 turns the
         * stored 1 back into true.
         */
        override fun createFromParcel(parcel: Parcel): ActivityBannerBean {
            return ActivityBannerBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ActivityBannerBean?> {
            return arrayOfNulls(size)
        }
    }

}
