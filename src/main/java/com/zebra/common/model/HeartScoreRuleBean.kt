/*
 * Holds title, detail and remind text; HeartScoreDetailBean nests it as heartRemark.
 */
package com.zebra.common.model

import androidx.annotation.Keep

@Keep
data class HeartScoreRuleBean(
    val title: String,
    val detail: String,
    val remind: String
)
