/*
 * @Keep data holder for a stream id, which defaults to 0, and a type, which defaults to -1.
 */
package com.zebra.common.match

import androidx.annotation.Keep

@Keep
data class MatchBean(val streamId: Long = 0, val type: Long = -1)
