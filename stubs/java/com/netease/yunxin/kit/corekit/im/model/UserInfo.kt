// Stand-in for the NetEase YunXin IM UIKit (corekit-im): a user as the kit shows it.
package com.netease.yunxin.kit.corekit.im.model

import java.io.Serializable

open class UserInfo @JvmOverloads constructor(
    var account: String,
    var name: String? = null,
    var avatar: String? = null
) : Serializable {
    var signature: String? = null
    var extension: String? = null
}
