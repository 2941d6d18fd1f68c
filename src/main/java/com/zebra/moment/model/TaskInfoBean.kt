/*
 * Carries the two integer amounts returned by the award call, total and residue. It passes them
 * through a Parcel as two ints with total first, and reads must keep that order or the values
 * swap.
 */
package com.zebra.moment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TaskInfoBean(
    val totalAmount: Int = 0,
    val residueAmount: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(totalAmount)
            writeInt(residueAmount)
        }
    }

    override fun describeContents(): Int = 0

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
}
