/*
 * Holds the reward-center response: coin and bean strings, an optional task list, a daily task
 * list and an optional overall task. Parceling is written by hand, so writeToParcel and
 * createFromParcel must read and write the same fields in the same order. Each nullable field is
 * preceded by a 0 or 1 presence marker, and each list is preceded by its size.
 */
package com.zebra.account.reward.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RewardCenterBean(
    val coin: String = "",
    val bean: String = "",
    val tasks: List<TaskBean>? = emptyList(),
    val tasksDay: List<TaskBean> = emptyList(),
    val allTask: TaskBean? = null,
) : Parcelable {
    /**
     * Compares the same five properties that the constructor declares; hashCode is still the
     * generated one over those same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardCenterBean) return false

        if (coin != other.coin) return false
        if (bean != other.bean) return false
        if (tasks != other.tasks) return false
        if (tasksDay != other.tasksDay) return false
        if (allTask != other.allTask) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with tasks = [a, b], tasksDay empty and allTask null, the parcel holds coin, bean,
     * 1, 2, a, b, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(coin)
        writeString(bean)
        // The marker keeps a null list apart from an empty one, so each comes back unchanged after
        // a round trip.
        if (tasks == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tasks.size)
            tasks.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // tasksDay is non-null, so only its size is written and no presence marker is needed.
        writeInt(tasksDay.size)
        tasksDay.forEach {
            it.writeToParcel(dest, flags)
        }
        if (allTask == null) {
            writeInt(0)
        } else {
            writeInt(1)
            allTask.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RewardCenterBean> {
        override fun createFromParcel(source: Parcel): RewardCenterBean {
            // readString can return null; a null string becomes "", which matches the constructor
            // default.
            val coin = source.readString() ?: ""
            val bean = source.readString() ?: ""
            var tasks: MutableList<TaskBean>? = null
            // Reads must follow the exact write order; one misplaced readInt would shift every
            // later field.
            val tasksNotNull = source.readInt()
            if (tasksNotNull != 0) {
                tasks = arrayListOf()
                val tasksSize = source.readInt()
                for (i in 0 until tasksSize) {
                    tasks.add(TaskBean.CREATOR.createFromParcel(source))
                }
            }
            val tasksDay = arrayListOf<TaskBean>()
            val tasksDaySize = source.readInt()
            for (i in 0 until tasksDaySize) {
                tasksDay.add(TaskBean.CREATOR.createFromParcel(source))
            }
            var allTask: TaskBean? = null
            val allTaskNotNull = source.readInt()
            if (allTaskNotNull != 0) {
                allTask = TaskBean.CREATOR.createFromParcel(source)
            }
            return RewardCenterBean(
                coin, bean, tasks, tasksDay, allTask
            )
        }

        override fun newArray(size: Int): Array<RewardCenterBean?> = arrayOfNulls(size)
    }
}
