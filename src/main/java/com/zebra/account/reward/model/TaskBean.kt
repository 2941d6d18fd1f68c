/*
 * Holds one reward task and moves it through an Android Parcel. writeToParcel writes the thirteen
 * properties in declaration order, and createFromParcel reads them back in that same order, so any
 * added or reordered property must change both sides.
 */
package com.zebra.account.reward.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TaskBean(
    val task: String = "",
    val id: Int = 0,
    val coin: Int = 0,
    val girlScore: Int = 0,
    val complete: Int = 0,
    val mroute: String = "",
    val taskDescribe: String = "",
    val taskSimp: String? = "",
    val taskDone: String = "",
    val taskCount: String = "",
    val taskCode: String = "",
    val taskAwardText: String? = "",
    val extra: String = "{}"
) : Parcelable {

    /**
     * Only a complete value of exactly 1 counts as done; 0 or any other number gives false.
     */
    val isCompleted: Boolean
        get() = complete == 1

    companion object CREATOR : Parcelable.Creator<TaskBean> {
        override fun createFromParcel(parcel: Parcel): TaskBean {
            // Order here must match writeToParcel: one string, four ints, then eight strings.
            // taskSimp and taskAwardText may be null, so they skip !!; the other strings were
            // written from non-null properties.
            return TaskBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TaskBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(task)
        parcel.writeInt(id)
        parcel.writeInt(coin)
        parcel.writeInt(girlScore)
        parcel.writeInt(complete)
        parcel.writeString(mroute)
        parcel.writeString(taskDescribe)
        parcel.writeString(taskSimp)
        parcel.writeString(taskDone)
        parcel.writeString(taskCount)
        parcel.writeString(taskCode)
        parcel.writeString(taskAwardText)
        parcel.writeString(extra)
    }
}
