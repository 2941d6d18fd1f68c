/*
 * Loads a paged interaction list from a remote service, enriches each entry with its IM recent
 * contact, online status and heart score, and publishes the accumulated list through LiveData. A
 * load starts in loadData or loadMore and goes through launchRequest. The response is then handled
 * by handleInteractionData on the IO dispatcher, which merges the page into allList under a lock
 * on this instance. IM session-change events reload the first page while isVisible is true, and
 * recent-contact deletions are reported separately as Remove results on changeLiveData. Both
 * observers are registered in init and must be unregistered in onCleared.
 */
package com.netease.yunxin.kit.conversationkit.ui.page.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.support.AesUtils
import app.support.SpUtils
import app.log.Logger
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.chatkit.model.ConversationInfo
import com.netease.yunxin.kit.chatkit.repo.ConversationObserverRepo
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus
import com.netease.yunxin.kit.conversationkit.ui.ConversationApi
import com.netease.yunxin.kit.conversationkit.ui.ImSortMode
import com.netease.yunxin.kit.conversationkit.ui.getImSortMode
import com.netease.yunxin.kit.conversationkit.ui.model.InteractionData
import com.netease.yunxin.kit.conversationkit.ui.model.InteractionInfo
import com.netease.yunxin.kit.corekit.im.model.EventObserver
import com.zebra.biz_common.model.BaseUser
import com.zebra.common.base.BaseViewModel
import com.zebra.common.model.UserInfo
import com.zebra.common.online.OnlineRep
import heart.HeartScoreStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import request.launchRequest
import com.sankuai.waimai.router.Router
import app.chat.UserRepository
import app.net.ServiceCache
import zebra.online.OnlineStatusManager

@Suppress("UNCHECKED_CAST")
class InteractionViewModel : BaseViewModel() {

    private val TAG = "InteractionViewModel"

    private val LIB_TAG = "Interaction-UI"

    private var hasStart = false

    /**
     * Receives a snapshot of the whole accumulated list after every page load, and the current
     * allList copy when a request fails.
     */
    private val queryLiveData = MutableLiveData<FetchResult<List<InteractionInfo>>>()

    /**
     * Fed only by deleteObserver, carrying removals rather than full lists.
     */
    private val changeLiveData = MutableLiveData<FetchResult<List<InteractionInfo>>>()

    /**
     * Posted only when the first page comes back with a non-null but empty list.
     */
    private val recommendUserListLiveData = MutableLiveData<List<UserInfo>>()

    //用来存已经获取到的数据
    var allList: MutableList<InteractionInfo> = ArrayList()

    private val changeObserver: EventObserver<List<ConversationInfo>>

    private val deleteObserver: Observer<RecentContact>

    /**
     * While false, session-change events do not trigger a reload.
     */
    var isVisible = true

    companion object {
        /**
         * Page size sent to the service with every request.
         */
        const val PAGE_LIMIT = 20
    }

    /**
     * Only stored and exposed through its accessors; nothing else in this class reads it.
     */
    private var offlineUnreadCount: Int = 0


    fun getOfflineUnreadCount(): Int {
        return offlineUnreadCount
    }

    fun setOfflineUnreadCount(value: Int) {
        offlineUnreadCount = value
    }

    /**
     * Replaced in init by the saved mode; the service receives mode + 1, so a mode of 0 is sent as
     * 1.
     */
    var sortMode = ImSortMode.DEFAULT

    fun getQueryLiveData(): MutableLiveData<FetchResult<List<InteractionInfo>>> {
        return queryLiveData
    }

    fun getChangeLiveData(): MutableLiveData<FetchResult<List<InteractionInfo>>> {
        return changeLiveData
    }

    fun getRecommendUserListLiveData(): MutableLiveData<List<UserInfo>> {
        return recommendUserListLiveData
    }

    fun isDefaultSortMode(): Boolean {
        return sortMode == ImSortMode.DEFAULT
    }

    fun loadData() {
        loadData(0)
    }

    /**
     * The caller supplies the offset, so it must match the number of items already loaded for
     * pages to line up.
     */
    fun loadMore(offset: Int) {
        ALog.d(LIB_TAG, TAG, "loadMore offset: $offset")
        loadData(offset)
    }

    /**
     * Returns without requesting when there is no current user; the current user's gender is
     * passed as the first service argument.
     */
    private fun loadData(offset: Int) {
        val userRepository = Router.getService<UserRepository, UserRepository>(UserRepository::class.java)
        val currentUser: BaseUser? = userRepository.getCurrentUser()
        if (currentUser == null) {
            return
        }
        val oppositeGender = currentUser.gender
        // A first-page load starts a fresh allList before the request, so the later merge appends
        // to an empty list.
        if (offset == 0) {
            synchronized(this@InteractionViewModel) {
                allList = ArrayList()
            }
        }
        launchRequest(
            this,
            request = {
                ServiceCache.getInstance(ConversationApi::class.java).getInteractionListSuspend(
                    oppositeGender, offset, PAGE_LIMIT, sortMode.mode + 1
                )
            },
            onSuccess = { data ->
                hasStart = false
                viewModelScope.launch{
                    handleInteractionData(data, offset)
                }

                if (offset == 0) {
                    val users: List<InteractionInfo>? = data.list
                    if (users != null && users.isEmpty()) {
                        recommendUserListLiveData.postValue(data.userRecommendList)
                    }
                }
            },
            onFailed = { errCode, errMsg ->
                var errorTip = "报错了。。。"
                errorTip += errMsg
                println(errorTip)
                hasStart = false
                val result = FetchResult<List<InteractionInfo>>(LoadStatus.Success)
                result.data = ArrayList(allList)
                queryLiveData.postValue(result)
            })

    }

