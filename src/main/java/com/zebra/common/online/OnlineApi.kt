/*
 * Retrofit endpoint that POSTs an OnlineQuery body and emits a ListResponse of per-user online
 * states.
 */
package com.zebra.common.online

import com.zebra.biz_common.response.ListResponse
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface OnlineApi {
    @POST("api/user/online/status")
    fun subscribeOnlineStates(@Body query: OnlineQuery?): Observable<ListResponse<OnlineRep>>
}
