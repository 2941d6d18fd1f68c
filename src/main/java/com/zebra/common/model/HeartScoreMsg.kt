/*
 * Carries a uid, heart score and URL; @Parcelize makes it Parcelable, and the defaults allow a
 * no-argument constructor.
 */
package com.zebra.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HeartScoreMsg(
    val uid: Long = 0L,
    val heartScore: Double = 0.0,
    val heartScoreUrl: String = ""
) : Parcelable
