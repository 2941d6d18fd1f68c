// Stand-in for the NetEase YunXin IM UIKit (chatkit): a team member with its user and friend entries.
package com.netease.yunxin.kit.chatkit.model

import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo

class UserInfoWithTeam(
    var teamInfo: TeamMember,
    var userInfo: UserInfo? = null,
    var friendInfo: FriendInfo? = null
)
