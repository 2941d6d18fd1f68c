/*
 * Declares two Retrofit endpoints: a POST with no parameters and a GET taking a rid. Each emits an
 * Rx DataResponse with no payload.
 */
package com.zebra.p2p;

import com.zebra.biz_common.response.DataResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ChatApi {

    /**
     *  快速搭讪
     */
    @POST("api/service/quick/chatup")
    Observable<DataResponse<Void>> quickAccost();

    /**
     *  心心同频
     */
    @GET("api/service/heart/start")
    Observable<DataResponse<Void>> heartClick(@Query("rid") long rid);

}
