/*
 * Declares Retrofit GET endpoints for list videos: paging the list, liking or unliking a video,
 * and marking one as read. Each returns an RxJava Observable that wraps a DataResponse.
 */
package com.alivc.player.videolist.auivideolistcommon;

import com.alivc.player.videolist.auivideolistcommon.bean.LikeVideoInfo;
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;
import com.zebra.biz_common.response.DataResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface VideoApi {

    /**
     * The like flag picks the action: true likes the video and false unlikes it.
     */
    @GET("api/user/video/like")
    Observable<DataResponse<LikeVideoInfo>> likeVideo(@Query("videoId") long videoId
            , @Query("like") boolean isLike);

    /**
     * Pages the list through the offset and size query parameters.
     */
    @GET("api/user/video/list")
    Observable<DataResponse<List<VideoInfo>>> loadVideos(@Query("offset") int offset
            , @Query("size") int size);

    @GET("api/user/video/read")
    Observable<DataResponse<Void>> readVideo(@Query("videoId") long videoId);

}
