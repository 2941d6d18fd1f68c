/*
 * Holds rid and wordId; @Keep stops code shrinking from removing or renaming it.
 */
package com.solrodex.im.model

import androidx.annotation.Keep

@Keep
data class SendImByServerReq(
    val rid: Long,
    val wordId: Int
)
