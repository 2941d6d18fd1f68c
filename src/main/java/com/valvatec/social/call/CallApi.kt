/*
 * Declares two Retrofit GET endpoints for one-to-one calls, each returning an RxJava Observable of
 * a DataResponse. callVersion is nullable in p2pMatching, and Retrofit leaves out a query
 * parameter whose value is null.
 */
package com.valvatec.social.call

import com.zebra.biz_common.response.DataResponse
import com.zebra.p2p.netty_receiver.MatchCallResp
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface CallApi {

    @GET("api/service/1v1/match/start")
    fun p2pMatching(
        @Query("matchType") matchType: Int,
        @Query("callVersion") callVersion: String?,
    ): Observable<DataResponse<MatchCallResp>>

    @GET("api/service/1v1/check")
    fun checkAllowCall(
        @Query("callType") callType: Int,
        @Query("matchType") matchType: Int,
        @Query("callVersion") callVersion: String,
        @Query("rid") rid: Long,
        @Query("source") source: String
    ): Observable<DataResponse<Any>>
}
