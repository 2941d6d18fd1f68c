/*
 * Carries a total and a residue amount through a Parcel. writeToParcel writes totalAmount then
 * residueAmount, and createFromParcel reads them in that order, so swapping either side would
 * silently exchange the two values.
 */
package com.zebra.account.reward.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TaskInfoBean(
    val totalAmount: Int = 0,
    val residueAmount: Int = 0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TaskInfoBean> {
        override fun createFromParcel(parcel: Parcel): TaskInfoBean {
            return TaskInfoBean(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TaskInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalAmount)
        parcel.writeInt(residueAmount)
    }
}
