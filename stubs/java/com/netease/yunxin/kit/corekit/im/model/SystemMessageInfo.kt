// Stand-in for the NetEase YunXin IM UIKit (corekit-im): a system notification (friend or team request).
package com.netease.yunxin.kit.corekit.im.model

import com.netease.nimlib.sdk.team.model.Team
import java.io.Serializable

open class SystemMessageInfo(var id: Long = 0) : Serializable {
    var fromAccount: String? = null
    var targetId: String? = null
    var content: String? = null
    var time: Long = 0
    var fromUserInfo: UserInfo? = null
    var targetTeam: Team? = null
}
