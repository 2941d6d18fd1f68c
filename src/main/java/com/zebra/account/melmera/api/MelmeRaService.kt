/*
 * Declares two Retrofit GET suspend endpoints: a flat card list and its tabbed v2 form, both
 * wrapped in DataResponse.
 */
package com.zebra.account.melmera.api

import com.zebra.account.melmera.model.MelmeRaBean
import com.zebra.account.melmera.model.MelmeRaTabResultBean
import com.zebra.biz_common.response.DataResponse
import retrofit2.http.GET

interface MelmeRaService {

    @GET("api/user/video/free")
    suspend fun getMelmeRa(): DataResponse<List<MelmeRaBean>>

    /**
     * 卡包包含tab数据接口
     */
    @GET("api/user/video/free/v2")
    suspend fun getMelmeRaTab(): DataResponse<MelmeRaTabResultBean>
}
