/*
 * Parcelable sign-in data returned by getSignList, with today's status, item lists for the profile
 * and home screens, and display assets.
 */
package com.zebra.account

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProfileSignBean(
    val needDays: Int = 0,
    val todaySign: Int = 0, // 今日是否签到 1-已签到 0-未签到

    val profileSign: List<ProfileSignItemBean> = emptyList(),
    val homeSign: List<ProfileSignItemBean> = emptyList(),

    val backGround: String? = "",
    val topImage: String? = "",
    val buttonImage: String? = "",
    val buttonText: String? = "",
    val signImage: String? = "",
    val profileImage: String? = "",
    val mroute: String? = "",
    val extra: String? = "",
) : Parcelable {
    /**
     * Only the value 1 counts as signed in; the default 0 and any other value give false.
     */
    val isTodaySign: Boolean get() = todaySign == 1
}
