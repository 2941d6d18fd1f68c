/*
 * Holds one page of notices plus the tab list returned alongside it.
 */
package com.zebra.account.notice.model

import androidx.annotation.Keep

@Keep
data class SystemNoticeResultBean(
    val notifyList: List<SystemNoticeItemBean> = listOf(),
    val tabList: List<SystemNoticeTabItemBean> = listOf(),
)
