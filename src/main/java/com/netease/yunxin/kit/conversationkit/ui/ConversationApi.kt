package com.netease.yunxin.kit.conversationkit.ui

import com.netease.yunxin.kit.conversationkit.ui.model.InteractionData
import com.zebra.biz_common.response.DataResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Server lists behind the IM home tabs. Both take the caller's gender, a page (offset, size) and the
 * sort mode (ImSortMode.mode + 1), and answer the page plus users to recommend when it is empty.
 */
interface ConversationApi {

    /**
     * 待回复：users whose last message to me is still unanswered
     */
    @GET("/api/service/im/waiting/reply/list")
    suspend fun getWaitingReply(
        @Query("sex") sex: Int,
        @Query("offset") offset: Int,
        @Query("size") size: Int,
        @Query("sortMode") sortMode: Int
    ): DataResponse<InteractionData>

    /**
     * 互动：users I exchanged messages, gifts or calls with
     */
    @GET("/api/service/im/interaction/list")
    suspend fun getInteractionListSuspend(
        @Query("sex") sex: Int,
        @Query("offset") offset: Int,
        @Query("size") size: Int,
        @Query("sortMode") sortMode: Int
    ): DataResponse<InteractionData>
}
