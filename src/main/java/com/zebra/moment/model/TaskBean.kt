/*
 * Describes one reward task with a derived completion flag. Its hand-written Parcelable form
 * writes eight fields in declaration order and reads them back in that same order.
 */
package com.zebra.moment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TaskBean(
    val task: String = "",
    val coin: String = "",
    val complete: Int = 0,
    val mroute: String = "",
    val taskDescribe: String = "",
    val taskDone: String = "",
    val taskCount: String = "",
    val extra: String = "{}"
) : Parcelable {

    /**
     * Only the value 1 counts as completed, so 0, 2 or any other code reads as not completed.
     */
    val isCompleted: Boolean get() = complete == 1

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(task)
            writeString(coin)
            writeInt(complete)
            writeString(mroute)
            writeString(taskDescribe)
            writeString(taskDone)
            writeString(taskCount)
            writeString(extra)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaskBean> {
        /**
         * The arguments are positional, so they must mirror the order in writeToParcel. Any string
         * field written as null makes its !! throw.
         */
        override fun createFromParcel(parcel: Parcel): TaskBean {
            return TaskBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TaskBean?> {
            return arrayOfNulls(size)
        }
    }

}
