package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo

// Returns the first user of the list, or null when the list is null or empty.
private suspend fun firstUserInfo(param: MutableList<UserInfo>?): UserInfo? {
  // Only the first user counts, and a null list gives null.
  return param?.let {
    if (it.isEmpty()) {
      null
    } else {
      it[0]
    }
  }
}
