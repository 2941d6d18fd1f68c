// Stand-in for the NetEase YunXin IM UIKit (chatkit): the contact repository over the NIM stand-in. Users come from the
// NIM user service; this app keeps no IM friend list, so there is no friend entry for any account.
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider

object ContactRepo {

    @JvmStatic
    fun fetchUserInfo(accounts: List<String>, callback: FetchCallback<List<UserInfo>>) {
        NIMClient.getService(UserService::class.java).fetchUserInfo(accounts)
            .setCallback(object : RequestCallback<List<NimUserInfo>> {
                override fun onSuccess(param: List<NimUserInfo>?) = callback.onSuccess(param?.map { UserInfoProvider.convert(it) })
                override fun onFailed(code: Int) = callback.onFailed(code)
                override fun onException(exception: Throwable?) = callback.onException(exception)
            })
    }

    @JvmStatic
    fun getFriend(account: String): FriendInfo? = null
}
