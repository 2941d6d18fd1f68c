/*
 * Gives contact screens one static entry point for attaching observers to friend, login-sync,
 * system-message, unread-count and user-info events, by forwarding each call to the matching core
 * provider. Nothing is stored here, so every register method has an unregister counterpart that
 * should get the same observer instance for the provider to drop it. The friend-changed and
 * user-info pairs reuse one provider method and pick subscribe or unsubscribe with a boolean flag,
 * while the other pairs call separate add and remove methods.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im.provider.AuthProvider
import com.netease.yunxin.kit.corekit.im.provider.FriendObserver
import com.netease.yunxin.kit.corekit.im.provider.FriendObserverProvider
import com.netease.yunxin.kit.corekit.im.provider.FriendProvider
import com.netease.yunxin.kit.corekit.im.provider.LoginSyncObserver
import com.netease.yunxin.kit.corekit.im.provider.SystemMessageInfoObserver
import com.netease.yunxin.kit.corekit.im.provider.SystemMessageProvider
import com.netease.yunxin.kit.corekit.im.provider.SystemUnreadCountObserver
import com.netease.yunxin.kit.corekit.im.provider.UserInfoObserver
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider

object ContactObserverRepo {
  /**
   * Log tags used only by the two friend-changed methods; no other method here logs.
   */
  private const val TAG = "ContactRepo"
  private const val LIB_TAG = "ContactKit"

  /**
   * Subscribes by passing true, while the matching unregister method calls this same provider
   * method with false.
   */
  @JvmStatic
  fun registerFriendInfoUpdateObserver(observer: Observer<FriendChangedNotify>) {
    ALog.d(LIB_TAG, TAG, "registerFriendInfoUpdateObserver")
    FriendObserverProvider.registerFriendChangedObserver(observer, true)
  }

  @JvmStatic
  fun registerFriendObserver(observer: FriendObserver) {
    FriendProvider.registerFriendObserver(observer)
  }

  @JvmStatic
  fun registerLoginSyncObserver(loginSyncObserver: LoginSyncObserver) {
    AuthProvider.registerLoginSyncObserver(loginSyncObserver)
  }

  @JvmStatic
  fun registerNotificationObserver(messageObserver: SystemMessageInfoObserver) {
    SystemMessageProvider.addSystemMessageInfoObserver(messageObserver)
  }

  @JvmStatic
  fun registerNotificationUnreadCountObserver(unreadCountObserver: SystemUnreadCountObserver) {
    SystemMessageProvider.addSystemUnreadCountObserver(unreadCountObserver)
  }

  @JvmStatic
  fun registerUserInfoObserver(observer: UserInfoObserver) {
    UserInfoProvider.registerUserInfoObserver(observer, true)
  }

  /**
   * Uses the registration call with false, so the observer is removed rather than added.
   */
  @JvmStatic
  fun unregisterFriendInfoUpdateObserver(observer: Observer<FriendChangedNotify>) {
    ALog.d(LIB_TAG, TAG, "unregisterFriendInfoUpdateObserver")
    FriendObserverProvider.registerFriendChangedObserver(observer, false)
  }

  @JvmStatic
  fun unregisterFriendObserver(observer: FriendObserver) {
    FriendProvider.unregisterFriendObserver(observer)
  }

  @JvmStatic
  fun unregisterLoginSyncObserver(loginSyncObserver: LoginSyncObserver) {
    AuthProvider.unregisterLoginSyncObserver(loginSyncObserver)
  }

  @JvmStatic
  fun unregisterNotificationObserver(messageObserver: SystemMessageInfoObserver) {
    SystemMessageProvider.removeSystemMessageInfoObserver(messageObserver)
  }

  @JvmStatic
  fun unregisterNotificationUnreadCountObserver(unreadCountObserver: SystemUnreadCountObserver) {
    SystemMessageProvider.removeSystemUnreadCountObserver(unreadCountObserver)
  }

  /**
   * Unsubscribes by passing false to the same provider method used for registration.
   */
  @JvmStatic
  fun unregisterUserInfoObserver(observer: UserInfoObserver) {
    UserInfoProvider.registerUserInfoObserver(observer, false)
  }
}
