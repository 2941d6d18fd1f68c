package com.zebra.account.reward.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.zebra.common.model.UserInfo

// 访客信息
@Keep
data class VisitorBean(
    val visitDesc: String = "",          //访问描述
    val visitTime: String = "",          //访问时间
    val visitDateTime: String = "",
    var dim: Int = 0                     //0表示不模糊,1表示模糊
) : UserInfo(), Parcelable {

    /**
     * Any dim other than 1, including 0, shows unblurred.
     */
    val isBlur: Boolean  // 是否模糊显示
        get() = dim == 1

    companion object CREATOR : Parcelable.Creator<VisitorBean> {
        override fun createFromParcel(parcel: Parcel): VisitorBean {
            // Reads three strings, dim, then the UserInfo fields, matching writeToParcel's order.
            // The strings are written non-null, so !! holds for parcels this class wrote.
            return VisitorBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            ).apply { readFromParcel(parcel) }
        }

        override fun newArray(size: Int): Array<VisitorBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(visitDesc)
        parcel.writeString(visitTime)
        parcel.writeString(visitDateTime)
        parcel.writeInt(dim)
        super.writeToParcel(parcel, flags)
    }
}
