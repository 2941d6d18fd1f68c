/*
 * Loads profile data through services looked up in ServiceCache and publishes each result to a
 * LiveData field that the UI observes. Each load method subscribes on the io scheduler and hands
 * its response over with postValue, so the value is queued for the main thread whichever thread
 * runs the callback. The methods differ on failure: loadBanners and loadSignList leave their
 * LiveData unchanged, loadCustomMsg posts an empty CustomMsgData, and sign posts null. No method
 * reads another's state, so they can be called in any order.
 */
package com.valvatec.social

import androidx.lifecycle.MutableLiveData
import com.zebra.account.ProfileService
import com.zebra.account.ProfileSignBean
import com.zebra.account.ProfileSignResultBean
import com.zebra.biz_common.response.ModelResponseSubscriber
import com.zebra.common.accost.ActivityBannerBean
import com.zebra.common.base.BaseViewModel
import com.zebra.common.model.CustomMsgData
import com.zebra.profile.ProfileApi
import app.net.ServiceCache
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class MainViewModel : BaseViewModel() {

    /**
     * Created eagerly, unlike the lazy fields below, and changed only when loadSignList succeeds.
     */
    val signLiveData = MutableLiveData<ProfileSignBean>()

    /**
     * Holds the outcome of sign(), where null means the request failed, so observers must handle a
     * null value.
     */
    val signResultLiveData by lazy { MutableLiveData<ProfileSignResultBean>() }

    val bannerLiveData by lazy {
        MutableLiveData<List<ActivityBannerBean>>()
    }

    val customMsgLiveData by lazy {
        MutableLiveData<CustomMsgData>()
    }

    /**
     * There is no observeOn here, so the callbacks may run on an io thread; postValue is what
     * allows the update from there.
     */
    fun loadBanners() {
        ServiceCache.getInstance(ProfileService::class.java)
            .getActivityBanners()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ModelResponseSubscriber<List<ActivityBannerBean>>() {
                override fun onResponseSucceed(response: List<ActivityBannerBean>) {
                    super.onResponseSucceed(response)
                    bannerLiveData.postValue(response)
                }

                // A failure posts nothing, so observers keep the previous banner list and get no
                // signal of the error.
                override fun onResponseFailed(code: Int, msg: String) {
                    super.onResponseFailed(code, msg)
                }
            })
    }

    fun loadCustomMsg() {
        ServiceCache.getInstance(ProfileApi::class.java)
            .getCustomMsgDataListNew(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ModelResponseSubscriber<CustomMsgData>() {
                override fun onResponseSucceed(response: CustomMsgData) {
                    super.onResponseSucceed(response)
                    customMsgLiveData.postValue(response)
                }

                override fun onResponseFailed(code: Int, msg: String) {
                    super.onResponseFailed(code, msg)
                    // Posting a fresh CustomMsgData on failure ensures observers always receive a
                    // value for each call.
                    customMsgLiveData.postValue(CustomMsgData())
                }
            })

    }

    fun loadSignList() {
        ServiceCache.getInstance(ProfileService::class.java)
            .getSignList()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ModelResponseSubscriber<ProfileSignBean>() {
                override fun onResponseSucceed(response: ProfileSignBean) {
                    super.onResponseSucceed(response)
                    signLiveData.postValue(response)
                }

                // As with banners, a failed request leaves signLiveData at its last value.
                override fun onResponseFailed(code: Int, msg: String) {
                    super.onResponseFailed(code, msg)
                }
            })
    }

    fun sign() {
        ServiceCache.getInstance(ProfileService::class.java)
            .sign()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ModelResponseSubscriber<ProfileSignResultBean>() {
                override fun onResponseSucceed(response: ProfileSignResultBean) {
                    super.onResponseSucceed(response)
                    signResultLiveData.postValue(response)
                }

                override fun onResponseFailed(code: Int, msg: String) {
                    super.onResponseFailed(code, msg)
                    // Null rather than silence lets observers react to a failed sign attempt.
                    signResultLiveData.postValue(null)
                }
            })
    }

}
