package com.zebra.common.model

import androidx.annotation.Keep

/**
 * Description:删除自定义
 */
@Keep
data class DeleteChatSettingReq(
    val id: Int
)
