/*
 * Declares Retrofit endpoints for token retrieval, video verification, status lookup and portrait
 * upload. Every response is wrapped in DataResponse and emitted through an RxJava 1 Observable.
 * The token request is serialized by the configured converter.
 */
package com.zebra.verify.api;

import com.zebra.biz_common.response.DataResponse;
import com.zebra.verify.model.GetTokenReq;
import com.zebra.verify.model.GetTokenResp;
import com.zebra.verify.model.RemoteVerifyResp;
import com.zebra.verify.model.VerifyStatusResp;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

import app.model3.FileUploadResponse;

public interface VerifyService {
    @POST("api/user/megvii/token")
    Observable<DataResponse<GetTokenResp>> getBizToken(@Body GetTokenReq request);

    /**
     * Sends one multipart video part. Each entry of the map becomes a request header rather than a
     * form field.
     */
    @Multipart
    @POST("api/user/megvii/verify")
    Observable<DataResponse<RemoteVerifyResp>> verify(@Part MultipartBody.Part video,
            @HeaderMap Map<String, String> params);

    /**
     * Declared with a Void payload, so only the DataResponse wrapper carries usable data.
     */
    @GET("api/user/megvii/check/realPeople")
    Observable<DataResponse<Void>> verifyAvatar();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative paths above.
     */
    @GET("/api/user/verify/info")
    Observable<DataResponse<VerifyStatusResp>> getVerifyStatus();

    @Multipart
    @POST("api/user/upload/portrait")
    Observable<DataResponse<FileUploadResponse>> uploadPortrait(
            @Part MultipartBody.Part file);
}
