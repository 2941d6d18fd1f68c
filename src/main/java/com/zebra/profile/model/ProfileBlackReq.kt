/*
 * Request body holding two ids that default to zero; @Keep preserves it through code shrinking.
 */
package com.zebra.profile.model

import androidx.annotation.Keep

@Keep
data class ProfileBlackReq(val uid: Long = 0, val rid: Long = 0)
