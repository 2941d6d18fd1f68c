/*
 * Holds one system notice: text, optional image, a button with its route data, and the creation
 * time.
 */
package com.zebra.account.notice.model

import androidx.annotation.Keep

@Keep
data class SystemNoticeItemBean(
    val content: String = "",
    val image: String? = "",
    val btnTitle: String? = "",
    val mroute: String? = "",
    val extra: String? = "",
    val ctime: Long = 0L,
    val itime: String? = "",
)
