// Stand-in for the NetEase YunXin IM UIKit (chatkit): the conversation repository. It turns the NIM stand-in's
// recent contacts into ConversationInfo (user info from the local cache, stick-top from the pinned sessions),
// queries and deletes them.
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.yunxin.kit.chatkit.model.ConversationInfo
import com.netease.yunxin.kit.corekit.im.provider.MessageProvider
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider

object ConversationRepo {

    @JvmStatic
    fun convertToConversationInfo(list: List<RecentContact>?): List<ConversationInfo> {
        val out = ArrayList<ConversationInfo>()
        list?.forEach { rc ->
            val info = ConversationInfo(rc)
            info.userInfo = UserInfoProvider.getUserInfoLocal(rc.contactId)
            info.isStickTop = MessageProvider.isStickSession(rc.contactId, rc.sessionType)
            out.add(info)
        }
        return out
    }

    /** The recent contacts of the logged-in account, newest first. */
    @JvmStatic
    fun queryConversationList(): List<ConversationInfo> =
        convertToConversationInfo(NIMClient.getService(MsgService::class.java).queryRecentContactsBlock())

    @JvmStatic
    fun deleteConversation(contact: RecentContact) {
        NIMClient.getService(MsgService::class.java).deleteRecentContact(contact)
    }
}
