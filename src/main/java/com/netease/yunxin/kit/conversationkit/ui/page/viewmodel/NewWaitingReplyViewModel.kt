/*
 * Fetches the paged list of waiting-reply interactions from a remote API, enriches each entry and
 * publishes it through LiveData. A successful page goes to handleInteractionData, which removes
 * duplicate ids, attaches the local P2P recent contact, stores the heart score and pushes online
 * states before posting to queryLiveData. allList holds every page loaded so far. An offset of 0
 * clears it, and any other offset appends to it. Session-change events reload the first page while
 * isVisible is true, and recent-contact deletions post a Remove result to changeLiveData.
 */
package com.netease.yunxin.kit.conversationkit.ui.page.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.UserRepository
import app.log.Logger
import app.net.ServiceCache
import app.support.AesUtils
import app.support.SpUtils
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
import com.zebra.common.base.BaseViewModel
import com.zebra.common.model.UserInfo
import com.zebra.common.online.OnlineRep
import heart.HeartScoreStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import request.request
import com.sankuai.waimai.router.Router
import zebra.online.OnlineStatusManager

class NewWaitingReplyViewModel : BaseViewModel() {

    private var hasStart = false
    private val TAG = "InteractionViewModel"
    private val LIB_TAG = "Interaction-UI"

    val queryLiveData = MutableLiveData<FetchResult<List<InteractionInfo>>>()

    val changeLiveData = MutableLiveData<FetchResult<List<InteractionInfo>>>()
    val recommendUserListLiveData = MutableLiveData<List<UserInfo>>()

    /**
     * Holds every page loaded so far. Each successful page replaces it with a new list rather than
     * changing it in place, and error results pass it back so the list already shown stays.
     */
    var allList: MutableList<InteractionInfo> = mutableListOf()

    var offlineUnreadCount = 0

    /**
     * When false, session-change events are ignored, so no reload happens while the page is
     * hidden.
     */
    var isVisible: Boolean = true

    // 初始化用保存值
    var sortMode: ImSortMode =
        getImSortMode(
            SpUtils.getDefault()
                .getInt(
                    "conversation_sort_mode_" + AesUtils.getCurrentUid(), ImSortMode.DEFAULT.mode
                )
        )

    companion object {
        // Page size sent with every request; callers pass the offset of the next page.
        const val PAGE_LIMIT = 20
    }

    /**
     * A non-null event reloads from offset 0, which drops any extra pages loaded earlier. A null
     * event does nothing.
     */
    private val changeObserver = object : EventObserver<List<ConversationInfo>>() {
        override fun onEvent(data: List<ConversationInfo>?) {
            data?.let {
                if (isVisible) {
                    loadData()
                }
            }
        }
    }

    /**
     * Posts a Finish result of type Remove that holds one item built from the deleted contact, or
     * an empty list when the callback gets null.
     */
    private val deleteObserver = Observer<RecentContact?> {
        ALog.d(LIB_TAG, TAG, "deleteObserver,onSuccess:" + (it == null))
        val result = FetchResult<List<InteractionInfo>>(LoadStatus.Finish)
        result.fetchType = FetchResult.FetchType.Remove
        val list = ArrayList<InteractionInfo>()
        if (it != null) {
            list.add(InteractionInfo(it))
        }
        result.data = list
        changeLiveData.postValue(result)
    }

    /**
     * Both observers are registered as soon as the view model is built and must stay paired with
     * the unregistration in onCleared.
     */
    init {
        ConversationObserverRepo.registerSessionChangedObserver(changeObserver)
        // 和删除相关
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContactDeleted(deleteObserver, true)
    }

    override fun onCleared() {
        super.onCleared()
        ConversationObserverRepo.unregisterSessionChangedObserver(changeObserver)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContactDeleted(deleteObserver, false)
    }

    fun loadData() {
        loadData(0)
    }

    fun isDefaultSortMode(): Boolean {
        return sortMode == ImSortMode.DEFAULT
    }

    /**
     * Runs on Dispatchers.Default and posts a Success result. If an exception is logged, that
     * result is still posted, but its data is not set in the try block.
     */
    suspend fun handleInteractionData(interactionData: InteractionData, offset: Int) {
        withContext(Dispatchers.Default) {
            val result = FetchResult<List<InteractionInfo>>(LoadStatus.Success)
            val list = ArrayList<InteractionInfo>()
            try {
                // distinct
                val onLineStatusRepList = ArrayList<OnlineRep>()
                var i = 0
                // Keeps the first entry for each id. For example, ids [5, 5, 7] become [5, 7], and
                // the deduplicated list is written back into interactionData.
                interactionData.list.distinctBy { it.id }.also { interactionData.list = it }
                while (interactionData.list != null && i < interactionData.list.size) {
                    interactionData.list[i].let {
                        // A non-numeric id throws here, and the catch then drops the whole page.
                        val bizUserInfo = it.id.toLong()
                        onLineStatusRepList.add(OnlineRep(bizUserInfo, it.online))
                        val recentContact = NIMClient.getService(MsgService::class.java)
                            .queryRecentContact(it.contactId, SessionTypeEnum.P2P)
                        if (recentContact != null) {
                            it.setContact(recentContact)
                        }
                        HeartScoreStore.saveHeartScore(it.id, it.heartScore)
                        it.showHeartScore = true
                        list.add(it)
                    }
                    i++
                }
                val accumulateList = ArrayList<InteractionInfo>()
                OnlineStatusManager.getInstance().updateStatuses(onLineStatusRepList)
                // Accumulating example: with 20 items in allList, offset 20 and 20 new items, the
                // result and the new allList hold 40.
                if (offset != 0) {
                    accumulateList.addAll(allList)
                }
                accumulateList.addAll(list)
                result.data = accumulateList
                allList = accumulateList
            } catch (e: java.lang.Exception) {
                Logger.logException(e)
            }
            queryLiveData.postValue(result)
        }
    }

    fun loadMore(offset: Int) {
        ALog.d(LIB_TAG, TAG, "loadMore offset: $offset")
        loadData(offset)
    }

    /**
     * Returns without a request when there is no current user or gender. The request sends the
     * stored sort mode plus one.
     */
    private fun loadData(offset: Int) {
        val sex =
            Router.getService(UserRepository::class.java).getCurrentUser()?.gender
                ?: return
        // The reset happens before the request, so a first-page reload that fails reports an empty
        // list.
        if (offset == 0) {
            allList = mutableListOf()
        }
        request({
            ServiceCache.getInstance(ConversationApi::class.java)
                .getWaitingReply(
                    sex,
                    offset,
                    PAGE_LIMIT,
                    sortMode.mode + 1
                )
        }, {
            hasStart = false
            viewModelScope.launch {
                handleInteractionData(it, offset)
            }
            // The recommended users are published only when the first page comes back empty.
            if (offset == 0 && it.list?.isEmpty() == true) {
                recommendUserListLiveData.value = it.userRecommendList
            }
        }, { i, message ->
            println("报错了。。。$message")
            hasStart = false
            // Failure keeps the data accumulated so far, so the UI can keep showing it together
            // with the Error status.
            val result = FetchResult<List<InteractionInfo>>(LoadStatus.Error)
            result.data = allList
            queryLiveData.value = result
        })
    }
}
