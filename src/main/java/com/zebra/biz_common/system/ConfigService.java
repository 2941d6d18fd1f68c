/*
 * Retrofit interface for the GET request to api/service/config, whose reply is a DataResponse
 * carrying a SystemConfig.
 */
package com.zebra.biz_common.system;

import com.zebra.biz_common.response.DataResponse;

import retrofit2.http.GET;

import rx.Observable;

@Deprecated
public interface ConfigService {


    @GET("api/service/config")
    Observable<DataResponse<SystemConfig>> fetchSystemConfig();

}
