// Stand-in for the NetEase YunXin IM UIKit (corekit-im): a friend entry (alias plus the user).
package com.netease.yunxin.kit.corekit.im.model

import java.io.Serializable

open class FriendInfo @JvmOverloads constructor(
    var account: String,
    var alias: String? = null,
    var userInfo: UserInfo? = null
) : Serializable
