package com.zebra.account.melmera.model

import androidx.annotation.Keep

/**
 * Unlike MelmeRaTabResultBean, title and list have no defaults, so both must be supplied.
 */
@Keep
data class MelmeRaTabBean(
    val title: String,
    val list: List<MelmeRaBean>
)
