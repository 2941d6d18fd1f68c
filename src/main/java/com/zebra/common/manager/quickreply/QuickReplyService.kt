/*
 * Retrofit GET endpoint that returns a list response of strings as an RxJava Observable.
 */
package com.zebra.common.manager.quickreply

import com.zebra.biz_common.response.ListResponse
import retrofit2.http.GET
import rx.Observable

interface QuickReplyService {

    @GET("/api/service/boyStartMessage")
    fun getManQuickReplyMessage(): Observable<ListResponse<String>>
}
