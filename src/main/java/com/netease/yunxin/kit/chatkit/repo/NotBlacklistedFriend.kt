/*
 * Predicate that keeps a friend only when its account is absent from the given blacklist.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo

class NotBlacklistedFriend(private val blackAccountList: List<String>) :
  (FriendInfo) -> Boolean {

  override operator fun invoke(it: FriendInfo): Boolean = !blackAccountList.contains(it.account)
}