    /**
     * Duplicate ids are removed only within this page; an id already present from an earlier page
     * is appended again. For example, ids [a, b, a] become [a, b].
     */
    internal suspend fun handleInteractionData(data: InteractionData, offset: Int) = withContext(Dispatchers.IO) {
        val result = FetchResult<List<InteractionInfo>>(LoadStatus.Success)
        val list: MutableList<InteractionInfo> = ArrayList()
        try {
            val onlineList: MutableList<OnlineRep> = ArrayList<OnlineRep>()
            var i = 0

            // drop entries with a repeated id, keeping the first one
            val newList = data.list
            val removeDuplicateIfList: MutableList<InteractionInfo> = ArrayList<InteractionInfo>()
            val seenIds = HashSet<String>()
            for (item in newList) {
                if (seenIds.add(item.id)) {
                    removeDuplicateIfList.add(item)
                }
            }
            // Replacing data.list also deduplicates it for any later reader of data.
            data.list = removeDuplicateIfList

            while (data.list != null && i < data.list.size) {
                val info = data.list[i]
                // A non-numeric id throws here, and the catch below then posts a result whose data
                // was never assigned here.
                onlineList.add(OnlineRep(info.id.toLong(), info.online))
                // Attaches the local P2P recent contact when one exists; entries without one keep
                // their server fields.
                val recentContact = NIMClient.getService(MsgService::class.java).queryRecentContact(info.contactId, SessionTypeEnum.P2P)
                if (recentContact != null) {
                    info.setContact(recentContact)
                }
                HeartScoreStore.put(info.id, info.heartScore)
                info.showHeartScore = true
                list.add(info)
                i++
            }
            val merged: MutableList<InteractionInfo> = ArrayList()
            OnlineStatusManager.getInstance().updateStatuses(onlineList)
            // Uses the same monitor as the reset in loadData, so a first-page reset and a page
            // merge cannot interleave.
            synchronized(this@InteractionViewModel) {
                if (offset != 0) {
                    merged.addAll(allList)
                }
                merged.addAll(list)
                result.data = merged
                // allList is replaced by a new list rather than mutated, so snapshots already
                // posted are not changed by later pages.
                allList = merged
            }
        } catch (exception: Exception) {
            Logger.logException(exception)
        }

        // Posts even after an exception, so observers always see the load finish.
        queryLiveData.postValue(result)

    }

    init {
        // Read before the reassignment so the built-in default serves as the fallback for the
        // stored value.
        val mode = sortMode.mode
        // The saved sort mode is stored under a key suffixed with AesUtils.getCurrentUid(); the
        // built-in default is used when nothing is stored.
        sortMode = getImSortMode(
            SpUtils.getDefault().getInt("conversation_sort_mode_" + AesUtils.getCurrentUid(), mode)
        )
        // Any non-null batch of changed conversations reloads from offset 0; the batch contents
        // themselves are ignored.
        changeObserver = object : EventObserver<List<ConversationInfo>>() {

            override fun onEvent(data: List<ConversationInfo>?) {
                if (data != null && isVisible) {
                    loadData()
                }
            }

        }
        // Wraps the deleted contact in a one-item Remove result, or an empty list when the contact
        // is null, and sets it directly with value rather than postValue.
        deleteObserver = Observer { recentContact: RecentContact? ->
            ALog.d(
                LIB_TAG, TAG, "deleteObserver,onSuccess:" + (recentContact == null)
            )
            val result = FetchResult<List<InteractionInfo>>(LoadStatus.Finish)
            result.fetchType = FetchResult.FetchType.Remove

            val conversationList = ArrayList<InteractionInfo>()
            if (recentContact != null) {
                conversationList.add(InteractionInfo(recentContact))
            }
            result.data = conversationList
            changeLiveData.value = result
        }
        ConversationObserverRepo.registerSessionChangedObserver(changeObserver)
        // Passing true registers the observer; onCleared passes false with the same instance to
        // remove it.
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContactDeleted(deleteObserver, true)
    }

    /**
     * Unregisters the same observer instances created in init, so the SDK and repository stop
     * holding this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        ConversationObserverRepo.unregisterSessionChangedObserver(changeObserver)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContactDeleted(deleteObserver, false)
    }
}
