/*
 * Holds one tab entry: a title with its route and extra data.
 */
package com.zebra.account.notice.model

import androidx.annotation.Keep

@Keep
data class SystemNoticeTabItemBean(
    val title: String = "",
    val mroute: String? = "",
    val extra: String? = "",
)
