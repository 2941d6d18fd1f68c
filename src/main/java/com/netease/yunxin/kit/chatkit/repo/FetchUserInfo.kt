/*
 * Picks the first user from a list, or null when the list is null or empty.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo

suspend fun fetchUserInfo(list: List<UserInfo>?): UserInfo? {
  return if (list?.isNotEmpty() == true) list[0] else null
}
