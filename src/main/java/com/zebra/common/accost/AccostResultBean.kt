/*
 * Read-only result of the accost call with four Int fields, each defaulting to 0.
 */
package com.zebra.common.accost

import androidx.annotation.Keep

@Keep
data class AccostResultBean(
    val sex: Int = 0,
    val isPay: Int = 0,
    val imPrice: Int = 0,
    val extension: Int = 0, // 扩展
)
