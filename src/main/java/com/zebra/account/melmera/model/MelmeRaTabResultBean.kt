/*
 * Tab list payload. Its empty default serves as the failure fallback.
 */
package com.zebra.account.melmera.model

import androidx.annotation.Keep

@Keep
data class MelmeRaTabResultBean(
    val list: List<MelmeRaTabBean> = emptyList()
)
