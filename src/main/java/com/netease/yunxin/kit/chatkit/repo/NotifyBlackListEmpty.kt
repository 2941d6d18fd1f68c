/*
 * Ends a black-list load with null, not an empty list, through the success callback.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlinx.coroutines.CoroutineScope

// Reports a null black list.
private suspend fun CoroutineScope.notifyBlackListEmpty(callback: FetchCallback<List<UserInfo>>) {
  callback.onSuccess(null)
}
