/*
 * Ends a successful black-list load by passing the collected list, as given, to the caller's
 * onSuccess.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlinx.coroutines.CoroutineScope

// Reports the collected black list.
private suspend fun CoroutineScope.notifyBlackListSuccess(
  callback: FetchCallback<List<UserInfo>>,
  blackInfoList: List<UserInfo>,
) {
  callback.onSuccess(blackInfoList)
}
