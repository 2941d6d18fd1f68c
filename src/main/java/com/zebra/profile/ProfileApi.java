/*
 * Declares, as a Retrofit interface, the HTTP endpoints for profile data, greetings, gallery
 * photos, pricing, blocking, media deletion and chat uploads. Each method returns an RxJava 1
 * Observable of DataResponse that sends its request when subscribed; ProfilePresenter subscribes
 * to several of them on the io scheduler and observes on the main thread. Paths are relative, so
 * they resolve against the base URL of the Retrofit instance that implements the interface.
 * togglePaymentOption and changePaymentPrice post the same OrderModifyReq to the same path and
 * differ only in the fields the caller fills. Blocking, unblocking, deletion and liking are sent
 * as GET requests with query parameters.
 */
package com.zebra.profile;

import com.zebra.biz_common.response.DataResponse;
import com.zebra.common.model.CustomMessage;
import com.zebra.common.model.CustomMsgData;
import com.zebra.common.model.HeartScoreDetailBean;
import com.zebra.common.model.UserProfile;
import com.zebra.common.ordermanager.model.OrderConfig;
import com.zebra.common.ordermanager.model.OrderModifyReq;
import com.zebra.profile.edit.model.AvatarUploadResponse;
import com.zebra.profile.model.LikeVideoInfo;

import app.model3.FileUploadResponse;

import upload.UploadResult;

import message.MessagePayload;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Methods returning DataResponse<Void> give the caller no typed data, only success or failure, as
 * the block and unblock handling in ProfilePresenter shows. Java parameter names do not always
 * match the query keys: getProfile sends its type parameter as source, and likeVideo sends isLike
 * as like.
 */
public interface ProfileApi {

    /**
     * 获取用户详情
     */
    @GET("api/user/userinfo")
    Observable<DataResponse<UserProfile>>getProfile(@Query("rid") long rid, @Query("source") int type);

    /**
     * The MessagePayload is serialized by the Retrofit converter as the request body.
     */
    @POST("api/user/report")
    Observable<DataResponse<Void>>reportUser(@Body MessagePayload request);

    /**
     * The caller builds the multipart part, including its form field name and file name; the
     * gallery and chat uploads below follow the same pattern.
     */
    @Multipart
    @POST("api/user/upload/portrait")
    Observable<DataResponse<AvatarUploadResponse>>uploadImage(@Part MultipartBody.Part file);

    /**
     * Takes a raw RequestBody, so the caller chooses both the content type and the encoding of the
     * fields; deleteGalleryImage below works the same way.
     */
    @POST("api/user/update/userinfo")
    Observable<DataResponse<Void>>updateUserInfo(@Body RequestBody request);

    /**
     * 添加自定义短信
     */
    @POST("api/service/add/heart/word")
    Observable<DataResponse<CustomMessage>>addCustomMessage(@Body CustomMessage customMsg);

    /**
     * 删除
     */
    @POST("api/service/del/heart/word")
    Observable<DataResponse<Void>>deleteCustomMessage(@Body CustomMessage customMsg);

    /**
     * 编辑自定义短信
     */
    @POST("api/service/edit/heart/word")
    Observable<DataResponse<CustomMessage>>updateCustomMessage(@Body CustomMessage customMsg);

    /**
     * 获取自定义短信列表
     */
    @GET("api/service/heart/word/list")
    Observable<DataResponse<List<CustomMessage>>>getCustomMessageList();

    /**
     * Reads the v2 heart word list and returns a CustomMsgData wrapper, whereas
     * getCustomMessageList above returns a plain list of CustomMessage.
     */
    @GET("api/service/heart/word/v2/list")
    Observable<DataResponse<CustomMsgData>>getCustomMsgDataList();

    /**
     * Despite the name, this reads the hello word list, not the heart word one, filtered by the
     * type query value.
     */
    @GET("api/service/hello/word/list")
    Observable<DataResponse<CustomMsgData>>getCustomMsgDataListNew(@Query("type") int type);

    /**
     * 获取与xx对 套亲密度
     */
    @GET("api/service/heartScore/detail")
    Observable<DataResponse<HeartScoreDetailBean>>getHeartScoreDetail(@Query("rid")long rid);

    /**
     * 上传照片墙图片
     */
    @Multipart
    @POST("api/user/upload/photo/wall")
    Observable<DataResponse<UploadResult>>uploadGalleryImage(@Part MultipartBody.Part file);

    /**
     * 删除照片墙图片
     */
    @POST("api/user/del/photo/wall")
    Observable<DataResponse<Void>>deleteGalleryImage(@Body RequestBody request);

    /**
     * 更新照片墙图片
     */
    @Multipart
    @POST("api/user/update/photo/wall")
    Observable<DataResponse<UploadResult>>updateGalleryImage(@Part MultipartBody.Part file, @HeaderMap Map<String, String> headers);

    /**
     * 获取价格配置
     */
    @GET("api/user/woman/price/conf")
    Observable<DataResponse<OrderConfig>>initOrderConfig();

    /**
     * 收费开关切换
     */
    @POST("api/user/update/woman/price")
    Observable<DataResponse<Void>>togglePaymentOption(@Body OrderModifyReq body);

    /**
     * 修改收费价格
     */
    @POST("api/user/update/woman/price")
    Observable<DataResponse<Void>>changePaymentPrice(@Body OrderModifyReq body);

    /**
     * 拉黑用户
     * @param uid 自己的用户id
     * @param rid 你想要拉黑的用户id
     */
    @GET("api/user/black/add")
    Observable<DataResponse<Void>>addBlack(@Query("uid")long uid, @Query("rid") long rid);

    /**
     * 取消拉黑用户
     * @param uid 自己的用户id
     * @param rid 取消拉黑的用户id
     */
    @GET("api/user/black/del")
    Observable<DataResponse<Void>>cancelBlack(@Query("uid")long uid, @Query("rid") long rid);

    /**
     * 最近自定义短信
     */
    @GET("api/service/hello/word/lastWord")
    Observable<DataResponse<List<CustomMessage>>>getRecentCustomMsgDataList(@Query("rid") long rid);

    /**
     * 获取所有设置过的问候语
     */
    @GET("api/service/hello/word/saveWord")
    Observable<DataResponse<List<CustomMessage>>>getSetCustomMsgDataList();

    /**
     * @param longitude 经度
     * @param latitude 纬度
     */
    @GET("api/user/update/ipInfo")
    Observable<DataResponse<Void>>uploadUserLocation(@Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 删除视频
     * @param videoId 视频id
     */
    @GET("api/user/del/video")
    Observable<DataResponse<Void>> delVideo(@Query("videoId")long videoId);

    /**
     * 删除语音
     * @param voiceId 语音id
     */
    @GET("api/user/del/voice")
    Observable<DataResponse<Void>> delVoice(@Query("voiceId")long voiceId);

    /**
     * 喜欢视频
     * @param videoId 视频id
     * @param isLike true-喜欢、false-不喜欢
     */
    @GET("api/user/video/like")
    Observable<DataResponse<LikeVideoInfo>> likeVideo(@Query("videoId")long videoId, @Query("like")boolean isLike);

    /**
     * @param file 上传图片
     */
    @Multipart
    @POST("api/user/upload/user/imImage")
    Observable<DataResponse<UploadResult>> uploadMsgImage(@Part MultipartBody.Part file);

    /**
     * @param file 上传语音
     */
    @Multipart
    @POST("api/user/upload/user/imVoice")
    Observable<DataResponse<FileUploadResponse>> uploadMsgAudio(@Part MultipartBody.Part file);
}
