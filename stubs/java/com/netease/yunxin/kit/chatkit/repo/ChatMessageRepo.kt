// Stand-in for the NetEase YunXin IM UIKit (chatkit): message helpers over the NIM stand-in: messages wrapped with their
// senders' user info, and user info by account from the NIM user service.
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider

object ChatMessageRepo {

    @JvmStatic
    fun fillMessageInfo(list: List<IMMessage>?, sessionId: String?, sessionType: SessionTypeEnum?): List<IMMessageInfo>? {
        if (list == null) return null
        val users = getUserInfoMap(list.mapNotNull { it.fromAccount }.distinct())
        return list.map { m -> IMMessageInfo(m).also { it.fromUser = users[m.fromAccount] } }
    }

    @JvmStatic
    fun getUserInfoMap(accounts: List<String>): Map<String, UserInfo> =
        (NIMClient.getService(UserService::class.java).getUserInfoList(accounts) ?: emptyList())
            .associate { it.account to UserInfoProvider.convert(it) }
}
