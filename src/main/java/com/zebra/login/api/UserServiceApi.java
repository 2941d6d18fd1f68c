/*
 * Declares the Retrofit endpoints for login, SMS code sending, registration, user lookup by rid,
 * follow, unfollow and portrait upload. Each method returns an RxJava Observable of a DataResponse
 * wrapper, and the request is made when that Observable is subscribed.
 */
package com.zebra.login.api;

import com.zebra.biz_common.response.DataResponse;
import com.zebra.common.model.UserInfo;
import com.zebra.login.model.AvatarUploadResponse;
import com.zebra.login.model.FollowReq;
import com.zebra.login.model.FollowResp;

import app.model.LoginRequest;
import app.model.LoginResult;
import app.model.UserProfile2;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface UserServiceApi {

    /**
     * The leading slash resolves this path against the host root, while the paths without one
     * resolve relative to the base URL's own path.
     */
    @POST("/api/user/login")
    Observable<DataResponse<LoginResult>> doLogin(@Body LoginRequest request);

    @GET("/api/user/send/code")
    Observable<DataResponse<Void>> sendSms(@Query("countryCode") String countryCode, @Query("phone") String phone);

    @POST("api/user/register")
    Observable<DataResponse<UserInfo>> commitInfo(@Body UserProfile2 userProfile);

    @GET("api/user/userinfo")
    Observable<DataResponse<UserInfo>> getUserInfo(@Query("rid") long rid);

    @POST("api/user/friend/follow")
    Observable<DataResponse<FollowResp>> follow(@Body FollowReq request);

    @POST("api/user/friend/unfollow")
    Observable<DataResponse<Void>> unfollow(@Body FollowReq request);

    @Multipart
    @POST("api/user/upload/portrait")
    Observable<DataResponse<AvatarUploadResponse>> uploadImage(@Part MultipartBody.Part file);
}
