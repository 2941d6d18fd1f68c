/*
 * Declares two Retrofit calls to the same visitor-list endpoint with identical offset, size and
 * uread query parameters: a suspend function returning the response directly, and a variant
 * wrapping it in an RxJava Observable.
 */
package com.zebra.account.visitor.api

import com.zebra.account.reward.model.VisitorRespBean
import com.zebra.biz_common.response.DataResponse
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface VisitorApi {
    @GET("/api/user/visit/list")
    suspend fun getVisitorList(
        @Query("offset") offset : Int,
        @Query("size") size : Int,
        @Query("uread") unread : Int
    ) :DataResponse<VisitorRespBean>


    @GET("/api/user/visit/list")
    fun getVisitorAvatarList(
        @Query("offset") offset : Int,
        @Query("size") size : Int,
        @Query("uread") unread : Int
    ) : Observable<DataResponse<VisitorRespBean>>
}
