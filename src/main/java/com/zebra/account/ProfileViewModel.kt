/*
 * Drives sign-in and avatar upload against ProfileService. fetchSignList and signIn subscribe on
 * the IO scheduler and post successful responses to signLiveData and resultLiveData for observers.
 * Failures go only to the base subscriber, so neither LiveData changes then. uploadAvatar pairs a
 * MediaUploader subclass, which supplies the upload call, with a callback that shows a toast on
 * error or hands the returned URL to the caller.
 */
package com.zebra.account

import android.app.Application
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import app.archive.MediaUploader
import app.base.BaseApplication
import app.net.ServiceCache
import app.response.ErrorMessages
import app.toast.CustomToast

import com.zebra.biz_common.response.DataResponse
import com.zebra.login.model.AvatarUploadResponse
import com.zebra.biz_common.response.ModelResponseSubscriber
import com.zebra.common.base.BaseViewModel

import okhttp3.MultipartBody

import rx.Observable

import rx.schedulers.Schedulers

class ProfileViewModel : BaseViewModel() {
    val signLiveData = MutableLiveData<ProfileSignBean>()

    /**
     * Created on first access, so an observer that attaches before signIn gets the same instance
     * that later receives the result.
     */
    val resultLiveData by lazy {
        MutableLiveData<ProfileSignResultBean>()
    }

    fun fetchSignList(){
        ServiceCache.getInstance(ProfileService::class.java).getSignList().subscribeOn(Schedulers.io())
            .subscribe(object : ModelResponseSubscriber<ProfileSignBean>() {
                override fun onResponseSucceed(response: ProfileSignBean) {
                    super.onResponseSucceed(response)
                    // postValue is needed because this runs on an IO thread; if several posts
                    // arrive before the main thread runs, only the latest reaches observers.
                    signLiveData.postValue(response)
                }

                override fun onResponseFailed(code: Int, msg: String) {
                    super.onResponseFailed(code, msg)
                }
            })
    }

    fun signIn(){
        ServiceCache.getInstance(ProfileService::class.java).sign().subscribeOn(Schedulers.io())
            .subscribe(object : ModelResponseSubscriber<ProfileSignResultBean>() {
                override fun onResponseSucceed(response: ProfileSignResultBean) {
                    super.onResponseSucceed(response)
                    resultLiveData.postValue(response)
                }

                override fun onResponseFailed(code: Int, msg: String) {
                    super.onResponseFailed(code, msg)
                }
            })
    }

    //上传头像
    fun uploadAvatar(imageUri: Uri, successCallback: (String) -> Unit) {
        // A new request and callback are built for each call; successCallback runs only when the
        // upload succeeds.
        AvatarUploadRequest(BaseApplication.getApp()).uploadImage(imageUri, UploadAvatarCallback(successCallback))
    }

    /**
     * The app argument is cast to Application, so passing null makes the cast throw.
     */
    private class AvatarUploadRequest(app: BaseApplication?) :
        MediaUploader<AvatarUploadResponse>(app as Application) {
        override fun requestUpload(
                bodyPart: MultipartBody.Part,
                headers: Map<String, String>
        ): Observable<DataResponse<AvatarUploadResponse>> {
            // Only the multipart body is sent; the headers passed in by MediaUploader are not
            // forwarded.
            return ServiceCache.getInstance(ProfileService::class.java).uploadImage(bodyPart)
        }
    }

    private class UploadAvatarCallback(private val successCallback: (String) -> Unit): MediaUploader.UploadCallback<AvatarUploadResponse>(){
        override fun onError(code: Long, msg: String) {
            // The Long code is narrowed with toInt, which keeps only its low 32 bits, before the
            // message lookup.
            val rawErrorMessage = ErrorMessages.ErrorCodes.getErrorMessage(code.toInt(), msg)
            // A null or empty lookup result falls back to a fixed upload-failed message.
            if(rawErrorMessage?.isNotEmpty() == true){
                CustomToast.showToastFromText(BaseApplication.getInstance(), rawErrorMessage)
            } else {
                CustomToast.showToastFromText(BaseApplication.getInstance(), "上传失败，请稍候重试")
            }
        }

        override fun onSuccess(result: AvatarUploadResponse) {
            val avatarUrl: String = result.url
            successCallback(avatarUrl)
        }
    }
}
