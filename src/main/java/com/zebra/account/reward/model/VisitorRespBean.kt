/*
 * Parcels a visitor list as a count followed by each VisitorBean's own parcel data, which
 * createFromParcel reads back by calling VisitorBean's creator count times.
 */
package com.zebra.account.reward.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VisitorRespBean(
    val list: List<VisitorBean> = emptyList()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VisitorRespBean> {
        override fun createFromParcel(parcel: Parcel): VisitorRespBean {
            val list = ArrayList<VisitorBean>()
            // Count 0 yields an empty list; count 2 reads two visitors back to back.
            val count = parcel.readInt()
            for (i in 0 until count) {
                list.add(VisitorBean.CREATOR.createFromParcel(parcel))
            }
            return VisitorRespBean(list)
        }

        override fun newArray(size: Int): Array<VisitorRespBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        list.apply {
            // Size goes first so the reader knows how many entries follow.
            parcel.writeInt(size)
            onEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
