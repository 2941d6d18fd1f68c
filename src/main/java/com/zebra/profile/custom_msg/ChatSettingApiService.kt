/*
 * Retrofit interface for the greeting-message endpoints: list by type, add, reorder and delete.
 * Every method suspends, so callers must run it in a coroutine. Each call returns its result
 * wrapped in DataResponse, and the list payload may be null.
 */
package com.zebra.profile.custom_msg

import com.zebra.biz_common.response.DataResponse
import com.zebra.common.model.AddChatSettingReq
import com.zebra.common.model.CustomMsgData
import com.zebra.common.model.DeleteChatSettingReq
import com.zebra.common.model.SortChatSettingReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatSettingApiService {

    /**
     * 招呼语列表
     */
    @GET("/api/service/hello/word/list")
    suspend fun getChatSettingList(@Query("type") type: Int): DataResponse<CustomMsgData?>

    /**
     * 添加招呼语
     */
    @POST("/api/service/add/hello/word")
    suspend fun addChatSetting(@Body req: AddChatSettingReq): DataResponse<Any>

    /**
     * 招呼语排序
     */
    @POST("/api/service/hello/word/sort")
    suspend fun sortChatSetting(@Body req: SortChatSettingReq): DataResponse<Any>

    /**
     * 招呼语删除
     */
    @POST("/api/service/del/hello/word")
    suspend fun deleteChatSetting(@Body req: DeleteChatSettingReq): DataResponse<Any>

}
