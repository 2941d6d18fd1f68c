/*
 * Carries the result of a sign action as a Parcelable whose twelve fields are written by
 * writeToParcel and rebuilt by the nested creator in the same order, so adding or moving a field
 * means changing both methods together.
 */
package com.zebra.account

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ProfileSignResultBean(
    val coin: Int = 0,
    val needDays: Int = 0,
    val icon: String = "",
    val title: String = "",
    val btnTitle: String = "",
    val mroute: String? = "",
    val extra: String? = "",
    val backGround: String? = "",
    val topImage: String? = "",
    val buttonImage: String? = "",
    val buttonText: String? = "",
    val signImage: String? = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout: two ints, then ten strings with icon, title and btnTitle
     * first.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(coin)
        out.writeInt(needDays)
        out.writeString(icon)
        out.writeString(title)
        out.writeString(btnTitle)
        out.writeString(mroute)
        out.writeString(extra)
        out.writeString(backGround)
        out.writeString(topImage)
        out.writeString(buttonImage)
        out.writeString(buttonText)
        out.writeString(signImage)
    }

    class ProfileSignResultBeanCreator : Parcelable.Creator<ProfileSignResultBean> {
        override fun createFromParcel(parcel: Parcel): ProfileSignResultBean {
            // icon, title and btnTitle are non-null properties read with !!, which throws if a
            // null string comes back; the seven nullable strings after them are passed through as
            // read, so a null survives the round trip.
            return ProfileSignResultBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProfileSignResultBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSignResultBean> = ProfileSignResultBeanCreator()
    }
}
