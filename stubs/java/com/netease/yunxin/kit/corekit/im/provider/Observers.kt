// Stand-in for the NetEase YunXin IM UIKit (corekit-im): observer interfaces of the kit's providers.
package com.netease.yunxin.kit.corekit.im.provider

import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo

fun interface LoginSyncObserver {
    fun onLoginSyncStatus(status: Int)
}

fun interface FriendObserver {
    fun onFriendChange(type: Int, accountList: List<String>)
}

fun interface SystemMessageInfoObserver {
    fun onSystemMessageInfo(info: SystemMessageInfo)
}

fun interface SystemUnreadCountObserver {
    fun onSystemUnreadCountChange(count: Int)
}

fun interface UserInfoObserver {
    fun onUserInfoChanged(userList: List<UserInfo>)
}
