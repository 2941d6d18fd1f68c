/*
 * Retrofit interface with one POST call that sends an AccostReq body and emits a
 * DataResponse-wrapped AccostResultBean.
 */
package com.zebra.common.accost

import com.zebra.biz_common.response.DataResponse
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface AccostApi {
    @POST(value = "api/service/send/accost")
    fun accostUser(@Body req: AccostReq): Observable<DataResponse<AccostResultBean>>
}
