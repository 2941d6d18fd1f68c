/*
 * Declares the IM module's HTTP endpoints as a Retrofit interface, where each method returns an
 * RxJava 1 Observable wrapping a DataResponse. Retrofit generates the implementation, and the
 * paths are relative, so they resolve against the base URL of whatever Retrofit instance creates
 * it. The two multipart methods each upload exactly one file part.
 */
package com.solrodex.im.api;

import com.solrodex.im.model.HeartReq;
import com.solrodex.im.model.ImPayReq;
import com.solrodex.im.model.SendImByServerReq;
import com.zebra.biz_common.response.DataResponse;

import app.model3.FileUploadResponse;

import imdata.SocketConfig;
import payresult.PayResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * With Retrofit's Rx adapter nothing is sent when one of these methods is called; each request
 * goes out only when the returned Observable is subscribed to.
 */
public interface ImApi {
    @POST("api/service/send/im")
    Observable<DataResponse<PayResponse>> payIm(@Body ImPayReq request);
    @POST("api/service/today/meet/start")
    Observable<DataResponse<Void>> heartUser(@Body HeartReq request);
    @POST("api/service/hello/word/im")
    Observable<DataResponse<PayResponse>> sendImByServer(@Body SendImByServerReq request);
    /**
     * The only GET here; it sends no body and relies on whatever headers the shared client adds.
     */
    @GET("api/user/imToken")
    Observable<DataResponse<SocketConfig>> getImToken();

    /**
     * 上传图片
     *
     * @param file 单个文件
     */
    @Multipart
    @POST("api/user/upload/user/imImage")
    Observable<DataResponse<FileUploadResponse>> uploadImImage(@Part MultipartBody.Part file);

    /**
     * 上传IM音频
     *
     * @param file 音频文件
     */
    @Multipart
    @POST("api/user/send/user/imVoice")
    Observable<DataResponse<FileUploadResponse>> uploadImAudio(@Part MultipartBody.Part file);
}
