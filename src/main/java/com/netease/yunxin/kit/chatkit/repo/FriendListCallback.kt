/*
 * Passes a stored friend list to an optional fetch callback; with no callback, invoking does
 * nothing and yields null.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlinx.coroutines.CoroutineScope

class FriendListCallback(
  private val callback: FetchCallback<List<FriendInfo>>?,
  private val result: List<FriendInfo>
) {

  suspend operator fun invoke(it: CoroutineScope) = callback?.onSuccess(result)
}
