// Stand-in for the NetEase YunXin IM UIKit (corekit-im): providers over the NIM stand-in. Friends, teams and system notifications
// are not used by this app's one-to-one chat, so those registries only keep their observers.
package com.netease.yunxin.kit.corekit.im.provider

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.UserServiceObserve
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import java.util.concurrent.CopyOnWriteArrayList

private fun <T> MutableList<T>.reg(o: T, register: Boolean) {
    if (register) { if (!contains(o)) add(o) } else remove(o)
}

object AuthProvider {
    /**
     * These observers are only stored and never called here; the kit's provider hands them to the
     * NIM SDK to report login sync status.
     */
    private val loginSync = CopyOnWriteArrayList<LoginSyncObserver>()
    @JvmStatic fun registerLoginSyncObserver(o: LoginSyncObserver) = loginSync.reg(o, true)
    @JvmStatic fun unregisterLoginSyncObserver(o: LoginSyncObserver) = loginSync.reg(o, false)
}

object FriendProvider {
    private val observers = CopyOnWriteArrayList<FriendObserver>()
    @JvmStatic fun registerFriendObserver(o: FriendObserver) = observers.reg(o, true)
    @JvmStatic fun unregisterFriendObserver(o: FriendObserver) = observers.reg(o, false)
}

object FriendObserverProvider {
    private val friendChanged = CopyOnWriteArrayList<Observer<FriendChangedNotify>>()
    private val muteChanged = CopyOnWriteArrayList<Observer<MuteListChangedNotify>>()
    @JvmStatic fun registerFriendChangedObserver(o: Observer<FriendChangedNotify>, register: Boolean) = friendChanged.reg(o, register)
    @JvmStatic fun registerMuteChangedObserver(o: Observer<MuteListChangedNotify>, register: Boolean) = muteChanged.reg(o, register)
}

object MessageObserverProvider {
    private fun observe() = NIMClient.getService(MsgServiceObserve::class.java)
    @JvmStatic fun registerConversationChange(o: Observer<List<RecentContact>>?, register: Boolean) {
        if (o != null) observe().observeRecentContact(o, register)
    }
    @JvmStatic fun registerConversationDelete(o: Observer<RecentContact>?, register: Boolean) {
        if (o != null) observe().observeRecentContactDeleted(o, register)
    }
    @JvmStatic fun registerConversationAddStick(o: Observer<StickTopSessionInfo>, register: Boolean) = observe().observeAddStickTopSession(o, register)
    @JvmStatic fun registerConversationRemoveStick(o: Observer<StickTopSessionInfo>, register: Boolean) = observe().observeRemoveStickTopSession(o, register)
    @JvmStatic fun registerConversationUpdateStick(o: Observer<StickTopSessionInfo>, register: Boolean) = observe().observeUpdateStickTopSession(o, register)
    @JvmStatic fun registerConversationSyncStick(o: Observer<List<StickTopSessionInfo>>, register: Boolean) = observe().observeSyncStickTopSession(o, register)
}

object MessageProvider {
    @JvmStatic fun isStickSession(sessionId: String, sessionType: SessionTypeEnum): Boolean =
        NIMClient.getService(MsgService::class.java).isStickTopSession(sessionId, sessionType)
}

object SystemMessageProvider {
    private val infoObservers = CopyOnWriteArrayList<SystemMessageInfoObserver>()
    private val unreadObservers = CopyOnWriteArrayList<SystemUnreadCountObserver>()
    @JvmStatic fun addSystemMessageInfoObserver(o: SystemMessageInfoObserver) = infoObservers.reg(o, true)
    @JvmStatic fun removeSystemMessageInfoObserver(o: SystemMessageInfoObserver) = infoObservers.reg(o, false)
    @JvmStatic fun addSystemUnreadCountObserver(o: SystemUnreadCountObserver) = unreadObservers.reg(o, true)
    @JvmStatic fun removeSystemUnreadCountObserver(o: SystemUnreadCountObserver) = unreadObservers.reg(o, false)
}

object TeamProvider {
    /** No teams exist here. */
    fun getTeamById(teamId: String?): Team? = null
}

object UserInfoProvider {
    private val bridges = HashMap<UserInfoObserver, Observer<List<NimUserInfo>>>()

    @JvmStatic fun convert(info: NimUserInfo): UserInfo =
        UserInfo(info.account, info.name, info.avatar).also {
            it.signature = info.signature
            it.extension = info.extension
        }

    @JvmStatic fun getUserInfoLocal(account: String?): UserInfo? {
        if (account == null) return null
        return NIMClient.getService(UserService::class.java).getUserInfo(account)?.let { convert(it) }
    }

    @JvmStatic fun registerUserInfoObserver(o: UserInfoObserver, register: Boolean) {
        val service = NIMClient.getService(UserServiceObserve::class.java)
        synchronized(bridges) {
            if (register) {
                if (bridges.containsKey(o)) return
                val bridge = Observer<List<NimUserInfo>> { list -> o.onUserInfoChanged(list.map { convert(it) }) }
                bridges[o] = bridge
                service.observeUserInfoUpdate(bridge, true)
            } else {
                bridges.remove(o)?.let { service.observeUserInfoUpdate(it, false) }
            }
        }
    }
}
