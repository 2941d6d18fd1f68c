package com.netease.yunxin.kit.chatkit.model

import android.text.TextUtils
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.model.Team
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo

/**
 * Every RecentContact member is delegated to the wrapped conversation, so contactId and the rest
 * read through to it.
 */
class ConversationInfo(conversation: RecentContact) : RecentContact by conversation {
    var friendInfo: FriendInfo? = null
    var userInfo: UserInfo? = null
    var teamInfo: Team? = null
    var hasAit = false
    var isStickTop = false
    var mute = false

    /**
     * get avatar url from [UserInfo]
     */
    fun getAvatar() = userInfo?.avatar

    /**
     * get name from userInfo nickName or contactId
     */
    fun getAvatarName(): String {
        // Falls back to contactId when userInfo is null or its name is empty.
        var name = contactId
        if (userInfo != null && !TextUtils.isEmpty(userInfo?.name)) {
            name = userInfo?.name
        }
        return name
    }

    /**
     * get name which show in UI, if user not in friend list , show nickName, if user in friend
     * list and exist [FriendInfo.alias],show alias ,otherwise show [UserInfo.name]
     */
    fun getName(): String {
        var name = contactId
        // A non-empty alias wins over the user name. For example, an empty alias with name set
        // gives the name.
        if (friendInfo != null && !TextUtils.isEmpty(friendInfo?.alias)) {
            name = friendInfo?.alias
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo?.name)) {
            name = userInfo?.name
        }
        return name
    }
}
