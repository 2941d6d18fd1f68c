/*
 * Declares the reward-task endpoints as Retrofit GET calls. Each call returns an RxJava 1
 * Observable of a DataResponse wrapper whose payload may be null.
 */
package com.zebra.account.reward.api

import com.zebra.account.reward.model.RewardCenterBean
import com.zebra.account.reward.model.TaskInfoBean
import com.zebra.biz_common.response.DataResponse
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface RewardCenterService {

    @GET("/api/user/tasks/list")
    fun getTasks(@Query("complete") complete: Int): Observable<DataResponse<RewardCenterBean?>>

    @GET("/api/user/tasks/inform")
    fun notificationPermissionOpened(): Observable<DataResponse<Any?>>

    /**
     * claimTaskReward passes its taskId here, and it is sent as the "taskCode" query value.
     */
    @GET("/api/user/tasks/get/coin")
    fun getNewTaskReward(@Query("taskCode") taskCode: String): Observable<DataResponse<Any?>>

    @GET("/api/user/tasks/award")
    fun getTaskInfo(): Observable<DataResponse<TaskInfoBean?>>
}
