/*
 * Fetches the reward-center task list on an IO thread and reports through completed whether the
 * "publish_moment" task is done. Regular tasks take priority, and the daily list is only read when
 * no regular task matches. If neither list has a match, the result is true.
 */
package com.zebra.moment.moment_list

import androidx.lifecycle.MutableLiveData
import app.net.ServiceCache
import com.zebra.biz_common.response.ModelResponseSubscriber
import com.zebra.common.base.BaseViewModel
import com.zebra.moment.api.RewardCenterService
import com.zebra.moment.model.RewardCenterBean
import rx.schedulers.Schedulers

class MomentListViewModel :BaseViewModel() {
    /**
     * Stays unset until a response is scanned successfully, because failed requests and exceptions
     * post nothing.
     */
    val completed = MutableLiveData<Boolean?>()

    fun loadTasks() {
        ServiceCache.getInstance(RewardCenterService::class.java).getTasks()
                .subscribeOn(Schedulers.io())
                .subscribe(object : ModelResponseSubscriber<RewardCenterBean>() {
                    override fun onResponseSucceed(response: RewardCenterBean) {
                        super.onResponseSucceed(response)
                        try {
                            // Regular tasks are checked first, then the daily ones
                            for (taskBean in response.tasks) {
                                if (taskBean.mroute == "publish_moment") {
                                    // postValue is used because subscribeOn(Schedulers.io()) with
                                    // no observeOn means this callback may run on a background
                                    // thread.
                                    completed.postValue(taskBean.isCompleted)
                                    // Returning here skips the daily scan, so a regular task's
                                    // state wins even when a daily task with the same route
                                    // disagrees.
                                    return
                                }
                            }
                            // Defaults to true: when no daily task matches either, observers are
                            // told the task is done.
                            var flag = true
                            for (taskBean in response.tasksDay) {
                                if (taskBean.mroute == "publish_moment") {
                                    flag = taskBean.isCompleted
                                    break
                                }
                            }
                            completed.postValue(flag)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onResponseFailed(code: Int, msg: String) {
                        super.onResponseFailed(code, msg)
                    }
                })
    }
}
