/*
 * Describes one level with its explanation and its unlock, now and next flags.
 */
package com.zebra.common.model

import androidx.annotation.Keep

@Keep
data class HeartScoreLevelBean(
    val level: String,
    val explain: String,
    val unlock: Boolean,
    val now: Boolean,
    val next: Boolean
)
