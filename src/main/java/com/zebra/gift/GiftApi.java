/*
 * Declares the Retrofit endpoints for sending a gift and for fetching the gift list and the user's
 * bag. Each call returns an RxJava Observable that wraps a DataResponse.
 */
package com.zebra.gift;

import com.zebra.biz_common.response.DataResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface GiftApi {
    int ERROR_CODE = 60003;

    @POST("api/service/sendGift")
    Observable<DataResponse<Void>> sendGift(@Body SendGiftReq req);

    @GET("api/service/giftList")
    Observable<DataResponse<GiftListInfo>> fetchGiftList();

    @GET("api/service/getUserStorage")
    Observable<DataResponse<GiftListInfo>> fetchBagGiftList();
}
