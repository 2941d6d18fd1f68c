/*
 * Retrofit service declaring four app endpoints; each call returns an RxJava Observable of a
 * response envelope, so the request is only sent once the Observable is subscribed.
 */
package com.valvatec.social.api;

import com.valvatec.social.heart.HeartReq;
import com.valvatec.social.history.model.CallHistoryResultBean;
import com.zebra.biz_common.response.ListResponse;
import com.zebra.biz_common.response.DataResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import app.social.heart.UserInfo2;

public interface AppApi {

    @POST("api/service/today/meet/start")
    Observable<DataResponse<Void>> heartUser(@Body HeartReq req);

    @POST("api/service/hello/word/send")
    Observable<DataResponse<Void>> heartUserNew(@Body HeartReq req);

    /**
     * Paged by offset and size query parameters; for example, offset=20 and size=20 asks for the
     * second page of twenty records.
     */
    @GET("api/service/1v1/record/list/v2")
    Observable<DataResponse<CallHistoryResultBean>> callHistory(@Query("offset") int offset, @Query("size") int size);

    @GET("api/service/today/meet/list/v2")
    Observable<ListResponse<UserInfo2>> getHeartUsers();

}
