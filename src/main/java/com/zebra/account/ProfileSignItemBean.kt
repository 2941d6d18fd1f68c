/*
 * Holds one day's sign-in entry and passes it between Android components as a Parcelable, written
 * and read back field by field in one fixed order.
 */
package com.zebra.account

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ProfileSignItemBean(
    val day: String = "",
    val coin: Int = 0,
    val icon: String = "",
    val complete: Int = 0,
    var firstNoGet: Boolean = false
) : Parcelable {
    /**
     * Only 1 counts as complete; 0, 2 or any other value gives false.
     */
    fun isComplete(): Boolean {
        return complete == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(day)
        out.writeInt(coin)
        out.writeString(icon)
        out.writeInt(complete)
        // The flag travels as 1 or 0 and reads back as true for any non-zero int.
        out.writeInt(if (firstNoGet) 1 else 0)
    }

    class ProfileSignItemBeanCreator : Parcelable.Creator<ProfileSignItemBean> {
        override fun createFromParcel(parcel: Parcel): ProfileSignItemBean {
            // Reads must follow the write order exactly; the two !! throw if a null string is
            // read.
            return ProfileSignItemBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProfileSignItemBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSignItemBean> = ProfileSignItemBeanCreator()
    }
}
