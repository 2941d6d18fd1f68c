/*
 * Retrofit declarations of the account-security endpoints; each returns an RxJava Observable of a
 * DataResponse with no payload. sendSms uses query parameters, verifySms posts an SmsVerifyReq
 * body, and deleteAccount posts no body.
 */
package com.zebra.account.security;

import com.zebra.biz_common.response.DataResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SecurityApi {

    @GET("/api/user/send/code2")
    Observable<DataResponse<Void>> sendSms(@Query("countryCode") String countryCode, @Query("phone") String phone, @Query("type") int type);

    @POST("/api/user/verify/code2")
    Observable<DataResponse<Void>> verifySms(@Body SmsVerifyReq req);

    @POST("api/user/cancel")
    Observable<DataResponse<Void>> deleteAccount();
}
