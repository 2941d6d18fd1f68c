package com.zebra.account.contacts.model

import androidx.annotation.Keep

/**
 * One person in a contacts list. friendStatus: 0 not followed, 1 followed by me, 2 each follows the
 * other (friends).
 */
@Keep
data class ContactBean(
    val uid: Long = 0L,
    val nick: String? = "",
    val portrait: String? = "",
    val sex: Int = 0,
    val age: Int = 0,
    val mySign: String? = "",
    val online: Int = 0,
    var friendStatus: Int = 0,
)
