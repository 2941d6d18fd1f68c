package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo

// Passes the fetched user list through unchanged.
private suspend fun fillNotificationResult(userList: MutableList<UserInfo>?): MutableList<UserInfo>? {
  // Null stays null, and the same list instance comes back, not a copy.
  return userList
}
