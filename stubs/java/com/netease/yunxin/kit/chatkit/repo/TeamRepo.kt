// Stand-in for the NetEase YunXin IM UIKit (chatkit): the team repository; team members' user info comes from the NIM
// user service like everyone's.
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo

object TeamRepo {

    @JvmStatic
    fun getUserInfoMap(accounts: List<String>): Map<String, UserInfo> = ChatMessageRepo.getUserInfoMap(accounts)
}
