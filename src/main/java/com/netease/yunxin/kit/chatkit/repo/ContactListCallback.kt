/*
 * Hands a prepared friend list to a fetch callback when invoked; the coroutine scope passed in
 * plays no part in the result.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlinx.coroutines.CoroutineScope

class ContactListCallback(
  private val callback: FetchCallback<List<FriendInfo>>,
  private val friendInfoList: List<FriendInfo>
) {

  suspend operator fun invoke(it: CoroutineScope) = callback.onSuccess(friendInfoList)
}
