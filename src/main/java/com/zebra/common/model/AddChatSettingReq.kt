package com.zebra.common.model

import androidx.annotation.Keep

/**
 * Description:增加自定义回复
 */
@Keep
data class AddChatSettingReq(
    val content: String = "",
    val type: String = "",
    val remark: String = "",
    val voiceLength: Long = 0

)
