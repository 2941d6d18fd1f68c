/*
 * Holds a heart score, its interaction day count, rule text and levels; the level list defaults to
 * empty.
 */
package com.zebra.common.model

import androidx.annotation.Keep

@Keep
data class HeartScoreDetailBean(
    val interactionDay: Int,
    val heartScore: Double,
    val remind: String,
    val remark: String,
    val heartRemark: HeartScoreRuleBean,
    val list: List<HeartScoreLevelBean> = emptyList()
)
