/*
 * Declares two Retrofit POST endpoints, getBizToken and verify. Each sends a prebuilt request body
 * and emits the parsed response through an RxJava 1 Observable.
 */
package com.zebra.verify.api;

import com.zebra.verify.model.GetTokenResp;
import com.zebra.verify.model.VerifyResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface FaceIdService {
    int defaultType = 0;
    int alternateType = 1;

    @POST("faceid/v3/sdk/get_biz_token")
    Observable<GetTokenResp> getBizToken(@Body RequestBody body);

    @POST("faceid/v3/sdk/verify")
    Observable<VerifyResult> verify(@Body RequestBody body);
}
