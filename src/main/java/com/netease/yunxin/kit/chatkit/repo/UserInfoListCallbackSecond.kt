/*
 * Delivers a stored user-info list to a fetch callback when invoked, ignoring the coroutine scope
 * it receives.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlinx.coroutines.CoroutineScope

class UserInfoListCallbackSecond(
  private val callback: FetchCallback<List<UserInfo>>,
  private val userInfoList: List<UserInfo>
) {
  suspend operator fun invoke(it: CoroutineScope) = callback.onSuccess(userInfoList)
}
