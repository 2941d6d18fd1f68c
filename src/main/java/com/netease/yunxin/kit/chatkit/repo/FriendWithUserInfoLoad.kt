/*
 * Looks up each given user's friend record, attaches that user's profile, and hands the collected
 * friends to the callback.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendWithUserInfoLoad(
  private val param: List<UserInfo>?,
  private val callback: FetchCallback<List<FriendInfo>>
) {
  suspend operator fun invoke(it: CoroutineScope) {
    val result = ArrayList<FriendInfo>()
    // Users without a friend record are dropped; a null list gives an empty result.
    param?.forEach { userInfo ->
      val friend = ContactRepo.getFriend(userInfo.account)
      friend?.userInfo = userInfo
      friend?.let { result.add(it) }
    }
    // The callback always runs on the main dispatcher, whatever dispatcher ran the lookups.
    withContext(Dispatchers.Main) { callback.onSuccess(result) }
  }
}
