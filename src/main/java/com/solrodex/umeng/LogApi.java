/*
 * Retrofit interface whose reportEvent POSTs a LogEvent body to the report path, returning an
 * Observable.
 */
package com.solrodex.umeng;

import com.zebra.biz_common.response.DataResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface LogApi {

    @POST("api/gateway/app/report")
    Observable<DataResponse<Void>> reportEvent(@Body LogEvent logEvent);
}
