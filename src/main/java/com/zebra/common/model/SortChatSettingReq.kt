package com.zebra.common.model

import androidx.annotation.Keep

/**
 * Description:排序
 */
@Keep
data class SortChatSettingReq(
    val type: Int = 0,
    val from: Int = 0,
    val to: Int = 0
)
