/*
 * Retrofit endpoints for the home module, returning RxJava 1 Observables. getHomeList pages the
 * service list by offset and size with a source tag, and getBanner fetches the banner list.
 */
package com.zebra.home.api;

import com.zebra.biz_common.response.ListResponse;
import com.zebra.biz_common.response.DataResponse;
import com.zebra.home.model.BannerData;
import com.zebra.home.model.HomeResp;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface HomeService {

    /**
     * 业务列表：服务接口
     */
    @GET("api/service/home")
    Observable<DataResponse<HomeResp>> getHomeList(@Query("offset") int offset, @Query("size") int size, @Query("source") String source);

    /**
     * 获取banner列表
     */
    @Deprecated
    @GET("api/v1/banner")
    Observable<ListResponse<BannerData>> getBanner();

}
