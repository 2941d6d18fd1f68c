/*
 * Holds the chat-setting screen state and sends its add, delete, list, sort and image-upload
 * requests through launchRequest. Each result is posted to one of four LiveData holders that the
 * UI observes. Adding and sorting both reload the list for the same type once they succeed.
 * Deleting only posts the removed id, so any list refresh is left to the observer. Image upload is
 * a two-step chain: the file is uploaded first, and its returned URL is then added as a type-3
 * setting.
 */
package com.zebra.profile.custom_msg

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.toast.CustomToast
import app.base.BaseApplication
import com.zebra.biz_common.response.DataResponse
import com.zebra.common.base.BaseViewModel
import com.zebra.common.model.AddChatSettingReq
import com.zebra.common.model.CustomMsgData
import com.zebra.common.model.DeleteChatSettingReq
import com.zebra.common.model.SortChatSettingReq
import com.zebra.profile.ProfileApi
import app.archive.MediaUploader
import request.launchRequest
import upload.UploadResult
import okhttp3.MultipartBody
import rx.Observable
import app.net.ServiceCache.getInstance

class ChatSettingViewModel : BaseViewModel() {

    /**
     * The backing holders are created lazily on first access, and each public getter below returns
     * that same instance every time.
     */
    private val customMsgLiveData by lazy { MutableLiveData<CustomMsgData>() }
    private val statusLiveData by lazy { MutableLiveData<Int>() }
    private val saveResultLiveData by lazy { MutableLiveData<Any>() }
    private val sortResultLiveData by lazy { MutableLiveData<Any>() }

    val customMsgData: MutableLiveData<CustomMsgData> get() {
        return customMsgLiveData
    }

    val status: MutableLiveData<Int> get() {
        return statusLiveData
    }

    val saveResult: MutableLiveData<Any> get() {
        return saveResultLiveData
    }

    val sortResult: MutableLiveData<Any> get() {
        return sortResultLiveData
    }

    /**
     * type is sent as a string and size is sent as voiceLength. On success the raw response is
     * posted first, and then the list for the same type is reloaded, so observers of saveResult
     * see the response before the refreshed list arrives.
     */
    fun addChatSetting(content: String = "", type: Int = 0, size: Long = 0L, remark: String = "") {
        launchRequest(this, {
            getInstance(ChatSettingApiService::class.java)
                .addChatSetting(
                    AddChatSettingReq(
                        content = content,
                        type = type.toString(),
                        remark = remark,
                        voiceLength = size
                    )
                )
        },
            onSuccess = {
                saveResultLiveData.postValue(it)
                getChatSettingList(type)
            },
            onFailed = ErrorToastAdd)
    }

    /**
     * The error code is ignored, and a toast is shown only when the server message is non-empty;
     * failed adds never trigger a reload.
     */
    private object ErrorToastAdd : Function2<Int, String, Unit> {
        override fun invoke(code: Int, message: String) {
            if (message.isNotEmpty()) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), message)
            }
        }
    }

    /**
     * On success the deleted id is posted to status rather than reloading the list.
     */
    fun deleteChatSetting(id: Int) {
        launchRequest(
            this, {
                getInstance(ChatSettingApiService::class.java)
                    .deleteChatSetting(DeleteChatSettingReq(id))
            },
            onSuccess = {
                statusLiveData.postValue(id)
            }, onFailed = ErrorToastDelete
        )
    }

    private object ErrorToastDelete : Function2<Int, String, Unit> {
        override fun invoke(code: Int, message: String) {
            if (message.isNotEmpty()) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), message)
            }
        }
    }

    /**
     * A failure still posts an empty CustomMsgData, so observers always receive a value and can
     * clear any stale list.
     */
    fun getChatSettingList(type: Int) {
        launchRequest(this, {
            getInstance(ChatSettingApiService::class.java).getChatSettingList(type)
        }, onSuccess = {
            customMsgLiveData.postValue(it)
        },
            onFailed = { errorCode: Int, message: String ->
                customMsgLiveData.postValue(CustomMsgData())
                if (message.isNotEmpty()) {
                    CustomToast.showToastFromText(BaseApplication.getInstance(), message)
                }
            })
    }

    /**
     * Success posts the raw response, then reloads a list keyed by type.
     */
    fun sortChatSetting(type: Int = 0, fromPosition: Int, toPosition: Int) {
        launchRequest(this, {
            getInstance(ChatSettingApiService::class.java)
                .sortChatSetting(
                    SortChatSettingReq(
                        type = type,
                        from = fromPosition,
                        to = toPosition
                    )
                )
        }, onSuccess = {
            sortResultLiveData.postValue(it)
            getChatSettingList(type)
        }, onFailed = ErrorToastSort)
    }

    /**
     * Same behaviour as the other two error handlers: a non-empty message becomes a toast and the
     * code is dropped.
     */
    private object ErrorToastSort : Function2<Int, String, Unit> {
        override fun invoke(code: Int, message: String) {
            if (message.isNotEmpty()) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), message)
            }
        }
    }

    /**
     * On success the uploaded URL is added as content with type 3, which in turn reloads the
     * type-3 list. On error the type-3 list is reloaded anyway, and the toast falls back to a
     * fixed text when msg is empty.
     */
    fun uploadImage(uri: Uri?) {
        ImageUploader(BaseApplication.getApp()).uploadImage(
            uri, object : MediaUploader.UploadCallback<UploadResult>() {
                override fun onSuccess(result: UploadResult) {
                    addChatSetting(result.url, 3)
                }

                override fun onError(code: Long, msg: String) {
                    getChatSettingList(3)
                    CustomToast.showToastFromText(BaseApplication.getInstance(), if (TextUtils.isEmpty(msg)) "图片上传失败" else msg)
                }
            })
    }

    /**
     * The headers map is not used; only the multipart body part is passed to
     * ProfileApi.uploadMsgImage.
     */
    private class ImageUploader(app: BaseApplication?) : MediaUploader<UploadResult>(app as Application) {
        override fun requestUpload(
            bodyPart: MultipartBody.Part,
            headers: MutableMap<String, String>
        ): Observable<DataResponse<UploadResult>> {
            return getInstance(ProfileApi::class.java).uploadMsgImage(bodyPart)
        }

    }
}
