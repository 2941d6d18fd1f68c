package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo

// Appends each fetched batch to the black list and returns the whole list.
private fun blackListAppender(blackInfoList: MutableList<UserInfo>): (MutableList<UserInfo>) -> List<UserInfo> {
  return {
    // Each call adds to the same list, so batches build up across calls.
    blackInfoList.addAll(it)
    blackInfoList
  }
}
