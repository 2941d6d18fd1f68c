/*
 * Bridges SDK conversation, stick-top and mute-list events to caller observers through a singleton
 * of paired register and unregister methods. Each pair calls the same provider method with the
 * same observer, passing true to add it and false to remove it. Plain SDK observers are handed
 * over unchanged. The two EventObserver methods wrap the caller's observer so that raw
 * RecentContact data is converted into ConversationInfo through ConversationRepo before delivery.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo
import com.netease.yunxin.kit.chatkit.model.ConversationInfo
import com.netease.yunxin.kit.corekit.im.model.EventObserver
import com.netease.yunxin.kit.corekit.im.provider.FriendObserverProvider
import com.netease.yunxin.kit.corekit.im.provider.MessageObserverProvider
import kotlinx.coroutines.Dispatchers

object ConversationObserverRepo {
  private const val TAG = "ConversationRepo"
  private const val LIB_TAG = "ConversationKit"

  @JvmStatic
  fun registerAddStickTopObserver(observer: Observer<StickTopSessionInfo>) {
    MessageObserverProvider.registerConversationAddStick(observer, true)
  }

  @JvmStatic
  fun registerNotifyChangeObserver(observer: Observer<MuteListChangedNotify>) {
    FriendObserverProvider.registerMuteChangedObserver(observer, true)
  }

  @JvmStatic
  fun registerRemoveStickTopObserver(observer: Observer<StickTopSessionInfo>) {
    MessageObserverProvider.registerConversationRemoveStick(observer, true)
  }

  @JvmStatic
  fun registerSessionChangedObserver(observer: EventObserver<List<ConversationInfo>>) {
    // The change list is converted inside the suspend wrapper on Dispatchers.IO, so the conversion
    // runs on the IO dispatcher. A null list is passed to the converter as it is.
    MessageObserverProvider.registerConversationChange(
      observer.getObserverInnerSuspend(Dispatchers.IO) { it: List<RecentContact>? ->
        ConversationRepo.convertToConversationInfo(it)
      },
      true
    )
  }

  @JvmStatic
  fun registerSessionDeleteObserver(observer: EventObserver<ConversationInfo>) {
    MessageObserverProvider.registerConversationDelete(
      observer.getObserverInnerSuspend { it: RecentContact? ->
        if (it == null) {
          null
        } else {
          ConversationRepo.convertToConversationInfo(arrayListOf(it))[0]
        }
      },
      true
    )
  }

  @JvmStatic
  fun registerSyncStickTopObserver(observer: Observer<List<StickTopSessionInfo>>) {
    MessageObserverProvider.registerConversationSyncStick(observer, true)
  }

  @JvmStatic
  fun registerUpdateStickTopObserver(observer: Observer<StickTopSessionInfo>) {
    MessageObserverProvider.registerConversationUpdateStick(observer, true)
  }

  @JvmStatic
  fun unregisterAddStickTopObserver(observer: Observer<StickTopSessionInfo>) {
    MessageObserverProvider.registerConversationAddStick(observer, false)
  }

  @JvmStatic
  fun unregisterNotifyChangeObserver(observer: Observer<MuteListChangedNotify>) {
    FriendObserverProvider.registerMuteChangedObserver(observer, false)
  }

  @JvmStatic
  fun unregisterRemoveStickTopObserver(observer: Observer<StickTopSessionInfo>) {
    MessageObserverProvider.registerConversationRemoveStick(observer, false)
  }

  @JvmStatic
  fun unregisterSessionChangedObserver(observer: EventObserver<List<ConversationInfo>>) {
    // Removal passes the EventObserver's inner observer rather than building a new wrapper, so the
    // same EventObserver instance that was registered must be passed here.
    MessageObserverProvider.registerConversationChange(
      observer.getObserverInner(),
      false
    )
  }

  @JvmStatic
  fun unregisterSessionDeleteObserver(observer: EventObserver<ConversationInfo>) {
    MessageObserverProvider.registerConversationDelete(
      observer.getObserverInner(),
      false
    )
  }

  @JvmStatic
  fun unregisterSyncStickTopObserver(observer: Observer<List<StickTopSessionInfo>>) {
    MessageObserverProvider.registerConversationSyncStick(observer, false)
  }

  @JvmStatic
  fun unregisterUpdateStickTopObserver(observer: Observer<StickTopSessionInfo>) {
    MessageObserverProvider.registerConversationUpdateStick(observer, false)
  }
}
