/*
 * Completes one friend record with its profile. The profile for a single account is requested, and
 * any result whose account matches is copied onto the friend held in the shared reference. That
 * same friend object is then handed to the caller, and failures and exceptions go to the caller's
 * callback unchanged.
 */
package com.netease.yunxin.kit.chatkit.repo

import android.text.TextUtils
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Loads the user info of the friend's account and attaches it to the friend before reporting it.
private suspend fun CoroutineScope.fetchFriendUser(
  account: String,
  callback: FetchCallback<FriendInfo>,
  friendInfo: Ref.ObjectRef<FriendInfo>,
) {
  ContactRepo.fetchUserInfo(
    listOf(account),
    object : FetchCallback<List<UserInfo>> {
      override fun onSuccess(param: List<UserInfo>?) {
        // A null result skips the matching step but still reports success below.
        param?.apply {
          this.forEach { userInfo ->
            if (TextUtils.equals(account, userInfo.account)) {
              friendInfo.element.userInfo = userInfo
            }
          }
        }
        // Runs even when no profile matched, so the friend keeps whatever user info it already
        // had.
        callback.onSuccess(friendInfo.element)
      }

      override fun onFailed(code: Int) {
        callback.onFailed(code)
      }

      override fun onException(exception: Throwable?) {
        callback.onException(exception)
      }
    }
  )
}
