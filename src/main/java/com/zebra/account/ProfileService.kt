/*
 * Retrofit endpoints for banners, avatar upload and daily sign-in, each returning an RxJava 1
 * Observable that wraps a DataResponse.
 */
package com.zebra.account

import com.zebra.biz_common.response.DataResponse
import com.zebra.login.model.AvatarUploadResponse
import com.zebra.common.accost.ActivityBannerBean
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import rx.Observable

interface ProfileService {

    @GET("/api/service/guide/banner")
    fun getActivityBanners(): Observable<DataResponse<List<ActivityBannerBean>?>>

    /**
     * This path has no leading slash, so it resolves against the base URL's path, while the other
     * endpoints resolve from the host root.
     */
    @Multipart
    @POST("api/user/upload/portrait")
    fun uploadImage(@Part file: MultipartBody.Part?): Observable<DataResponse<AvatarUploadResponse>>

    @POST("/api/user/userSign/sign")
    fun sign(): Observable<DataResponse<ProfileSignResultBean?>>

    @GET("/api/user/userSign/list")
    fun getSignList(): Observable<DataResponse<ProfileSignBean?>>
}
