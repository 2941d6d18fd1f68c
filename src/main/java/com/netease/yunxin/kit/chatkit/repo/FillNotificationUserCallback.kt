/*
 * Counterpart to the team handler. It sets fromUserInfo on each notification whose sender account
 * matches a fetched profile and then marks user info as done. If team info is already filled, the
 * full verifyList, not just userVerifyList, is reported; otherwise the team handler reports it
 * later.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlin.jvm.internal.Ref

// Fills the sender user info of the notifications; reports the list once team info is also done.
private class FillNotificationUserCallback(
  private val fetchUserInfo: Ref.BooleanRef,
  private val fetchTeamInfo: Ref.BooleanRef,
  private val callback: FetchCallback<List<SystemMessageInfo>>,
  private val verifyList: List<SystemMessageInfo>,
  private val userVerifyList: List<SystemMessageInfo>,
) : FetchCallback<List<UserInfo>> {
  override fun onSuccess(param: List<UserInfo>?) {
    // A null result skips filling but still sets the done flag.
    param?.forEach { userInfo ->
      userVerifyList.forEach { systemMessageInfo ->
        if (systemMessageInfo.fromAccount == userInfo.account) {
          systemMessageInfo.fromUserInfo = userInfo
        }
      }
    }
    fetchUserInfo.element = true
    if (fetchTeamInfo.element) {
      callback.onSuccess(verifyList)
    }
  }

  /**
   * Failures are not marked in the shared flags; they go straight to the caller.
   */
  override fun onFailed(code: Int) {
    callback.onFailed(code)
  }

  override fun onException(exception: Throwable?) {
    callback.onException(exception)
  }
}
