/*
 * Reports the friend held in a mutable reference to an optional callback; the reference is read
 * only at invoke time, so earlier reassignments show up.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class FriendWithUserInfoCallback(
  private val callback: FetchCallback<FriendInfo>?,
  private val result: Ref.ObjectRef<FriendInfo>
) {
  suspend operator fun invoke(it: CoroutineScope) = callback?.onSuccess(result.element)
}
