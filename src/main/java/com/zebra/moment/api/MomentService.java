/*
 * Declares the HTTP calls of the moment feature as a Retrofit interface. Each method maps to a
 * relative path under api/service/posts or api/user/upload and sends its arguments as query
 * parameters, a multipart part or a request body. Each returns an RxJava Observable that emits the
 * wrapped server reply, with single results in DataResponse and paged lists in ListResponse.
 */
package com.zebra.moment.api;

import com.zebra.biz_common.response.DataResponse;
import com.zebra.biz_common.response.ListResponse;
import com.zebra.moment.model.MomentComment;
import com.zebra.moment.model.MomentCommentReq;
import com.zebra.moment.model.MomentInfo;
import com.zebra.moment.model.MomentLikeResp;
import com.zebra.moment.model.MomentMsg;
import com.zebra.moment.model.MomentPublishReq;
import com.zebra.moment.model.MomentResp;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

import upload.UploadResult;

public interface MomentService {

    // 点赞
    @GET("api/service/posts/like")
    Observable<DataResponse<MomentLikeResp>> likeMoment(
            @Query("postsId") long postsId,
            @Query("like") boolean like); // true like, false cancel

    // 朋友圈列表
    @GET("api/service/posts/list")
    Observable<DataResponse<MomentResp>> getMomentList(
            @Query("type") int type,
            @Query("rid") long rid,
            @Query("offset") int offset,
            @Query("size") int size);     // page size

    // uploadMomentImage 上传朋友圈图片
    @Multipart
    @POST("api/user/upload/user/imImage")
    Observable<DataResponse<UploadResult>> uploadMomentImage(
            @Part MultipartBody.Part file);

    // publishMoment 发布信息流
    @POST("api/service/posts/add")
    Observable<DataResponse<Void>> publishMoment(
            @Body MomentPublishReq req);

    // loadMomentInfo 查看详情
   @GET("api/service/posts/detail")
   Observable<DataResponse<MomentInfo>> loadMomentInfo(
           @Query("postsId") long postsId);

    // deleteMoment 删除
    @GET("api/service/posts/del")
    Observable<DataResponse<Void>> deleteMoment(@Query("postsId") long postsId);

    /**
     * Pages a post's comments with the same offset and size pair as the moment list, but wraps the
     * page in ListResponse instead of DataResponse.
     */
    @GET("api/service/posts/comment/list")
    Observable<ListResponse<MomentComment>> getCommentList(
            @Query("postsId") long postsId, @Query("offset") int offset, @Query("size") int size);

    /**
     * Sends the whole MomentCommentReq as the body; the reply carries the saved MomentComment.
     */
    @POST("api/service/posts/comment/add")
    Observable<DataResponse<MomentComment>> commentMoment(@Body MomentCommentReq req);

    /**
     * Deletion is a GET request that names both the post and the comment.
     */
    @GET("api/service/posts/comment/del")
    Observable<DataResponse<Void>> deleteComment(
            @Query("postsId") long postsId, @Query("commentId") long commentId);

    /**
     * Pages moment messages; only offset and size are sent, with no post id.
     */
    @GET("api/service/posts/message/list")
    Observable<ListResponse<MomentMsg>> getMomentMsgList(@Query("offset") int offset, @Query("size") int size);

}
