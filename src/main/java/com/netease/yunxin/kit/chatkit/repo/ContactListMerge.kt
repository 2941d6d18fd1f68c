/*
 * Attaches fetched user profiles to known friends by account and appends each matched friend to a
 * caller-supplied list, then returns that same list.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo

class ContactListMerge(
  private val friendInfoList: MutableList<FriendInfo>,
  private val friendInfoMap: Map<String, FriendInfo>
) {

  suspend operator fun invoke(it: List<UserInfo>?): MutableList<FriendInfo> {
    it?.forEach { userInfo ->
      val friendInfo = friendInfoMap[userInfo.account]
      // Accounts missing from the map are skipped; a null input returns the list unchanged.
      friendInfo?.let {
        it.userInfo = userInfo
        friendInfoList.add(it)
      }
    }
    return friendInfoList
  }
}
