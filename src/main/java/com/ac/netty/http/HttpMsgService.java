/*
 * Retrofit interface with one GET call that emits, as an RxJava Observable, the server's list of
 * downlink datagrams wrapped in a DataResponse.
 */
package com.ac.netty.http;

import com.ac.netty.msg.DownLinkDatagram;
import com.zebra.biz_common.response.DataResponse;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface HttpMsgService {
    //拉取离线推送 同时也是心跳体检接口
    @GET("api/service/heart/beat")
    Observable<DataResponse<List<DownLinkDatagram>>> getMsg();
}
