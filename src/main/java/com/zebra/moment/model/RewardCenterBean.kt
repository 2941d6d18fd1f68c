/*
 * Holds the task list response, which is two string balances and two TaskBean lists, and makes it
 * Parcelable by hand. writeToParcel writes each list as its size followed by every element, and
 * createFromParcel reads them back in the same order. The field order in both methods must
 * therefore stay matched.
 */
package com.zebra.moment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RewardCenterBean(
    val coin: String = "",
    val bean: String = "",
    val tasks: List<TaskBean> = listOf(),
    val tasksDay: List<TaskBean> = listOf()
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(coin)
            writeString(bean)
            writeInt(tasks.size)
            tasks.forEach {
                it.writeToParcel(out, flags)
            }
            writeInt(tasksDay.size)
            tasksDay.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RewardCenterBean> {
        override fun createFromParcel(parcel: Parcel): RewardCenterBean {
            return RewardCenterBean(
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<TaskBean>().apply {
                    // The count written before each list drives repeat. For example, a stored 3
                    // for tasks makes three TaskBean reads before the tasksDay count is read.
                    repeat(parcel.readInt()) {
                        this.add(TaskBean.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<TaskBean>().apply {
                    repeat(parcel.readInt()) {
                        this.add(TaskBean.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RewardCenterBean?> {
            return arrayOfNulls(size)
        }
    }

}
