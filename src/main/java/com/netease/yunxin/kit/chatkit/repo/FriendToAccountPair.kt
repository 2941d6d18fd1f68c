/*
 * Turns a friend into a pair keyed by its account, usable as a map entry.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo

object FriendToAccountPair : (FriendInfo) -> Pair<String, FriendInfo> {
  override operator fun invoke(it: FriendInfo) = it.account to it
}
