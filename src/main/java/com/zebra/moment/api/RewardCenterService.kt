/*
 * Declares Retrofit GET endpoints for the task reward feature, each wrapped in a DataResponse and
 * emitted through an RxJava Observable.
 */
package com.zebra.moment.api

import com.zebra.biz_common.response.DataResponse
import com.zebra.moment.model.RewardCenterBean
import com.zebra.moment.model.TaskInfoBean
import retrofit2.http.GET
import rx.Observable

/**
 * A leading slash makes each path resolve from the host root, dropping any path segment in the
 * base URL.
 */
interface RewardCenterService {

    /**
     * 领取额度
     */
    @GET("/api/user/tasks/award")
    fun getTaskInfo(): Observable<DataResponse<TaskInfoBean>>

    /**
     * 获取用户最新任务列表
     */
    @GET("/api/user/tasks/list")
    fun getTasks(): Observable<DataResponse<RewardCenterBean>>

    /**
     * 打开系统推送开关
     */
    @GET("/api/user/tasks/inform")
    fun notificationPermissionOpened(): Observable<DataResponse<Any?>>

}
