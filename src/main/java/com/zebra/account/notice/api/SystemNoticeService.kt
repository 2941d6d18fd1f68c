/*
 * Declares the Retrofit GET call that pages system notices by offset and size and returns an Rx
 * Observable of a wrapped result.
 */
package com.zebra.account.notice.api

import com.zebra.account.notice.model.SystemNoticeResultBean
import com.zebra.biz_common.response.DataResponse
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface SystemNoticeService {

    @GET("api/service/get/sysMessage")
    fun getData(
        @Query("offset") offset: Int,
        @Query("size") size: Int,
    ): Observable<DataResponse<SystemNoticeResultBean>>

}
