/*
 * Wraps the reward-task endpoints for the reward screens and exposes each result as LiveData.
 * Every request is built from ServiceCache, subscribed on Schedulers.io(), and delivered to a
 * ModelResponseSubscriber, which posts a value into one of three LiveData fields on success. The
 * calls share no state, so in this class they can run in any order. The only direct UI work here
 * is the toast shown when claiming a reward fails.
 */
package com.zebra.account.reward

import androidx.lifecycle.MutableLiveData
import app.base.BaseApplication
import app.net.ServiceCache
import app.response.ErrorMessages
import app.toast.CustomToast
import com.blankj.utilcode.util.ThreadUtils
import com.zebra.account.reward.api.RewardCenterService
import com.zebra.account.reward.model.RewardCenterBean
import com.zebra.biz_common.response.ModelResponseSubscriber
import com.zebra.common.base.BaseViewModel
import rx.schedulers.Schedulers

class RewardCenterViewModel : BaseViewModel() {

    /**
     * Set only when loadTasks succeeds; a failed load leaves the last value in place, so observers
     * get nothing new.
     */
    val rewardCenterLiveData = MutableLiveData<RewardCenterBean>()

    /**
     * The LiveData is created on the first read of notificationLiveData, which may be the
     * postValue call in reportNotificationPermissionOpened's success callback.
     */
    private val notificationData : Lazy<MutableLiveData<Any>> = lazy {
        MutableLiveData()
    }
    val notificationLiveData : MutableLiveData<Any> get() = notificationData.value

    /**
     * Works as an event signal: claimTaskReward posts the constant 0, and only the emission
     * carries meaning.
     */
    val rewardClaimedLiveData = MutableLiveData<Any>()

    /**
     * complete is passed unchanged as the "complete" query parameter; callers that omit it send 0.
     */
    fun loadTasks(complete: Int = 0) {
        ServiceCache.getInstance(RewardCenterService::class.java)
            .getTasks(complete)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ModelResponseSubscriber<RewardCenterBean>() {

                override fun onResponseSucceed(response: RewardCenterBean) {
                    super.onResponseSucceed(response)
                    // No observeOn is applied, so this runs on whatever thread Schedulers.io() supplies.
                    // postValue is used because that may not be the main thread.
                    rewardCenterLiveData.postValue(response)
                }

                // Only the superclass handler runs, so no LiveData here is updated on failure.
                override fun onResponseFailed(errorCode: Int, errorMsg: String) {
                    super.onResponseFailed(errorCode, errorMsg)
                }

            })
    }

    fun reportNotificationPermissionOpened() {
        ServiceCache.getInstance(RewardCenterService::class.java)
            .notificationPermissionOpened()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ModelResponseSubscriber<Any>() {
                override fun onResponseSucceed(response: Any?) {
                    super.onResponseSucceed(response)
                    // true is the only value this method ever posts, after the server accepts the
                    // report.
                    notificationLiveData.postValue(true)
                }

                override fun onResponseFailed(errorCode: Int, errorMsg: String) {
                    super.onResponseFailed(errorCode, errorMsg)
                }

            })
    }

    fun claimTaskReward(taskId: String) {
        ServiceCache.getInstance(RewardCenterService::class.java)
            .getNewTaskReward(taskId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ModelResponseSubscriber<Any>() {
                override fun onResponseSucceed(response: Any?) {
                    super.onResponseSucceed(response)

                    rewardClaimedLiveData.postValue(0)
                }

                override fun onResponseFailed(errorCode: Int, errorMsg: String) {
                    super.onResponseFailed(errorCode, errorMsg)
                    // A missing mapped message becomes an empty string, so showClaimMessage can
                    // switch to its built-in fallback text.
                    val errorMessage = ErrorMessages.ErrorCodes.getErrorMessage(errorCode, errorMsg) ?: ""
                    // Toast must be shown on the UI thread
                    ThreadUtils.runOnUiThread {
                        showClaimMessage(errorMessage)
                    }

                }

                // An empty msg is replaced by a fixed fallback text, so the toast never appears
                // blank.
                private fun showClaimMessage(msg:String) {
                    CustomToast.showToastFromText(
                        BaseApplication.getInstance(),
                        if (msg.isNotEmpty()) msg
                        else "领取失败，请稍后领取"
                    )
                }

            })
    }
}
