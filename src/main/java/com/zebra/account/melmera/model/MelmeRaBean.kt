/*
 * Holds one card entry and makes it Parcelable by hand. writeToParcel writes the fields in
 * declaration order, and the nested creator reads them back in that same order. countDown is the
 * only mutable field, so it can change after parsing.
 */
package com.zebra.account.melmera.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MelmeRaBean(
    val id: Int = 0,
    val endTime: Int = 0,
    var countDown: Long = 0,
    val icon: String = "",
    val title: String = "",
    val suffix: String? = "",
    val buttonText: String? = "",
    val mroute: String? = "",
    val extra: String? = "{}",
    val availablePeriodText: String? = "", // 可用期限文案
    val expiredTimeText: String? = "", // 倒计时前置文案
    val buttonBgColor: String? = "", // 按钮背景色
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields must be written in the same order and with the same types that MelmeRaBeanCreator
     * reads them. Reordering either side corrupts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeInt(endTime)
            writeLong(countDown)
            writeString(icon)
            writeString(title)
            writeString(suffix)
            writeString(buttonText)
            writeString(mroute)
            writeString(extra)
            writeString(availablePeriodText)
            writeString(expiredTimeText)
            writeString(buttonBgColor)
        }
    }


    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MelmeRaBean> = MelmeRaBeanCreator()
    }

    class MelmeRaBeanCreator : Parcelable.Creator<MelmeRaBean> {
        override fun createFromParcel(parcel: Parcel): MelmeRaBean {
            // Arguments are positional and must match both the constructor order and the write
            // order. icon and title use !!, so a parcel holding null in either slot throws here.
            return MelmeRaBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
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

        /**
         * The framework fills the slots; until then they hold null.
         */
        override fun newArray(size: Int): Array<MelmeRaBean?> {
            return arrayOfNulls(size)
        }
    }


}
