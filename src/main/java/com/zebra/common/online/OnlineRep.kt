/*
 * Holds one user's id and numeric online status.
 */
package com.zebra.common.online

import androidx.annotation.Keep

@Keep
data class OnlineRep(
    var uid: Long = 0,
    var status: Int = 0
){

    /**
     * Only status 1 counts as online, so the default 0 and any other code read as offline.
     */
    val isOnline
        get() = status == 1
}
